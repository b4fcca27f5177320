/*
 * Binds R.layout.view_textview, whose root is a single TextView with no children to look up.
 * getRoot returns that view.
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

public final class ViewTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent here. Attaching is left to addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextviewBinding bind(@NonNull View rootView) {
    // A null argument ends here with the parameter's name as the message, before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any TextView subclass, such as Button, passes this cast. Other view types throw
    // ClassCastException.
    return new ViewTextviewBinding((TextView) rootView);
  }
}
