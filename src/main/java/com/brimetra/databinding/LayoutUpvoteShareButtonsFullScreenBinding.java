/*
 * Binds the full-screen variant of the counters row: four ImageViews and four TextViews for
 * upvotes, comments, share and views under a LinearLayout root. inflate creates the tree from
 * R.layout.layout_upvote_share_buttons_full_screen and passes it to bind, which checks all eight
 * IDs, images first and then texts, before building the binding. The first absent ID ends the
 * checks and becomes the exception message, so callers get either every field set or no binding at
 * all.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutUpvoteShareButtonsFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name matches the layout ID R.id.imgResponceUpvotes exactly; a change to that ID in
   * the layout has to be mirrored in the lookup in bind.
   */
  @NonNull
  public final ImageView imgResponceUpvotes;

  @NonNull
  public final ImageView imgResponseComments;

  @NonNull
  public final ImageView imgResponseShare;

  @NonNull
  public final ImageView imgResponseViews;

  @NonNull
  public final TextView tvResponseComments;

  @NonNull
  public final TextView tvResponseShare;

  @NonNull
  public final TextView tvResponseUpvotes;

  @NonNull
  public final TextView tvResponseViews;

  private LayoutUpvoteShareButtonsFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgResponceUpvotes, @NonNull ImageView imgResponseComments,
      @NonNull ImageView imgResponseShare, @NonNull ImageView imgResponseViews,
      @NonNull TextView tvResponseComments, @NonNull TextView tvResponseShare,
      @NonNull TextView tvResponseUpvotes, @NonNull TextView tvResponseViews) {
    this.rootView = rootView;
    this.imgResponceUpvotes = imgResponceUpvotes;
    this.imgResponseComments = imgResponseComments;
    this.imgResponseShare = imgResponseShare;
    this.imgResponseViews = imgResponseViews;
    this.tvResponseComments = tvResponseComments;
    this.tvResponseShare = tvResponseShare;
    this.tvResponseUpvotes = tvResponseUpvotes;
    this.tvResponseViews = tvResponseViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpvoteShareButtonsFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpvoteShareButtonsFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches the root when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_upvote_share_buttons_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpvoteShareButtonsFullScreenBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID just tried,
    // skipping the constructor call.
    missingId: {
      id = R.id.imgResponceUpvotes;
      ImageView imgResponceUpvotes = rootView.findViewById(id);
      if (imgResponceUpvotes == null) {
        break missingId;
      }

      id = R.id.imgResponseComments;
      ImageView imgResponseComments = rootView.findViewById(id);
      if (imgResponseComments == null) {
        break missingId;
      }

      id = R.id.imgResponseShare;
      ImageView imgResponseShare = rootView.findViewById(id);
      if (imgResponseShare == null) {
        break missingId;
      }

      id = R.id.imgResponseViews;
      ImageView imgResponseViews = rootView.findViewById(id);
      if (imgResponseViews == null) {
        break missingId;
      }

      id = R.id.tvResponseComments;
      TextView tvResponseComments = rootView.findViewById(id);
      if (tvResponseComments == null) {
        break missingId;
      }

      id = R.id.tvResponseShare;
      TextView tvResponseShare = rootView.findViewById(id);
      if (tvResponseShare == null) {
        break missingId;
      }

      id = R.id.tvResponseUpvotes;
      TextView tvResponseUpvotes = rootView.findViewById(id);
      if (tvResponseUpvotes == null) {
        break missingId;
      }

      id = R.id.tvResponseViews;
      TextView tvResponseViews = rootView.findViewById(id);
      if (tvResponseViews == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so no field of the new binding is null.
      return new LayoutUpvoteShareButtonsFullScreenBinding((LinearLayout) rootView,
          imgResponceUpvotes, imgResponseComments, imgResponseShare, imgResponseViews,
          tvResponseComments, tvResponseShare, tvResponseUpvotes, tvResponseViews);
    }
    // For example, with all four images found but tvResponseShare absent, id is
    // R.id.tvResponseShare and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
