/*
 * Binds R.layout.view_checkbox, whose root is a single MaterialCheckBox with no children to look
 * up. getRoot hands back that checkbox.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brimetra.R;

public final class ViewCheckboxBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  private ViewCheckboxBinding(@NonNull MaterialCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only. Attaching happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckboxBinding bind(@NonNull View rootView) {
    // @NonNull does not stop null at run time, so this explicit check turns a null argument into
    // an exception that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    return new ViewCheckboxBinding((MaterialCheckBox) rootView);
  }
}
