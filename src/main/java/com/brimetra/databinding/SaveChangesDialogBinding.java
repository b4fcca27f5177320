/*
 * Binds the save_changes_dialog layout, a CardView root holding the TextViews tvDontSave and
 * tvSave. bind finds both by ID, tvDontSave first, and returns a binding only when both exist;
 * otherwise it throws a NullPointerException naming the missing ID.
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

public final class SaveChangesDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvDontSave;

  @NonNull
  public final TextView tvSave;

  private SaveChangesDialogBinding(@NonNull CardView rootView, @NonNull TextView tvDontSave,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.tvDontSave = tvDontSave;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveChangesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveChangesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. addView below does so on request, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.save_changes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveChangesDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDontSave;
      TextView tvDontSave = rootView.findViewById(id);
      if (tvDontSave == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // Succeeds only when the root is a CardView; nothing checks the class first, so another root
      // class throws ClassCastException.
      return new SaveChangesDialogBinding((CardView) rootView, tvDontSave, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
