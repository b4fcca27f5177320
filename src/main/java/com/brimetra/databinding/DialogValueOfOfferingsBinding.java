/*
 * Binds the dialog_value_of_offerings layout, a CardView root with a MaterialCheckBox and two
 * TextViews, into one object with typed fields. inflate builds the layout and delegates to bind,
 * and bind finds each child by id, in order. If any child is missing, bind throws an exception
 * naming that view instead of returning a partly filled object.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brimetra.R;

public final class DialogValueOfOfferingsBinding implements ViewBinding {
  /**
   * The CardView passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCheckBox mcbDontShow;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTotalValue;

  private DialogValueOfOfferingsBinding(@NonNull CardView rootView,
      @NonNull MaterialCheckBox mcbDontShow, @NonNull TextView tvOk,
      @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.mcbDontShow = mcbDontShow;
    this.tvOk = tvOk;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValueOfOfferingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container;
    // the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValueOfOfferingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the inflater never attaches
    // it, and addView below does so only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_value_of_offerings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValueOfOfferingsBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    // id is reassigned before each lookup so that, on the first null, the break leaves it naming
    // the missing view. If mcbDontShow and tvOk exist but tvTotalValue does not, the exception
    // names tvTotalValue.
    missingId: {
      id = R.id.mcbDontShow;
      MaterialCheckBox mcbDontShow = (MaterialCheckBox) rootView.findViewById(id);
      if (mcbDontShow == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = (TextView) rootView.findViewById(id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three children are found; a root of another
      // type throws ClassCastException here.
      return new DialogValueOfOfferingsBinding((CardView) rootView, mcbDontShow, tvOk,
          tvTotalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
