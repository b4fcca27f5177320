/*
 * Binds the reels_item_setting_lay layout, a LinearLayout holding one required TextView, tvValue.
 * inflate expands the layout and passes its root to bind, which finds tvValue and builds the
 * binding. If tvValue is absent, bind throws a NullPointerException naming its ID.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class ReelsItemSettingLayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvValue;

  private ReelsItemSettingLayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReelsItemSettingLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReelsItemSettingLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root; the parent only
    // supplies LayoutParams. addView below does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reels_item_setting_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReelsItemSettingLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other class throws
      // ClassCastException instead of the missing-ID error.
      return new ReelsItemSettingLayBinding((LinearLayout) rootView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
