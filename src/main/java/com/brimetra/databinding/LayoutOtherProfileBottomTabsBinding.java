/*
 * Binds a section made of a loader view, a TabLayout and a ViewPager2 under a LinearLayout root.
 * Either inflate overload builds the tree and passes it to bind. bind finds the loader view and
 * wraps it in its own binding, then finds the tab strip and the pager, stopping at the first
 * missing id. Nothing here links the tabs to the pager's pages, so callers must connect them.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.brimetra.R;

/**
 * Bottom section with a TabLayout, a ViewPager2 and a loader view bound through
 * BrimetraLoaderDialogBinding.
 */
public final class LayoutOtherProfileBottomTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrimetraLoaderDialogBinding bottomloading;

  @NonNull
  public final TabLayout tlMyVideos;

  @NonNull
  public final ViewPager2 vpMyVideo;

  private LayoutOtherProfileBottomTabsBinding(@NonNull LinearLayout rootView,
      @NonNull BrimetraLoaderDialogBinding bottomloading, @NonNull TabLayout tlMyVideos,
      @NonNull ViewPager2 vpMyVideo) {
    this.rootView = rootView;
    this.bottomloading = bottomloading;
    this.tlMyVideos = tlMyVideos;
    this.vpMyVideo = vpMyVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOtherProfileBottomTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOtherProfileBottomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so bind receives the LinearLayout root.
    // Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_other_profile_bottom_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOtherProfileBottomTabsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomloading;
      View bottomloading = rootView.findViewById(id);
      // Stopping here leaves id at R.id.bottomloading, so the error names the loader view, and
      // neither the tab strip nor the pager is looked up.
      if (bottomloading == null) {
        break missingId;
      }
      // The view found here becomes the root handed to BrimetraLoaderDialogBinding.bind.
      BrimetraLoaderDialogBinding binding_bottomloading = BrimetraLoaderDialogBinding.bind(bottomloading);

      id = R.id.tlMyVideos;
      TabLayout tlMyVideos = rootView.findViewById(id);
      if (tlMyVideos == null) {
        break missingId;
      }

      id = R.id.vpMyVideo;
      // The assignment casts the found view to ViewPager2, so a view with this id of another type
      // fails with ClassCastException instead of the missing-id error.
      ViewPager2 vpMyVideo = rootView.findViewById(id);
      if (vpMyVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of a
      // different type fails here.
      return new LayoutOtherProfileBottomTabsBinding((LinearLayout) rootView,
          binding_bottomloading, tlMyVideos, vpMyVideo);
    }
    // Reached only through break, with id naming the first view in lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
