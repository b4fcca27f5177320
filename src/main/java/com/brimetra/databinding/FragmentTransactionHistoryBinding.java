/*
 * Binds the fragment_transaction_history layout: a no-data text view, a list, and the root, which
 * also serves as rlMain. bind looks up no_data and rvTransaction by id, throws naming the first
 * missing one, and otherwise builds the holder.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class FragmentTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to the layout id no_data; the field name differs from the id.
   */
  @NonNull
  public final TextView noData;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvTransaction;

  private FragmentTransactionHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noData, @NonNull RelativeLayout rlMain,
      @NonNull RecyclerView rvTransaction) {
    this.rootView = rootView;
    this.noData = noData;
    this.rlMain = rlMain;
    this.rvTransaction = rvTransaction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added by hand, and bind
    // gets the same root either way.
    View root = inflater.inflate(R.layout.fragment_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_data;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      // Cast of the root itself; it comes after the no_data check, so a missing no_data is
      // reported before a root of the wrong type.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rvTransaction;
      RecyclerView rvTransaction = rootView.findViewById(id);
      if (rvTransaction == null) {
        break missingId;
      }

      return new FragmentTransactionHistoryBinding((RelativeLayout) rootView, noData, rlMain,
          rvTransaction);
    }
    // Example: with rvTransaction missing, id is R.id.rvTransaction when the block breaks, and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
