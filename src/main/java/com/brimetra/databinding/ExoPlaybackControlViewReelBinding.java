/*
 * Wraps the exo_playback_control_view_reel layout, a FrameLayout root holding a LinearLayout, two
 * TextViews, two ImageViews and an ExoPlayer DefaultTimeBar, in one typed object. It matches
 * ExoPlaybackControlViewBinding except that it has no exoPlay or exoPause buttons, so it binds six
 * children, not eight. inflate creates the layout and passes the root to bind, which looks each
 * child up by id and throws on the first missing one, naming it.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.brimetra.R;

public final class ExoPlaybackControlViewReelBinding implements ViewBinding {
  /**
   * The FrameLayout that bind was given, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomProgress;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFullscreen;

  @NonNull
  public final ImageView exoMute;

  @NonNull
  public final TextView exoPosition;

  /**
   * Must be a DefaultTimeBar or subclass in the layout, since bind casts the exo_progress view to
   * this type.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  private ExoPlaybackControlViewReelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomProgress, @NonNull TextView exoDuration,
      @NonNull ImageView exoFullscreen, @NonNull ImageView exoMute, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.exoDuration = exoDuration;
    this.exoFullscreen = exoFullscreen;
    this.exoMute = exoMute;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewReelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is unattached and has no layout params built for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewReelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, addView below does the
    // attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.exo_playback_control_view_reel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewReelBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    // Fields take camel-case names while ids are looked up in snake case, such as exoFullscreen
    // from exo_fullscreen. A null from any lookup breaks to the throw with id naming that view. If
    // bottom_progress and exo_duration are found but exo_fullscreen is not, the message names
    // exo_fullscreen and the other three ids are not searched.
    missingId: {
      id = R.id.bottom_progress;
      LinearLayout bottomProgress = (LinearLayout) rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = (TextView) rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      ImageView exoFullscreen = (ImageView) rootView.findViewById(id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_mute;
      ImageView exoMute = (ImageView) rootView.findViewById(id);
      if (exoMute == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = (DefaultTimeBar) rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      // Only reached once all six children are found; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ExoPlaybackControlViewReelBinding((FrameLayout) rootView, bottomProgress,
          exoDuration, exoFullscreen, exoMute, exoPosition, exoProgress);
    }
    // Turns the failing int id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
