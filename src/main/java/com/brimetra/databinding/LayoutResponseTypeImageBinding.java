/*
 * Binds a layout whose single image view is inflated straight into a caller-supplied parent, so
 * the parent itself becomes the binding's root. Unlike the bindings with a detached root, there is
 * no overload without a parent and no attach flag.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import java.util.Objects;

public final class LayoutResponseTypeImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivResponse;

  private LayoutResponseTypeImageBinding(@NonNull View rootView, @NonNull ImageView ivResponse) {
    this.rootView = rootView;
    this.ivResponse = ivResponse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResponseTypeImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked up front because the two-argument inflate attaches the content to it
    // and bind then searches it; a null parent fails here with a message naming it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_response_type_image, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutResponseTypeImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ivResponse;
      ImageView ivResponse = rootView.findViewById(id);
      if (ivResponse == null) {
        break missingId;
      }

      return new LayoutResponseTypeImageBinding(rootView, ivResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
