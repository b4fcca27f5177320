/*
 * Wraps the layout_drop_down_item view, whose root is itself a TextView, so the binding keeps only
 * that root and bind does no child lookups.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutDropDownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutDropDownItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the TextView itself. The parent only supplies layout
    // params, and attaching happens after.
    View root = inflater.inflate(R.layout.layout_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDropDownItemBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a NullPointerException naming rootView,
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new LayoutDropDownItemBinding((TextView) rootView);
  }
}
