/*
 * Holds typed references to the views of the competition details layout so callers reach them
 * without repeated lookups. Both inflate overloads build the tree from
 * R.layout.activity_competition_details and pass its root to bind. bind looks up each required
 * child by id and either returns a filled instance or throws NullPointerException naming the first
 * id it could not find. contextView and the private root field refer to the same LinearLayout.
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

public final class ActivityCompetitionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contextView;

  @NonNull
  public final TabLayout tlCompetition;

  @NonNull
  public final ViewPager vpCompetition;

  private ActivityCompetitionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contextView, @NonNull TabLayout tlCompetition,
      @NonNull ViewPager vpCompetition) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.tlCompetition = tlCompetition;
    this.vpCompetition = vpCompetition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false because inflating with attach true returns the parent rather than
    // the new root, and bind needs the root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_competition_details, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a LinearLayout fails
      // with ClassCastException before any id is checked.
      LinearLayout contextView = (LinearLayout) rootView;

      // Each lookup stores its id first, so a break leaves id naming the view that was not found.
      id = R.id.tlCompetition;
      TabLayout tlCompetition = rootView.findViewById(id);
      if (tlCompetition == null) {
        break missingId;
      }

      id = R.id.vpCompetition;
      ViewPager vpCompetition = rootView.findViewById(id);
      if (vpCompetition == null) {
        break missingId;
      }

      return new ActivityCompetitionDetailsBinding((LinearLayout) rootView, contextView,
          tlCompetition, vpCompetition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
