/*
 * Binds R.layout.view_radiobutton, a layout made of one RadioButton root with nothing else to
 * find. The binding only carries that root for getRoot.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class ViewRadiobuttonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ViewRadiobuttonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView below joins the parent on request and then requires the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.view_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadiobuttonBinding bind(@NonNull View rootView) {
    // Guards against null passed despite the annotation, naming the parameter in the exception
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RadioButton or a subclass, otherwise the cast throws ClassCastException.
    return new ViewRadiobuttonBinding((RadioButton) rootView);
  }
}
