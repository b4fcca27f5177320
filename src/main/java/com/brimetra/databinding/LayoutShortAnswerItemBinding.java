/*
 * Binds a question card for short text answers: a CardView with a question label, a mandatory
 * marker, a text input inside its TextInputLayout, and an included media block. bind first finds
 * the include's root and binds it with LayoutResponseTypeVideoOrImageBinding.bind, then resolves
 * the remaining four views. The nested binding is thus built and checked before any of those four.
 * The resulting object exposes the nested binding as a field, giving callers the media views
 * through includeVideoVieworImageView.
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

public final class LayoutShortAnswerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds a nested binding, not a view; its getRoot returns the included FrameLayout inside this
   * card.
   */
  @NonNull
  public final LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView;

  @NonNull
  public final TextInputEditText tietShortAnswer;

  @NonNull
  public final TextInputLayout tilShortAnswer;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvQuestion;

  private LayoutShortAnswerItemBinding(@NonNull CardView rootView,
      @NonNull LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView,
      @NonNull TextInputEditText tietShortAnswer, @NonNull TextInputLayout tilShortAnswer,
      @NonNull TextView tvMandatory, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.includeVideoVieworImageView = includeVideoVieworImageView;
    this.tietShortAnswer = tietShortAnswer;
    this.tilShortAnswer = tilShortAnswer;
    this.tvMandatory = tvMandatory;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_short_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortAnswerItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.includeVideoVieworImageView;
      // The include is located as a plain View because its own binding performs the type check;
      // only its presence is tested here.
      View includeVideoVieworImageView = rootView.findViewById(id);
      if (includeVideoVieworImageView == null) {
        break missingId;
      }
      // A missing child inside the include throws from the nested bind with that child's ID,
      // before tietShortAnswer and the later IDs are checked. For example, an include lacking
      // ivPicture fails here naming ivPicture, even if tvQuestion is also missing.
      LayoutResponseTypeVideoOrImageBinding binding_includeVideoVieworImageView = LayoutResponseTypeVideoOrImageBinding.bind(includeVideoVieworImageView);

      id = R.id.tietShortAnswer;
      TextInputEditText tietShortAnswer = rootView.findViewById(id);
      if (tietShortAnswer == null) {
        break missingId;
      }

      id = R.id.tilShortAnswer;
      TextInputLayout tilShortAnswer = rootView.findViewById(id);
      if (tilShortAnswer == null) {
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

      return new LayoutShortAnswerItemBinding((CardView) rootView,
          binding_includeVideoVieworImageView, tietShortAnswer, tilShortAnswer, tvMandatory,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
