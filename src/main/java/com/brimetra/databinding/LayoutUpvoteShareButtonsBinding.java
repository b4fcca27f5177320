/*
 * Binds a LinearLayout row of four counters, the comments, share, upvotes and views TextViews,
 * from R.layout.layout_upvote_share_buttons. Both inflate overloads end in bind, which resolves
 * the four TextViews in the order comments, share, upvotes, views and casts the root to
 * LinearLayout. When one is absent, bind throws instead of returning a partial binding.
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

public final class LayoutUpvoteShareButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvResponseComments;

  @NonNull
  public final TextView tvResponseShare;

  @NonNull
  public final TextView tvResponseUpvotes;

  @NonNull
  public final TextView tvResponseViews;

  private LayoutUpvoteShareButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvResponseComments, @NonNull TextView tvResponseShare,
      @NonNull TextView tvResponseUpvotes, @NonNull TextView tvResponseViews) {
    this.rootView = rootView;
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
  public static LayoutUpvoteShareButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpvoteShareButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_upvote_share_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpvoteShareButtonsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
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

      // Reached only when all four lookups succeeded; the cast assumes the layout's root element
      // is a LinearLayout.
      return new LayoutUpvoteShareButtonsBinding((LinearLayout) rootView, tvResponseComments,
          tvResponseShare, tvResponseUpvotes, tvResponseViews);
    }
    // If, say, tvResponseUpvotes is absent, id still holds R.id.tvResponseUpvotes here, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
