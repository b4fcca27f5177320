/*
 * Wraps the view tree inflated from layout_date_answer_item in one object holding typed references
 * to five children under a CardView root. Both inflate overloads end in bind, and a caller can
 * also pass an already inflated root to bind directly. bind looks each child up by ID in a fixed
 * order and throws at the first one missing. A returned instance therefore has every field set.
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

public final class LayoutDateAnswerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the nested binding made by LayoutResponseTypeVideoOrImageBinding.bind from the view
   * found under this ID, not the raw View, so its children are reached through this object.
   */
  @NonNull
  public final LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView;

  @NonNull
  public final TextInputEditText tietDateAnswer;

  @NonNull
  public final TextInputLayout tilDateAnswer;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvQuestion;

  private LayoutDateAnswerItemBinding(@NonNull CardView rootView,
      @NonNull LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView,
      @NonNull TextInputEditText tietDateAnswer, @NonNull TextInputLayout tilDateAnswer,
      @NonNull TextView tvMandatory, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.includeVideoVieworImageView = includeVideoVieworImageView;
    this.tietDateAnswer = tietDateAnswer;
    this.tilDateAnswer = tilDateAnswer;
    this.tvMandatory = tvMandatory;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. With true, inflate would return the
    // parent instead of the inflated root that bind needs. The parent is still used to build the
    // root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_date_answer_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateAnswerItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.includeVideoVieworImageView;
      View includeVideoVieworImageView = rootView.findViewById(id);
      if (includeVideoVieworImageView == null) {
        break missingId;
      }
      // The included view is wrapped in its nested binding before the remaining lookups run.
      LayoutResponseTypeVideoOrImageBinding binding_includeVideoVieworImageView = LayoutResponseTypeVideoOrImageBinding.bind(includeVideoVieworImageView);

      id = R.id.tietDateAnswer;
      TextInputEditText tietDateAnswer = rootView.findViewById(id);
      if (tietDateAnswer == null) {
        break missingId;
      }

      id = R.id.tilDateAnswer;
      TextInputLayout tilDateAnswer = rootView.findViewById(id);
      if (tilDateAnswer == null) {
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

      // Casts the root to CardView, so a root of any other type throws ClassCastException here.
      return new LayoutDateAnswerItemBinding((CardView) rootView,
          binding_includeVideoVieworImageView, tietDateAnswer, tilDateAnswer, tvMandatory,
          tvQuestion);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if
    // tietDateAnswer is absent, the message ends with that ID's name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
