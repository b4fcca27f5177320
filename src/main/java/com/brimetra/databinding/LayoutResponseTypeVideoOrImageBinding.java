/*
 * Binds a FrameLayout holding a player view and a picture view alongside a play/pause button, a
 * fullscreen icon, a loading container and a not-found message. It uses the same six child IDs and
 * types as the reel player binding. Besides the usual inflate path, the short-answer item uses it
 * to bind an included sub-layout, so bind must work on a view inflated as part of another layout.
 * Every lookup happens in declaration order, and the first absent ID aborts binding.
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

public final class LayoutResponseTypeVideoOrImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibtnPlayPause;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final TextView tvUrlNotFound;

  @NonNull
  public final PlayerView vvResponse;

  private LayoutResponseTypeVideoOrImageBinding(@NonNull FrameLayout rootView,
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
  public static LayoutResponseTypeVideoOrImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResponseTypeVideoOrImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so that it returns this layout's own root, which bind
    // then casts to FrameLayout.
    View root = inflater.inflate(R.layout.layout_response_type_video_or_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResponseTypeVideoOrImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // When called on an included view, these lookups search only that subtree. IDs shared with
      // other layouts, such as ibtnPlayPause in the video bindings, therefore resolve to this
      // instance's children.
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
      PlayerView vvResponse = rootView.findViewById(id);
      if (vvResponse == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout; for the short-answer item that means the
      // included view itself, not the card around it.
      return new LayoutResponseTypeVideoOrImageBinding((FrameLayout) rootView, ibtnPlayPause,
          ivFullscreen, ivPicture, progressBar, tvUrlNotFound, vvResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
