/*
 * Binds the profile settings menu bottom sheet: a NestedScrollView root holding six LinearLayout
 * rows and five text views. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves all eleven ids in declaration order and stops at the first missing one with a
 * NullPointerException naming it. Several field names differ from the ids they come from, so the
 * layout must be searched by the id names used in bind, not by the field names.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class BottomSheetFragmentSettingmenuProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout lyBlock;

  @NonNull
  public final LinearLayout lyMain;

  @NonNull
  public final LinearLayout lyReport;

  @NonNull
  public final LinearLayout lySendMessage;

  @NonNull
  public final LinearLayout lyShare;

  /**
   * Filled from the id mainViewContext; the "ly" prefix exists only on the field.
   */
  @NonNull
  public final LinearLayout lymainViewContext;

  @NonNull
  public final TextView tvBlockUser;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReportVideo;

  @NonNull
  public final TextView tvSendMsg;

  @NonNull
  public final TextView tvShare;

  private BottomSheetFragmentSettingmenuProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout lyBlock, @NonNull LinearLayout lyMain, @NonNull LinearLayout lyReport,
      @NonNull LinearLayout lySendMessage, @NonNull LinearLayout lyShare,
      @NonNull LinearLayout lymainViewContext, @NonNull TextView tvBlockUser,
      @NonNull TextView tvCancel, @NonNull TextView tvReportVideo, @NonNull TextView tvSendMsg,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.lyBlock = lyBlock;
    this.lyMain = lyMain;
    this.lyReport = lyReport;
    this.lySendMessage = lySendMessage;
    this.lyShare = lyShare;
    this.lymainViewContext = lymainViewContext;
    this.tvBlockUser = tvBlockUser;
    this.tvCancel = tvCancel;
    this.tvReportVideo = tvReportVideo;
    this.tvSendMsg = tvSendMsg;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentSettingmenuProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root gets no parent layout
    // params and is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentSettingmenuProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true the root is added by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_settingmenu_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentSettingmenuProfileBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The id is ly_Block while the field is lyBlock; the same split holds for ly_Report,
      // ly_sendMessage and ly_Share. A rename in the layout has to be matched here, and an error
      // message reports the underscored id name rather than the field name.
      id = R.id.ly_Block;
      LinearLayout lyBlock = rootView.findViewById(id);
      if (lyBlock == null) {
        break missingId;
      }

      id = R.id.lyMain;
      LinearLayout lyMain = rootView.findViewById(id);
      if (lyMain == null) {
        break missingId;
      }

      id = R.id.ly_Report;
      LinearLayout lyReport = rootView.findViewById(id);
      if (lyReport == null) {
        break missingId;
      }

      id = R.id.ly_sendMessage;
      LinearLayout lySendMessage = rootView.findViewById(id);
      if (lySendMessage == null) {
        break missingId;
      }

      id = R.id.ly_Share;
      LinearLayout lyShare = rootView.findViewById(id);
      if (lyShare == null) {
        break missingId;
      }

      id = R.id.mainViewContext;
      LinearLayout lymainViewContext = rootView.findViewById(id);
      if (lymainViewContext == null) {
        break missingId;
      }

      id = R.id.tvBlockUser;
      TextView tvBlockUser = rootView.findViewById(id);
      if (tvBlockUser == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvReportVideo;
      TextView tvReportVideo = rootView.findViewById(id);
      if (tvReportVideo == null) {
        break missingId;
      }

      id = R.id.tvSendMsg;
      TextView tvSendMsg = rootView.findViewById(id);
      if (tvSendMsg == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the cast throws
      // ClassCastException if the root given to bind is not a NestedScrollView.
      return new BottomSheetFragmentSettingmenuProfileBinding((NestedScrollView) rootView, lyBlock,
          lyMain, lyReport, lySendMessage, lyShare, lymainViewContext, tvBlockUser, tvCancel,
          tvReportVideo, tvSendMsg, tvShare);
    }
    // For example, a layout without ly_Share stops at the fifth lookup, so the message names
    // ly_Share and the six later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
