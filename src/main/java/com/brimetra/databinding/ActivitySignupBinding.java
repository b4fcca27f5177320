/*
 * Gives code typed, non-null references to the views of the activity_signup layout, among them a
 * country code picker, a phone number field, a terms checkbox and a Google sign-in button. Both
 * inflate overloads build the layout and hand its root to bind. bind looks up each view by id and
 * throws at the first one that is absent; otherwise it passes every view to the private
 * constructor. The root must be a ConstraintLayout, and contextViewEnterMonile is that same root
 * rather than a child. An instance only holds these references and never searches the hierarchy
 * again.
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
import com.hbb20.CountryCodePicker;
import com.brimetra.R;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as contextViewEnterMonile, because bind passes the
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOTP;

  @NonNull
  public final CountryCodePicker ccpCountryCode;

  @NonNull
  public final ConstraintLayout contextViewEnterMonile;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final LinearLayout llloginbyphone;

  @NonNull
  public final LinearLayout lyPolicy;

  @NonNull
  public final MaterialCheckBox mcbTerms;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextInputEditText tietMobileNumbers;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvAlreadyHaveAccount;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvOR;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which reaches this call only
   * after every lookup has returned non-null.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOTP,
      @NonNull CountryCodePicker ccpCountryCode,
      @NonNull ConstraintLayout contextViewEnterMonile, @NonNull ImageButton ibtnBack,
      @NonNull LinearLayout llloginbyphone, @NonNull LinearLayout lyPolicy,
      @NonNull MaterialCheckBox mcbTerms, @NonNull SignInButton signInButton,
      @NonNull TextInputEditText tietMobileNumbers, @NonNull RelativeLayout titleView,
      @NonNull TextView tvAlreadyHaveAccount, @NonNull TextView tvCountryCode,
      @NonNull TextView tvOR, @NonNull TextView tvSignIn, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTerms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOTP = btnOTP;
    this.ccpCountryCode = ccpCountryCode;
    this.contextViewEnterMonile = contextViewEnterMonile;
    this.ibtnBack = ibtnBack;
    this.llloginbyphone = llloginbyphone;
    this.lyPolicy = lyPolicy;
    this.mcbTerms = mcbTerms;
    this.signInButton = signInButton;
    this.tietMobileNumbers = tietMobileNumbers;
    this.titleView = titleView;
    this.tvAlreadyHaveAccount = tvAlreadyHaveAccount;
    this.tvCountryCode = tvCountryCode;
    this.tvOR = tvOR;
    this.tvSignIn = tvSignIn;
    this.tvSubTitle = tvSubTitle;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and is not attached to anything.
   */
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent.
    // The addView below then does the attaching when it is requested, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A labeled block. Each failed lookup breaks out while id still holds the id that failed, so
    // the code after the block can name it. A full pass returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.btnOTP;
      // The cast assumes the view with this id is a Button. A different widget type there throws
      // ClassCastException instead of the missing-view error.
      Button btnOTP = (Button) rootView.findViewById(id);
      if (btnOTP == null) {
        break missingId;
      }

      id = R.id.ccpCountryCode;
      CountryCodePicker ccpCountryCode = (CountryCodePicker) rootView.findViewById(id);
      if (ccpCountryCode == null) {
        break missingId;
      }

      // No lookup here, because the root itself serves as this field. It cannot be missing, and id
      // keeps its previous value.
      ConstraintLayout contextViewEnterMonile = (ConstraintLayout) rootView;

      id = R.id.ibtnBack;
      ImageButton ibtnBack = (ImageButton) rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.llloginbyphone;
      LinearLayout llloginbyphone = (LinearLayout) rootView.findViewById(id);
      if (llloginbyphone == null) {
        break missingId;
      }

      id = R.id.lyPolicy;
      LinearLayout lyPolicy = (LinearLayout) rootView.findViewById(id);
      if (lyPolicy == null) {
        break missingId;
      }

      id = R.id.mcbTerms;
      MaterialCheckBox mcbTerms = (MaterialCheckBox) rootView.findViewById(id);
      if (mcbTerms == null) {
        break missingId;
      }

      // The only lookup whose id name, sign_in_button, differs from the field name.
      id = R.id.sign_in_button;
      SignInButton signInButton = (SignInButton) rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.tietMobileNumbers;
      TextInputEditText tietMobileNumbers = (TextInputEditText) rootView.findViewById(id);
      if (tietMobileNumbers == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = (RelativeLayout) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAlreadyHaveAccount;
      TextView tvAlreadyHaveAccount = (TextView) rootView.findViewById(id);
      if (tvAlreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = (TextView) rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvOR;
      TextView tvOR = (TextView) rootView.findViewById(id);
      if (tvOR == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      TextView tvSignIn = (TextView) rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = (TextView) rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again for the rootView field, so rootView and
      // contextViewEnterMonile end up as one object.
      return new ActivitySignupBinding((ConstraintLayout) rootView, btnOTP, ccpCountryCode,
          contextViewEnterMonile, ibtnBack, llloginbyphone, lyPolicy, mcbTerms, signInButton,
          tietMobileNumbers, titleView, tvAlreadyHaveAccount, tvCountryCode, tvOR, tvSignIn,
          tvSubTitle, tvTerms, tvTitle);
    }
    // Example: if only tvOR is absent, id equals R.id.tvOR at the break, and the message ends with
    // that id's full resource name in package:type/entry form, ending in id/tvOR.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding is constructed, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
