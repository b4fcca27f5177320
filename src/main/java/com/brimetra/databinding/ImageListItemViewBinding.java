/*
 * Wraps the image_list_item_view layout, a CardView root with one image view and three text views,
 * in an object with a final field per view. The inflate overloads inflate the layout and hand the
 * root to bind, which resolves each child by id and throws on the first one that is missing.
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

public final class ImageListItemViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivQuestionImage;

  @NonNull
  public final TextView tvImageFile;

  @NonNull
  public final TextView tvImageQuestion;

  @NonNull
  public final TextView tvMandatory;

  private ImageListItemViewBinding(@NonNull CardView rootView, @NonNull ImageView ivQuestionImage,
      @NonNull TextView tvImageFile, @NonNull TextView tvImageQuestion,
      @NonNull TextView tvMandatory) {
    this.rootView = rootView;
    this.ivQuestionImage = ivQuestionImage;
    this.tvImageFile = tvImageFile;
    this.tvImageQuestion = tvImageQuestion;
    this.tvMandatory = tvMandatory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but without attaching it keeps the parent's layout params and
    // returns the item root for bind. When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.image_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, leaving that id in id. The later ids
    // are never looked up.
    missingId: {
      id = R.id.ivQuestionImage;
      ImageView ivQuestionImage = rootView.findViewById(id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.tvImageFile;
      TextView tvImageFile = rootView.findViewById(id);
      if (tvImageFile == null) {
        break missingId;
      }

      id = R.id.tvImageQuestion;
      TextView tvImageQuestion = rootView.findViewById(id);
      if (tvImageQuestion == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = rootView.findViewById(id);
      if (tvMandatory == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-CardView root throws ClassCastException
      // here, after all four children were found.
      return new ImageListItemViewBinding((CardView) rootView, ivQuestionImage, tvImageFile,
          tvImageQuestion, tvMandatory);
    }
    // The message carries the resource name of the one id that failed, not a list of all missing
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
