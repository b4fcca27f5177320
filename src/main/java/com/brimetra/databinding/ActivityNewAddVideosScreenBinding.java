/*
 * Holds typed references to the views of the activity_new_add_videos_screen layout, so callers
 * reach each widget without repeated lookups. Either inflate overload builds the tree and hands
 * its root to bind, or bind is called on a tree that is already inflated. bind checks each
 * required id in a fixed order, then either builds the holder through the private constructor or
 * throws naming the first id it could not find. The root must be a FrameLayout, and getRoot and
 * fmMain return that same object.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;
import com.wonderkiln.camerakit.CameraView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityNewAddVideosScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton Goback;

  @NonNull
  public final RelativeLayout RlBottom;

  @NonNull
  public final CameraView cameraview;

  @NonNull
  public final ImageButton flashCamera;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup,
   * so no id backs it.
   */
  @NonNull
  public final FrameLayout fmMain;

  @NonNull
  public final CircleImageView ivGallery;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivRotateCamera;

  @NonNull
  public final ImageButton recordImage;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final LinearLayout uploadLayout;

  private ActivityNewAddVideosScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton Goback, @NonNull RelativeLayout RlBottom, @NonNull CameraView cameraview,
      @NonNull ImageButton flashCamera, @NonNull FrameLayout fmMain,
      @NonNull CircleImageView ivGallery, @NonNull ImageView ivMusic,
      @NonNull ImageView ivRotateCamera, @NonNull ImageButton recordImage,
      @NonNull TextView tvMusicName, @NonNull TextView tvNext, @NonNull TextView tvTimer,
      @NonNull LinearLayout uploadLayout) {
    this.rootView = rootView;
    this.Goback = Goback;
    this.RlBottom = RlBottom;
    this.cameraview = cameraview;
    this.flashCamera = flashCamera;
    this.fmMain = fmMain;
    this.ivGallery = ivGallery;
    this.ivMusic = ivMusic;
    this.ivRotateCamera = ivRotateCamera;
    this.recordImage = recordImage;
    this.tvMusicName = tvMusicName;
    this.tvNext = tvNext;
    this.tvTimer = tvTimer;
    this.uploadLayout = uploadLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddVideosScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, but still passes parent so the root's layout parameters are
   * resolved against it.
   */
  @NonNull
  public static ActivityNewAddVideosScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_add_videos_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, because findViewById checks the view
   * itself and its descendants.
   */
  @NonNull
  public static ActivityNewAddVideosScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Goback;
      ImageButton Goback = rootView.findViewById(id);
      if (Goback == null) {
        break missingId;
      }

      id = R.id.RlBottom;
      RelativeLayout RlBottom = rootView.findViewById(id);
      if (RlBottom == null) {
        break missingId;
      }

      id = R.id.cameraview;
      CameraView cameraview = rootView.findViewById(id);
      if (cameraview == null) {
        break missingId;
      }

      id = R.id.flashCamera;
      ImageButton flashCamera = rootView.findViewById(id);
      if (flashCamera == null) {
        break missingId;
      }

      // Needs no null check because it is the root; if the root is not a FrameLayout, the cast
      // throws ClassCastException here, after the first four lookups have passed.
      FrameLayout fmMain = (FrameLayout) rootView;

      id = R.id.ivGallery;
      CircleImageView ivGallery = rootView.findViewById(id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivRotateCamera;
      ImageView ivRotateCamera = rootView.findViewById(id);
      if (ivRotateCamera == null) {
        break missingId;
      }

      id = R.id.recordImage;
      ImageButton recordImage = rootView.findViewById(id);
      if (recordImage == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // The field is uploadLayout but the id is upload_layout, so renaming either side must keep
      // this pairing.
      id = R.id.upload_layout;
      LinearLayout uploadLayout = rootView.findViewById(id);
      if (uploadLayout == null) {
        break missingId;
      }

      return new ActivityNewAddVideosScreenBinding((FrameLayout) rootView, Goback, RlBottom,
          cameraview, flashCamera, fmMain, ivGallery, ivMusic, ivRotateCamera, recordImage,
          tvMusicName, tvNext, tvTimer, uploadLayout);
    }
    // Reached only through a break, so id holds the last id assigned: if every view up to
    // ivGallery is found but ivMusic is not, id is R.id.ivMusic and the message carries that
    // resource's name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
