/*
 * Binds layout_competition_question_header, a ConstraintLayout holding a LinearLayout and a title
 * TextView. inflate builds the tree, and bind fetches llDragDrop and then tvDragDropTitle. It
 * throws a NullPointerException naming the first one not found, so with both absent only
 * llDragDrop is reported.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutCompetitionQuestionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llDragDrop;

  @NonNull
  public final TextView tvDragDropTitle;

  /**
   * Private; only bind constructs this, after both lookups succeed.
   */
  private LayoutCompetitionQuestionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llDragDrop, @NonNull TextView tvDragDropTitle) {
    this.rootView = rootView;
    this.llDragDrop = llDragDrop;
    this.tvDragDropTitle = tvDragDropTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; attaching is left to addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_competition_question_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionQuestionHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llDragDrop;
      LinearLayout llDragDrop = rootView.findViewById(R.id.llDragDrop);
      if (llDragDrop == null) {
        break missingId;
      }

      id = R.id.tvDragDropTitle;
      TextView tvDragDropTitle = rootView.findViewById(R.id.tvDragDropTitle);
      if (tvDragDropTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout.
      return new LayoutCompetitionQuestionHeaderBinding((ConstraintLayout) rootView, llDragDrop,
          tvDragDropTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
