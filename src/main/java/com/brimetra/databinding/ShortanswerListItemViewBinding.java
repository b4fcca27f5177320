/*
 * Binds the four children of the shortanswer_list_item_view layout, whose root is a CardView, to
 * final public fields. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and either returns an instance holding all of them or throws a NullPointerException
 * naming the first one absent.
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

public final class ShortanswerListItemViewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CardView, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etShortAnswer;

  @NonNull
  public final ImageView ivQuestionImage;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvShortQuestion;

  private ShortanswerListItemViewBinding(@NonNull CardView rootView,
      @NonNull EditText etShortAnswer, @NonNull ImageView ivQuestionImage,
      @NonNull TextView tvMandatory, @NonNull TextView tvShortQuestion) {
    this.rootView = rootView;
    this.etShortAnswer = etShortAnswer;
    this.ivQuestionImage = ivQuestionImage;
    this.tvMandatory = tvMandatory;
    this.tvShortQuestion = tvShortQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is returned detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static ShortanswerListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortanswerListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.shortanswer_list_item_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; it searches the root and its descendants
   * and inflates nothing.
   */
  @NonNull
  public static ShortanswerListItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etShortAnswer;
      // A view with this id that is not an EditText throws ClassCastException rather than the
      // missing-view error.
      EditText etShortAnswer = (EditText) rootView.findViewById(id);
      if (etShortAnswer == null) {
        break missingId;
      }

      id = R.id.ivQuestionImage;
      ImageView ivQuestionImage = (ImageView) rootView.findViewById(id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = (TextView) rootView.findViewById(id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tvShortQuestion;
      TextView tvShortQuestion = (TextView) rootView.findViewById(id);
      if (tvShortQuestion == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so no field of the new instance is null.
      return new ShortanswerListItemViewBinding((CardView) rootView, etShortAnswer, ivQuestionImage,
          tvMandatory, tvShortQuestion);
    }
    // id is the first absent view in lookup order; with only tvMandatory absent, the message ends
    // in a name of the form package:id/tvMandatory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
