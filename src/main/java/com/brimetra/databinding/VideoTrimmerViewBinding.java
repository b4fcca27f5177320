/*
 * Binds the video trimmer screen, R.layout.video_trimmer_view. bind resolves twenty-one child
 * views by ID plus the root, and the binding exposes all of them as final fields for callers to
 * wire up. The lookups run in field order and stop at the first missing ID, whose resource name
 * goes into a NullPointerException. The root must be a RelativeLayout, since getRoot returns it
 * and rlMainTrimmer also stores it.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.brimetra.R;
import com.brimetra.compressttrim.widget.ZVideoView;
import com.brimetra.utils.CustomViewPager;

public final class VideoTrimmerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found through R.id.Goback, the first lookup, so a layout without it fails before any other
   * view is checked.
   */
  @NonNull
  public final ImageButton Goback;

  @NonNull
  public final AppCompatButton btnUpload;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final FrameLayout footer;

  /**
   * Found through R.id.icon_video_play, so the ID and field spellings differ. Search the layout
   * for the underscored form.
   */
  @NonNull
  public final ImageView iconVideoPlay;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivMusicblue;

  /**
   * A RelativeLayout found by the ID R.id.layout. It is separate from the root, which
   * rlMainTrimmer holds.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Found through R.id.layout_surface_view, the underscored spelling of this field's name.
   */
  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout lyAddMusic;

  @NonNull
  public final LinearLayout lyBottomTrim;

  @NonNull
  public final LinearLayout lyMusicbtnBlue;

  @NonNull
  public final ImageView positionIcon;

  /**
   * Not a lookup: this is the root view itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rlMainTrimmer;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final TabLayout tlAudios;

  /**
   * This field and the next three come from underscored IDs: video_frames_layout,
   * video_frames_recyclerView, video_loader and video_shoot_tip.
   */
  @NonNull
  public final FrameLayout videoFramesLayout;

  @NonNull
  public final RecyclerView videoFramesRecyclerView;

  /**
   * Typed as ZVideoView, so the view with ID video_loader must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final ZVideoView videoLoader;

  @NonNull
  public final TextView videoShootTip;

  /**
   * Typed as CustomViewPager, so, as with videoLoader, the layout must declare this exact class or
   * a subclass at the vpaudio ID.
   */
  @NonNull
  public final CustomViewPager vpaudio;

  private VideoTrimmerViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton Goback,
      @NonNull AppCompatButton btnUpload, @NonNull TextView cancelBtn,
      @NonNull TextView finishBtn, @NonNull FrameLayout footer, @NonNull ImageView iconVideoPlay,
      @NonNull ImageView ivMusic, @NonNull ImageView ivMusicblue, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutSurfaceView, @NonNull LinearLayout lyAddMusic,
      @NonNull LinearLayout lyBottomTrim, @NonNull LinearLayout lyMusicbtnBlue,
      @NonNull ImageView positionIcon, @NonNull RelativeLayout rlMainTrimmer,
      @NonNull LinearLayout seekBarLayout, @NonNull TabLayout tlAudios,
      @NonNull FrameLayout videoFramesLayout, @NonNull RecyclerView videoFramesRecyclerView,
      @NonNull ZVideoView videoLoader, @NonNull TextView videoShootTip,
      @NonNull CustomViewPager vpaudio) {
    // Stores each reference as given. bind has already checked that every child is non-null before
    // calling here.
    this.rootView = rootView;
    this.Goback = Goback;
    this.btnUpload = btnUpload;
    this.cancelBtn = cancelBtn;
    this.finishBtn = finishBtn;
    this.footer = footer;
    this.iconVideoPlay = iconVideoPlay;
    this.ivMusic = ivMusic;
    this.ivMusicblue = ivMusicblue;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.lyAddMusic = lyAddMusic;
    this.lyBottomTrim = lyBottomTrim;
    this.lyMusicbtnBlue = lyMusicbtnBlue;
    this.positionIcon = positionIcon;
    this.rlMainTrimmer = rlMainTrimmer;
    this.seekBarLayout = seekBarLayout;
    this.tlAudios = tlAudios;
    this.videoFramesLayout = videoFramesLayout;
    this.videoFramesRecyclerView = videoFramesRecyclerView;
    this.videoLoader = videoLoader;
    this.videoShootTip = videoShootTip;
    this.vpaudio = vpaudio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.video_trimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTrimmerViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that came back null.
    int id;
    missingId: {
      id = R.id.Goback;
      // findViewById infers its type from this assignment. A view of the wrong class throws
      // ClassCastException here instead of reaching the missing-view path.
      ImageButton Goback = rootView.findViewById(id);
      if (Goback == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      AppCompatButton btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.finishBtn;
      TextView finishBtn = rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.footer;
      FrameLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.icon_video_play;
      ImageView iconVideoPlay = rootView.findViewById(id);
      if (iconVideoPlay == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivMusicblue;
      ImageView ivMusicblue = rootView.findViewById(id);
      if (ivMusicblue == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = rootView.findViewById(id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.lyAddMusic;
      LinearLayout lyAddMusic = rootView.findViewById(id);
      if (lyAddMusic == null) {
        break missingId;
      }

      id = R.id.lyBottomTrim;
      LinearLayout lyBottomTrim = rootView.findViewById(id);
      if (lyBottomTrim == null) {
        break missingId;
      }

      id = R.id.lyMusicbtnBlue;
      LinearLayout lyMusicbtnBlue = rootView.findViewById(id);
      if (lyMusicbtnBlue == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = rootView.findViewById(id);
      if (positionIcon == null) {
        break missingId;
      }

      // The root is taken as rlMainTrimmer between lookups without changing id. A root that is not
      // a RelativeLayout throws ClassCastException here, after the first fourteen views have
      // already been found.
      RelativeLayout rlMainTrimmer = (RelativeLayout) rootView;

      id = R.id.seekBarLayout;
      LinearLayout seekBarLayout = rootView.findViewById(id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.tlAudios;
      TabLayout tlAudios = rootView.findViewById(id);
      if (tlAudios == null) {
        break missingId;
      }

      id = R.id.video_frames_layout;
      FrameLayout videoFramesLayout = rootView.findViewById(id);
      if (videoFramesLayout == null) {
        break missingId;
      }

      id = R.id.video_frames_recyclerView;
      RecyclerView videoFramesRecyclerView = rootView.findViewById(id);
      if (videoFramesRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_loader;
      ZVideoView videoLoader = rootView.findViewById(id);
      if (videoLoader == null) {
        break missingId;
      }

      id = R.id.video_shoot_tip;
      TextView videoShootTip = rootView.findViewById(id);
      if (videoShootTip == null) {
        break missingId;
      }

      id = R.id.vpaudio;
      CustomViewPager vpaudio = rootView.findViewById(id);
      if (vpaudio == null) {
        break missingId;
      }

      // All twenty-two references are passed in field order. This cast of the root repeats the one
      // for rlMainTrimmer, so it cannot fail once that one has passed.
      return new VideoTrimmerViewBinding((RelativeLayout) rootView, Goback, btnUpload, cancelBtn,
          finishBtn, footer, iconVideoPlay, ivMusic, ivMusicblue, layout, layoutSurfaceView,
          lyAddMusic, lyBottomTrim, lyMusicbtnBlue, positionIcon, rlMainTrimmer, seekBarLayout,
          tlAudios, videoFramesLayout, videoFramesRecyclerView, videoLoader, videoShootTip, vpaudio);
    }
    // For example, if tlAudios is missing, id is R.id.tlAudios and the message reads "Missing
    // required view with ID: " followed by its resource name in package:id/tlAudios form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
