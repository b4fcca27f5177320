/*
 * Holds typed references to the activity_my_posts_detail layout, whose root must be a
 * LinearLayout. inflate builds the tree and calls bind, which checks the two required ids in order
 * and throws a NullPointerException naming the first absent one. The root is stored twice, as the
 * private root behind getRoot and as contextView.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brimetra.R;

public final class ActivityMyPostsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contextView;

  @NonNull
  public final TabLayout tlMyPostsDetail;

  @NonNull
  public final ViewPager vpMyPostsDetail;

  /**
   * Reached only from bind after both lookups have returned non-null.
   */
  private ActivityMyPostsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contextView, @NonNull TabLayout tlMyPostsDetail,
      @NonNull ViewPager vpMyPostsDetail) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.tlMyPostsDetail = tlMyPostsDetail;
    this.vpMyPostsDetail = vpMyPostsDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPostsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPostsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attachment is done by hand below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_posts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPostsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only two views are looked up: if tlMyPostsDetail is absent the error names it even when
    // vpMyPostsDetail is absent as well.
    missingId: {
      // The root is cast, not found by id, so contextView and getRoot() are one object; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout contextView = (LinearLayout) rootView;

      id = R.id.tlMyPostsDetail;
      TabLayout tlMyPostsDetail = rootView.findViewById(id);
      if (tlMyPostsDetail == null) {
        break missingId;
      }

      id = R.id.vpMyPostsDetail;
      ViewPager vpMyPostsDetail = rootView.findViewById(id);
      if (vpMyPostsDetail == null) {
        break missingId;
      }

      return new ActivityMyPostsDetailBinding((LinearLayout) rootView, contextView, tlMyPostsDetail,
          vpMyPostsDetail);
    }
    // Resolves the failing id to a name of the form package:id/name so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
