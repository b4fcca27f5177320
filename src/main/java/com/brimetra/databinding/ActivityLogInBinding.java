/*
 * Holds typed references to the views of the activity_log_in layout so callers need no lookups of
 * their own. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required view by id and throws a NullPointerException naming the first one that is absent;
 * otherwise it hands every reference to the private constructor. All fields are final and set
 * once, and the root must be a ConstraintLayout, which serves as both getRoot and contextView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.brimetra.R;

public final class ActivityLogInBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind stores the same object here and in contextView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final CountryCodePicker ccpCountryCode;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot always
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final LinearLayout llloginbyphone;

  @NonNull
  public final MaterialCheckBox mcbRememberPassword;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextInputEditText tietMobileNumbers;

  @NonNull
  public final TextInputEditText tietPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCreateAccount;

  @NonNull
  public final TextView tvDontHaveAccount;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvOR;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; it
   * stores the arguments as given.
   */
  private ActivityLogInBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignIn,
      @NonNull CountryCodePicker ccpCountryCode, @NonNull ConstraintLayout contextView,
      @NonNull ImageButton ibtnBack, @NonNull LinearLayout llloginbyphone,
      @NonNull MaterialCheckBox mcbRememberPassword, @NonNull SignInButton signInButton,
      @NonNull TextInputEditText tietMobileNumbers, @NonNull TextInputEditText tietPassword,
      @NonNull TextInputLayout tilPassword, @NonNull RelativeLayout titleView,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCreateAccount,
      @NonNull TextView tvDontHaveAccount, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvOR, @NonNull TextView tvSignIn) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.ccpCountryCode = ccpCountryCode;
    this.contextView = contextView;
    this.ibtnBack = ibtnBack;
    this.llloginbyphone = llloginbyphone;
    this.mcbRememberPassword = mcbRememberPassword;
    this.signInButton = signInButton;
    this.tietMobileNumbers = tietMobileNumbers;
    this.tietPassword = tietPassword;
    this.tilPassword = tilPassword;
    this.titleView = titleView;
    this.tvCountryCode = tvCountryCode;
    this.tvCreateAccount = tvCreateAccount;
    this.tvDontHaveAccount = tvDontHaveAccount;
    this.tvForgotPassword = tvForgotPassword;
    this.tvOR = tvOR;
    this.tvSignIn = tvSignIn;
  }

  /**
   * Returns ConstraintLayout instead of ViewBinding's View; this holds because bind casts the root
   * to that type before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no parent layout params and the caller must
   * place getRoot() in a container itself.
   */
  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater build layout params suited to it, while passing false keeps
    // the returned View as the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the root is added after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so after a break id holds the one that failed; the checks
    // run in a fixed order, so if ibtn_back and tvOR are both absent the error names ibtn_back.
    missingId: {
      id = R.id.btnSignIn;
      // findViewById searches rootView and its descendants; a view that has this id but is not a
      // Button fails with ClassCastException here, not with the missing-view error.
      Button btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.ccp_country_code;
      CountryCodePicker ccpCountryCode = rootView.findViewById(id);
      if (ccpCountryCode == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException before any later view is checked.
      ConstraintLayout contextView = (ConstraintLayout) rootView;

      id = R.id.ibtn_back;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.llloginbyphone;
      LinearLayout llloginbyphone = rootView.findViewById(id);
      if (llloginbyphone == null) {
        break missingId;
      }

      id = R.id.mcbRememberPassword;
      MaterialCheckBox mcbRememberPassword = rootView.findViewById(id);
      if (mcbRememberPassword == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      SignInButton signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.tietMobileNumbers;
      TextInputEditText tietMobileNumbers = rootView.findViewById(id);
      if (tietMobileNumbers == null) {
        break missingId;
      }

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

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCreateAccount;
      TextView tvCreateAccount = rootView.findViewById(id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tvDontHaveAccount;
      TextView tvDontHaveAccount = rootView.findViewById(id);
      if (tvDontHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvOR;
      TextView tvOR = rootView.findViewById(id);
      if (tvOR == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeeded, so no null reaches the @NonNull parameters.
      return new ActivityLogInBinding((ConstraintLayout) rootView, btnSignIn, ccpCountryCode,
          contextView, ibtnBack, llloginbyphone, mcbRememberPassword, signInButton, tietMobileNumbers,
          tietPassword, tilPassword, titleView, tvCountryCode, tvCreateAccount, tvDontHaveAccount,
          tvForgotPassword, tvOR, tvSignIn);
    }
    // Converts the int id into its full resource name, in the form package:id/name, so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a failed lookup always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
