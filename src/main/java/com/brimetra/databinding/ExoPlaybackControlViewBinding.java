/*
 * Wraps the exo_playback_control_view layout, a FrameLayout root holding a LinearLayout, two
 * TextViews, two ImageViews, two ImageButtons and a DefaultTimeBar from the ExoPlayer UI library,
 * in one object with typed fields. Callers obtain an instance through inflate, which builds the
 * layout and delegates to bind, or through bind on a root they already hold. bind resolves all
 * eight children by id in a fixed order and fails on the first one it cannot find, so every public
 * field of a returned object is non-null and comes from the same view tree.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.brimetra.R;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
  /**
   * The FrameLayout root that bind was given; getRoot returns this exact view.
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

  /**
   * exoPause and exoPlay are ImageButtons while exoFullscreen and exoMute are ImageViews; bind
   * casts to these exact types, so changing a view's class in the layout without changing its
   * field type here throws ClassCastException.
   */
  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as the ExoPlayer DefaultTimeBar, so the view with id exo_progress must be that class or
   * a subclass of it for the cast in bind to succeed.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  private ExoPlaybackControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomProgress, @NonNull TextView exoDuration,
      @NonNull ImageView exoFullscreen, @NonNull ImageView exoMute, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.bottomProgress = bottomProgress;
    this.exoDuration = exoDuration;
    this.exoFullscreen = exoFullscreen;
    this.exoMute = exoMute;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is not attached and its layout params are not built for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching is done by addView below, so
    // attachToParent may be true only with a non-null parent.
    View root = inflater.inflate(R.layout.exo_playback_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    // Field names differ from the ids they come from, for example exoProgress is looked up as
    // exo_progress and bottomProgress as bottom_progress. Each id is stored before its lookup, so
    // the first null breaks out with id naming that view. If exo_play is missing, the exception
    // names it and exo_position and exo_progress are never searched.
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

      id = R.id.exo_pause;
      ImageButton exoPause = (ImageButton) rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = (ImageButton) rootView.findViewById(id);
      if (exoPlay == null) {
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

      // Reached only after all eight lookups succeed; the root is cast to FrameLayout, which
      // throws ClassCastException for any other root type.
      return new ExoPlaybackControlViewBinding((FrameLayout) rootView, bottomProgress, exoDuration,
          exoFullscreen, exoMute, exoPause, exoPlay, exoPosition, exoProgress);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message names
    // the view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
