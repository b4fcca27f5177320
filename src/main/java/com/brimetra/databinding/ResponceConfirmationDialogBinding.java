/*
 * Binds the responce_confirmation_dialog layout, whose root is a CardView holding the CheckBox
 * cbValue, the ImageView ivIcon and the TextViews tvCancel and tvContinue. inflate hands the
 * inflated root to bind, which checks these four in that order. bind either returns a binding
 * holding all four or throws a NullPointerException naming the first ID not found.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class ResponceConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbValue;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  /**
   * Private, so a binding exists only after bind has found all four views. The arguments must
   * match the field order; the two TextViews would still compile if swapped.
   */
  private ResponceConfirmationDialogBinding(@NonNull CardView rootView, @NonNull CheckBox cbValue,
      @NonNull ImageView ivIcon, @NonNull TextView tvCancel, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.cbValue = cbValue;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResponceConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResponceConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, so the returned View is the CardView
    // itself, which bind casts.
    View root = inflater.inflate(R.layout.responce_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResponceConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbValue;
      CheckBox cbValue = rootView.findViewById(id);
      if (cbValue == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      return new ResponceConfirmationDialogBinding((CardView) rootView, cbValue, ivIcon, tvCancel,
          tvContinue);
    }
    // id still holds the ID whose lookup failed; for example, it is R.id.tvCancel when only that
    // view is absent. Here it is turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
