/*
 * Binds the activity_questions_preview layout, rooted at a ConstraintLayout, to typed fields: a
 * nested toolbar binding, an AutoPlayVideoRecyclerView for the questions, and a TextView for the
 * empty case. inflate builds the tree and passes it to bind. bind looks up each id in order, wraps
 * the toolbar view with ToolbarBackTitleBinding.bind, and throws a NullPointerException naming the
 * first id it cannot find.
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

import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView;
import com.brimetra.R;

public final class ActivityQuestionsPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object, not a View, built by ToolbarBackTitleBinding.bind from the view under
   * R.id.lToolbar; the toolbar's views are reached through it.
   */
  @NonNull
  public final ToolbarBackTitleBinding lToolbar;

  @NonNull
  public final AutoPlayVideoRecyclerView rvQuestions;

  @NonNull
  public final TextView tvNoData;

  private ActivityQuestionsPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBackTitleBinding lToolbar, @NonNull AutoPlayVideoRecyclerView rvQuestions,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.lToolbar = lToolbar;
    this.rvQuestions = rvQuestions;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; parent only supplies
    // layout parameters until addView attaches the root.
    View root = inflater.inflate(R.layout.activity_questions_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The toolbar is checked first, so with both lToolbar and tvNoData missing the message names
      // lToolbar.
      id = R.id.lToolbar;
      View lToolbar = rootView.findViewById(id);
      if (lToolbar == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates before rvQuestions and tvNoData are looked
      // up.
      ToolbarBackTitleBinding binding_lToolbar = ToolbarBackTitleBinding.bind(lToolbar);

      id = R.id.rvQuestions;
      AutoPlayVideoRecyclerView rvQuestions = rootView.findViewById(id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups; a root of another type
      // then throws ClassCastException.
      return new ActivityQuestionsPreviewBinding((ConstraintLayout) rootView, binding_lToolbar,
          rvQuestions, tvNoData);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a full name such as
    // com.brimetra:id/rvQuestions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
