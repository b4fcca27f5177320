/*
 * Binds the edit-profile layout so a host can read and fill the form inputs, the profile picture,
 * the progress bar and the social-link list through public final fields. inflate builds the tree
 * from R.layout.activity_edit_profile and hands the root to bind. bind resolves every required
 * child by id in one labelled block, in the same order as the field names sort. The first id that
 * resolves to null aborts the block and is reported by its resource name in a
 * NullPointerException. Only when all lookups succeed is the private constructor called, and the
 * resulting object never changes its references.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field is non-null because the only constructor is private and reached solely from
 * bind after each lookup has succeeded.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView actCountry;

  @NonNull
  public final AutoCompleteTextView actDay;

  /**
   * Declared as the AppCompat subclass, so the element with this id must be an
   * AppCompatAutoCompleteTextView or a subclass of it; otherwise the assignment in bind throws
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actGender;

  @NonNull
  public final AutoCompleteTextView actMonth;

  @NonNull
  public final AutoCompleteTextView actYear;

  /**
   * Same object as rootView, exposed publicly under a second name; bind obtains it by casting the
   * root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout contextView;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final ProgressBar pbProfilePicLoder;

  /**
   * No adapter or layout manager is attached here, and a RecyclerView shows nothing until both are
   * set by whoever owns the binding.
   */
  @NonNull
  public final RecyclerView rvSocialMediaLink;

  /**
   * The TextInputEditText inputs and, further down, the TextInputLayout wrappers are each found
   * independently by id. bind therefore never checks that an input actually sits inside the
   * wrapper with the matching name.
   */
  @NonNull
  public final TextInputEditText tietBio;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputEditText tietFirstName;

  @NonNull
  public final TextInputEditText tietLastName;

  @NonNull
  public final TextInputEditText tietMiddleName;

  @NonNull
  public final TextInputEditText tietMobile;

  @NonNull
  public final TextInputEditText tietPostCode;

  @NonNull
  public final TextInputEditText tietProfileName;

  @NonNull
  public final TextInputEditText tietState;

  @NonNull
  public final TextInputLayout tilBio;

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
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilMonth;

  @NonNull
  public final TextInputLayout tilPostCode;

  @NonNull
  public final TextInputLayout tilProfileName;

  @NonNull
  public final TextInputLayout tilState;

  @NonNull
  public final TextInputLayout tilYear;

  /**
   * The text views are typed only as TextView, so any TextView subclass in the layout under these
   * ids satisfies the cast.
   */
  @NonNull
  public final TextView tvAdNewLink;

  @NonNull
  public final TextView tvChangePicture;

  @NonNull
  public final TextView tvDateOfBirth;

  @NonNull
  public final TextView txtCount;

  /**
   * Only stores references and validates nothing, which is why it is private and is reached only
   * after bind has checked every view.
   */
  private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView actCountry, @NonNull AutoCompleteTextView actDay,
      @NonNull AppCompatAutoCompleteTextView actGender, @NonNull AutoCompleteTextView actMonth,
      @NonNull AutoCompleteTextView actYear, @NonNull LinearLayout contextView,
      @NonNull CircleImageView ivProfilePic, @NonNull ProgressBar pbProfilePicLoder,
      @NonNull RecyclerView rvSocialMediaLink, @NonNull TextInputEditText tietBio,
      @NonNull TextInputEditText tietEmail, @NonNull TextInputEditText tietFirstName,
      @NonNull TextInputEditText tietLastName, @NonNull TextInputEditText tietMiddleName,
      @NonNull TextInputEditText tietMobile, @NonNull TextInputEditText tietPostCode,
      @NonNull TextInputEditText tietProfileName, @NonNull TextInputEditText tietState,
      @NonNull TextInputLayout tilBio, @NonNull TextInputLayout tilCountry,
      @NonNull TextInputLayout tilDay, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFirstName, @NonNull TextInputLayout tilGender,
      @NonNull TextInputLayout tilLastName, @NonNull TextInputLayout tilMiddleName,
      @NonNull TextInputLayout tilMobile, @NonNull TextInputLayout tilMonth,
      @NonNull TextInputLayout tilPostCode, @NonNull TextInputLayout tilProfileName,
      @NonNull TextInputLayout tilState, @NonNull TextInputLayout tilYear,
      @NonNull TextView tvAdNewLink, @NonNull TextView tvChangePicture,
      @NonNull TextView tvDateOfBirth, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.actCountry = actCountry;
    this.actDay = actDay;
    this.actGender = actGender;
    this.actMonth = actMonth;
    this.actYear = actYear;
    this.contextView = contextView;
    this.ivProfilePic = ivProfilePic;
    this.pbProfilePicLoder = pbProfilePicLoder;
    this.rvSocialMediaLink = rvSocialMediaLink;
    this.tietBio = tietBio;
    this.tietEmail = tietEmail;
    this.tietFirstName = tietFirstName;
    this.tietLastName = tietLastName;
    this.tietMiddleName = tietMiddleName;
    this.tietMobile = tietMobile;
    this.tietPostCode = tietPostCode;
    this.tietProfileName = tietProfileName;
    this.tietState = tietState;
    this.tilBio = tilBio;
    this.tilCountry = tilCountry;
    this.tilDay = tilDay;
    this.tilEmail = tilEmail;
    this.tilFirstName = tilFirstName;
    this.tilGender = tilGender;
    this.tilLastName = tilLastName;
    this.tilMiddleName = tilMiddleName;
    this.tilMobile = tilMobile;
    this.tilMonth = tilMonth;
    this.tilPostCode = tilPostCode;
    this.tilProfileName = tilProfileName;
    this.tilState = tilState;
    this.tilYear = tilYear;
    this.tvAdNewLink = tvAdNewLink;
    this.tvChangePicture = tvChangePicture;
    this.tvDateOfBirth = tvDateOfBirth;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false means no parent is dereferenced. Root layout params from the
    // XML then have no parent to be resolved against until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still lets parent supply layout params for the
    // root, while keeping the root as the return value that bind requires.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers must
    // pair them consistently.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so its last value survives the break. For example,
    // if actCountry and actDay resolve but actGender does not, id equals R.id.actGender when
    // control reaches the throw.
    int id;
    missingId: {
      id = R.id.actCountry;
      // findViewById searches rootView and its descendants, including rootView itself. If the
      // layout repeats an id, whichever occurrence the traversal meets first is bound.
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

      // The cast comes after the first five lookups. A root of the wrong type therefore surfaces
      // as ClassCastException only if those ids were found; a missing earlier id wins with
      // NullPointerException.
      LinearLayout contextView = (LinearLayout) rootView;

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.pbProfilePicLoder;
      ProgressBar pbProfilePicLoder = rootView.findViewById(id);
      if (pbProfilePicLoder == null) {
        break missingId;
      }

      id = R.id.rvSocialMediaLink;
      RecyclerView rvSocialMediaLink = rootView.findViewById(id);
      if (rvSocialMediaLink == null) {
        break missingId;
      }

      id = R.id.tietBio;
      TextInputEditText tietBio = rootView.findViewById(id);
      if (tietBio == null) {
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

      // The TextInputLayout lookups follow field-name order. Order matters only for which id is
      // reported when several are missing, because the first failure stops the remaining checks.
      id = R.id.tilBio;
      TextInputLayout tilBio = rootView.findViewById(id);
      if (tilBio == null) {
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

      id = R.id.tilMobile;
      TextInputLayout tilMobile = rootView.findViewById(id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilMonth;
      TextInputLayout tilMonth = rootView.findViewById(id);
      if (tilMonth == null) {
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

      id = R.id.tvAdNewLink;
      TextView tvAdNewLink = rootView.findViewById(id);
      if (tvAdNewLink == null) {
        break missingId;
      }

      id = R.id.tvChangePicture;
      TextView tvChangePicture = rootView.findViewById(id);
      if (tvChangePicture == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirth;
      TextView tvDateOfBirth = rootView.findViewById(id);
      if (tvDateOfBirth == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast again for the rootView parameter
      // and is the same object as contextView.
      return new ActivityEditProfileBinding((LinearLayout) rootView, actCountry, actDay, actGender,
          actMonth, actYear, contextView, ivProfilePic, pbProfilePicLoder, rvSocialMediaLink,
          tietBio, tietEmail, tietFirstName, tietLastName, tietMiddleName, tietMobile, tietPostCode,
          tietProfileName, tietState, tilBio, tilCountry, tilDay, tilEmail, tilFirstName, tilGender,
          tilLastName, tilMiddleName, tilMobile, tilMonth, tilPostCode, tilProfileName, tilState,
          tilYear, tvAdNewLink, tvChangePicture, tvDateOfBirth, txtCount);
    }
    // getResourceName turns the integer id into a package:type/entry string, so the message names
    // the view; for example, a failed tilYear lookup gives a message ending in id/tilYear.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes both inflate and bind unchanged, so a layout lacking any required id
    // fails when binding rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
