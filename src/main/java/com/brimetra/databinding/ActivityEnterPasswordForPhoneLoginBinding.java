/*
 * Binds the password-entry layout used for phone login: inflate creates the tree from
 * R.layout.activity_enter_password_for_phone_login, and bind fetches the submit button, back
 * button, password input and its input layout, title container and two text views by id. Every
 * widget must be present; bind either returns an instance holding them all or throws naming the
 * first missing id.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class ActivityEnterPasswordForPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Refers to the same object as rootView; bind fills both from the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextInputEditText tietPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityEnterPasswordForPhoneLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ImageButton ibtnBack, @NonNull LinearLayout rootLayout,
      @NonNull TextInputEditText tietPassword, @NonNull TextInputLayout tilPassword,
      @NonNull RelativeLayout titleView, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ibtnBack = ibtnBack;
    this.rootLayout = rootLayout;
    this.tietPassword = tietPassword;
    this.tilPassword = tilPassword;
    this.titleView = titleView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterPasswordForPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater makes it return the inflated root so that bind can use it;
   * attaching happens afterwards only when attachToParent is true, which then needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityEnterPasswordForPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enter_password_for_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPasswordForPhoneLoginBinding bind(@NonNull View rootView) {
    // Each assignment to id comes before its lookup, so after a break id names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ibtnBack;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      // A cast, not a lookup: the layout's root must be a LinearLayout or this throws
      // ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tietPassword;
      TextInputEditText tietPassword = rootView.findViewById(id);
      if (tietPassword == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityEnterPasswordForPhoneLoginBinding((LinearLayout) rootView, btnSubmit,
          ibtnBack, rootLayout, tietPassword, tilPassword, titleView, tvSubTitle, tvTitle);
    }
    // Turns the failing id back into a resource name for the message; for example, a missing
    // password field makes the message end with the qualified name of id/tietPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
