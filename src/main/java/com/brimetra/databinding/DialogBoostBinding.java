/*
 * Binds the dialog_boost layout: a CardView root with a RecyclerView list, two text views and a
 * RelativeLayout loading panel. The inflate overloads create the view tree and pass it to bind.
 * bind resolves the four children in declaration order and builds the binding only when all are
 * found. Nothing here sets an adapter or visibility on the list or loading panel.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class DialogBoostBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout layoutLoading;

  /**
   * Only the view reference is bound; no adapter or layout manager is attached by this class.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  private DialogBoostBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout layoutLoading, @NonNull RecyclerView rvList,
      @NonNull TextView tvTerms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.rvList = rvList;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoostBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment, so the root's layout parameters
    // are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layoutLoading;
      RelativeLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; a missing view jumps to the throw
      // instead.
      return new DialogBoostBinding((CardView) rootView, layoutLoading, rvList, tvTerms, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
