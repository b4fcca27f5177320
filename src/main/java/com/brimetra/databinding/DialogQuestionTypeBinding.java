/*
 * Binds the dialog_question_type layout, whose root is a MaterialCardView rather than a plain
 * CardView, holding the ConstraintLayout clQuestionTypes and nine TextViews. Inflate builds the
 * tree and passes it to bind. bind resolves the ten children by id in their declaration order, and
 * the private constructor stores them in final public fields that callers read. getRoot returns
 * the MaterialCardView itself, so card-specific methods are available without a cast.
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

import com.google.android.material.card.MaterialCardView;
import com.brimetra.R;

public final class DialogQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clQuestionTypes;

  @NonNull
  public final TextView tvCheckboxes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImageGif;

  @NonNull
  public final TextView tvLongAnswer;

  @NonNull
  public final TextView tvMultipleChoice;

  @NonNull
  public final TextView tvShortAnswer;

  @NonNull
  public final TextView tvShortVideo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpto15Sec;

  /**
   * Nine consecutive TextView parameters follow clQuestionTypes. Swapping two in the call from
   * bind would still compile but attach a field to the wrong view, so this order and bind's
   * argument order must stay in step.
   */
  private DialogQuestionTypeBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clQuestionTypes, @NonNull TextView tvCheckboxes,
      @NonNull TextView tvDate, @NonNull TextView tvImageGif, @NonNull TextView tvLongAnswer,
      @NonNull TextView tvMultipleChoice, @NonNull TextView tvShortAnswer,
      @NonNull TextView tvShortVideo, @NonNull TextView tvTime, @NonNull TextView tvUpto15Sec) {
    this.rootView = rootView;
    this.clQuestionTypes = clQuestionTypes;
    this.tvCheckboxes = tvCheckboxes;
    this.tvDate = tvDate;
    this.tvImageGif = tvImageGif;
    this.tvLongAnswer = tvLongAnswer;
    this.tvMultipleChoice = tvMultipleChoice;
    this.tvShortAnswer = tvShortAnswer;
    this.tvShortVideo = tvShortVideo;
    this.tvTime = tvTime;
    this.tvUpto15Sec = tvUpto15Sec;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent lends layout params to the root. The root is attached below only if
    // asked, and asking with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_question_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuestionTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // clQuestionTypes is checked first, so if it and any TextView are both absent, the message
      // names clQuestionTypes.
      id = R.id.clQuestionTypes;
      ConstraintLayout clQuestionTypes = rootView.findViewById(id);
      if (clQuestionTypes == null) {
        break missingId;
      }

      id = R.id.tvCheckboxes;
      TextView tvCheckboxes = rootView.findViewById(id);
      if (tvCheckboxes == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvImageGif;
      TextView tvImageGif = rootView.findViewById(id);
      if (tvImageGif == null) {
        break missingId;
      }

      id = R.id.tvLongAnswer;
      TextView tvLongAnswer = rootView.findViewById(id);
      if (tvLongAnswer == null) {
        break missingId;
      }

      id = R.id.tvMultipleChoice;
      TextView tvMultipleChoice = rootView.findViewById(id);
      if (tvMultipleChoice == null) {
        break missingId;
      }

      id = R.id.tvShortAnswer;
      TextView tvShortAnswer = rootView.findViewById(id);
      if (tvShortAnswer == null) {
        break missingId;
      }

      id = R.id.tvShortVideo;
      TextView tvShortVideo = rootView.findViewById(id);
      if (tvShortVideo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // tvUpto15Sec is the last lookup; passing it means all ten ids resolved and the constructor
      // is reached.
      id = R.id.tvUpto15Sec;
      TextView tvUpto15Sec = rootView.findViewById(id);
      if (tvUpto15Sec == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; a plain CardView root would throw
      // ClassCastException here.
      return new DialogQuestionTypeBinding((MaterialCardView) rootView, clQuestionTypes,
          tvCheckboxes, tvDate, tvImageGif, tvLongAnswer, tvMultipleChoice, tvShortAnswer,
          tvShortVideo, tvTime, tvUpto15Sec);
    }
    // The message carries the resource name of the failing id. For example, a layout missing only
    // tvTime passes the first eight checks and reports the tvTime entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
