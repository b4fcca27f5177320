/*
 * Binds layout_item_multiple_options, a ConstraintLayout root with one TextInputEditText and its
 * TextInputLayout. inflate creates the tree detached and attaches it only on request. bind then
 * looks up the edit text first and the layout second, and throws for the first that is absent, so
 * a returned binding holds both views.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class LayoutItemMultipleOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText tietMultipleOption;

  @NonNull
  public final TextInputLayout tilMultipleOption;

  private LayoutItemMultipleOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText tietMultipleOption, @NonNull TextInputLayout tilMultipleOption) {
    this.rootView = rootView;
    this.tietMultipleOption = tietMultipleOption;
    this.tilMultipleOption = tilMultipleOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMultipleOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMultipleOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the ConstraintLayout root itself. The parent contributes
    // only layout params.
    View root = inflater.inflate(R.layout.layout_item_multiple_options, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMultipleOptionsBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's ID so the exception below can name it.
    int id;
    missingId: {
      id = R.id.tietMultipleOption;
      TextInputEditText tietMultipleOption = rootView.findViewById(id);
      if (tietMultipleOption == null) {
        break missingId;
      }

      id = R.id.tilMultipleOption;
      TextInputLayout tilMultipleOption = rootView.findViewById(id);
      if (tilMultipleOption == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemMultipleOptionsBinding((ConstraintLayout) rootView, tietMultipleOption,
          tilMultipleOption);
    }
    // If only tilMultipleOption is missing, the first lookup passes and id is reassigned to
    // R.id.tilMultipleOption, so that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
