/*
 * Binds the dialog_boost_successfully layout, a CardView root with one button and one message text
 * view. Inflation goes through bind, which looks up the button and then the message by ID. It
 * throws a NullPointerException naming the first absent one, so an instance exists only when both
 * views are present.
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

public final class DialogBoostSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as Button, so the view with ID btnOk must be a Button or a subclass of it.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvMessage;

  private DialogBoostSuccessfullyBinding(@NonNull CardView rootView, @NonNull Button btnOk,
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
  public static DialogBoostSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The same call yields a detached root in
    // both cases, and addView does any attaching.
    View root = inflater.inflate(R.layout.dialog_boost_successfully, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostSuccessfullyBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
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

      return new DialogBoostSuccessfullyBinding((CardView) rootView, btnOk, tvMessage);
    }
    // id here is btnOk or tvMessage, whichever lookup failed; getResourceName yields its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
