/*
 * Wraps the loader dialog layout R.layout.brimetra_loader_dialog. The inflate overloads build the
 * view tree and pass its root to bind, which finds the logo image, progress wheel and message text
 * by ID and stores them in final fields. After that, callers reach the views through the public
 * fields and the RelativeLayout root through getRoot.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

public final class BrimetraLoaderDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ProgressWheel pbLoading;

  @NonNull
  public final AppCompatTextView tvMessage;

  private BrimetraLoaderDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading,
      @NonNull ProgressWheel pbLoading, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.pbLoading = pbLoading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrimetraLoaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrimetraLoaderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens through addView below, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.brimetra_loader_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrimetraLoaderDialogBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the first view that
    // was not found. For example, with ivLoading present but pbLoading absent, the message ends
    // with the resource name of pbLoading, in the form package:id/pbLoading.
    int id;
    missingId: {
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

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, even though
      // all three children were found.
      return new BrimetraLoaderDialogBinding((RelativeLayout) rootView, ivLoading, pbLoading,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
