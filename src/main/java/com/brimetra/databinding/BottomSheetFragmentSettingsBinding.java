/*
 * Binds the settings bottom sheet, a RelativeLayout root with a submit button, a close button, a
 * LinearLayout and three MaterialCheckBox toggles under a title. Either inflate overload builds
 * the tree and hands its root to bind. bind resolves all seven ids in declaration order and throws
 * a NullPointerException naming the first id not found. The binding holds only references, and
 * reading or setting the checkbox states is left to the caller.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brimetra.R;

public final class BottomSheetFragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final MaterialCheckBox mcbLimitToResponce;

  @NonNull
  public final MaterialCheckBox mcbTurnOffComment;

  @NonNull
  public final MaterialCheckBox mcbTurnOffNoti;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetFragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageButton ibtnClose, @NonNull LinearLayout llSettings,
      @NonNull MaterialCheckBox mcbLimitToResponce, @NonNull MaterialCheckBox mcbTurnOffComment,
      @NonNull MaterialCheckBox mcbTurnOffNoti, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ibtnClose = ibtnClose;
    this.llSettings = llSettings;
    this.mcbLimitToResponce = mcbLimitToResponce;
    this.mcbTurnOffComment = mcbTurnOffComment;
    this.mcbTurnOffNoti = mcbTurnOffNoti;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated detached and without parent layout
    // params, ready for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachToParent true is served by addView instead,
    // which needs a non-null parent. In both cases bind runs on the inflated root, not on parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentSettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageButton ibtnClose = rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = rootView.findViewById(id);
      if (llSettings == null) {
        break missingId;
      }

      // The three checkboxes are looked up by separate ids, so each must be present; if only
      // mcbTurnOffNoti is missing, the first five lookups pass and the sixth ends the block with
      // that id.
      id = R.id.mcbLimitToResponce;
      MaterialCheckBox mcbLimitToResponce = rootView.findViewById(id);
      if (mcbLimitToResponce == null) {
        break missingId;
      }

      id = R.id.mcbTurnOffComment;
      MaterialCheckBox mcbTurnOffComment = rootView.findViewById(id);
      if (mcbTurnOffComment == null) {
        break missingId;
      }

      id = R.id.mcbTurnOffNoti;
      MaterialCheckBox mcbTurnOffNoti = rootView.findViewById(id);
      if (mcbTurnOffNoti == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned non-null; the cast throws ClassCastException
      // if the root handed to bind is not a RelativeLayout.
      return new BottomSheetFragmentSettingsBinding((RelativeLayout) rootView, btnSubmit, ibtnClose,
          llSettings, mcbLimitToResponce, mcbTurnOffComment, mcbTurnOffNoti, tvTitle);
    }
    // getResourceName gives the full name, such as "com.brimetra:id/tvTitle", for the first id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
