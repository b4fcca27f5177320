/*
 * Holds direct references to the views of the screen_overlay_view layout so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind looks up each required child by id in a fixed order and throws a NullPointerException
 * naming the first one absent; otherwise it passes every view to the private constructor. The root
 * is a RelativeLayout that also fills the container field, so both refer to one object. All fields
 * are final, so an instance never changes after bind returns it.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot without knowing which
 * layout it is.
 */
public final class ScreenOverlayViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so a root of
   * any other class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chbDontShowAgain;

  @NonNull
  public final GifImageView clickanim;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching for it;
   * this view can therefore never be reported missing.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final CardView cvCloseDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivThumbNail;

  @NonNull
  public final ProgressWheel pbLoading;

  @NonNull
  public final RelativeLayout rlCompressingVideo;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private ScreenOverlayViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox chbDontShowAgain, @NonNull GifImageView clickanim,
      @NonNull RelativeLayout container, @NonNull CardView cvCloseDialog, @NonNull ImageView ivClose,
      @NonNull ImageView ivDone, @NonNull ImageView ivLoading, @NonNull ImageView ivThumbNail,
      @NonNull ProgressWheel pbLoading, @NonNull RelativeLayout rlCompressingVideo,
      @NonNull RelativeLayout rlProgress, @NonNull TextView tvCancel, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.chbDontShowAgain = chbDontShowAgain;
    this.clickanim = clickanim;
    this.container = container;
    this.cvCloseDialog = cvCloseDialog;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.ivLoading = ivLoading;
    this.ivThumbNail = ivThumbNail;
    this.pbLoading = pbLoading;
    this.rlCompressingVideo = rlCompressingVideo;
    this.rlProgress = rlProgress;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  /**
   * Narrows the ViewBinding return type, so callers get a RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has nothing to build the root's layout params from and
   * the returned root is detached.
   */
  @NonNull
  public static ScreenOverlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's own root rather than the
    // parent; a non-null parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.screen_overlay_view, parent, false);
    // Attaching by hand keeps that root for bind; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenOverlayViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chbDontShowAgain;
      // findViewById searches the root and its descendants; a view with this id but another class
      // throws ClassCastException here rather than the missing-view error.
      CheckBox chbDontShowAgain = (CheckBox) rootView.findViewById(id);
      if (chbDontShowAgain == null) {
        break missingId;
      }

      id = R.id.clickanim;
      GifImageView clickanim = (GifImageView) rootView.findViewById(id);
      if (clickanim == null) {
        break missingId;
      }

      // The root itself carries this id, so it is taken by a cast with no lookup and no null
      // check.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.cvCloseDialog;
      CardView cvCloseDialog = (CardView) rootView.findViewById(id);
      if (cvCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = (ImageView) rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivThumbNail;
      ImageView ivThumbNail = (ImageView) rootView.findViewById(id);
      if (ivThumbNail == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressWheel pbLoading = (ProgressWheel) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlCompressingVideo;
      RelativeLayout rlCompressingVideo = (RelativeLayout) rootView.findViewById(id);
      if (rlCompressingVideo == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = (RelativeLayout) rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = (TextView) rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field.
      return new ScreenOverlayViewBinding((RelativeLayout) rootView, chbDontShowAgain, clickanim,
          container, cvCloseDialog, ivClose, ivDone, ivLoading, ivThumbNail, pbLoading,
          rlCompressingVideo, rlProgress, tvCancel, tvProgress, tvTitle, tvYes);
    }
    // Reached only through a break, so id holds the first absent view in lookup order and later
    // views are never checked; with only tvYes absent, the message ends in a name of the form
    // package:id/tvYes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
