/*
 * Wraps content_profile_screen, whose root is a ConstraintLayout, and binds no child views.
 * inflate builds the tree and bind only checks the root for null and casts it.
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

public final class ContentProfileScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root is the only state held, so getRoot is all this binding offers.
   */
  private ContentProfileScreenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_profile_screen, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentProfileScreenBinding bind(@NonNull View rootView) {
    // There is no findViewById call here that would fail on a null view, and casting null
    // succeeds. Without this check a null root would be stored and returned later by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a ConstraintLayout.
    return new ContentProfileScreenBinding((ConstraintLayout) rootView);
  }
}
