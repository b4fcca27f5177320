/*
 * Binds the reels settings-menu bottom sheet, whose NestedScrollView root holds a close button, a
 * ConstraintLayout and eight text views. Either inflate overload builds the tree and passes its
 * root to bind, which resolves the ten ids in declaration order. The first one not found ends the
 * lookups with a NullPointerException naming it, and the binding is built only when all are found.
 * getRoot then returns the scroll view for the caller to show.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class BottomSheetFragmentSettingmenuReelsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton ibtnClose;

  /**
   * Here mainViewContext is a ConstraintLayout, while the profile menu binding reads the same id
   * name as a LinearLayout. Each binding's type has to match its own layout, and on a mismatch
   * bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final ConstraintLayout mainViewContext;

  @NonNull
  public final TextView tvBlockUser;

  @NonNull
  public final TextView tvDeleteVideo;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvMarkasFavourite;

  @NonNull
  public final TextView tvNotIntersted;

  @NonNull
  public final TextView tvOnNotification;

  @NonNull
  public final TextView tvReportVideo;

  @NonNull
  public final TextView tvoptions;

  private BottomSheetFragmentSettingmenuReelsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton ibtnClose, @NonNull ConstraintLayout mainViewContext,
      @NonNull TextView tvBlockUser, @NonNull TextView tvDeleteVideo, @NonNull TextView tvDownload,
      @NonNull TextView tvMarkasFavourite, @NonNull TextView tvNotIntersted,
      @NonNull TextView tvOnNotification, @NonNull TextView tvReportVideo,
      @NonNull TextView tvoptions) {
    this.rootView = rootView;
    this.ibtnClose = ibtnClose;
    this.mainViewContext = mainViewContext;
    this.tvBlockUser = tvBlockUser;
    this.tvDeleteVideo = tvDeleteVideo;
    this.tvDownload = tvDownload;
    this.tvMarkasFavourite = tvMarkasFavourite;
    this.tvNotIntersted = tvNotIntersted;
    this.tvOnNotification = tvOnNotification;
    this.tvReportVideo = tvReportVideo;
    this.tvoptions = tvoptions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the narrower NestedScrollView type, which the ViewBinding interface allows because
    // its declared return type View is a supertype.
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentSettingmenuReelsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null and false leaves the inflated root detached and without parent layout params,
    // so the caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentSettingmenuReelsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent true adds the root with addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_settingmenu_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentSettingmenuReelsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; with ibtnClose and tvDownload both absent,
      // only ibtnClose is reported because the block is left at the first failure.
      id = R.id.ibtnClose;
      ImageButton ibtnClose = rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.mainViewContext;
      ConstraintLayout mainViewContext = rootView.findViewById(id);
      if (mainViewContext == null) {
        break missingId;
      }

      id = R.id.tvBlockUser;
      TextView tvBlockUser = rootView.findViewById(id);
      if (tvBlockUser == null) {
        break missingId;
      }

      id = R.id.tvDeleteVideo;
      TextView tvDeleteVideo = rootView.findViewById(id);
      if (tvDeleteVideo == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvMarkasFavourite;
      TextView tvMarkasFavourite = rootView.findViewById(id);
      if (tvMarkasFavourite == null) {
        break missingId;
      }

      id = R.id.tvNotIntersted;
      TextView tvNotIntersted = rootView.findViewById(id);
      if (tvNotIntersted == null) {
        break missingId;
      }

      id = R.id.tvOnNotification;
      TextView tvOnNotification = rootView.findViewById(id);
      if (tvOnNotification == null) {
        break missingId;
      }

      id = R.id.tvReportVideo;
      TextView tvReportVideo = rootView.findViewById(id);
      if (tvReportVideo == null) {
        break missingId;
      }

      id = R.id.tvoptions;
      TextView tvoptions = rootView.findViewById(id);
      if (tvoptions == null) {
        break missingId;
      }

      // Only reached once all ten lookups returned non-null; the cast throws ClassCastException if
      // the root given to bind is not a NestedScrollView.
      return new BottomSheetFragmentSettingmenuReelsBinding((NestedScrollView) rootView, ibtnClose,
          mainViewContext, tvBlockUser, tvDeleteVideo, tvDownload, tvMarkasFavourite,
          tvNotIntersted, tvOnNotification, tvReportVideo, tvoptions);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // "com.brimetra:id/tvoptions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
