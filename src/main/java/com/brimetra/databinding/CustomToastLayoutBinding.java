/*
 * Binds custom_toast_layout, a LinearLayout root holding one TextView. inflate creates the tree,
 * attaches it only on request, and calls bind. bind fails at once if that TextView is absent.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class CustomToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the underscored id custom_toast_text converted to camel case.
   */
  @NonNull
  public final TextView customToastText;

  private CustomToastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customToastText) {
    this.rootView = rootView;
    this.customToastText = customToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the returned view is the LinearLayout root.
    View root = inflater.inflate(R.layout.custom_toast_layout, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.custom_toast_text;
    TextView customToastText = rootView.findViewById(id);
    // With a single required child, the check and the throw are inline. The message gives the id's
    // resource name.
    if(customToastText == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new CustomToastLayoutBinding((LinearLayout) rootView, customToastText);
  }
}
