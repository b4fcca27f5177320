/*
 * Binds a layout with a single text view that is inflated directly into the parent it is given,
 * after which the parent serves as the root returned by getRoot. bind accepts any View and looks
 * the text view up inside it, throwing with its resource name when it is absent.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import java.util.Objects;

public final class LayoutResponseTypeTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvResponse;

  private LayoutResponseTypeTextBinding(@NonNull View rootView, @NonNull TextView tvResponse) {
    this.rootView = rootView;
    this.tvResponse = tvResponse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResponseTypeTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate overload attaches the content at once, so bind is handed
    // the parent rather than the inflated result.
    inflater.inflate(R.layout.layout_response_type_text, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutResponseTypeTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.tvResponse;
      TextView tvResponse = rootView.findViewById(id);
      if (tvResponse == null) {
        break missingId;
      }

      return new LayoutResponseTypeTextBinding(rootView, tvResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
