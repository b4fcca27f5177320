/*
 * Binds the dialog_save_post_question_draf_alert layout, a CardView root holding four TextViews,
 * into one object with typed fields. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up each required child by id and throws if any is absent, so a returned
 * instance has all four fields set.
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

import com.brimetra.R;

public final class DialogSavePostQuestionDrafAlertBinding implements ViewBinding {
  /**
   * Root of the layout, which is the same view that bind received; getRoot hands it to callers
   * that need to show or attach the whole dialog.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDiscard;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSavePost;

  @NonNull
  public final TextView tvTitle;

  private DialogSavePostQuestionDrafAlertBinding(@NonNull CardView rootView,
      @NonNull TextView tvDiscard, @NonNull TextView tvInfo, @NonNull TextView tvSavePost,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDiscard = tvDiscard;
    this.tvInfo = tvInfo;
    this.tvSavePost = tvSavePost;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePostQuestionDrafAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params for the root,
    // and nothing is attached; the caller must place getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePostQuestionDrafAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it; attaching is left to
    // addView below, so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_save_post_question_draf_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePostQuestionDrafAlertBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    // Each step stores its id before searching, and the first null breaks out of the block with id
    // still naming that view, so later views are not searched. For example, if tvDiscard is found
    // but tvInfo is not, the exception names tvInfo and tvSavePost is never looked up.
    missingId: {
      id = R.id.tvDiscard;
      TextView tvDiscard = (TextView) rootView.findViewById(id);
      if (tvDiscard == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSavePost;
      TextView tvSavePost = (TextView) rootView.findViewById(id);
      if (tvSavePost == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a CardView.
      return new DialogSavePostQuestionDrafAlertBinding((CardView) rootView, tvDiscard, tvInfo,
          tvSavePost, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name so the message names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
