/*
 * Binds the activity_change_mobileno layout to typed fields, including a CountryCodePicker from
 * the hbb20 library and a TextInputEditText. inflate detaches the inflated tree and passes its
 * root to bind. bind looks up all eight children by ID in field order and throws on the first one
 * it does not find. No public field aliases the root, so the root is reachable only through
 * getRoot.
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
import com.hbb20.CountryCodePicker;
import com.brimetra.R;

public final class ActivityChangeMobilenoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOTP;

  @NonNull
  public final CountryCodePicker ccpCountryCode;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final LinearLayout llloginbyphone;

  @NonNull
  public final TextInputEditText tietMobileNumbers;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after each of the eight views has passed its null check.
   */
  private ActivityChangeMobilenoBinding(@NonNull LinearLayout rootView, @NonNull Button btnOTP,
      @NonNull CountryCodePicker ccpCountryCode, @NonNull ImageButton ibtnBack,
      @NonNull LinearLayout llloginbyphone, @NonNull TextInputEditText tietMobileNumbers,
      @NonNull RelativeLayout titleView, @NonNull TextView tvCountryCode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOTP = btnOTP;
    this.ccpCountryCode = ccpCountryCode;
    this.ibtnBack = ibtnBack;
    this.llloginbyphone = llloginbyphone;
    this.tietMobileNumbers = tietMobileNumbers;
    this.titleView = titleView;
    this.tvCountryCode = tvCountryCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeMobilenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeMobilenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is this layout's root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_change_mobileno, parent, false);
    if (attachToParent) {
      // With attachToParent true a non-null parent is required, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeMobilenoBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and reaches the error
    // message.
    int id;
    missingId: {
      id = R.id.btnOTP;
      Button btnOTP = rootView.findViewById(id);
      if (btnOTP == null) {
        break missingId;
      }

      id = R.id.ccpCountryCode;
      // A view of another class at this ID makes the assignment throw ClassCastException; the null
      // check below catches only an absent ID.
      CountryCodePicker ccpCountryCode = rootView.findViewById(id);
      if (ccpCountryCode == null) {
        break missingId;
      }

      id = R.id.ibtnBack;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.llloginbyphone;
      LinearLayout llloginbyphone = rootView.findViewById(id);
      if (llloginbyphone == null) {
        break missingId;
      }

      id = R.id.tietMobileNumbers;
      TextInputEditText tietMobileNumbers = rootView.findViewById(id);
      if (tietMobileNumbers == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type fails after all
      // eight lookups have passed.
      return new ActivityChangeMobilenoBinding((LinearLayout) rootView, btnOTP, ccpCountryCode,
          ibtnBack, llloginbyphone, tietMobileNumbers, titleView, tvCountryCode, tvTitle);
    }
    // Turns the numeric ID into its package:id/entry name for the message, e.g. id/tvCountryCode
    // if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
