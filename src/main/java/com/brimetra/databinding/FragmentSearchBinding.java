/*
 * Holds typed references to the views of the fragment_search layout, including a nested
 * BrimetraLoaderDialogBinding for the included loading layout. inflate builds the tree without
 * attaching it, optionally adds it to the parent, and passes the root to bind. bind resolves each
 * required id in turn, breaking out at the first missing one and throwing with that id's resource
 * name. rlMain is the root itself rather than a looked-up child.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.brimetra.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextInputEditText edittxSearch;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Wraps the included layout's root; the inner views of that layout are reached through this
   * nested binding, not through fields of this class.
   */
  @NonNull
  public final BrimetraLoaderDialogBinding loading;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvSearchProfile;

  @NonNull
  public final TextView tvSearchBtn;

  private FragmentSearchBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull TextInputEditText edittxSearch, @NonNull LinearLayout llSearch,
      @NonNull BrimetraLoaderDialogBinding loading, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlMain, @NonNull RecyclerView rvSearchProfile,
      @NonNull TextView tvSearchBtn) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.edittxSearch = edittxSearch;
    this.llSearch = llSearch;
    this.loading = loading;
    this.nestedScrollView = nestedScrollView;
    this.rlMain = rlMain;
    this.rvSearchProfile = rvSearchProfile;
    this.tvSearchBtn = tvSearchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup either falls through to the next or breaks to the throw below; only a complete
    // set of views reaches the constructor call.
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.edittxSearch;
      TextInputEditText edittxSearch = rootView.findViewById(id);
      if (edittxSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because the included layout is bound separately once this check
      // passes.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null.
      BrimetraLoaderDialogBinding binding_loading = BrimetraLoaderDialogBinding.bind(loading);

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The root itself, not a child: a root that is not a RelativeLayout throws
      // ClassCastException here, after the first five lookups have already succeeded.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rvSearchProfile;
      RecyclerView rvSearchProfile = rootView.findViewById(id);
      if (rvSearchProfile == null) {
        break missingId;
      }

      id = R.id.tvSearchBtn;
      TextView tvSearchBtn = rootView.findViewById(id);
      if (tvSearchBtn == null) {
        break missingId;
      }

      return new FragmentSearchBinding((RelativeLayout) rootView, bottomView, edittxSearch, llSearch,
          binding_loading, nestedScrollView, rlMain, rvSearchProfile, tvSearchBtn);
    }
    // Example: with tvSearchBtn absent, every earlier step passes, id is R.id.tvSearchBtn, and the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
