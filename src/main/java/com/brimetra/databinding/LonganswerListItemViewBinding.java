/*
 * Binds the answering form of a long-answer card: an EditText for the answer, the question image
 * and text, and a mandatory label under a CardView root. inflate builds the tree from
 * R.layout.longanswer_list_item_view and hands it to bind, which resolves the four children in
 * order and casts the root to CardView. An absent child ends bind with a NullPointerException
 * naming its ID.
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

public final class LonganswerListItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText etLongAnswer;

  @NonNull
  public final ImageView ivQuestionImage;

  @NonNull
  public final TextView tvLongQuestion;

  @NonNull
  public final TextView tvMandatory;

  private LonganswerListItemViewBinding(@NonNull CardView rootView,
      @NonNull EditText etLongAnswer, @NonNull ImageView ivQuestionImage,
      @NonNull TextView tvLongQuestion, @NonNull TextView tvMandatory) {
    this.rootView = rootView;
    this.etLongAnswer = etLongAnswer;
    this.ivQuestionImage = ivQuestionImage;
    this.tvLongQuestion = tvLongQuestion;
    this.tvMandatory = tvMandatory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LonganswerListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LonganswerListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.longanswer_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LonganswerListItemViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.etLongAnswer;
      EditText etLongAnswer = rootView.findViewById(id);
      if (etLongAnswer == null) {
        break missingId;
      }

      // The lookup searches only this layout's own tree under rootView, so the ID resolves to this
      // card's image view.
      id = R.id.ivQuestionImage;
      ImageView ivQuestionImage = rootView.findViewById(id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.tvLongQuestion;
      TextView tvLongQuestion = rootView.findViewById(id);
      if (tvLongQuestion == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = rootView.findViewById(id);
      if (tvMandatory == null) {
        break missingId;
      }

      return new LonganswerListItemViewBinding((CardView) rootView, etLongAnswer, ivQuestionImage,
          tvLongQuestion, tvMandatory);
    }
    // If etLongAnswer itself is absent, id is R.id.etLongAnswer and none of the later three views
    // are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
