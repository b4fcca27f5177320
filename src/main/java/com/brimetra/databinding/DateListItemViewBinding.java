/*
 * Gives typed access to the four child views of the date_list_item_view layout, whose root is a
 * CardView. Both inflate overloads funnel into bind. bind resolves every child by ID before it
 * constructs the binding, so a returned instance never holds a null view. bind can also be called
 * directly on a root that was inflated elsewhere.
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

public final class DateListItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivQuestionImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateQuestion;

  @NonNull
  public final TextView tvMandatory;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private DateListItemViewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivQuestionImage, @NonNull TextView tvDate,
      @NonNull TextView tvDateQuestion, @NonNull TextView tvMandatory) {
    this.rootView = rootView;
    this.ivQuestionImage = ivQuestionImage;
    this.tvDate = tvDate;
    this.tvDateQuestion = tvDateQuestion;
    this.tvMandatory = tvMandatory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is false, so the inflater can build layout
    // parameters of the parent's type. Attaching happens separately below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.date_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateListItemViewBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // If tvDate is absent, the break skips the return while id still equals R.id.tvDate, so that
    // resource name is the one reported.
    missingId: {
      id = R.id.ivQuestionImage;
      ImageView ivQuestionImage = rootView.findViewById(id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateQuestion;
      TextView tvDateQuestion = rootView.findViewById(id);
      if (tvDateQuestion == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = rootView.findViewById(id);
      if (tvMandatory == null) {
        break missingId;
      }

      return new DateListItemViewBinding((CardView) rootView, ivQuestionImage, tvDate,
          tvDateQuestion, tvMandatory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
