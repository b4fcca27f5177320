/*
 * Binds a layout whose entire content is a single MaterialCheckBox, so the root and the only field
 * refer to the same view.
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

public final class LayoutStateCountryBinding implements ViewBinding {
  @NonNull
  private final MaterialCheckBox rootView;

  @NonNull
  public final MaterialCheckBox mcbStateCountry;

  private LayoutStateCountryBinding(@NonNull MaterialCheckBox rootView,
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
  public static LayoutStateCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_state_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateCountryBinding bind(@NonNull View rootView) {
    // The explicit check is the only guard against null here. With no child lookups, a null root
    // would otherwise pass the casts below and yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the root itself is cast. A root of another class fails
    // with a ClassCastException instead of the missing-view exception the other bindings use.
    MaterialCheckBox mcbStateCountry = (MaterialCheckBox) rootView;

    return new LayoutStateCountryBinding((MaterialCheckBox) rootView, mcbStateCountry);
  }
}
