/*
 * Binds the controls of the fragment_state_country_filter layout: an apply button, a select-all
 * checkbox, a list, and a search field with its enclosing input layout. Inflation produces an
 * unattached tree, which is optionally added to the parent before bind resolves the five ids in a
 * fixed order. The first id that cannot be found ends the lookup and is reported by name in a
 * NullPointerException. Success also requires a RelativeLayout root.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class FragmentStateCountryFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final MaterialCheckBox mcbSelectAll;

  @NonNull
  public final RecyclerView rvStatesCountries;

  /**
   * Looked up by its own id, independently of tilSearch, so both ids must be present in the
   * layout.
   */
  @NonNull
  public final TextInputEditText tietSearch;

  @NonNull
  public final TextInputLayout tilSearch;

  private FragmentStateCountryFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnApply, @NonNull MaterialCheckBox mcbSelectAll,
      @NonNull RecyclerView rvStatesCountries, @NonNull TextInputEditText tietSearch,
      @NonNull TextInputLayout tilSearch) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.mcbSelectAll = mcbSelectAll;
    this.rvStatesCountries = rvStatesCountries;
    this.tietSearch = tietSearch;
    this.tilSearch = tilSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateCountryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is no parent, so the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateCountryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_country_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateCountryFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so its last value survives the break and feeds the
    // message.
    int id;
    missingId: {
      id = R.id.btnApply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.mcbSelectAll;
      MaterialCheckBox mcbSelectAll = rootView.findViewById(id);
      if (mcbSelectAll == null) {
        break missingId;
      }

      id = R.id.rvStatesCountries;
      RecyclerView rvStatesCountries = rootView.findViewById(id);
      if (rvStatesCountries == null) {
        break missingId;
      }

      id = R.id.tietSearch;
      TextInputEditText tietSearch = rootView.findViewById(id);
      if (tietSearch == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = rootView.findViewById(id);
      if (tilSearch == null) {
        break missingId;
      }

      // All five lookups have passed here; the cast to RelativeLayout is the last check and throws
      // ClassCastException for any other root type.
      return new FragmentStateCountryFilterBinding((RelativeLayout) rootView, btnApply, mcbSelectAll,
          rvStatesCountries, tietSearch, tilSearch);
    }
    // Example: if mcbSelectAll is missing, btnApply is found, id becomes R.id.mcbSelectAll, the
    // block is left, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
