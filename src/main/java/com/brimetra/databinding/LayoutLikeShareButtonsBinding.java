/*
 * Holds typed references to the four TextViews of layout_like_share_buttons under a LinearLayout
 * root. The inflate overloads inflate the layout detached, attach it if requested, and delegate to
 * bind. bind checks tvBookmark, tvComment, tvLike and tvShare in that order and throws on the
 * first missing, so only a fully resolved set reaches the private constructor.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutLikeShareButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBookmark;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  private LayoutLikeShareButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBookmark, @NonNull TextView tvComment, @NonNull TextView tvLike,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvBookmark = tvBookmark;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeShareButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeShareButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that the LinearLayout root, not the parent, is returned for
    // bind.
    View root = inflater.inflate(R.layout.layout_like_share_buttons, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeShareButtonsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.tvBookmark;
      TextView tvBookmark = rootView.findViewById(id);
      if (tvBookmark == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutLikeShareButtonsBinding((LinearLayout) rootView, tvBookmark, tvComment,
          tvLike, tvShare);
    }
    // With tvLike and tvShare both absent, the block breaks at tvLike, so its resource name is the
    // one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
