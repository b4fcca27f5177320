/*
 * Binds the reel player layout, a FrameLayout holding a player view, a picture view, a play/pause
 * button, a fullscreen icon, a loading container and a not-found message. Callers inflate it or
 * bind an existing view, and every path ends in bind. bind resolves the six children in
 * declaration order and stops at the first one that is missing. The result keeps the root and each
 * child in final fields, so they are found once per binding.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.brimetra.R;

public final class LayoutReelPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibtnPlayPause;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivPicture;

  /**
   * Typed as a RelativeLayout, so the view carrying this ID must be one. findViewById's result is
   * cast to the local's declared type in bind, and a different widget fails there with a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView tvUrlNotFound;

  @NonNull
  public final PlayerView vvResponse;

  private LayoutReelPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton ibtnPlayPause, @NonNull ImageView ivFullscreen,
      @NonNull ImageView ivPicture, @NonNull RelativeLayout progressBar,
      @NonNull TextView tvUrlNotFound, @NonNull PlayerView vvResponse) {
    this.rootView = rootView;
    this.ibtnPlayPause = ibtnPlayPause;
    this.ivFullscreen = ivFullscreen;
    this.ivPicture = ivPicture;
    this.progressBar = progressBar;
    this.tvUrlNotFound = tvUrlNotFound;
    this.vvResponse = vvResponse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReelPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReelPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view, so it returns the inflated
    // FrameLayout rather than the parent; bind relies on receiving that root.
    View root = inflater.inflate(R.layout.layout_reel_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReelPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ibtnPlayPause;
      ImageButton ibtnPlayPause = rootView.findViewById(id);
      if (ibtnPlayPause == null) {
        break missingId;
      }

      id = R.id.ivFullscreen;
      ImageView ivFullscreen = rootView.findViewById(id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvUrlNotFound;
      TextView tvUrlNotFound = rootView.findViewById(id);
      if (tvUrlNotFound == null) {
        break missingId;
      }

      id = R.id.vvResponse;
      // The player view comes from the ExoPlayer UI library; it is only located here, and
      // connecting a player to it is left to the code that holds the binding.
      PlayerView vvResponse = rootView.findViewById(id);
      if (vvResponse == null) {
        break missingId;
      }

      return new LayoutReelPlayerBinding((FrameLayout) rootView, ibtnPlayPause, ivFullscreen,
          ivPicture, progressBar, tvUrlNotFound, vvResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
