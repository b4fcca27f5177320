/*
 * Binds layout_loading, a ConstraintLayout root with one included loader view. bind finds the view
 * under viewLoader and wraps it with BrimetraLoaderDialogBinding.bind, so the loader's children
 * are reached through a nested binding. A missing viewLoader raises a NullPointerException naming
 * that ID.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, built from the included loader layout.
   */
  @NonNull
  public final BrimetraLoaderDialogBinding viewLoader;

  private LayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrimetraLoaderDialogBinding viewLoader) {
    this.rootView = rootView;
    this.viewLoader = viewLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the ConstraintLayout root is returned. Attaching is handled on the
    // next lines.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up for use in the error message.
    int id;
    missingId: {
      id = R.id.viewLoader;
      View viewLoader = rootView.findViewById(id);
      if (viewLoader == null) {
        break missingId;
      }
      // Runs only after the lookup succeeded, so bind is never called with a null view.
      BrimetraLoaderDialogBinding binding_viewLoader = BrimetraLoaderDialogBinding.bind(viewLoader);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutLoadingBinding((ConstraintLayout) rootView, binding_viewLoader);
    }
    // The only ID that can be reported here is viewLoader's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
