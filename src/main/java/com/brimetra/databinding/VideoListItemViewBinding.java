/*
 * Binds a card layout, R.layout.video_list_item_view, that shows a question image and three text
 * views. inflate produces the view tree, and bind resolves each child by ID in a fixed order,
 * failing on the first one absent. The resulting object holds the CardView root and the four
 * children as final fields.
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

public final class VideoListItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivQuestionImage;

  /**
   * This view is looked up like the others. bind refuses a layout that lacks it, even if the view
   * is meant to be hidden at times.
   */
  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvVideoFile;

  @NonNull
  public final TextView tvVideoQuestion;

  private VideoListItemViewBinding(@NonNull CardView rootView,
      @NonNull ImageView ivQuestionImage, @NonNull TextView tvMandatory,
      @NonNull TextView tvVideoFile, @NonNull TextView tvVideoQuestion) {
    this.rootView = rootView;
    this.ivQuestionImage = ivQuestionImage;
    this.tvMandatory = tvMandatory;
    this.tvVideoFile = tvVideoFile;
    this.tvVideoQuestion = tvVideoQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only lends layout parameters here,
    // and the view joins it through addView below.
    View root = inflater.inflate(R.layout.video_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivQuestionImage, tvMandatory, tvVideoFile, then tvVideoQuestion. A break leaves
    // id at the failing one, so if only tvVideoFile is missing, the exception names tvVideoFile
    // and tvVideoQuestion is never searched.
    missingId: {
      id = R.id.ivQuestionImage;
      // findViewById is generic, so a view with this ID but of a type other than ImageView throws
      // ClassCastException at this assignment, not the missing-view exception.
      ImageView ivQuestionImage = rootView.findViewById(id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = rootView.findViewById(id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tvVideoFile;
      TextView tvVideoFile = rootView.findViewById(id);
      if (tvVideoFile == null) {
        break missingId;
      }

      id = R.id.tvVideoQuestion;
      TextView tvVideoQuestion = rootView.findViewById(id);
      if (tvVideoQuestion == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a CardView, because the children are found
      // regardless of the root's type.
      return new VideoListItemViewBinding((CardView) rootView, ivQuestionImage, tvMandatory,
          tvVideoFile, tvVideoQuestion);
    }
    // getResourceName turns the numeric ID back into its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
