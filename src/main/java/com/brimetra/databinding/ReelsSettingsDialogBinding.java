/*
 * Binds the reels_settings_dialog layout: a LinearLayout root with the ImageButton imgCLose and
 * the RecyclerView recyclerItem. Both inflate overloads route through bind. bind looks up imgCLose
 * first and recyclerItem second, and throws a NullPointerException with the resource name of the
 * first one missing.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class ReelsSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imgCLose;

  @NonNull
  public final RecyclerView recyclerItem;

  private ReelsSettingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imgCLose, @NonNull RecyclerView recyclerItem) {
    this.rootView = rootView;
    this.imgCLose = imgCLose;
    this.recyclerItem = recyclerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReelsSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReelsSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams of the parent's type while returning
    // the root itself. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.reels_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReelsSettingsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCLose;
      ImageButton imgCLose = rootView.findViewById(id);
      if (imgCLose == null) {
        break missingId;
      }

      // recycler_item in the layout becomes recyclerItem here. If both views are missing, only
      // imgCLose is reported, because it is checked first.
      id = R.id.recycler_item;
      RecyclerView recyclerItem = rootView.findViewById(id);
      if (recyclerItem == null) {
        break missingId;
      }

      return new ReelsSettingsDialogBinding((LinearLayout) rootView, imgCLose, recyclerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
