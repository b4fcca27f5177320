/*
 * Binds the dialog_competition_success layout: a CardView root holding the tvOk and tvTotalValue
 * TextViews. Both inflate overloads build the view tree and pass it to bind, which looks up each
 * child once and stores it in a final field. An instance therefore only exists when every lookup
 * has succeeded.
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

public final class DialogCompetitionSuccessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTotalValue;

  private DialogCompetitionSuccessBinding(@NonNull CardView rootView, @NonNull TextView tvOk,
      @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompetitionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout params from a container, and it
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompetitionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from parent while still returning the layout root. Attaching happens on the next line, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_competition_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompetitionSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = rootView.findViewById(id);
      if (tvTotalValue == null) {
        break missingId;
      }

      return new DialogCompetitionSuccessBinding((CardView) rootView, tvOk, tvTotalValue);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. Throwing
    // here means callers never receive a partially bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
