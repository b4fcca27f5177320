/*
 * Binds the dialog_error_message layout, exposing the Button btnOk and the TextView tvMessage
 * under a CardView root. Callers either inflate, which creates the tree and then calls bind, or
 * call bind on a tree inflated elsewhere; both paths end in the same id lookups.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class DialogErrorMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvMessage;

  private DialogErrorMessageBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root view is created without parent layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a CardView. Any other root type raises
      // ClassCastException here, even after both children were found.
      return new DialogErrorMessageBinding((CardView) rootView, btnOk, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
