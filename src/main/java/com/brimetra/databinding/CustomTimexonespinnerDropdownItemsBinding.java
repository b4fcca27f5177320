/*
 * Binds custom_timexonespinner_dropdown_items, a RelativeLayout root with one TextView,
 * tvItemName. inflate builds the tree and passes it to bind. With only one lookup, bind checks it
 * directly instead of using a labelled block.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class CustomTimexonespinnerDropdownItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This reuses the R.id.tvItemName constant that CustomSpinnerDropdownItemsBinding also uses.
   * Lookups search only within the given root, so the two layouts do not clash.
   */
  @NonNull
  public final TextView tvItemName;

  private CustomTimexonespinnerDropdownItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimexonespinnerDropdownItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimexonespinnerDropdownItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.custom_timexonespinner_dropdown_items, parent, false);
    // The parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimexonespinnerDropdownItemsBinding bind(@NonNull View rootView) {
    int id = R.id.tvItemName;
    TextView tvItemName = rootView.findViewById(id);
    // If the view is missing, this throws at once, with the id turned into its resource name.
    if(tvItemName == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new CustomTimexonespinnerDropdownItemsBinding((RelativeLayout) rootView, tvItemName);
  }
}
