/*
 * Binds a CardView-rooted item that shows a question, a mandatory marker, a time answer field with
 * its TextInputLayout, and an included media layout. inflate builds the tree from
 * R.layout.layout_time_answer_item and hands it to bind. bind finds each child by ID, wraps the
 * included view in its own LayoutResponseTypeVideoOrImageBinding, and only then builds this
 * binding. A missing view stops bind with a NullPointerException naming that view's ID.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class LayoutTimeAnswerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding for the included media layout, so its inner views are reached through this
   * field rather than as a plain View.
   */
  @NonNull
  public final LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView;

  @NonNull
  public final TextInputEditText tietTimeAnswer;

  @NonNull
  public final TextInputLayout tilTimeAnswer;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvQuestion;

  private LayoutTimeAnswerItemBinding(@NonNull CardView rootView,
      @NonNull LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView,
      @NonNull TextInputEditText tietTimeAnswer, @NonNull TextInputLayout tilTimeAnswer,
      @NonNull TextView tvMandatory, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.includeVideoVieworImageView = includeVideoVieworImageView;
    this.tietTimeAnswer = tietTimeAnswer;
    this.tilTimeAnswer = tilTimeAnswer;
    this.tvMandatory = tvMandatory;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; attachment happens through addView
    // below, only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_time_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeAnswerItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.includeVideoVieworImageView;
      View includeVideoVieworImageView = rootView.findViewById(id);
      if (includeVideoVieworImageView == null) {
        break missingId;
      }
      // The included view is bound right after it is found, before the later lookups, so a failure
      // inside the nested bind surfaces before any missing field view further down would be
      // reported.
      LayoutResponseTypeVideoOrImageBinding binding_includeVideoVieworImageView = LayoutResponseTypeVideoOrImageBinding.bind(includeVideoVieworImageView);

      id = R.id.tietTimeAnswer;
      TextInputEditText tietTimeAnswer = rootView.findViewById(id);
      if (tietTimeAnswer == null) {
        break missingId;
      }

      id = R.id.tilTimeAnswer;
      TextInputLayout tilTimeAnswer = rootView.findViewById(id);
      if (tilTimeAnswer == null) {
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

      return new LayoutTimeAnswerItemBinding((CardView) rootView, binding_includeVideoVieworImageView,
          tietTimeAnswer, tilTimeAnswer, tvMandatory, tvQuestion);
    }
    // Reached only through a break, with id naming the first view that was absent; getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
