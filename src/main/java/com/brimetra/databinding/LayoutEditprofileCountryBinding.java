/*
 * Binds the layout_editprofile_country view, whose root is a single MaterialTextView that is also
 * exposed as mcbStateCountry. inflate creates the view detached and attaches it only on request.
 * bind then wraps the view without any ID lookup.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.brimetra.R;

public final class LayoutEditprofileCountryBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * This is the same object as the root, so getRoot() and this field return the one
   * MaterialTextView.
   */
  @NonNull
  public final MaterialTextView mcbStateCountry;

  private LayoutEditprofileCountryBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView mcbStateCountry) {
    this.rootView = rootView;
    this.mcbStateCountry = mcbStateCountry;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditprofileCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditprofileCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the MaterialTextView, not the parent, is returned. Attaching
    // follows if it was asked for.
    View root = inflater.inflate(R.layout.layout_editprofile_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditprofileCountryBinding bind(@NonNull View rootView) {
    // Guards against null before the cast, so the failure names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the bound view itself, so it is cast instead of searched with findViewById.
    MaterialTextView mcbStateCountry = (MaterialTextView) rootView;

    return new LayoutEditprofileCountryBinding((MaterialTextView) rootView, mcbStateCountry);
  }
}
