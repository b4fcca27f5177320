/*
 * Holds typed references to the views of the activity_mypost_detail layout, whose root must be a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * five required views in a fixed order, builds the binding when all are present, and otherwise
 * throws a NullPointerException naming the first missing id. Unlike the other bindings here, the
 * root is reachable only through getRoot and has no second public field.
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

public final class ActivityMypostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TabLayout tlMypostDetail;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpMypostDetail;

  /**
   * Private, so every instance passes through bind's null checks; the arguments are stored
   * unchanged.
   */
  private ActivityMypostDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSettings, @NonNull TabLayout tlMypostDetail, @NonNull TextView tvTitle,
      @NonNull ViewPager vpMypostDetail) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSettings = ivSettings;
    this.tlMypostDetail = tlMypostDetail;
    this.tvTitle = tvTitle;
    this.vpMypostDetail = vpMypostDetail;
  }

  /**
   * The LinearLayout return type holds because bind casts the root to LinearLayout when
   * constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither given parent layout params nor
   * attached.
   */
  @NonNull
  public static ActivityMypostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMypostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params but leaves attachment to
    // the next step, so the inflater returns the layout root.
    View root = inflater.inflate(R.layout.activity_mypost_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMypostDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the current lookup, so after a break it names the failing view; with ivSettings
    // and tvTitle both missing, ivSettings is reported because it is checked first.
    missingId: {
      id = R.id.ivBack;
      // findViewById also matches rootView itself; a view with this id of a class other than
      // ImageView throws ClassCastException at this assignment.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tlMypostDetail;
      TabLayout tlMypostDetail = rootView.findViewById(id);
      if (tlMypostDetail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpMypostDetail;
      ViewPager vpMypostDetail = rootView.findViewById(id);
      if (vpMypostDetail == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups pass, so a non-LinearLayout root fails
      // with ClassCastException only when every view was found.
      return new ActivityMypostDetailBinding((LinearLayout) rootView, ivBack, ivSettings,
          tlMypostDetail, tvTitle, vpMypostDetail);
    }
    // Converts the numeric id into a name of the form package:id/name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any failed lookup ends in this exception; no partially filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
