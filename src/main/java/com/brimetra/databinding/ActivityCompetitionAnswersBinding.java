/*
 * Binds the activity_competition_answers layout, rooted in a ConstraintLayout, to typed fields:
 * two Buttons, a TextView, a plain View and an AutoPlayVideoRecyclerView from an external library.
 * inflate builds the tree, and bind confirms each child ID in order, throwing a
 * NullPointerException that names the first one absent. contextView is the root itself, so it and
 * getRoot refer to one object.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView;
import com.brimetra.R;

public final class ActivityCompetitionAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final AutoPlayVideoRecyclerView rvCompetitionAnswers;

  @NonNull
  public final TextView tvNoData;

  /**
   * Typed as plain View, so any view class at this ID passes the lookup.
   */
  @NonNull
  public final View vBlackSeparator;

  private ActivityCompetitionAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnSubmit, @NonNull ConstraintLayout contextView,
      @NonNull AutoPlayVideoRecyclerView rvCompetitionAnswers, @NonNull TextView tvNoData,
      @NonNull View vBlackSeparator) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.contextView = contextView;
    this.rvCompetitionAnswers = rvCompetitionAnswers;
    this.tvNoData = tvNoData;
    this.vBlackSeparator = vBlackSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitionAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitionAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_competition_answers, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitionAnswersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Not looked up; the root is reused as contextView, and a root of another type throws
      // ClassCastException.
      ConstraintLayout contextView = (ConstraintLayout) rootView;

      id = R.id.rvCompetitionAnswers;
      // A view at this ID that is not an AutoPlayVideoRecyclerView makes this assignment throw
      // ClassCastException, which the null check does not catch.
      AutoPlayVideoRecyclerView rvCompetitionAnswers = rootView.findViewById(id);
      if (rvCompetitionAnswers == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.vBlackSeparator;
      View vBlackSeparator = rootView.findViewById(id);
      if (vBlackSeparator == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ActivityCompetitionAnswersBinding((ConstraintLayout) rootView, btnBack, btnSubmit,
          contextView, rvCompetitionAnswers, tvNoData, vBlackSeparator);
    }
    // Names the missing view by its resource entry rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
