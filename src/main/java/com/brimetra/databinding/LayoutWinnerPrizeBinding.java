/*
 * Binds a RelativeLayout-rooted prize row with a delete ImageButton and a prize TextView from
 * R.layout.layout_winner_prize. inflate feeds the inflated root to bind, which finds ibtnDelete
 * and then tvPrize and throws, naming the ID, when either is absent.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutWinnerPrizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibtnDelete;

  @NonNull
  public final TextView tvPrize;

  private LayoutWinnerPrizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibtnDelete, @NonNull TextView tvPrize) {
    this.rootView = rootView;
    this.ibtnDelete = ibtnDelete;
    this.tvPrize = tvPrize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinnerPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinnerPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the addView below attaches only when requested, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_winner_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinnerPrizeBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ibtnDelete;
      ImageButton ibtnDelete = rootView.findViewById(id);
      if (ibtnDelete == null) {
        break missingId;
      }

      id = R.id.tvPrize;
      TextView tvPrize = rootView.findViewById(id);
      if (tvPrize == null) {
        break missingId;
      }

      return new LayoutWinnerPrizeBinding((RelativeLayout) rootView, ibtnDelete, tvPrize);
    }
    // id holds whichever of the two IDs failed first; when ibtnDelete is missing, tvPrize is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
