/*
 * Binds layout_competition_response_header_item, a ConstraintLayout row with an image button, a
 * circular profile picture and three text views. bind resolves them by id in the order ibtnReport,
 * ivProfilePic, tvLocation, tvResponseTime, tvUserName, and throws on the first one missing,
 * naming it. Both the image and the text response item bindings call this bind on their included
 * lHeader. Renaming or retyping these views therefore affects those bindings too.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCompetitionResponseHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtnReport;

  /**
   * Must be a CircleImageView in the layout for the typed lookup in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvResponseTime;

  @NonNull
  public final TextView tvUserName;

  private LayoutCompetitionResponseHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtnReport, @NonNull CircleImageView ivProfilePic,
      @NonNull TextView tvLocation, @NonNull TextView tvResponseTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ibtnReport = ibtnReport;
    this.ivProfilePic = ivProfilePic;
    this.tvLocation = tvLocation;
    this.tvResponseTime = tvResponseTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionResponseHeaderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionResponseHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; addView attaches afterwards and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_competition_response_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionResponseHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so the throw after the block names exactly the view that
    // was not found.
    missingId: {
      id = R.id.ibtnReport;
      ImageButton ibtnReport = rootView.findViewById(R.id.ibtnReport);
      if (ibtnReport == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = rootView.findViewById(R.id.ivProfilePic);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(R.id.tvLocation);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvResponseTime;
      TextView tvResponseTime = rootView.findViewById(R.id.tvResponseTime);
      if (tvResponseTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new LayoutCompetitionResponseHeaderItemBinding((ConstraintLayout) rootView, ibtnReport,
          ivProfilePic, tvLocation, tvResponseTime, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
