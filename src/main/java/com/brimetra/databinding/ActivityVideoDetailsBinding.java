/*
 * Binds the activity_video_details layout, which holds a ViewPager2 for the details and a no-data
 * panel with a back button and a message. inflate builds the layout and delegates to bind. bind
 * looks up each view that has an id, throws at the first missing one, and reuses the
 * ConstraintLayout root as mainContext. The returned instance holds only final references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brimetra.R;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtnNoDataBack;

  @NonNull
  public final ConstraintLayout mainContext;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvNoPublicResponses;

  @NonNull
  public final ViewPager2 vpDetails;

  private ActivityVideoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtnNoDataBack, @NonNull ConstraintLayout mainContext,
      @NonNull RelativeLayout rlNoData, @NonNull TextView tvNoPublicResponses,
      @NonNull ViewPager2 vpDetails) {
    this.rootView = rootView;
    this.ibtnNoDataBack = ibtnNoDataBack;
    this.mainContext = mainContext;
    this.rlNoData = rlNoData;
    this.tvNoPublicResponses = tvNoPublicResponses;
    this.vpDetails = vpDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The addView below does the attaching when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ibtnNoDataBack;
      // Lookups run in this order, so when several views are absent the message names the earliest
      // one in this sequence: ibtnNoDataBack first, then rlNoData, and so on.
      ImageButton ibtnNoDataBack = (ImageButton) rootView.findViewById(id);
      if (ibtnNoDataBack == null) {
        break missingId;
      }

      // mainContext is the root itself, so there is no lookup and id is not updated; getRoot()
      // returns this same object.
      ConstraintLayout mainContext = (ConstraintLayout) rootView;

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

      id = R.id.vpDetails;
      // The view with this id must be an androidx ViewPager2; any other type fails the cast with
      // ClassCastException.
      ViewPager2 vpDetails = (ViewPager2) rootView.findViewById(id);
      if (vpDetails == null) {
        break missingId;
      }

      return new ActivityVideoDetailsBinding((ConstraintLayout) rootView, ibtnNoDataBack,
          mainContext, rlNoData, tvNoPublicResponses, vpDetails);
    }
    // id still holds the lookup that failed, for example R.id.vpDetails when only the pager is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
