/*
 * Binds the fragment_video_details layout: a ConstraintLayout root holding a toolbar, a back
 * button, a profile picture, texts, an animation view, a gesture overlay and two included layouts.
 * inflate creates the tree unattached, optionally adds it to the parent, and hands the root to
 * bind. bind casts the root, then checks each id in order and breaks to a NullPointerException
 * naming the first one absent. Each included layout is wrapped in its own binding as soon as its
 * root is found, and contextView is the root itself.
 */
package com.brimetra.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.brimetra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; cast at the start of bind.
   */
  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Nested binding over an included layout; that layout's own views are reached through it.
   */
  @NonNull
  public final LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView;

  @NonNull
  public final CircleImageView ivProfilePic;

  /**
   * Nested binding built from the view found under the lUpvoteShareButtons id.
   */
  @NonNull
  public final LayoutUpvoteShareButtonsFullScreenBinding lUpvoteShareButtons;

  @NonNull
  public final LottieAnimationView lavClean;

  @NonNull
  public final LinearLayout lySwipeupVideos;

  @NonNull
  public final GestureOverlayView showCase;

  @NonNull
  public final TextView test123;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvResponseTime;

  @NonNull
  public final TextView tvTagLabel;

  @NonNull
  public final TextView tvTags;

  /**
   * Receives the two nested bindings, not their root views; those roots stay reachable through
   * each binding's getRoot.
   */
  private FragmentVideoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contextView, @NonNull ImageButton ibtnBack,
      @NonNull LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView,
      @NonNull CircleImageView ivProfilePic,
      @NonNull LayoutUpvoteShareButtonsFullScreenBinding lUpvoteShareButtons,
      @NonNull LottieAnimationView lavClean, @NonNull LinearLayout lySwipeupVideos,
      @NonNull GestureOverlayView showCase, @NonNull TextView test123, @NonNull Toolbar toolbar,
      @NonNull TextView tvProfileName, @NonNull TextView tvResponseTime,
      @NonNull TextView tvTagLabel, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.ibtnBack = ibtnBack;
    this.includeVideoVieworImageView = includeVideoVieworImageView;
    this.ivProfilePic = ivProfilePic;
    this.lUpvoteShareButtons = lUpvoteShareButtons;
    this.lavClean = lavClean;
    this.lySwipeupVideos = lySwipeupVideos;
    this.showCase = showCase;
    this.test123 = test123;
    this.toolbar = toolbar;
    this.tvProfileName = tvProfileName;
    this.tvResponseTime = tvResponseTime;
    this.tvTagLabel = tvTagLabel;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that the throw below reports the view that was missing.
    int id;
    missingId: {
      // Done before any lookup, so a root of the wrong type throws ClassCastException even when
      // every id is present.
      ConstraintLayout contextView = (ConstraintLayout) rootView;

      id = R.id.ibtnBack;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.includeVideoVieworImageView;
      // Fetched as a plain View, since only its presence matters before it is wrapped.
      View includeVideoVieworImageView = rootView.findViewById(id);
      if (includeVideoVieworImageView == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null.
      LayoutResponseTypeVideoOrImageBinding binding_includeVideoVieworImageView = LayoutResponseTypeVideoOrImageBinding.bind(includeVideoVieworImageView);

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.lUpvoteShareButtons;
      View lUpvoteShareButtons = rootView.findViewById(id);
      if (lUpvoteShareButtons == null) {
        break missingId;
      }
      // Same pattern as the other include: it is wrapped only after the view is confirmed present.
      LayoutUpvoteShareButtonsFullScreenBinding binding_lUpvoteShareButtons = LayoutUpvoteShareButtonsFullScreenBinding.bind(lUpvoteShareButtons);

      id = R.id.lavClean;
      LottieAnimationView lavClean = rootView.findViewById(id);
      if (lavClean == null) {
        break missingId;
      }

      id = R.id.lySwipeupVideos;
      LinearLayout lySwipeupVideos = rootView.findViewById(id);
      if (lySwipeupVideos == null) {
        break missingId;
      }

      id = R.id.showCase;
      GestureOverlayView showCase = rootView.findViewById(id);
      if (showCase == null) {
        break missingId;
      }

      // Required like every other view here; if test123 is absent, binding the whole layout fails.
      id = R.id.test123;
      TextView test123 = rootView.findViewById(id);
      if (test123 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = rootView.findViewById(id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvResponseTime;
      TextView tvResponseTime = rootView.findViewById(id);
      if (tvResponseTime == null) {
        break missingId;
      }

      id = R.id.tvTagLabel;
      TextView tvTagLabel = rootView.findViewById(id);
      if (tvTagLabel == null) {
        break missingId;
      }

      id = R.id.tvTags;
      TextView tvTags = rootView.findViewById(id);
      if (tvTags == null) {
        break missingId;
      }

      return new FragmentVideoDetailsBinding((ConstraintLayout) rootView, contextView, ibtnBack,
          binding_includeVideoVieworImageView, ivProfilePic, binding_lUpvoteShareButtons, lavClean,
          lySwipeupVideos, showCase, test123, toolbar, tvProfileName, tvResponseTime, tvTagLabel,
          tvTags);
    }
    // Example: if showCase is absent, the lookups for ibtnBack through lySwipeupVideos pass, id is
    // R.id.showCase at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
