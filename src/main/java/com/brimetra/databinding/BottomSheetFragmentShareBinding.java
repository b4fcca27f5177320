/*
 * Holds typed references to the views of the bottom_sheet_fragment_share layout: the
 * RelativeLayout root, five ImageViews (ivClose plus four platform icons) and five RelativeLayouts
 * (rlHeader plus four rlVia rows). Callers get an instance from inflate, which builds the view
 * tree and passes its root to bind, or call bind directly on a view that is already inflated. bind
 * looks up each child by id and calls the private constructor only after all of them are found, so
 * every field of a returned instance is set once and is non-null.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class BottomSheetFragmentShareBinding implements ViewBinding {
  /**
   * The layout root is private and reached only through getRoot, and its static type is what bind
   * casts the incoming view to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivHangout;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlViaFacebook;

  @NonNull
  public final RelativeLayout rlViaHangout;

  @NonNull
  public final RelativeLayout rlViaInstagram;

  @NonNull
  public final RelativeLayout rlViaWhatsApp;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * lookup has succeeded.
   */
  private BottomSheetFragmentShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivFacebook, @NonNull ImageView ivHangout, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivWhatsapp, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlViaFacebook, @NonNull RelativeLayout rlViaHangout,
      @NonNull RelativeLayout rlViaInstagram, @NonNull RelativeLayout rlViaWhatsApp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivFacebook = ivFacebook;
    this.ivHangout = ivHangout;
    this.ivInstagram = ivInstagram;
    this.ivWhatsapp = ivWhatsapp;
    this.rlHeader = rlHeader;
    this.rlViaFacebook = rlViaFacebook;
    this.rlViaHangout = rlViaHangout;
    this.rlViaInstagram = rlViaInstagram;
    this.rlViaWhatsApp = rlViaWhatsApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout parameters from the XML are not applied,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false for attachment, even when the caller asked for it, so that inflate
    // returns the layout's own root rather than the parent. The parent is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_share, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentShareBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the first view that could
    // not be found.
    int id;
    // Any lookup that returns null breaks out of this labelled block to the error path below and
    // skips construction. Because the lookups run in this order, ivClose is reported first if
    // several views are missing.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = rootView.findViewById(id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivHangout;
      ImageView ivHangout = rootView.findViewById(id);
      if (ivHangout == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = rootView.findViewById(id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = rootView.findViewById(id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlViaFacebook;
      RelativeLayout rlViaFacebook = rootView.findViewById(id);
      if (rlViaFacebook == null) {
        break missingId;
      }

      id = R.id.rlViaHangout;
      RelativeLayout rlViaHangout = rootView.findViewById(id);
      if (rlViaHangout == null) {
        break missingId;
      }

      id = R.id.rlViaInstagram;
      RelativeLayout rlViaInstagram = rootView.findViewById(id);
      if (rlViaInstagram == null) {
        break missingId;
      }

      id = R.id.rlViaWhatsApp;
      RelativeLayout rlViaWhatsApp = rootView.findViewById(id);
      if (rlViaWhatsApp == null) {
        break missingId;
      }

      // This is reached only when all ten lookups found a view. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new BottomSheetFragmentShareBinding((RelativeLayout) rootView, ivClose, ivFacebook,
          ivHangout, ivInstagram, ivWhatsapp, rlHeader, rlViaFacebook, rlViaHangout,
          rlViaInstagram, rlViaWhatsApp);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the
    // missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
