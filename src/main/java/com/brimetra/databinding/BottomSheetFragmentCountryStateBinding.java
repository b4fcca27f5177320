/*
 * Holds the seven required views of the bottom_sheet_fragment_country_state layout and its
 * LinearLayout root. inflate creates the tree and hands its root to bind. bind finds each view by
 * ID and stops at the first one absent, throwing with its resource name. Otherwise it builds the
 * binding through the private constructor, and the fields never change afterwards.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class BottomSheetFragmentCountryStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialCheckBox mcbSelectAll;

  @NonNull
  public final RecyclerView rvStatesCountries;

  /**
   * This is found by its own ID separately from tilSearch; bind does not check that one contains
   * the other.
   */
  @NonNull
  public final TextInputEditText tietSearch;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetFragmentCountryStateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAdd, @NonNull ImageView ivClose, @NonNull MaterialCheckBox mcbSelectAll,
      @NonNull RecyclerView rvStatesCountries, @NonNull TextInputEditText tietSearch,
      @NonNull TextInputLayout tilSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivClose = ivClose;
    this.mcbSelectAll = mcbSelectAll;
    this.rvStatesCountries = rvStatesCountries;
    this.tietSearch = tietSearch;
    this.tilSearch = tilSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentCountryStateBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentCountryStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root for bind. The optional
    // parent only supplies layout params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_country_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentCountryStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its ID in id first. A break out of this block leaves the failing ID for
    // the exception below, and no later view is searched.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mcbSelectAll;
      // The result is cast to MaterialCheckBox on assignment. A view with this ID but another
      // class throws ClassCastException instead of breaking out.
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root that is not a LinearLayout
      // fails here with ClassCastException.
      return new BottomSheetFragmentCountryStateBinding((LinearLayout) rootView, btnAdd, ivClose,
          mcbSelectAll, rvStatesCountries, tietSearch, tilSearch, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing btnAdd yields a message
    // ending in id/btnAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
