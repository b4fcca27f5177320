/*
 * Binds layout_competition_public_question, a ConstraintLayout whose only tracked child is an
 * included question card. bind finds that include by the id viewPublicQue and wraps it with
 * LayoutCompetitionQuestionBinding.bind. That call in turn resolves the card's buttons, switch,
 * text views and its own nested include, and a missing view in the card throws from there.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutCompetitionPublicQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reach the question card's views through this, for example viewPublicQue.tvQuestion.
   */
  @NonNull
  public final LayoutCompetitionQuestionBinding viewPublicQue;

  private LayoutCompetitionPublicQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCompetitionQuestionBinding viewPublicQue) {
    this.rootView = rootView;
    this.viewPublicQue = viewPublicQue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionPublicQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionPublicQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_competition_public_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionPublicQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewPublicQue;
      View viewPublicQue = rootView.findViewById(R.id.viewPublicQue);
      if (viewPublicQue == null) {
        break missingId;
      }
      LayoutCompetitionQuestionBinding binding_viewPublicQue = LayoutCompetitionQuestionBinding.bind(viewPublicQue);

      // The root view must be a ConstraintLayout.
      return new LayoutCompetitionPublicQuestionBinding((ConstraintLayout) rootView,
          binding_viewPublicQue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
