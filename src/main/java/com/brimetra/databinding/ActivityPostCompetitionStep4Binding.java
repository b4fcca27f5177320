/*
 * Binds activity_post_competition_step_4, whose root is a NestedScrollView, to twenty-one typed
 * fields. inflate builds the tree and gives the root to bind. bind walks twenty ids in a fixed
 * order, takes the root itself as contextView, and throws NullPointerException naming the first id
 * with no view. The fields cover a country code picker, six edit texts with five input layouts, a
 * prize list with its add button, two containers and four TextViews. Once built, each field keeps
 * pointing at the same view.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.brimetra.R;

public final class ActivityPostCompetitionStep4Binding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAddPrizes;

  /**
   * Comes from the com.hbb20 library; the layout must use that class under this id, or the
   * assignment cast fails.
   */
  @NonNull
  public final CountryCodePicker ccpCountryCode;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NestedScrollView contextView;

  @NonNull
  public final LinearLayout llMobileNumber;

  /**
   * Typed as RelativeLayout, and bind fetches it with that type.
   */
  @NonNull
  public final RelativeLayout llPrizes;

  @NonNull
  public final RecyclerView rvPrizes;

  @NonNull
  public final TextInputEditText tietBusinessName;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputEditText tietMobileNo;

  /**
   * tietMobileNo and tietMobileNumbers are distinct ids, and bind needs both present.
   */
  @NonNull
  public final TextInputEditText tietMobileNumbers;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputEditText tietWebsite;

  @NonNull
  public final TextInputLayout tilBusinessName;

  @NonNull
  public final TextInputLayout tilEmailID;

  @NonNull
  public final TextInputLayout tilMobileNumber;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilWebSiteLink;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvOfferExcitingPrizes;

  /**
   * Arguments are positional and several share a type, such as six TextInputEditTexts in a row.
   * Swapping two in the call from bind still type-checks but wires a field to the wrong view.
   */
  private ActivityPostCompetitionStep4Binding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAddPrizes, @NonNull CountryCodePicker ccpCountryCode,
      @NonNull NestedScrollView contextView, @NonNull LinearLayout llMobileNumber,
      @NonNull RelativeLayout llPrizes, @NonNull RecyclerView rvPrizes,
      @NonNull TextInputEditText tietBusinessName, @NonNull TextInputEditText tietEmail,
      @NonNull TextInputEditText tietMobileNo, @NonNull TextInputEditText tietMobileNumbers,
      @NonNull TextInputEditText tietName, @NonNull TextInputEditText tietWebsite,
      @NonNull TextInputLayout tilBusinessName, @NonNull TextInputLayout tilEmailID,
      @NonNull TextInputLayout tilMobileNumber, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilWebSiteLink, @NonNull TextView tvCountryCode,
      @NonNull TextView tvHeading, @NonNull TextView tvIntroduce,
      @NonNull TextView tvOfferExcitingPrizes) {
    this.rootView = rootView;
    this.btnAddPrizes = btnAddPrizes;
    this.ccpCountryCode = ccpCountryCode;
    this.contextView = contextView;
    this.llMobileNumber = llMobileNumber;
    this.llPrizes = llPrizes;
    this.rvPrizes = rvPrizes;
    this.tietBusinessName = tietBusinessName;
    this.tietEmail = tietEmail;
    this.tietMobileNo = tietMobileNo;
    this.tietMobileNumbers = tietMobileNumbers;
    this.tietName = tietName;
    this.tietWebsite = tietWebsite;
    this.tilBusinessName = tilBusinessName;
    this.tilEmailID = tilEmailID;
    this.tilMobileNumber = tilMobileNumber;
    this.tilName = tilName;
    this.tilWebSiteLink = tilWebSiteLink;
    this.tvCountryCode = tvCountryCode;
    this.tvHeading = tvHeading;
    this.tvIntroduce = tvIntroduce;
    this.tvOfferExcitingPrizes = tvOfferExcitingPrizes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostCompetitionStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the NestedScrollView root has no layout params from a
    // container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCompetitionStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root itself. The addView below attaches
    // it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_post_competition_step_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostCompetitionStep4Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnAddPrizes;
      Button btnAddPrizes = rootView.findViewById(id);
      if (btnAddPrizes == null) {
        break missingId;
      }

      id = R.id.ccpCountryCode;
      // findViewById's result is cast to CountryCodePicker on assignment, so a view of another
      // class under this id throws ClassCastException rather than taking the null branch.
      CountryCodePicker ccpCountryCode = rootView.findViewById(id);
      if (ccpCountryCode == null) {
        break missingId;
      }

      // Cast between lookups, so a root that is not a NestedScrollView throws ClassCastException
      // only after btnAddPrizes and ccpCountryCode were found. If either of those is missing, the
      // NullPointerException comes first.
      NestedScrollView contextView = (NestedScrollView) rootView;

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = rootView.findViewById(id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.llPrizes;
      RelativeLayout llPrizes = rootView.findViewById(id);
      if (llPrizes == null) {
        break missingId;
      }

      id = R.id.rvPrizes;
      RecyclerView rvPrizes = rootView.findViewById(id);
      if (rvPrizes == null) {
        break missingId;
      }

      id = R.id.tietBusinessName;
      TextInputEditText tietBusinessName = rootView.findViewById(id);
      if (tietBusinessName == null) {
        break missingId;
      }

      id = R.id.tietEmail;
      TextInputEditText tietEmail = rootView.findViewById(id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.tietMobileNo;
      TextInputEditText tietMobileNo = rootView.findViewById(id);
      if (tietMobileNo == null) {
        break missingId;
      }

      id = R.id.tietMobileNumbers;
      TextInputEditText tietMobileNumbers = rootView.findViewById(id);
      if (tietMobileNumbers == null) {
        break missingId;
      }

      id = R.id.tietName;
      TextInputEditText tietName = rootView.findViewById(id);
      if (tietName == null) {
        break missingId;
      }

      id = R.id.tietWebsite;
      TextInputEditText tietWebsite = rootView.findViewById(id);
      if (tietWebsite == null) {
        break missingId;
      }

      id = R.id.tilBusinessName;
      TextInputLayout tilBusinessName = rootView.findViewById(id);
      if (tilBusinessName == null) {
        break missingId;
      }

      id = R.id.tilEmailID;
      TextInputLayout tilEmailID = rootView.findViewById(id);
      if (tilEmailID == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      TextInputLayout tilMobileNumber = rootView.findViewById(id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilWebSiteLink;
      TextInputLayout tilWebSiteLink = rootView.findViewById(id);
      if (tilWebSiteLink == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvOfferExcitingPrizes;
      TextView tvOfferExcitingPrizes = rootView.findViewById(id);
      if (tvOfferExcitingPrizes == null) {
        break missingId;
      }

      // Each argument has passed its null check by now, and their order must match the
      // constructor's parameter list.
      return new ActivityPostCompetitionStep4Binding((NestedScrollView) rootView, btnAddPrizes,
          ccpCountryCode, contextView, llMobileNumber, llPrizes, rvPrizes, tietBusinessName,
          tietEmail, tietMobileNo, tietMobileNumbers, tietName, tietWebsite, tilBusinessName,
          tilEmailID, tilMobileNumber, tilName, tilWebSiteLink, tvCountryCode, tvHeading,
          tvIntroduce, tvOfferExcitingPrizes);
    }
    // Example: if tietEmail and tvHeading are both missing, the walk stops at tietEmail, the
    // earlier in order, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
