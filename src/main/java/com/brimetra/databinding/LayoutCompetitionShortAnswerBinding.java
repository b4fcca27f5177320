/*
 * Gives typed access to a card holding an EditText, an ImageView and two TextViews. inflate builds
 * the views from the layout resource and calls bind. bind searches the four IDs in field order and
 * returns an immutable instance, or throws naming the first one that is absent. Nothing is nested
 * here, so each child is a plain widget found directly under the root.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutCompetitionShortAnswerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etShortAnswer;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvQuestion;

  private LayoutCompetitionShortAnswerBinding(@NonNull CardView rootView,
      @NonNull EditText etShortAnswer, @NonNull ImageView ivPicture, @NonNull TextView tvMandatory,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.etShortAnswer = etShortAnswer;
    this.ivPicture = ivPicture;
    this.tvMandatory = tvMandatory;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionShortAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionShortAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; if attachToParent is true, parent must be
    // non-null for the addView on the next line.
    View root = inflater.inflate(R.layout.layout_competition_short_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionShortAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.etShortAnswer;
      // findViewById's generic return is typed by this assignment, so a view with this ID but a
      // different class raises ClassCastException here rather than the missing-ID error.
      EditText etShortAnswer = rootView.findViewById(id);
      if (etShortAnswer == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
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

      return new LayoutCompetitionShortAnswerBinding((CardView) rootView, etShortAnswer, ivPicture,
          tvMandatory, tvQuestion);
    }
    // Only the first missing ID is reported, because later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
