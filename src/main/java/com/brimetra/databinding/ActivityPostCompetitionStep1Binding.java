/*
 * Gives typed access to the views of activity_post_competition_step_1, whose root is a
 * LinearLayout. inflate creates that tree, and bind fetches sixteen children by id: two text input
 * layouts with their edit texts, five TextViews, two ImageViews, two ImageButtons, two
 * RelativeLayouts and an upload button. bind either returns a binding with every field filled or
 * throws NullPointerException naming the first id it could not find. Each field keeps referring to
 * the same view for the binding's whole life, so code holding the binding can read the form's
 * state from them directly.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class ActivityPostCompetitionStep1Binding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageButton ibtnSelectFile;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as RelativeLayout. findViewById's generic result is cast on assignment, so a view with
   * this id of another class throws ClassCastException instead of yielding null.
   */
  @NonNull
  public final RelativeLayout imgView;

  @NonNull
  public final ImageView ivRemoveVideo;

  @NonNull
  public final RelativeLayout rlVideoFilename;

  @NonNull
  public final TextInputEditText tietDescription;

  /**
   * The edit text and its TextInputLayout are separate fields with separate ids, and bind requires
   * both to exist.
   */
  @NonNull
  public final TextInputEditText tietTitle;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSelectedFileName;

  @NonNull
  public final TextView tvSelectedVideoFileName;

  @NonNull
  public final TextView tvTitle;

  private ActivityPostCompetitionStep1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnUpload, @NonNull ImageButton ibtnSelectFile,
      @NonNull ImageView imageView, @NonNull RelativeLayout imgView,
      @NonNull ImageView ivRemoveVideo, @NonNull RelativeLayout rlVideoFilename,
      @NonNull TextInputEditText tietDescription, @NonNull TextInputEditText tietTitle,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilTitle,
      @NonNull TextView tvDescription, @NonNull TextView tvHeading,
      @NonNull TextView tvSelectedFileName, @NonNull TextView tvSelectedVideoFileName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnUpload = btnUpload;
    this.ibtnSelectFile = ibtnSelectFile;
    this.imageView = imageView;
    this.imgView = imgView;
    this.ivRemoveVideo = ivRemoveVideo;
    this.rlVideoFilename = rlVideoFilename;
    this.tietDescription = tietDescription;
    this.tietTitle = tietTitle;
    this.tilDescription = tilDescription;
    this.tilTitle = tilTitle;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
    this.tvSelectedFileName = tvSelectedFileName;
    this.tvSelectedVideoFileName = tvSelectedVideoFileName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostCompetitionStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root LinearLayout gets no layout params from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCompetitionStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent. The
    // addView below then attaches it on request, which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.activity_post_competition_step_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostCompetitionStep1Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findViewById checks the root and then its descendants and returns the first match, so if
      // an id appears twice, the field gets whichever view the traversal reaches first.
      ImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.ibtnSelectFile;
      ImageButton ibtnSelectFile = rootView.findViewById(id);
      if (ibtnSelectFile == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgView;
      RelativeLayout imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ivRemoveVideo;
      ImageView ivRemoveVideo = rootView.findViewById(id);
      if (ivRemoveVideo == null) {
        break missingId;
      }

      id = R.id.rlVideoFilename;
      RelativeLayout rlVideoFilename = rootView.findViewById(id);
      if (rlVideoFilename == null) {
        break missingId;
      }

      id = R.id.tietDescription;
      TextInputEditText tietDescription = rootView.findViewById(id);
      if (tietDescription == null) {
        break missingId;
      }

      id = R.id.tietTitle;
      TextInputEditText tietTitle = rootView.findViewById(id);
      if (tietTitle == null) {
        break missingId;
      }

      id = R.id.tilDescription;
      TextInputLayout tilDescription = rootView.findViewById(id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.tilTitle;
      TextInputLayout tilTitle = rootView.findViewById(id);
      if (tilTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSelectedFileName;
      TextView tvSelectedFileName = rootView.findViewById(id);
      if (tvSelectedFileName == null) {
        break missingId;
      }

      id = R.id.tvSelectedVideoFileName;
      TextView tvSelectedVideoFileName = rootView.findViewById(id);
      if (tvSelectedVideoFileName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; binding a view of another class ends in
      // ClassCastException even when every child is found.
      return new ActivityPostCompetitionStep1Binding((LinearLayout) rootView, btnClose, btnUpload,
          ibtnSelectFile, imageView, imgView, ivRemoveVideo, rlVideoFilename, tietDescription,
          tietTitle, tilDescription, tilTitle, tvDescription, tvHeading, tvSelectedFileName,
          tvSelectedVideoFileName, tvTitle);
    }
    // Example: if only tvTitle is absent, the fifteen earlier lookups pass, id is left at
    // R.id.tvTitle, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
