/*
 * Gives typed access to the registration form's widgets in the activity_register layout, so
 * callers use fields instead of calling findViewById. Both inflate methods inflate that layout and
 * pass its root to bind, and bind can also be called on a root inflated elsewhere. bind looks up
 * each required id in a fixed order and stops at the first lookup that returns null, throwing a
 * NullPointerException that names that id. As a result, an instance exists only when every public
 * field is non-null. The root must be a ScrollView, and it is stored twice: as rootView and as
 * contextView.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ScrollView, so a root of another type
   * makes bind throw ClassCastException unless an earlier lookup has already failed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView actCountry;

  @NonNull
  public final AutoCompleteTextView actDay;

  /**
   * Declared with the AppCompat subclass type, unlike the other auto-complete fields, so the view
   * with this id must be an instance of that subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actGender;

  @NonNull
  public final AutoCompleteTextView actMonth;

  @NonNull
  public final AutoCompleteTextView actYear;

  @NonNull
  public final Button btnSubmit;

  /**
   * Not found by id. bind sets it to the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView contextView;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final LinearLayout llBirthDate;

  @NonNull
  public final MaterialCheckBox mcbTerms;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbPreferNotToSay;

  /**
   * The RadioButton fields are found by their own ids from the root, not through this group. bind
   * checks only that each id resolves, not that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextInputEditText tietConfirmPassword;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputEditText tietFirstName;

  @NonNull
  public final TextInputEditText tietLastName;

  @NonNull
  public final TextInputEditText tietMiddleName;

  @NonNull
  public final TextInputEditText tietPassword;

  @NonNull
  public final TextInputEditText tietPostCode;

  @NonNull
  public final TextInputEditText tietProfileName;

  @NonNull
  public final TextInputEditText tietState;

  /**
   * Each TextInputLayout and TextInputEditText field is looked up separately by its own id. bind
   * does not check how these views are nested, only that each id resolves to a view of the
   * declared type.
   */
  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilCountry;

  @NonNull
  public final TextInputLayout tilDay;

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
  public final TextInputLayout tilMonth;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPostCode;

  @NonNull
  public final TextInputLayout tilProfileName;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilYear;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHey;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null. The constructor just stores them and does no lookups or checks of its own.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actCountry, @NonNull AutoCompleteTextView actDay,
      @NonNull AppCompatAutoCompleteTextView actGender, @NonNull AutoCompleteTextView actMonth,
      @NonNull AutoCompleteTextView actYear, @NonNull Button btnSubmit,
      @NonNull ScrollView contextView, @NonNull ImageButton ibtnBack,
      @NonNull LinearLayout llBirthDate, @NonNull MaterialCheckBox mcbTerms,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioButton rbOther,
      @NonNull RadioButton rbPreferNotToSay, @NonNull RadioGroup rgGender,
      @NonNull TextInputEditText tietConfirmPassword, @NonNull TextInputEditText tietEmail,
      @NonNull TextInputEditText tietFirstName, @NonNull TextInputEditText tietLastName,
      @NonNull TextInputEditText tietMiddleName, @NonNull TextInputEditText tietPassword,
      @NonNull TextInputEditText tietPostCode, @NonNull TextInputEditText tietProfileName,
      @NonNull TextInputEditText tietState, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilCountry, @NonNull TextInputLayout tilDay,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilGender, @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilMiddleName, @NonNull TextInputLayout tilMonth,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilPostCode,
      @NonNull TextInputLayout tilProfileName, @NonNull TextInputLayout tilState,
      @NonNull TextInputLayout tilYear, @NonNull TextView tvDateOfBirth,
      @NonNull TextView tvGender, @NonNull TextView tvHey, @NonNull TextView tvIntro,
      @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.actCountry = actCountry;
    this.actDay = actDay;
    this.actGender = actGender;
    this.actMonth = actMonth;
    this.actYear = actYear;
    this.btnSubmit = btnSubmit;
    this.contextView = contextView;
    this.ibtnBack = ibtnBack;
    this.llBirthDate = llBirthDate;
    this.mcbTerms = mcbTerms;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbOther = rbOther;
    this.rbPreferNotToSay = rbPreferNotToSay;
    this.rgGender = rgGender;
    this.tietConfirmPassword = tietConfirmPassword;
    this.tietEmail = tietEmail;
    this.tietFirstName = tietFirstName;
    this.tietLastName = tietLastName;
    this.tietMiddleName = tietMiddleName;
    this.tietPassword = tietPassword;
    this.tietPostCode = tietPostCode;
    this.tietProfileName = tietProfileName;
    this.tietState = tietState;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilCountry = tilCountry;
    this.tilDay = tilDay;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilLastName = tilLastName;
    this.tilMiddleName = tilMiddleName;
    this.tilMonth = tilMonth;
    this.tilPassword = tilPassword;
    this.tilPostCode = tilPostCode;
    this.tilProfileName = tilProfileName;
    this.tilState = tilState;
    this.tilYear = tilYear;
    this.tvDateOfBirth = tvDateOfBirth;
    this.tvGender = tvGender;
    this.tvHey = tvHey;
    this.tvIntro = tvIntro;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Overrides the ViewBinding method with the narrower ScrollView return type, so callers can
    // use scroll methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The root gets no layout params from a parent and stays
    // detached, for callers that attach it themselves, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but with attachToRoot false. The inflater can then build the root's layout
    // params from parent while still returning the layout's own root, which is what bind needs;
    // with attachToRoot true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Appends root as the last child of parent, using the layout params built during inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Each lookup uses findViewById on rootView, which searches rootView and its descendants. Each
   * result is cast to its declared type on assignment, so a view with the right id but the wrong
   * class throws ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets every failed lookup jump to the single throw below, with id still
    // holding the failing id. On success, only the return statement leaves the block.
    missingId: {
      // Ids are checked in this fixed order, so when several are missing only the first is
      // reported. For example, if tietEmail and tvTerms both fail, the message names tietEmail and
      // tvTerms is never looked up.
      id = R.id.actCountry;
      AutoCompleteTextView actCountry = rootView.findViewById(id);
      if (actCountry == null) {
        break missingId;
      }

      id = R.id.actDay;
      AutoCompleteTextView actDay = rootView.findViewById(id);
      if (actDay == null) {
        break missingId;
      }

      id = R.id.actGender;
      AppCompatAutoCompleteTextView actGender = rootView.findViewById(id);
      if (actGender == null) {
        break missingId;
      }

      id = R.id.actMonth;
      AutoCompleteTextView actMonth = rootView.findViewById(id);
      if (actMonth == null) {
        break missingId;
      }

      id = R.id.actYear;
      AutoCompleteTextView actYear = rootView.findViewById(id);
      if (actYear == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // A cast of the root itself rather than a lookup, so id keeps btnSubmit's id here and this
      // step can never report a missing view. A root that is not a ScrollView throws
      // ClassCastException at this point.
      ScrollView contextView = (ScrollView) rootView;

      id = R.id.ibtnBack;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.llBirthDate;
      LinearLayout llBirthDate = rootView.findViewById(id);
      if (llBirthDate == null) {
        break missingId;
      }

      id = R.id.mcbTerms;
      MaterialCheckBox mcbTerms = rootView.findViewById(id);
      if (mcbTerms == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = rootView.findViewById(id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbPreferNotToSay;
      RadioButton rbPreferNotToSay = rootView.findViewById(id);
      if (rbPreferNotToSay == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = rootView.findViewById(id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tietConfirmPassword;
      TextInputEditText tietConfirmPassword = rootView.findViewById(id);
      if (tietConfirmPassword == null) {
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

      id = R.id.tietPassword;
      TextInputEditText tietPassword = rootView.findViewById(id);
      if (tietPassword == null) {
        break missingId;
      }

      id = R.id.tietPostCode;
      TextInputEditText tietPostCode = rootView.findViewById(id);
      if (tietPostCode == null) {
        break missingId;
      }

      id = R.id.tietProfileName;
      TextInputEditText tietProfileName = rootView.findViewById(id);
      if (tietProfileName == null) {
        break missingId;
      }

      id = R.id.tietState;
      TextInputEditText tietState = rootView.findViewById(id);
      if (tietState == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = rootView.findViewById(id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilCountry;
      TextInputLayout tilCountry = rootView.findViewById(id);
      if (tilCountry == null) {
        break missingId;
      }

      id = R.id.tilDay;
      TextInputLayout tilDay = rootView.findViewById(id);
      if (tilDay == null) {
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

      id = R.id.tilMonth;
      TextInputLayout tilMonth = rootView.findViewById(id);
      if (tilMonth == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = rootView.findViewById(id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilPostCode;
      TextInputLayout tilPostCode = rootView.findViewById(id);
      if (tilPostCode == null) {
        break missingId;
      }

      id = R.id.tilProfileName;
      TextInputLayout tilProfileName = rootView.findViewById(id);
      if (tilProfileName == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = rootView.findViewById(id);
      if (tilState == null) {
        break missingId;
      }

      id = R.id.tilYear;
      TextInputLayout tilYear = rootView.findViewById(id);
      if (tilYear == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      TextView tvDateOfBirth = rootView.findViewById(id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvHey;
      TextView tvHey = rootView.findViewById(id);
      if (tvHey == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for rootView, so rootView
      // and contextView refer to the same view.
      return new ActivityRegisterBinding((ScrollView) rootView, actCountry, actDay, actGender,
          actMonth, actYear, btnSubmit, contextView, ibtnBack, llBirthDate, mcbTerms, rbFemale,
          rbMale, rbOther, rbPreferNotToSay, rgGender, tietConfirmPassword, tietEmail, tietFirstName,
          tietLastName, tietMiddleName, tietPassword, tietPostCode, tietProfileName, tietState,
          tilConfirmPassword, tilCountry, tilDay, tilEmail, tilFirstName, tilGender, tilLastName,
          tilMiddleName, tilMonth, tilPassword, tilPostCode, tilProfileName, tilState, tilYear,
          tvDateOfBirth, tvGender, tvHey, tvIntro, tvTerms);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message ends with something like id/tvTerms rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and of both inflate
    // methods; a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
