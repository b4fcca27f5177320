/*
 * Binds the views of the user_profile_reels_fragment layout, whose root is a RelativeLayout, to
 * final public fields. inflate creates the layout and delegates to bind. bind looks up the child
 * views by id in a fixed order and either builds the instance or throws a NullPointerException
 * naming the first one absent. The root also fills the mainRoot field, so both refer to one
 * object.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brimetra.R;

public final class UserProfileReelsFragmentBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final TextView adsInCount;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of searching; it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout mainRoot;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvNoPublicResponses;

  @NonNull
  public final ViewPager2 vpDetailsFregment;

  /**
   * Private, so instances come only from bind, once every lookup has passed.
   */
  private UserProfileReelsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView adsInCount, @NonNull ImageButton ibBack,
      @NonNull RelativeLayout mainRoot, @NonNull RelativeLayout rlNoData,
      @NonNull TextView tvNoPublicResponses, @NonNull ViewPager2 vpDetailsFregment) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adsInCount = adsInCount;
    this.ibBack = ibBack;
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

  /**
   * Passes a null parent, so the root comes back detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static UserProfileReelsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileReelsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's root, not the parent; a given
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.user_profile_reels_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, such as one a fragment holds, and only looks
   * up its children.
   */
  @NonNull
  public static UserProfileReelsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adLayout;
      // A view found under this id but of another class throws ClassCastException rather than the
      // missing-view error.
      RelativeLayout adLayout = (RelativeLayout) rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adsInCount;
      TextView adsInCount = (TextView) rootView.findViewById(id);
      if (adsInCount == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = (ImageButton) rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      // The root carries this id itself, so it is taken by a cast with no lookup and no null
      // check.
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
      // Cast to ViewPager2, so the layout must declare that class under vpDetailsFregment.
      ViewPager2 vpDetailsFregment = (ViewPager2) rootView.findViewById(id);
      if (vpDetailsFregment == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private field.
      return new UserProfileReelsFragmentBinding((RelativeLayout) rootView, adLayout, adsInCount,
          ibBack, mainRoot, rlNoData, tvNoPublicResponses, vpDetailsFregment);
    }
    // id is the first absent view in lookup order; with only rlNoData absent, the message ends in
    // a name of the form package:id/rlNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
