/*
 * Binds the progress_dialog_layout, a RelativeLayout root holding a ProgressBar and a TextView, to
 * typed fields. inflate creates the tree and calls bind. bind finds both children in order or
 * throws naming the first missing one.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class ProgressDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView tvTitile;

  private ProgressDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar2, @NonNull TextView tvTitile) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.tvTitile = tvTitile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned value as the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.progress_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogLayoutBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // If either lookup returns null, control leaves this block and skips the return.
    missingId: {
      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(R.id.progressBar2);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.tvTitile;
      TextView tvTitile = rootView.findViewById(R.id.tvTitile);
      if (tvTitile == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ProgressDialogLayoutBinding((RelativeLayout) rootView, progressBar2, tvTitile);
    }
    // If tvTitile alone is missing, id holds R.id.tvTitile and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
