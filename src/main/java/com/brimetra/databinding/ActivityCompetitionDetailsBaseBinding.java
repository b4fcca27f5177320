/*
 * Binds the activity_competition_details_base layout, whose only bound view is its LinearLayout
 * root, exposed both through getRoot and as llContainer. No child lookups take place, so bind
 * fails only on a null or wrongly typed root.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import java.util.Objects;

public final class ActivityCompetitionDetailsBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  private ActivityCompetitionDetailsBaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompetitionDetailsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompetitionDetailsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching, if requested, happens below.
    View root = inflater.inflate(R.layout.activity_competition_details_base, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompetitionDetailsBaseBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the one null check: a null root throws NullPointerException
    // with message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // llContainer is the root itself; a root that is not a LinearLayout throws ClassCastException.
    LinearLayout llContainer = (LinearLayout) rootView;

    return new ActivityCompetitionDetailsBaseBinding((LinearLayout) rootView, llContainer);
  }
}
