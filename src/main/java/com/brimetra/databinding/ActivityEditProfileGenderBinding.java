/*
 * Binds the gender and birth-year layout, whose root is a ScrollView. The inflate overloads create
 * the tree from R.layout.activity_edit_profile_gender and pass its root to bind. bind resolves the
 * buttons, profile image, progress bar, radio group with its buttons, year input and two text
 * views by id in sequence. The first absent id stops the sequence and is reported in a
 * NullPointerException message; otherwise the private constructor stores the references.
 * mainContextView is the root itself, not a separate child.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileGenderBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Year entry typed as the AppCompat auto-complete view; its wrapper tilyear is looked up
   * separately by its own id.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView bornYear;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnskipp;

  @NonNull
  public final CircleImageView ivUserProfilePic;

  /**
   * Alias of rootView, obtained by a cast in bind rather than by id.
   */
  @NonNull
  public final ScrollView mainContextView;

  @NonNull
  public final ProgressBar pbProfilePicLoder1;

  /**
   * The four MaterialRadioButtons and rgGender are each resolved from the root. bind does not
   * check that the buttons belong to the group, so mutual exclusion depends on the buttons being
   * children of the RadioGroup in the layout.
   */
  @NonNull
  public final MaterialRadioButton rbFemale;

  @NonNull
  public final MaterialRadioButton rbMale;

  @NonNull
  public final MaterialRadioButton rbOther;

  @NonNull
  public final MaterialRadioButton rbPreferNotToSay;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextInputLayout tilyear;

  @NonNull
  public final TextView tvAddProfilePic;

  @NonNull
  public final TextView tvUserName;

  private ActivityEditProfileGenderBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatAutoCompleteTextView bornYear, @NonNull Button btnSubmit,
      @NonNull Button btnskipp, @NonNull CircleImageView ivUserProfilePic,
      @NonNull ScrollView mainContextView, @NonNull ProgressBar pbProfilePicLoder1,
      @NonNull MaterialRadioButton rbFemale, @NonNull MaterialRadioButton rbMale,
      @NonNull MaterialRadioButton rbOther, @NonNull MaterialRadioButton rbPreferNotToSay,
      @NonNull RadioGroup rgGender, @NonNull TextInputLayout tilyear,
      @NonNull TextView tvAddProfilePic, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bornYear = bornYear;
    this.btnSubmit = btnSubmit;
    this.btnskipp = btnskipp;
    this.ivUserProfilePic = ivUserProfilePic;
    this.mainContextView = mainContextView;
    this.pbProfilePicLoder1 = pbProfilePicLoder1;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbOther = rbOther;
    this.rbPreferNotToSay = rbPreferNotToSay;
    this.rgGender = rgGender;
    this.tilyear = tilyear;
    this.tvAddProfilePic = tvAddProfilePic;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false: the ScrollView gets no parent-derived layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the ScrollView root that bind needs.
    // Attaching is done manually below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileGenderBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so after a break it identifies the absent view. For
    // example, if rbOther is missing, the message names rbOther and rbPreferNotToSay is never
    // looked up.
    int id;
    missingId: {
      id = R.id.bornYear;
      AppCompatAutoCompleteTextView bornYear = rootView.findViewById(id);
      if (bornYear == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnskipp;
      Button btnskipp = rootView.findViewById(id);
      if (btnskipp == null) {
        break missingId;
      }

      id = R.id.ivUserProfilePic;
      CircleImageView ivUserProfilePic = rootView.findViewById(id);
      if (ivUserProfilePic == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ScrollView, but only after the
      // first four lookups have succeeded.
      ScrollView mainContextView = (ScrollView) rootView;

      id = R.id.pbProfilePicLoder1;
      ProgressBar pbProfilePicLoder1 = rootView.findViewById(id);
      if (pbProfilePicLoder1 == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      MaterialRadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      MaterialRadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rbOther;
      MaterialRadioButton rbOther = rootView.findViewById(id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbPreferNotToSay;
      MaterialRadioButton rbPreferNotToSay = rootView.findViewById(id);
      if (rbPreferNotToSay == null) {
        break missingId;
      }

      id = R.id.rgGender;
      RadioGroup rgGender = rootView.findViewById(id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tilyear;
      TextInputLayout tilyear = rootView.findViewById(id);
      if (tilyear == null) {
        break missingId;
      }

      id = R.id.tvAddProfilePic;
      TextView tvAddProfilePic = rootView.findViewById(id);
      if (tvAddProfilePic == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityEditProfileGenderBinding((ScrollView) rootView, bornYear, btnSubmit,
          btnskipp, ivUserProfilePic, mainContextView, pbProfilePicLoder1, rbFemale, rbMale, rbOther,
          rbPreferNotToSay, rgGender, tilyear, tvAddProfilePic, tvUserName);
    }
    // Turns the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
