/*
 * Binds the activity_web_view layout: a WebView with a back image and a title, plus a loader
 * overlay made of an image and a ProgressWheel. inflate builds the layout and passes it to bind.
 * bind checks each view that has an id in a fixed order and throws, naming the first missing one.
 * The RelativeLayout root doubles as contextView.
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
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * The same object as contextView, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contextView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ProgressWheel pbLoading;

  @NonNull
  public final RelativeLayout rlLoader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvTermsPrivacyPolicy;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contextView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLoading, @NonNull ProgressWheel pbLoading,
      @NonNull RelativeLayout rlLoader, @NonNull TextView tvTitle,
      @NonNull WebView wvTermsPrivacyPolicy) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.pbLoading = pbLoading;
    this.rlLoader = rlLoader;
    this.tvTitle = tvTitle;
    this.wvTermsPrivacyPolicy = wvTermsPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView when requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // contextView is the root cast to RelativeLayout before any id is assigned. If the root is
      // another type, the ClassCastException happens here, ahead of every lookup.
      RelativeLayout contextView = (RelativeLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = (ImageView) rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      // The view with this id must be the project's ProgressWheel; the cast rejects any other view
      // type.
      ProgressWheel pbLoading = (ProgressWheel) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlLoader;
      RelativeLayout rlLoader = (RelativeLayout) rootView.findViewById(id);
      if (rlLoader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, so a missing WebView is reported only when every earlier view exists.
      id = R.id.wvTermsPrivacyPolicy;
      WebView wvTermsPrivacyPolicy = (WebView) rootView.findViewById(id);
      if (wvTermsPrivacyPolicy == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, contextView, ivBack, ivLoading,
          pbLoading, rlLoader, tvTitle, wvTermsPrivacyPolicy);
    }
    // Example: if only rlLoader is absent, id is R.id.rlLoader at the break, and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
