/*
 * Binds a CardView-rooted video question item: question and mandatory labels, a hashtags label,
 * two text inputs for the attached video and its tags, their TextInputLayouts, and an included
 * media layout. inflate builds the tree from R.layout.layout_video_item and calls bind. bind looks
 * up each child by ID in a fixed order, binds the included layout through
 * LayoutResponseTypeVideoOrImageBinding, and constructs this binding only once every lookup has
 * succeeded. A missing ID ends bind with a NullPointerException naming it.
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

public final class LayoutVideoItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Gives access to the included layout's views through its own binding rather than as a plain
   * View.
   */
  @NonNull
  public final LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView;

  @NonNull
  public final TextInputEditText tietAttachVideo;

  @NonNull
  public final TextInputEditText tietVideoTags;

  @NonNull
  public final TextInputLayout tilAttachVideo;

  @NonNull
  public final TextInputLayout tilVideoTags;

  @NonNull
  public final TextView tvHastags;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvQuestion;

  private LayoutVideoItemBinding(@NonNull CardView rootView,
      @NonNull LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView,
      @NonNull TextInputEditText tietAttachVideo, @NonNull TextInputEditText tietVideoTags,
      @NonNull TextInputLayout tilAttachVideo, @NonNull TextInputLayout tilVideoTags,
      @NonNull TextView tvHastags, @NonNull TextView tvMandatory, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.includeVideoVieworImageView = includeVideoVieworImageView;
    this.tietAttachVideo = tietAttachVideo;
    this.tietVideoTags = tietVideoTags;
    this.tilAttachVideo = tilAttachVideo;
    this.tilVideoTags = tilVideoTags;
    this.tvHastags = tvHastags;
    this.tvMandatory = tvMandatory;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false keeps its layout parameters on the root; the
    // conditional addView then attaches it, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.includeVideoVieworImageView;
      View includeVideoVieworImageView = rootView.findViewById(id);
      if (includeVideoVieworImageView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, so its own failures come before the
      // lookups of tietAttachVideo and the views after it.
      LayoutResponseTypeVideoOrImageBinding binding_includeVideoVieworImageView = LayoutResponseTypeVideoOrImageBinding.bind(includeVideoVieworImageView);

      id = R.id.tietAttachVideo;
      TextInputEditText tietAttachVideo = rootView.findViewById(id);
      if (tietAttachVideo == null) {
        break missingId;
      }

      id = R.id.tietVideoTags;
      TextInputEditText tietVideoTags = rootView.findViewById(id);
      if (tietVideoTags == null) {
        break missingId;
      }

      id = R.id.tilAttachVideo;
      TextInputLayout tilAttachVideo = rootView.findViewById(id);
      if (tilAttachVideo == null) {
        break missingId;
      }

      id = R.id.tilVideoTags;
      TextInputLayout tilVideoTags = rootView.findViewById(id);
      if (tilVideoTags == null) {
        break missingId;
      }

      // The ID and the field both use the name tvHastags as written, and bind and the layout must
      // agree on it.
      id = R.id.tvHastags;
      TextView tvHastags = rootView.findViewById(id);
      if (tvHastags == null) {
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

      // Casting to CardView relies on the layout's root element being a CardView; another root
      // type fails here with ClassCastException.
      return new LayoutVideoItemBinding((CardView) rootView, binding_includeVideoVieworImageView,
          tietAttachVideo, tietVideoTags, tilAttachVideo, tilVideoTags, tvHastags, tvMandatory,
          tvQuestion);
    }
    // For instance, if tilVideoTags is absent, the earlier views were found, id is
    // R.id.tilVideoTags, and no binding is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
