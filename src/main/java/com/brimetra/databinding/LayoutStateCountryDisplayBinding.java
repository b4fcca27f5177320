/*
 * Wraps a layout whose root is itself a MaterialCheckBox, so the binding holds that one view
 * twice: as the root and as mcbStateCountry. Both inflate overloads end in bind, and callers can
 * also pass an existing view straight to bind.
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

public final class LayoutStateCountryDisplayBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox mcbStateCountry;

  private LayoutStateCountryDisplayBinding(@NonNull MaterialCheckBox rootView,
      @NonNull MaterialCheckBox mcbStateCountry) {
    this.rootView = rootView;
    this.mcbStateCountry = mcbStateCountry;
  }

  @Override
  @NonNull
  public MaterialCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateCountryDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateCountryDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it supplies layout parameters without adding the
    // view; the addView below attaches only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_state_country_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateCountryDisplayBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is what rejects a null root, and the exception
    // names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the checkbox; a root of another type fails this cast
    // with ClassCastException.
    MaterialCheckBox mcbStateCountry = (MaterialCheckBox) rootView;

    return new LayoutStateCountryDisplayBinding((MaterialCheckBox) rootView, mcbStateCountry);
  }
}
