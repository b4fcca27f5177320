/*
 * Wraps the enter-new-password screen layout: inflate builds the view tree from
 * R.layout.activity_enter_new_password, and bind looks up each required child by id and keeps it
 * in a final field, so callers reach widgets without repeated findViewById calls. Both inflate
 * overloads end in bind, which either returns a fully populated instance or throws when any child
 * is absent. Fields are set once in the private constructor and never change, and getRoot hands
 * back the view that bind received.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class ActivityEnterNewPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * contextView is the root view itself, not a separate child; bind gets it by casting the root
   * rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextInputEditText tietConfirmPassword;

  @NonNull
  public final TextInputEditText tietNewPassword;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityEnterNewPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout contextView,
      @NonNull ImageButton ibtnBack, @NonNull LinearLayout llPassword,
      @NonNull TextInputEditText tietConfirmPassword, @NonNull TextInputEditText tietNewPassword,
      @NonNull TextInputLayout tilConfirmPassword, @NonNull TextInputLayout tilNewPassword,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contextView = contextView;
    this.ibtnBack = ibtnBack;
    this.llPassword = llPassword;
    this.tietConfirmPassword = tietConfirmPassword;
    this.tietNewPassword = tietNewPassword;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root instead of
   * parent, and attaching is then done by hand with addView. With attachToParent true, parent must
   * be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityEnterNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enter_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterNewPasswordBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so a break out of the labeled block
    // reports the exact view that was missing.
    int id;
    // Lookups run in a fixed order and the first null ends the block; views after it are not
    // searched.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException before the remaining lookups run.
      ConstraintLayout contextView = (ConstraintLayout) rootView;

      id = R.id.ibtnBack;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.llPassword;
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tietConfirmPassword;
      TextInputEditText tietConfirmPassword = rootView.findViewById(id);
      if (tietConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tietNewPassword;
      TextInputEditText tietNewPassword = rootView.findViewById(id);
      if (tietNewPassword == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = rootView.findViewById(id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = rootView.findViewById(id);
      if (tilNewPassword == null) {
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

      return new ActivityEnterNewPasswordBinding((ConstraintLayout) rootView, btnConfirm,
          contextView, ibtnBack, llPassword, tietConfirmPassword, tietNewPassword,
          tilConfirmPassword, tilNewPassword, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id back into its full name, so when only the title is
    // absent the message ends with the package-qualified name of id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
