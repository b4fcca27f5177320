/*
 * Holds the five text views of a transaction-details block whose root is a LinearLayout, giving
 * callers typed access to the amount, number, remaining, status and date fields. Inflation through
 * either overload funnels into bind, which resolves every child by ID in a fixed order and builds
 * the binding only when all five are present. The views are looked up once, so holders of the
 * binding reuse the fields without searching the tree again.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutPaypalTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransactionDate;

  private LayoutPaypalTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvNumber, @NonNull TextView tvRemaining,
      @NonNull TextView tvStatus, @NonNull TextView tvTransactionDate) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvNumber = tvNumber;
    this.tvRemaining = tvRemaining;
    this.tvStatus = tvStatus;
    this.tvTransactionDate = tvTransactionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaypalTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaypalTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and adding the view afterwards still attaches it, but the
    // inflater then returns the inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.layout_paypal_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaypalTransactionDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // findViewById searches the root and its descendants, and id is updated before each lookup
      // so the exception below reports the first absent view. For example, a missing tvNumber
      // leaves id set to R.id.tvNumber even if tvRemaining is also missing.
      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRemaining;
      TextView tvRemaining = rootView.findViewById(id);
      if (tvRemaining == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTransactionDate;
      TextView tvTransactionDate = rootView.findViewById(id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      return new LayoutPaypalTransactionDetailsBinding((LinearLayout) rootView, tvAmount, tvNumber,
          tvRemaining, tvStatus, tvTransactionDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
