/*
 * Binds one editable option row: a RelativeLayout root holding an EditText, an ImageView and a
 * RadioButton. inflate creates the layout_checkbox_item tree and hands it to bind. bind resolves
 * the three children in declaration order and either constructs the holder or throws with the
 * resource name of the first missing id.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCheckboxText;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RadioButton rbOption;

  /**
   * Private, so instances come only from bind, which passes it views it has already null-checked.
   * That is what backs the NonNull annotations on the public fields.
   */
  private LayoutCheckboxItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCheckboxText, @NonNull ImageView ivCancel,
      @NonNull RadioButton rbOption) {
    this.rootView = rootView;
    this.etCheckboxText = etCheckboxText;
    this.ivCancel = ivCancel;
    this.rbOption = rbOption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckboxItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.etCheckboxText;
      EditText etCheckboxText = rootView.findViewById(id);
      if (etCheckboxText == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rbOption;
      // findViewById is generic, so assigning its result to RadioButton inserts a cast. A view
      // with this id that is not a RadioButton throws ClassCastException here instead of reaching
      // the missing-view message.
      RadioButton rbOption = rootView.findViewById(id);
      if (rbOption == null) {
        break missingId;
      }

      return new LayoutCheckboxItemBinding((RelativeLayout) rootView, etCheckboxText, ivCancel,
          rbOption);
    }
    // Reached only through a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
