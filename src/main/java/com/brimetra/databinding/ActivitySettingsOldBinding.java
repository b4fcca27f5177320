/*
 * Gives typed access to the activity_settings_old layout, rooted at a LinearLayout, with fields
 * for the ImageView ivBack and the RelativeLayout rlChangePassword. Both inflate methods inflate
 * the layout and pass its root to bind. bind checks ivBack first, then rlChangePassword, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class ActivitySettingsOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlChangePassword;

  private ActivitySettingsOldBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlChangePassword) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlChangePassword = rlChangePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the layout's own root comes back for bind while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_settings_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlChangePassword;
      // Reached only if ivBack was found, so when both ids are missing, the message names ivBack
      // only.
      RelativeLayout rlChangePassword = rootView.findViewById(id);
      if (rlChangePassword == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups, so a root of another type throws
      // ClassCastException here.
      return new ActivitySettingsOldBinding((LinearLayout) rootView, ivBack, rlChangePassword);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
