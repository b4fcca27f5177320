/*
 * Wraps layout_multiple_choice_answer_item, a CardView holding a nested video-or-image binding, a
 * RadioGroup and two TextViews. The two inflate overloads inflate detached, optionally add the
 * root to the parent, and delegate to bind. bind resolves the included view first and builds its
 * nested binding, then finds rgMultipleChoice, tvMandatory and tvQuestion. It throws a
 * NullPointerException for the first ID not found, so a returned binding has all four fields set.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutMultipleChoiceAnswerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the nested binding created from the included view, not the View itself.
   */
  @NonNull
  public final LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView;

  @NonNull
  public final RadioGroup rgMultipleChoice;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvQuestion;

  private LayoutMultipleChoiceAnswerItemBinding(@NonNull CardView rootView,
      @NonNull LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView,
      @NonNull RadioGroup rgMultipleChoice, @NonNull TextView tvMandatory,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.includeVideoVieworImageView = includeVideoVieworImageView;
    this.rgMultipleChoice = rgMultipleChoice;
    this.tvMandatory = tvMandatory;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultipleChoiceAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultipleChoiceAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the CardView root rather than the parent, and bind needs
    // that root. The parent still shapes the layout params.
    View root = inflater.inflate(R.layout.layout_multiple_choice_answer_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultipleChoiceAnswerItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.includeVideoVieworImageView;
      View includeVideoVieworImageView = rootView.findViewById(id);
      if (includeVideoVieworImageView == null) {
        break missingId;
      }
      // The nested binding is built before the RadioGroup and TextViews are searched.
      LayoutResponseTypeVideoOrImageBinding binding_includeVideoVieworImageView = LayoutResponseTypeVideoOrImageBinding.bind(includeVideoVieworImageView);

      id = R.id.rgMultipleChoice;
      RadioGroup rgMultipleChoice = rootView.findViewById(id);
      if (rgMultipleChoice == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = rootView.findViewById(id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new LayoutMultipleChoiceAnswerItemBinding((CardView) rootView,
          binding_includeVideoVieworImageView, rgMultipleChoice, tvMandatory, tvQuestion);
    }
    // If the RadioGroup is absent, id still equals R.id.rgMultipleChoice at the break, so that
    // resource name ends the message, even if the TextViews are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
