/*
 * Holds typed references to the four child views of the filter bottom sheet layout, whose root
 * must be a LinearLayout. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each child by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names that id. Once built, the object only stores the views, and
 * getRoot returns the tree's root for the caller to display.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brimetra.R;

public final class BottomSheetFragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tlFilter;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final ViewPager vpFilter;

  private BottomSheetFragmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull TabLayout tlFilter, @NonNull TextView tvFilter,
      @NonNull ViewPager vpFilter) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tlFilter = tlFilter;
    this.tvFilter = tvFilter;
    this.vpFilter = vpFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the inflater uses parent
    // only to create layout params and the view is added by hand below; attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentFilterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tlFilter;
      TabLayout tlFilter = rootView.findViewById(id);
      if (tlFilter == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.vpFilter;
      ViewPager vpFilter = rootView.findViewById(id);
      if (vpFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout, even
      // though all four lookups have already succeeded.
      return new BottomSheetFragmentFilterBinding((LinearLayout) rootView, ivClose, tlFilter,
          tvFilter, vpFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
