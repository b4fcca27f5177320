/*
 * Binds the dialog_moderated layout: a CardView root with the btnOk Button and the tvCounter and
 * tvMessage TextViews. Inflate creates the tree and delegates to bind, which resolves the three
 * children by id and hands them to the private constructor. The fields are final, so each instance
 * keeps the views found at bind time.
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

public final class DialogModeratedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvMessage;

  private DialogModeratedBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull TextView tvCounter, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvCounter = tvCounter;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_moderated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeratedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in btnOk, tvCounter, tvMessage order. If both btnOk and tvMessage are absent,
      // the error names btnOk, because it is checked first.
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogModeratedBinding((CardView) rootView, btnOk, tvCounter, tvMessage);
    }
    // The numeric id is converted to its resource name, so the message shows the layout id rather
    // than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
