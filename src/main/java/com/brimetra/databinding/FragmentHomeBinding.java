/*
 * Binds the fragment_home layout, whose ConstraintLayout root holds an AutoPlayVideoRecyclerView,
 * a SwipeRefreshLayout, a Toolbar and two TextViews. Both inflate overloads produce the tree and
 * hand it to bind. bind resolves the five children in a fixed order and builds the binding only if
 * all are present. A missing child ends the lookups and is reported through a NullPointerException
 * carrying its resource name.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView;
import com.brimetra.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contextView;

  /**
   * The view with ID rvCompetitions must be of this library class. findViewById's generic result
   * is cast on assignment, so a view of another type fails there with ClassCastException.
   */
  @NonNull
  public final AutoPlayVideoRecyclerView rvCompetitions;

  /**
   * Bound from the ID swipeto_refresh, which does not match this field's spelling. Renaming the ID
   * in the layout means changing R.id.swipeto_refresh in bind as well.
   */
  @NonNull
  public final SwipeRefreshLayout swipetoRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvNoData;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contextView, @NonNull AutoPlayVideoRecyclerView rvCompetitions,
      @NonNull SwipeRefreshLayout swipetoRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.rvCompetitions = rvCompetitions;
    this.swipetoRefresh = swipetoRefresh;
    this.toolbar = toolbar;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the result still wraps this layout's root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      ConstraintLayout contextView = (ConstraintLayout) rootView;

      id = R.id.rvCompetitions;
      AutoPlayVideoRecyclerView rvCompetitions = rootView.findViewById(id);
      if (rvCompetitions == null) {
        break missingId;
      }

      // Because the ID differs from the field name, a missing view here is reported as
      // id/swipeto_refresh, not swipetoRefresh.
      id = R.id.swipeto_refresh;
      SwipeRefreshLayout swipetoRefresh = rootView.findViewById(id);
      if (swipetoRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = rootView.findViewById(id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentHomeBinding((ConstraintLayout) rootView, contextView, rvCompetitions,
          swipetoRefresh, toolbar, tvHeaderTitle, tvNoData);
    }
    // Checks run in order, so when both toolbar and tvNoData are absent, only the toolbar ID
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
