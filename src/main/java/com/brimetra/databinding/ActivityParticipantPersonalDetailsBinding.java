/*
 * Binds the activity_participant_personal_details layout to a holder whose public final fields are
 * two Buttons, a MaterialCheckBox, ten TextInputEditText and ten TextInputLayout fields, two
 * TextViews, a LinearLayout and a plain View. The inflate overloads create the tree and pass its
 * root to bind. bind runs twenty-seven lookups in field order and either constructs the holder or
 * throws naming the first id it could not find. No field aliases the ConstraintLayout root, so
 * getRoot is the only way to reach it.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class ActivityParticipantPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnProceed;

  /**
   * Typed as LinearLayout, and the lookup casts whatever view carries this id, so changing that
   * element's type in the layout needs this field's type changed too.
   */
  @NonNull
  public final LinearLayout clStatePostCode;

  @NonNull
  public final MaterialCheckBox mcbTerms;

  /**
   * Each TextInputEditText and TextInputLayout is bound on its own by id; bind does not check how
   * an edit field and the layout of matching suffix are nested.
   */
  @NonNull
  public final TextInputEditText tietBirthDate;

  @NonNull
  public final TextInputEditText tietCountry;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputEditText tietFirstName;

  @NonNull
  public final TextInputEditText tietGender;

  @NonNull
  public final TextInputEditText tietLastName;

  @NonNull
  public final TextInputEditText tietMiddleName;

  @NonNull
  public final TextInputEditText tietMobile;

  @NonNull
  public final TextInputEditText tietPostCode;

  @NonNull
  public final TextInputEditText tietState;

  @NonNull
  public final TextInputLayout tilBirthDate;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilGender;

  @NonNull
  public final TextInputLayout tilLastName;

  @NonNull
  public final TextInputLayout tilMiddleName;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilPostCode;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextView tvPersonalDetails;

  @NonNull
  public final TextView tvTerms;

  /**
   * Declared as plain View, so any widget type with this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vBlackSeparator;

  /**
   * Parameter order must match the argument order in bind's return statement; since most
   * parameters share a type, a swap would still compile and bind the wrong widget to a field.
   */
  private ActivityParticipantPersonalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnProceed, @NonNull LinearLayout clStatePostCode,
      @NonNull MaterialCheckBox mcbTerms, @NonNull TextInputEditText tietBirthDate,
      @NonNull TextInputEditText tietCountry, @NonNull TextInputEditText tietEmail,
      @NonNull TextInputEditText tietFirstName, @NonNull TextInputEditText tietGender,
      @NonNull TextInputEditText tietLastName, @NonNull TextInputEditText tietMiddleName,
      @NonNull TextInputEditText tietMobile, @NonNull TextInputEditText tietPostCode,
      @NonNull TextInputEditText tietState, @NonNull TextInputLayout tilBirthDate,
      @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilGender,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilMiddleName,
      @NonNull TextInputLayout tilMobile, @NonNull TextInputLayout tilPostCode,
      @NonNull TextInputLayout tilState, @NonNull TextView tvPersonalDetails,
      @NonNull TextView tvTerms, @NonNull View vBlackSeparator) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProceed = btnProceed;
    this.clStatePostCode = clStatePostCode;
    this.mcbTerms = mcbTerms;
    this.tietBirthDate = tietBirthDate;
    this.tietCountry = tietCountry;
    this.tietEmail = tietEmail;
    this.tietFirstName = tietFirstName;
    this.tietGender = tietGender;
    this.tietLastName = tietLastName;
    this.tietMiddleName = tietMiddleName;
    this.tietMobile = tietMobile;
    this.tietPostCode = tietPostCode;
    this.tietState = tietState;
    this.tilBirthDate = tilBirthDate;
    this.tilCountry = tilCountry;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilLastName = tilLastName;
    this.tilMiddleName = tilMiddleName;
    this.tilMobile = tilMobile;
    this.tilPostCode = tilPostCode;
    this.tilState = tilState;
    this.tvPersonalDetails = tvPersonalDetails;
    this.tvTerms = tvTerms;
    this.vBlackSeparator = vBlackSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root's layout_ attributes unresolved and the tree unattached.
   */
  @NonNull
  public static ActivityParticipantPersonalDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached but passes parent so layout parameters are built from it; addView is then
   * called only when asked, and a true attachToParent with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityParticipantPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_participant_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParticipantPersonalDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.clStatePostCode;
      LinearLayout clStatePostCode = rootView.findViewById(id);
      if (clStatePostCode == null) {
        break missingId;
      }

      id = R.id.mcbTerms;
      MaterialCheckBox mcbTerms = rootView.findViewById(id);
      if (mcbTerms == null) {
        break missingId;
      }

      // All ten edit fields are looked up before any TextInputLayout, so when both an edit field
      // and a layout are absent, the edit field's id is the one reported.
      id = R.id.tietBirthDate;
      TextInputEditText tietBirthDate = rootView.findViewById(id);
      if (tietBirthDate == null) {
        break missingId;
      }

      id = R.id.tietCountry;
      TextInputEditText tietCountry = rootView.findViewById(id);
      if (tietCountry == null) {
        break missingId;
      }

      id = R.id.tietEmail;
      TextInputEditText tietEmail = rootView.findViewById(id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.tietFirstName;
      TextInputEditText tietFirstName = rootView.findViewById(id);
      if (tietFirstName == null) {
        break missingId;
      }

      id = R.id.tietGender;
      TextInputEditText tietGender = rootView.findViewById(id);
      if (tietGender == null) {
        break missingId;
      }

      id = R.id.tietLastName;
      TextInputEditText tietLastName = rootView.findViewById(id);
      if (tietLastName == null) {
        break missingId;
      }

      id = R.id.tietMiddleName;
      TextInputEditText tietMiddleName = rootView.findViewById(id);
      if (tietMiddleName == null) {
        break missingId;
      }

      id = R.id.tietMobile;
      TextInputEditText tietMobile = rootView.findViewById(id);
      if (tietMobile == null) {
        break missingId;
      }

      id = R.id.tietPostCode;
      TextInputEditText tietPostCode = rootView.findViewById(id);
      if (tietPostCode == null) {
        break missingId;
      }

      id = R.id.tietState;
      TextInputEditText tietState = rootView.findViewById(id);
      if (tietState == null) {
        break missingId;
      }

      // The TextInputLayout lookups follow the same suffix order as the edit fields, from
      // BirthDate to State.
      id = R.id.tilBirthDate;
      TextInputLayout tilBirthDate = rootView.findViewById(id);
      if (tilBirthDate == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayout tilCountry = rootView.findViewById(id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilFirstName;
      TextInputLayout tilFirstName = rootView.findViewById(id);
      if (tilFirstName == null) {
        break missingId;
      }

      id = R.id.tilGender;
      TextInputLayout tilGender = rootView.findViewById(id);
      if (tilGender == null) {
        break missingId;
      }

      id = R.id.tilLastName;
      TextInputLayout tilLastName = rootView.findViewById(id);
      if (tilLastName == null) {
        break missingId;
      }

      id = R.id.tilMiddleName;
      TextInputLayout tilMiddleName = rootView.findViewById(id);
      if (tilMiddleName == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = rootView.findViewById(id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilPostCode;
      TextInputLayout tilPostCode = rootView.findViewById(id);
      if (tilPostCode == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = rootView.findViewById(id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.tvPersonalDetails;
      TextView tvPersonalDetails = rootView.findViewById(id);
      if (tvPersonalDetails == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.vBlackSeparator;
      View vBlackSeparator = rootView.findViewById(id);
      if (vBlackSeparator == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups returned non-null, so every argument is
      // non-null here.
      return new ActivityParticipantPersonalDetailsBinding((ConstraintLayout) rootView, btnBack,
          btnProceed, clStatePostCode, mcbTerms, tietBirthDate, tietCountry, tietEmail,
          tietFirstName, tietGender, tietLastName, tietMiddleName, tietMobile, tietPostCode,
          tietState, tilBirthDate, tilCountry, tilEmail, tilFirstName, tilGender, tilLastName,
          tilMiddleName, tilMobile, tilPostCode, tilState, tvPersonalDetails, tvTerms,
          vBlackSeparator);
    }
    // Reached only by a break, so id names the failing view: if every lookup through tilMobile
    // succeeds but tilPostCode is absent, id is R.id.tilPostCode, and tilState, tvPersonalDetails,
    // tvTerms and vBlackSeparator are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
