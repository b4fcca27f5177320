/*
 * Binds custom_spinner_items, a RelativeLayout root holding the ImageView ivItemIcon2 and the
 * TextView tvItemName2. inflate creates the tree, attaches it only on request, and hands it to
 * bind. bind looks up both ids in turn and constructs the binding only when both are present,
 * otherwise it throws naming the absent id.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class CustomSpinnerItemsBinding implements ViewBinding {
  /**
   * The root type is fixed by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This id differs from the ivItemIcon used by CustomSpinnerDropdownItemsBinding, so this bind
   * fails on a view tree that only has the unsuffixed ids.
   */
  @NonNull
  public final ImageView ivItemIcon2;

  @NonNull
  public final TextView tvItemName2;

  private CustomSpinnerItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemIcon2, @NonNull TextView tvItemName2) {
    this.rootView = rootView;
    this.ivItemIcon2 = ivItemIcon2;
    this.tvItemName2 = tvItemName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the root in XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so the result is the item root, not the parent.
    View root = inflater.inflate(R.layout.custom_spinner_items, parent, false);
    // The parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup exits this block with id still naming the view that could not be found.
    missingId: {
      id = R.id.ivItemIcon2;
      ImageView ivItemIcon2 = rootView.findViewById(id);
      if (ivItemIcon2 == null) {
        break missingId;
      }

      id = R.id.tvItemName2;
      TextView tvItemName2 = rootView.findViewById(id);
      if (tvItemName2 == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed. The cast throws ClassCastException for a
      // root that is not a RelativeLayout.
      return new CustomSpinnerItemsBinding((RelativeLayout) rootView, ivItemIcon2, tvItemName2);
    }
    // The exception reports the resource name of the missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
