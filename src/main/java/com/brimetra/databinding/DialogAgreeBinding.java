/*
 * Binds the dialog_agree layout: a CardView root containing a web view, two text views and a
 * loader group made of an image, a ProgressWheel and a RelativeLayout. bind resolves six children
 * by ID. The seventh reference, contextView, is not looked up but taken from the root itself, so
 * it and getRoot() return the same object. Construction happens only after all six lookups
 * succeed.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

public final class DialogAgreeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, reachable as a public field in addition to getRoot().
   */
  @NonNull
  public final CardView contextView;

  @NonNull
  public final ImageView ivLoading;

  /**
   * The view found under pbLoading must be a ProgressWheel, or the assignment in bind fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ProgressWheel pbLoading;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvTermsPrivacyPolicy;

  private DialogAgreeBinding(@NonNull CardView rootView, @NonNull CardView contextView,
      @NonNull ImageView ivLoading, @NonNull ProgressWheel pbLoading,
      @NonNull RelativeLayout rlLoader, @NonNull TextView tvOK, @NonNull TextView tvTitle,
      @NonNull WebView wvTermsPrivacyPolicy) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.ivLoading = ivLoading;
    this.pbLoading = pbLoading;
    this.rlLoader = rlLoader;
    this.tvOK = tvOK;
    this.tvTitle = tvTitle;
    this.wvTermsPrivacyPolicy = wvTermsPrivacyPolicy;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast needs no ID lookup, so no missing-view check follows it. A root that is not a
      // CardView fails here with a ClassCastException before any child is looked up.
      CardView contextView = (CardView) rootView;

      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressWheel pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlLoader;
      RelativeLayout rlLoader = rootView.findViewById(id);
      if (rlLoader == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = rootView.findViewById(id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wvTermsPrivacyPolicy;
      WebView wvTermsPrivacyPolicy = rootView.findViewById(id);
      if (wvTermsPrivacyPolicy == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside contextView, giving the constructor
      // the same CardView in two arguments.
      return new DialogAgreeBinding((CardView) rootView, contextView, ivLoading, pbLoading,
          rlLoader, tvOK, tvTitle, wvTermsPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
