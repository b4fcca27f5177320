/*
 * Binds the fragment_user_report layout, whose only exposed view is its root RelativeLayout,
 * published as rlMain and returned by getRoot. bind needs no lookups, so it fails only on a null
 * root or on a root of another type.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class FragmentUserReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMain;

  private FragmentUserReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserReportBinding bind(@NonNull View rootView) {
    // Explicit check, because there is no id lookup here that would otherwise reject a null root
    // with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlMain and rootView are one object; a root that is not a RelativeLayout throws
    // ClassCastException here.
    RelativeLayout rlMain = (RelativeLayout) rootView;

    return new FragmentUserReportBinding((RelativeLayout) rootView, rlMain);
  }
}
