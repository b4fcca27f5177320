/*
 * Binds the four children of the time_list_item_view layout, whose root is a CardView, to final
 * public fields. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and either returns an instance holding all of them or throws a NullPointerException naming
 * the first one absent.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class TimeListItemViewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CardView, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivQuestionImage;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeQuestion;

  private TimeListItemViewBinding(@NonNull CardView rootView, @NonNull ImageView ivQuestionImage,
      @NonNull TextView tvMandatory, @NonNull TextView tvTime, @NonNull TextView tvTimeQuestion) {
    this.rootView = rootView;
    this.ivQuestionImage = ivQuestionImage;
    this.tvMandatory = tvMandatory;
    this.tvTime = tvTime;
    this.tvTimeQuestion = tvTimeQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static TimeListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's root rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.time_list_item_view, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from this layout; it searches the root and its descendants
   * and inflates nothing.
   */
  @NonNull
  public static TimeListItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivQuestionImage;
      // A view with this id but a different class throws ClassCastException rather than the
      // missing-view error.
      ImageView ivQuestionImage = (ImageView) rootView.findViewById(id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = (TextView) rootView.findViewById(id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeQuestion;
      TextView tvTimeQuestion = (TextView) rootView.findViewById(id);
      if (tvTimeQuestion == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so no field is null.
      return new TimeListItemViewBinding((CardView) rootView, ivQuestionImage, tvMandatory, tvTime,
          tvTimeQuestion);
    }
    // id is the first absent view in lookup order; with only tvTime absent, the message ends in a
    // name of the form package:id/tvTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
