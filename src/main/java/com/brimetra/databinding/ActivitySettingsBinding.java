/*
 * Gives typed access to the activity_settings layout, whose root must be a LinearLayout, exposing
 * that root and the single tvChangePassword text view. Both inflate methods inflate the layout and
 * pass its root to bind, which throws a NullPointerException naming the id if that view is absent.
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

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChangePassword;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChangePassword) {
    this.rootView = rootView;
    this.tvChangePassword = tvChangePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the layout root that bind expects is returned
    // while parent still supplies the layout params. addView does the attaching.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvChangePassword;
      TextView tvChangePassword = rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      // The root is cast here, after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once tvChangePassword has been found.
      return new ActivitySettingsBinding((LinearLayout) rootView, tvChangePassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
