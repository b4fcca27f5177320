/*
 * Wraps the view tree of layout_image_gif_item: a CardView holding a nested video-or-image
 * binding, two TextInputEditText fields each with its own TextInputLayout, and two TextViews. Both
 * inflate overloads inflate the layout detached, optionally add it to the parent, and then pass
 * the root to bind. bind finds the seven children by ID in field declaration order and leaves its
 * labeled block at the first one missing, then throws a NullPointerException naming that ID.
 * Otherwise it returns a binding whose fields are all non-null.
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

public final class LayoutImageGifItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the nested binding built from the included view, so that view's children are reached
   * through it rather than through findViewById.
   */
  @NonNull
  public final LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView;

  @NonNull
  public final TextInputEditText tietAttachImage;

  @NonNull
  public final TextInputEditText tietTags;

  @NonNull
  public final TextInputLayout tilAttachImage;

  @NonNull
  public final TextInputLayout tilTags;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvQuestion;

  private LayoutImageGifItemBinding(@NonNull CardView rootView,
      @NonNull LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView,
      @NonNull TextInputEditText tietAttachImage, @NonNull TextInputEditText tietTags,
      @NonNull TextInputLayout tilAttachImage, @NonNull TextInputLayout tilTags,
      @NonNull TextView tvMandatory, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.includeVideoVieworImageView = includeVideoVieworImageView;
    this.tietAttachImage = tietAttachImage;
    this.tietTags = tietTags;
    this.tilAttachImage = tilAttachImage;
    this.tilTags = tilTags;
    this.tvMandatory = tvMandatory;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageGifItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageGifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the root rather than the parent, which bind relies on.
    // The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.layout_image_gif_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageGifItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path reports the exact view that failed.
    int id;
    missingId: {
      id = R.id.includeVideoVieworImageView;
      View includeVideoVieworImageView = rootView.findViewById(id);
      if (includeVideoVieworImageView == null) {
        break missingId;
      }
      // The nested binding is created before any of the other six lookups run.
      LayoutResponseTypeVideoOrImageBinding binding_includeVideoVieworImageView = LayoutResponseTypeVideoOrImageBinding.bind(includeVideoVieworImageView);

      // Each edit text is looked up apart from its TextInputLayout, so the layout must give both
      // views their own IDs.
      id = R.id.tietAttachImage;
      TextInputEditText tietAttachImage = rootView.findViewById(id);
      if (tietAttachImage == null) {
        break missingId;
      }

      id = R.id.tietTags;
      TextInputEditText tietTags = rootView.findViewById(id);
      if (tietTags == null) {
        break missingId;
      }

      id = R.id.tilAttachImage;
      TextInputLayout tilAttachImage = rootView.findViewById(id);
      if (tilAttachImage == null) {
        break missingId;
      }

      id = R.id.tilTags;
      TextInputLayout tilTags = rootView.findViewById(id);
      if (tilTags == null) {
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

      // The root must be a CardView, otherwise this cast throws ClassCastException.
      return new LayoutImageGifItemBinding((CardView) rootView,
          binding_includeVideoVieworImageView, tietAttachImage, tietTags, tilAttachImage, tilTags,
          tvMandatory, tvQuestion);
    }
    // If tietTags and tilTags are both missing, id still holds R.id.tietTags at the break, because
    // lookups stop at the first failure. Only tietTags is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
