/*
 * Wraps the views of the reels_detail_fragment layout in one object whose public final fields
 * point straight at its child views, so callers look each view up once instead of calling
 * findViewById again and again. Both inflate overloads expand the layout and hand its root to
 * bind. bind finds every required child by ID in a fixed order and passes them all to the private
 * constructor. The view with the include_video_view ID is wrapped in a nested
 * LayoutReelPlayerBinding. If any required view is absent, bind throws a NullPointerException
 * naming the first missing ID rather than returning a partly filled binding.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.blogc.android.views.ExpandableTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.brimetra.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each instance is immutable: every field is assigned once in the constructor, and bind rejects
 * null for each of them, so code holding a binding can use any view without null checks.
 */
public final class ReelsDetailFragmentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is private, so callers reach it through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSection;

  /**
   * Refers to the same object as rootView, because bind takes it from a cast of the root rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clMainReels;

  @NonNull
  public final FrameLayout flDoubletap;

  @NonNull
  public final GifImageView gifBoosted;

  @NonNull
  public final ImageView imgResponceUpvotes;

  @NonNull
  public final ImageView imgResponseComments;

  @NonNull
  public final ImageView imgResponseShare;

  /**
   * Not a view but a nested binding built over the included player layout, so that layout's views
   * are reached through includeVideoView's own fields.
   */
  @NonNull
  public final LayoutReelPlayerBinding includeVideoView;

  @NonNull
  public final ImageView ivDoubletapicon;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivMusicVolume;

  @NonNull
  public final CircleImageView ivUserProfilePic;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final ImageView ivWon;

  @NonNull
  public final ImageView ivimg;

  @NonNull
  public final LottieAnimationView lavClean;

  /**
   * Filled from the view whose ID is liRightLay; the field name and the layout ID differ, so
   * search the layout for liRightLay when tracing this view.
   */
  @NonNull
  public final LinearLayout liRightMenuLay;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout llBooostLayouts;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llLoadMore;

  @NonNull
  public final LinearLayout lyProfileName;

  @NonNull
  public final LinearLayout lySwipeup;

  @NonNull
  public final ProgressBar pbFollow;

  @NonNull
  public final LinearLayout relBottomLayout;

  @NonNull
  public final RelativeLayout rlBoost;

  @NonNull
  public final RelativeLayout rlBoosted;

  @NonNull
  public final RelativeLayout rlWon;

  @NonNull
  public final LinearLayout showCaseReels;

  @NonNull
  public final ImageView threeDots;

  @NonNull
  public final TextView tvBoost;

  @NonNull
  public final TextView tvBoosted;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvResponseUpvotes;

  @NonNull
  public final TextView tvUserProfileName;

  @NonNull
  public final TextView tvUserResponseComments;

  @NonNull
  public final TextView tvUserResponseShare;

  /**
   * Typed as ExpandableTextView, so if the tvUserTags view in the layout has another class, bind
   * fails with a ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final ExpandableTextView tvUserTags;

  @NonNull
  public final TextView tvVideoViews;

  @NonNull
  public final TextView tvWon;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * bind must pass the arguments in exactly this order: many share a type, so a swap would still
   * compile.
   */
  private ReelsDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSection, @NonNull ConstraintLayout clMainReels,
      @NonNull FrameLayout flDoubletap, @NonNull GifImageView gifBoosted,
      @NonNull ImageView imgResponceUpvotes, @NonNull ImageView imgResponseComments,
      @NonNull ImageView imgResponseShare, @NonNull LayoutReelPlayerBinding includeVideoView,
      @NonNull ImageView ivDoubletapicon, @NonNull ImageView ivMusic, @NonNull ImageView ivMusicVolume,
      @NonNull CircleImageView ivUserProfilePic, @NonNull ImageView ivView, @NonNull ImageView ivWon,
      @NonNull ImageView ivimg, @NonNull LottieAnimationView lavClean,
      @NonNull LinearLayout liRightMenuLay, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout llBooostLayouts, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llLoadMore, @NonNull LinearLayout lyProfileName,
      @NonNull LinearLayout lySwipeup, @NonNull ProgressBar pbFollow,
      @NonNull LinearLayout relBottomLayout, @NonNull RelativeLayout rlBoost,
      @NonNull RelativeLayout rlBoosted, @NonNull RelativeLayout rlWon,
      @NonNull LinearLayout showCaseReels, @NonNull ImageView threeDots, @NonNull TextView tvBoost,
      @NonNull TextView tvBoosted, @NonNull TextView tvFollow, @NonNull TextView tvLoadMore,
      @NonNull TextView tvMore, @NonNull TextView tvMusicName,
      @NonNull TextView tvResponseUpvotes, @NonNull TextView tvUserProfileName,
      @NonNull TextView tvUserResponseComments, @NonNull TextView tvUserResponseShare,
      @NonNull ExpandableTextView tvUserTags, @NonNull TextView tvVideoViews,
      @NonNull TextView tvWon) {
    this.rootView = rootView;
    this.bottomSection = bottomSection;
    this.clMainReels = clMainReels;
    this.flDoubletap = flDoubletap;
    this.gifBoosted = gifBoosted;
    this.imgResponceUpvotes = imgResponceUpvotes;
    this.imgResponseComments = imgResponseComments;
    this.imgResponseShare = imgResponseShare;
    this.includeVideoView = includeVideoView;
    this.ivDoubletapicon = ivDoubletapicon;
    this.ivMusic = ivMusic;
    this.ivMusicVolume = ivMusicVolume;
    this.ivUserProfilePic = ivUserProfilePic;
    this.ivView = ivView;
    this.ivWon = ivWon;
    this.ivimg = ivimg;
    this.lavClean = lavClean;
    this.liRightMenuLay = liRightMenuLay;
    this.linearBottom = linearBottom;
    this.llBooostLayouts = llBooostLayouts;
    this.llFollow = llFollow;
    this.llLoadMore = llLoadMore;
    this.lyProfileName = lyProfileName;
    this.lySwipeup = lySwipeup;
    this.pbFollow = pbFollow;
    this.relBottomLayout = relBottomLayout;
    this.rlBoost = rlBoost;
    this.rlBoosted = rlBoosted;
    this.rlWon = rlWon;
    this.showCaseReels = showCaseReels;
    this.threeDots = threeDots;
    this.tvBoost = tvBoost;
    this.tvBoosted = tvBoosted;
    this.tvFollow = tvFollow;
    this.tvLoadMore = tvLoadMore;
    this.tvMore = tvMore;
    this.tvMusicName = tvMusicName;
    this.tvResponseUpvotes = tvResponseUpvotes;
    this.tvUserProfileName = tvUserProfileName;
    this.tvUserResponseComments = tvUserResponseComments;
    this.tvUserResponseShare = tvUserResponseShare;
    this.tvUserTags = tvUserTags;
    this.tvVideoViews = tvVideoViews;
    this.tvWon = tvWon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that clMainReels holds; this is the view to add to a
    // window or parent when the binding was inflated unattached.
    return rootView;
  }

  /**
   * For a layout that has no parent yet. The root's layout_ attributes get no parent to produce
   * LayoutParams, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ReelsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates reels_detail_fragment and binds it. attachToParent true requires a non-null parent,
   * because the root is then added with parent.addView.
   */
  @NonNull
  public static ReelsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout_ attributes become
    // LayoutParams of the parent's type. false stops the inflater attaching the root: attaching
    // here would make inflate return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.reels_detail_fragment, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned View as the layout root while still honouring
      // attachToParent.
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated by other code. The root must be a ConstraintLayout, because it is cast
   * twice, and it must contain every required ID.
   */
  @NonNull
  public static ReelsDetailFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is set before each findViewById, so after a break it names
    // the view that was not found.
    int id;
    // The labeled block gives every failure one exit: each null check breaks out to the error code
    // below, while success returns from inside. So the code after the block runs only when a view
    // is missing.
    missingId: {
      // findViewById searches rootView and all its descendants, so these IDs may sit at any depth
      // of the layout.
      id = R.id.bottom_section;
      LinearLayout bottomSection = rootView.findViewById(id);
      if (bottomSection == null) {
        break missingId;
      }

      // clMainReels needs no lookup because it is the root itself. A root of another class throws
      // ClassCastException here, before any later ID is checked.
      ConstraintLayout clMainReels = (ConstraintLayout) rootView;

      id = R.id.flDoubletap;
      FrameLayout flDoubletap = rootView.findViewById(id);
      if (flDoubletap == null) {
        break missingId;
      }

      id = R.id.gifBoosted;
      GifImageView gifBoosted = rootView.findViewById(id);
      if (gifBoosted == null) {
        break missingId;
      }

      // An ID with underscores, such as imgResponce_upvotes, maps to a camel-case field, here
      // imgResponceUpvotes; search the layout by the underscored form.
      id = R.id.imgResponce_upvotes;
      ImageView imgResponceUpvotes = rootView.findViewById(id);
      if (imgResponceUpvotes == null) {
        break missingId;
      }

      id = R.id.imgResponse_comments;
      ImageView imgResponseComments = rootView.findViewById(id);
      if (imgResponseComments == null) {
        break missingId;
      }

      id = R.id.imgResponse_share;
      ImageView imgResponseShare = rootView.findViewById(id);
      if (imgResponseShare == null) {
        break missingId;
      }

      id = R.id.include_video_view;
      // Found as a plain View because it goes to LayoutReelPlayerBinding.bind rather than straight
      // into a field.
      View includeVideoView = rootView.findViewById(id);
      if (includeVideoView == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the remaining lookups,
      // so any failure it raises comes before the checks for ivDoubletapicon and later IDs.
      LayoutReelPlayerBinding binding_includeVideoView = LayoutReelPlayerBinding.bind(includeVideoView);

      id = R.id.ivDoubletapicon;
      ImageView ivDoubletapicon = rootView.findViewById(id);
      if (ivDoubletapicon == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivMusicVolume;
      ImageView ivMusicVolume = rootView.findViewById(id);
      if (ivMusicVolume == null) {
        break missingId;
      }

      id = R.id.iv_user_profile_pic;
      CircleImageView ivUserProfilePic = rootView.findViewById(id);
      if (ivUserProfilePic == null) {
        break missingId;
      }

      id = R.id.ivView;
      ImageView ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.ivWon;
      ImageView ivWon = rootView.findViewById(id);
      if (ivWon == null) {
        break missingId;
      }

      id = R.id.ivimg;
      ImageView ivimg = rootView.findViewById(id);
      if (ivimg == null) {
        break missingId;
      }

      id = R.id.lavClean;
      LottieAnimationView lavClean = rootView.findViewById(id);
      if (lavClean == null) {
        break missingId;
      }

      id = R.id.liRightLay;
      LinearLayout liRightMenuLay = rootView.findViewById(id);
      if (liRightMenuLay == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = rootView.findViewById(id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.llBooostLayouts;
      LinearLayout llBooostLayouts = rootView.findViewById(id);
      if (llBooostLayouts == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.llLoadMore;
      LinearLayout llLoadMore = rootView.findViewById(id);
      if (llLoadMore == null) {
        break missingId;
      }

      id = R.id.lyProfileName;
      LinearLayout lyProfileName = rootView.findViewById(id);
      if (lyProfileName == null) {
        break missingId;
      }

      id = R.id.lySwipeup;
      LinearLayout lySwipeup = rootView.findViewById(id);
      if (lySwipeup == null) {
        break missingId;
      }

      id = R.id.pbFollow;
      ProgressBar pbFollow = rootView.findViewById(id);
      if (pbFollow == null) {
        break missingId;
      }

      id = R.id.relBottomLayout;
      LinearLayout relBottomLayout = rootView.findViewById(id);
      if (relBottomLayout == null) {
        break missingId;
      }

      id = R.id.rlBoost;
      RelativeLayout rlBoost = rootView.findViewById(id);
      if (rlBoost == null) {
        break missingId;
      }

      id = R.id.rlBoosted;
      RelativeLayout rlBoosted = rootView.findViewById(id);
      if (rlBoosted == null) {
        break missingId;
      }

      id = R.id.rlWon;
      RelativeLayout rlWon = rootView.findViewById(id);
      if (rlWon == null) {
        break missingId;
      }

      id = R.id.showCaseReels;
      LinearLayout showCaseReels = rootView.findViewById(id);
      if (showCaseReels == null) {
        break missingId;
      }

      id = R.id.threeDots;
      ImageView threeDots = rootView.findViewById(id);
      if (threeDots == null) {
        break missingId;
      }

      id = R.id.tvBoost;
      TextView tvBoost = rootView.findViewById(id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tvBoosted;
      TextView tvBoosted = rootView.findViewById(id);
      if (tvBoosted == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = rootView.findViewById(id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tvResponse_upvotes;
      TextView tvResponseUpvotes = rootView.findViewById(id);
      if (tvResponseUpvotes == null) {
        break missingId;
      }

      id = R.id.tvUserProfileName;
      TextView tvUserProfileName = rootView.findViewById(id);
      if (tvUserProfileName == null) {
        break missingId;
      }

      id = R.id.tvUserResponse_comments;
      TextView tvUserResponseComments = rootView.findViewById(id);
      if (tvUserResponseComments == null) {
        break missingId;
      }

      id = R.id.tvUserResponse_share;
      TextView tvUserResponseShare = rootView.findViewById(id);
      if (tvUserResponseShare == null) {
        break missingId;
      }

      id = R.id.tvUserTags;
      ExpandableTextView tvUserTags = rootView.findViewById(id);
      if (tvUserTags == null) {
        break missingId;
      }

      id = R.id.tvVideoViews;
      TextView tvVideoViews = rootView.findViewById(id);
      if (tvVideoViews == null) {
        break missingId;
      }

      // tvWon is the last lookup. When several IDs are missing, only the first in this order is
      // reported; for example, bottom_section is reported before any other.
      id = R.id.tvWon;
      TextView tvWon = rootView.findViewById(id);
      if (tvWon == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. This cast cannot fail, because the same
      // cast already succeeded for clMainReels, so both arguments are one object.
      return new ReelsDetailFragmentBinding((ConstraintLayout) rootView, bottomSection,
          clMainReels, flDoubletap, gifBoosted, imgResponceUpvotes, imgResponseComments,
          imgResponseShare, binding_includeVideoView, ivDoubletapicon, ivMusic, ivMusicVolume,
          ivUserProfilePic, ivView, ivWon, ivimg, lavClean, liRightMenuLay, linearBottom,
          llBooostLayouts, llFollow, llLoadMore, lyProfileName, lySwipeup, pbFollow,
          relBottomLayout, rlBoost, rlBoosted, rlWon, showCaseReels, threeDots, tvBoost, tvBoosted,
          tvFollow, tvLoadMore, tvMore, tvMusicName, tvResponseUpvotes, tvUserProfileName,
          tvUserResponseComments, tvUserResponseShare, tvUserTags, tvVideoViews, tvWon);
    }
    // Reached only after a break. getResourceName turns the integer ID into package:type/entry
    // form, so a layout lacking ivMusic gives a message ending in id/ivMusic.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
