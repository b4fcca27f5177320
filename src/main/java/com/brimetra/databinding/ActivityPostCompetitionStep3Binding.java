/*
 * Binds activity_post_competition_step_3, a ConstraintLayout that holds a floating action button,
 * an AutoPlayVideoRecyclerView and an empty-state TextView. inflate creates the tree, and bind
 * collects those three children by id. bind returns a full binding or throws NullPointerException
 * with the name of the first absent view. contextView is the root cast to ConstraintLayout, so it
 * is the same object getRoot() returns.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView;
import com.brimetra.R;

public final class ActivityPostCompetitionStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final FloatingActionButton fabAddQuestion;

  /**
   * Typed as the library's AutoPlayVideoRecyclerView, so the layout must declare that class under
   * this id; a plain RecyclerView there would fail the assignment cast.
   */
  @NonNull
  public final AutoPlayVideoRecyclerView rvCompetitionQuestions;

  @NonNull
  public final TextView tvEmptyView;

  private ActivityPostCompetitionStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contextView, @NonNull FloatingActionButton fabAddQuestion,
      @NonNull AutoPlayVideoRecyclerView rvCompetitionQuestions, @NonNull TextView tvEmptyView) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.fabAddQuestion = fabAddQuestion;
    this.rvCompetitionQuestions = rvCompetitionQuestions;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostCompetitionStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, so placing getRoot() into a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCompetitionStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added with addView only after
    // inflation.
    View root = inflater.inflate(R.layout.activity_post_competition_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostCompetitionStep3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The root itself, obtained by a cast, so there is no null check. A root of another class
      // throws ClassCastException before fabAddQuestion is looked up.
      ConstraintLayout contextView = (ConstraintLayout) rootView;

      id = R.id.fabAddQuestion;
      FloatingActionButton fabAddQuestion = rootView.findViewById(id);
      if (fabAddQuestion == null) {
        break missingId;
      }

      id = R.id.rvCompetitionQuestions;
      AutoPlayVideoRecyclerView rvCompetitionQuestions = rootView.findViewById(id);
      if (rvCompetitionQuestions == null) {
        break missingId;
      }

      id = R.id.tvEmptyView;
      TextView tvEmptyView = rootView.findViewById(id);
      if (tvEmptyView == null) {
        break missingId;
      }

      return new ActivityPostCompetitionStep3Binding((ConstraintLayout) rootView, contextView,
          fabAddQuestion, rvCompetitionQuestions, tvEmptyView);
    }
    // With the three ids checked in field order, a layout missing both the list and the empty view
    // reports only rvCompetitionQuestions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
