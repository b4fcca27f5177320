/*
 * Binds the activity_change_email layout, a LinearLayout root, to typed fields: an ImageButton, a
 * SignInButton from Google Play services, a RelativeLayout and a TextView. inflate produces the
 * tree, and bind checks the four child IDs in turn, throwing on the first absent one. baseLayout
 * is the root itself rather than a looked-up child.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.common.SignInButton;
import com.brimetra.R;

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only path in, so each field holds a view that was found.
   */
  private ActivityChangeEmailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLayout, @NonNull ImageButton ibtnBack,
      @NonNull SignInButton signInButton, @NonNull RelativeLayout titleView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.ibtnBack = ibtnBack;
    this.signInButton = signInButton;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the inflater never attaches here, so the result is this
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Not null-checked, since rootView itself is required non-null, but a root of another type
      // throws ClassCastException.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.ibtnBack;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      // The view at this ID must be a SignInButton or a subclass of it; otherwise the implicit
      // cast in this assignment throws ClassCastException rather than taking the null branch.
      id = R.id.signInButton;
      SignInButton signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, baseLayout, ibtnBack,
          signInButton, titleView, tvTitle);
    }
    // Converts the failed ID to its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
