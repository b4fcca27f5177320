/*
 * Binds the fragment_main_reels layout, whose FrameLayout root holds a ViewPager2, a TabLayout,
 * several RelativeLayout sections, two ImageViews and a group of TextViews. inflate creates the
 * tree and passes it to bind. bind resolves all seventeen public views by ID, in the order they
 * are declared, before calling the constructor. The root is kept only as rootView and reached
 * through getRoot; no public field refers to it. If any lookup returns null, the lookups stop and
 * a NullPointerException names that ID.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brimetra.R;

public final class FragmentMainReelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView adsInCount;

  @NonNull
  public final ImageView ivbtnHide;

  @NonNull
  public final ImageView ivbtnVideo;

  @NonNull
  public final RelativeLayout layoutEnter;

  @NonNull
  public final RelativeLayout llToplayout;

  /**
   * Nothing in this class links pager and tabs. Any connection between the tab strip and the pages
   * has to be made by the caller.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RelativeLayout relativeComment;

  @NonNull
  public final RelativeLayout relativeComposevideo;

  @NonNull
  public final RelativeLayout relativeDetail;

  @NonNull
  public final RelativeLayout relativeEnterdetail;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvEndsIn;

  @NonNull
  public final TextView tvEntercompetition;

  @NonNull
  public final TextView tvMoreDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root plus seventeen views in the order bind passes them. Most arguments share the
   * types RelativeLayout and TextView, so reordering parameters would still compile but would put
   * views into the wrong fields.
   */
  private FragmentMainReelsBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView adsInCount,
      @NonNull ImageView ivbtnHide, @NonNull ImageView ivbtnVideo,
      @NonNull RelativeLayout layoutEnter, @NonNull RelativeLayout llToplayout,
      @NonNull ViewPager2 pager, @NonNull RelativeLayout relativeComment,
      @NonNull RelativeLayout relativeComposevideo, @NonNull RelativeLayout relativeDetail,
      @NonNull RelativeLayout relativeEnterdetail, @NonNull TabLayout tabs,
      @NonNull TextView tvComments, @NonNull TextView tvEndsIn,
      @NonNull TextView tvEntercompetition, @NonNull TextView tvMoreDetails,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adsInCount = adsInCount;
    this.ivbtnHide = ivbtnHide;
    this.ivbtnVideo = ivbtnVideo;
    this.layoutEnter = layoutEnter;
    this.llToplayout = llToplayout;
    this.pager = pager;
    this.relativeComment = relativeComment;
    this.relativeComposevideo = relativeComposevideo;
    this.relativeDetail = relativeDetail;
    this.relativeEnterdetail = relativeEnterdetail;
    this.tabs = tabs;
    this.tvComments = tvComments;
    this.tvEndsIn = tvEndsIn;
    this.tvEntercompetition = tvEntercompetition;
    this.tvMoreDetails = tvMoreDetails;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainReelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated for the root, and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment follows through addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainReelsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Each of the seventeen steps sets id before its lookup, which is what lets the code after the
    // block report the right ID. A view added here needs the same assign, look up and break
    // pattern.
    missingId: {
      id = R.id.adLayout;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth. If two views share an ID, the first one met in the depth-first search is the one
      // bound.
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adsInCount;
      TextView adsInCount = rootView.findViewById(id);
      if (adsInCount == null) {
        break missingId;
      }

      id = R.id.ivbtnHide;
      ImageView ivbtnHide = rootView.findViewById(id);
      if (ivbtnHide == null) {
        break missingId;
      }

      id = R.id.ivbtnVideo;
      ImageView ivbtnVideo = rootView.findViewById(id);
      if (ivbtnVideo == null) {
        break missingId;
      }

      id = R.id.layoutEnter;
      RelativeLayout layoutEnter = rootView.findViewById(id);
      if (layoutEnter == null) {
        break missingId;
      }

      id = R.id.llToplayout;
      RelativeLayout llToplayout = rootView.findViewById(id);
      if (llToplayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.relativeComment;
      RelativeLayout relativeComment = rootView.findViewById(id);
      if (relativeComment == null) {
        break missingId;
      }

      id = R.id.relativeComposevideo;
      RelativeLayout relativeComposevideo = rootView.findViewById(id);
      if (relativeComposevideo == null) {
        break missingId;
      }

      id = R.id.relativeDetail;
      RelativeLayout relativeDetail = rootView.findViewById(id);
      if (relativeDetail == null) {
        break missingId;
      }

      id = R.id.relativeEnterdetail;
      RelativeLayout relativeEnterdetail = rootView.findViewById(id);
      if (relativeEnterdetail == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvEndsIn;
      TextView tvEndsIn = rootView.findViewById(id);
      if (tvEndsIn == null) {
        break missingId;
      }

      id = R.id.tvEntercompetition;
      TextView tvEntercompetition = rootView.findViewById(id);
      if (tvEntercompetition == null) {
        break missingId;
      }

      id = R.id.tvMoreDetails;
      TextView tvMoreDetails = rootView.findViewById(id);
      if (tvMoreDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup. A root of the wrong type
      // therefore shows up as ClassCastException, not as a missing-ID error, even when every child
      // is present.
      return new FragmentMainReelsBinding((FrameLayout) rootView, adLayout, adsInCount, ivbtnHide,
          ivbtnVideo, layoutEnter, llToplayout, pager, relativeComment, relativeComposevideo,
          relativeDetail, relativeEnterdetail, tabs, tvComments, tvEndsIn, tvEntercompetition,
          tvMoreDetails, tvTitle);
    }
    // Example: if the first sixteen views exist and tvTitle does not, id is R.id.tvTitle when
    // control leaves the block, and the message ends in id/tvTitle. A layout missing both adLayout
    // and tvTitle reports only adLayout, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
