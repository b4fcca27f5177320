/*
 * Binds checkboxes_list_item_view, a CardView containing ivQuestionImage, five RadioButtons
 * rbOption1 to rbOption5, the RadioGroup rgMultipleChoice, and the TextViews tvCheckboxQuestion
 * and tvMandatory. Despite the layout name, the option fields are typed as RadioButton, not
 * CheckBox. inflate builds the tree, attaches it only on request, and hands the root to bind. bind
 * checks the ids one at a time and constructs the binding only when all nine are present,
 * otherwise it throws naming the first absent id.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class CheckboxesListItemViewBinding implements ViewBinding {
  /**
   * The root is typed as CardView, and bind casts to this type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivQuestionImage;

  /**
   * Exactly five option buttons are bound, each to its own fixed id. A layout with a different
   * number of options needs matching fields, constructor parameters and lookups here.
   */
  @NonNull
  public final RadioButton rbOption1;

  @NonNull
  public final RadioButton rbOption2;

  @NonNull
  public final RadioButton rbOption3;

  @NonNull
  public final RadioButton rbOption4;

  @NonNull
  public final RadioButton rbOption5;

  /**
   * The group is held as a separate field from the five buttons, so callers can reach both the
   * group and each individual option.
   */
  @NonNull
  public final RadioGroup rgMultipleChoice;

  @NonNull
  public final TextView tvCheckboxQuestion;

  @NonNull
  public final TextView tvMandatory;

  private CheckboxesListItemViewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivQuestionImage, @NonNull RadioButton rbOption1,
      @NonNull RadioButton rbOption2, @NonNull RadioButton rbOption3,
      @NonNull RadioButton rbOption4, @NonNull RadioButton rbOption5,
      @NonNull RadioGroup rgMultipleChoice, @NonNull TextView tvCheckboxQuestion,
      @NonNull TextView tvMandatory) {
    this.rootView = rootView;
    this.ivQuestionImage = ivQuestionImage;
    this.rbOption1 = rbOption1;
    this.rbOption2 = rbOption2;
    this.rbOption3 = rbOption3;
    this.rbOption4 = rbOption4;
    this.rbOption5 = rbOption5;
    this.rgMultipleChoice = rgMultipleChoice;
    this.tvCheckboxQuestion = tvCheckboxQuestion;
    this.tvMandatory = tvMandatory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxesListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the layout parameters declared on the root in XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxesListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so the result is always the card root. Any attachment
    // happens explicitly on the next line.
    View root = inflater.inflate(R.layout.checkboxes_list_item_view, parent, false);
    // Calling this with attachToParent true and a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxesListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still naming the view that failed. The lookups
    // follow the field order, from ivQuestionImage to tvMandatory.
    missingId: {
      id = R.id.ivQuestionImage;
      ImageView ivQuestionImage = rootView.findViewById(id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      // The five option lookups are separate steps, so if, say, rbOption3 is missing, rbOption4
      // and rbOption5 are never looked up.
      id = R.id.rbOption1;
      RadioButton rbOption1 = rootView.findViewById(id);
      if (rbOption1 == null) {
        break missingId;
      }

      id = R.id.rbOption2;
      RadioButton rbOption2 = rootView.findViewById(id);
      if (rbOption2 == null) {
        break missingId;
      }

      id = R.id.rbOption3;
      RadioButton rbOption3 = rootView.findViewById(id);
      if (rbOption3 == null) {
        break missingId;
      }

      id = R.id.rbOption4;
      RadioButton rbOption4 = rootView.findViewById(id);
      if (rbOption4 == null) {
        break missingId;
      }

      id = R.id.rbOption5;
      RadioButton rbOption5 = rootView.findViewById(id);
      if (rbOption5 == null) {
        break missingId;
      }

      id = R.id.rgMultipleChoice;
      RadioGroup rgMultipleChoice = rootView.findViewById(id);
      if (rgMultipleChoice == null) {
        break missingId;
      }

      id = R.id.tvCheckboxQuestion;
      TextView tvCheckboxQuestion = rootView.findViewById(id);
      if (tvCheckboxQuestion == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = rootView.findViewById(id);
      if (tvMandatory == null) {
        break missingId;
      }

      // This runs only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a CardView.
      return new CheckboxesListItemViewBinding((CardView) rootView, ivQuestionImage, rbOption1,
          rbOption2, rbOption3, rbOption4, rbOption5, rgMultipleChoice, tvCheckboxQuestion,
          tvMandatory);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
