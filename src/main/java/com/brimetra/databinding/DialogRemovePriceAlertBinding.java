/*
 * Binds the dialog_remove_price_alert layout: a CardView root holding three TextViews, tvCancel,
 * tvRemove and tvTitle. Inflate creates the tree and calls bind, which resolves the three views by
 * id and passes them to the private constructor. Callers then use the final fields and getRoot.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class DialogRemovePriceAlertBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three parameters share the TextView type, so only bind's argument order keeps tvCancel,
   * tvRemove and tvTitle matched to their ids.
   */
  private DialogRemovePriceAlertBinding(@NonNull CardView rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvRemove, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemovePriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemovePriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_remove_price_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemovePriceAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in tvCancel, tvRemove, tvTitle order. If tvRemove and tvTitle are both absent, id
      // is left at tvRemove and that name appears in the exception.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRemovePriceAlertBinding((CardView) rootView, tvCancel, tvRemove, tvTitle);
    }
    // The resource name of that id builds the NullPointerException message, and the throw means no
    // instance is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
