/*
 * Binds custom_spinner_dropdown_items, a RelativeLayout root with the ImageView ivItemIcon and the
 * TextView tvItemName. inflate creates the tree without attaching it, adds it to the parent if
 * asked, and passes it to bind. bind finds the two children in order and throws naming the first
 * absent id, so a returned instance always has both fields non-null.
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

public final class CustomSpinnerDropdownItemsBinding implements ViewBinding {
  /**
   * bind casts the incoming view to this RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final TextView tvItemName;

  private CustomSpinnerDropdownItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemIcon, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerDropdownItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerDropdownItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always this layout's own root.
    View root = inflater.inflate(R.layout.custom_spinner_dropdown_items, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerDropdownItemsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set, so a missing ivItemIcon is reported even if
    // tvItemName is also missing.
    missingId: {
      id = R.id.ivItemIcon;
      ImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      // This runs only when both views exist. The cast fails if the root is not a RelativeLayout.
      return new CustomSpinnerDropdownItemsBinding((RelativeLayout) rootView, ivItemIcon,
          tvItemName);
    }
    // The numeric id becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
