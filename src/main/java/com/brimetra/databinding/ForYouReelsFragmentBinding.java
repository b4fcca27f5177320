/*
 * Binds the for_you_reels_fragment layout, a RelativeLayout root holding two RelativeLayouts, two
 * TextViews and a ViewPager2, into one object with typed fields. Its fields and lookup order match
 * FollowingYouReelsFragmentBinding, though it inflates a different layout resource. inflate
 * creates the layout and passes its root to bind, which finds five children by id and throws on
 * the first one missing. mainRoot is the root itself, not a separate child.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brimetra.R;

public final class ForYouReelsFragmentBinding implements ViewBinding {
  /**
   * The RelativeLayout root, which is the same object the mainRoot field holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView adsInCount;

  /**
   * Holds the root view, taken in bind without a lookup, so it is always present whenever bind
   * returns.
   */
  @NonNull
  public final RelativeLayout mainRoot;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvNoPublicResponses;

  @NonNull
  public final ViewPager2 vpDetailsFregment;

  private ForYouReelsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView adsInCount,
      @NonNull RelativeLayout mainRoot, @NonNull RelativeLayout rlNoData,
      @NonNull TextView tvNoPublicResponses, @NonNull ViewPager2 vpDetailsFregment) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adsInCount = adsInCount;
    this.mainRoot = mainRoot;
    this.rlNoData = rlNoData;
    this.tvNoPublicResponses = tvNoPublicResponses;
    this.vpDetailsFregment = vpDetailsFregment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForYouReelsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root stays unattached and its layout params are not built for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForYouReelsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested; addView below attaches instead, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.for_you_reels_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForYouReelsFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    // id is updated before each lookup, so a null result breaks out with id naming the missing
    // view. If vpDetailsFregment is the only view missing, the four earlier lookups all succeed
    // and the message names vpDetailsFregment.
    missingId: {
      id = R.id.adLayout;
      RelativeLayout adLayout = (RelativeLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adsInCount;
      TextView adsInCount = (TextView) rootView.findViewById(id);
      if (adsInCount == null) {
        break missingId;
      }

      // No lookup is needed because mainRoot is the root view; the cast throws ClassCastException
      // if that root is not a RelativeLayout.
      RelativeLayout mainRoot = (RelativeLayout) rootView;

      id = R.id.rlNoData;
      RelativeLayout rlNoData = (RelativeLayout) rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.tvNoPublicResponses;
      TextView tvNoPublicResponses = (TextView) rootView.findViewById(id);
      if (tvNoPublicResponses == null) {
        break missingId;
      }

      id = R.id.vpDetailsFregment;
      ViewPager2 vpDetailsFregment = (ViewPager2) rootView.findViewById(id);
      if (vpDetailsFregment == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; the same root object fills both rootView
      // and mainRoot.
      return new ForYouReelsFragmentBinding((RelativeLayout) rootView, adLayout, adsInCount,
          mainRoot, rlNoData, tvNoPublicResponses, vpDetailsFregment);
    }
    // Converts the failing int id into its package:type/entry name so the exception says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
