/*
 * Binds the loader layout without a logo, R.layout.brimetra_loader_dialog_without_logo. inflate
 * builds the tree and bind collects the progress wheel under a RelativeLayout root. The root fills
 * two roles, rootView and layoutProgress, so both fields refer to one object.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

public final class BrimetraLoaderDialogWithoutLogoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final ProgressWheel pbLoading;

  private BrimetraLoaderDialogWithoutLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProgress, @NonNull ProgressWheel pbLoading) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrimetraLoaderDialogWithoutLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrimetraLoaderDialogWithoutLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. addView then attaches it when asked, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.brimetra_loader_dialog_without_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrimetraLoaderDialogWithoutLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutProgress is the root itself, not a lookup, so this cast runs before any ID is set. A
      // root of another type fails here with ClassCastException instead of the missing-view
      // message.
      RelativeLayout layoutProgress = (RelativeLayout) rootView;

      id = R.id.pbLoading;
      ProgressWheel pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      return new BrimetraLoaderDialogWithoutLogoBinding((RelativeLayout) rootView, layoutProgress,
          pbLoading);
    }
    // Only pbLoading can bring control here, since it is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
