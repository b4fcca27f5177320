/*
 * Holds typed references to the views of the activity_post_competition_step_5 layout, whose root
 * is a ScrollView: country and state pickers with their lists, two time-zone fields, start and end
 * date and time texts, a file input and a terms checkbox. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each required id in a fixed order and stops at
 * the first one it cannot find, reporting that id by name in a NullPointerException. When every
 * view is found, the private constructor stores them all in final fields, and getRoot hands back
 * the root.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class ActivityPostCompetitionStep5Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same instance as rootView, because bind casts the root itself for this field instead of
   * searching for a child by id.
   */
  @NonNull
  public final ScrollView contextView;

  @NonNull
  public final ImageButton ibtnChooseCountry;

  @NonNull
  public final ImageButton ibtnChooseState;

  @NonNull
  public final MaterialCheckBox mcbTerms;

  @NonNull
  public final RecyclerView rvCountries;

  @NonNull
  public final RecyclerView rvStates;

  /**
   * Typed as a plain TextView, unlike spStartTimeZone, which is a Spinner, so Spinner methods such
   * as setAdapter are available only on the start field.
   */
  @NonNull
  public final TextView spEndTimeZone;

  @NonNull
  public final Spinner spStartTimeZone;

  @NonNull
  public final TextInputEditText tietFile;

  @NonNull
  public final TextInputLayout tilFile;

  @NonNull
  public final TextView tvChooseCountry;

  @NonNull
  public final TextView tvChooseLocationLabel;

  @NonNull
  public final TextView tvChooseState;

  @NonNull
  public final TextView tvCompetitionPeriod;

  @NonNull
  public final TextView tvCompetitionPeriodDesc;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateLabel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTimeLabel;

  @NonNull
  public final TextView tvLegalDocumentDesc;

  @NonNull
  public final TextView tvLegalDocuments;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateLabel;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeLabel;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final View vBlueSeparator;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final View vSeparator1;

  /**
   * Only bind calls this constructor, after checking each looked-up view for null, and it assigns
   * the fields one to one; since they are final, a binding keeps pointing at the same views for
   * its whole life.
   */
  private ActivityPostCompetitionStep5Binding(@NonNull ScrollView rootView,
      @NonNull ScrollView contextView, @NonNull ImageButton ibtnChooseCountry,
      @NonNull ImageButton ibtnChooseState, @NonNull MaterialCheckBox mcbTerms,
      @NonNull RecyclerView rvCountries, @NonNull RecyclerView rvStates,
      @NonNull TextView spEndTimeZone, @NonNull Spinner spStartTimeZone,
      @NonNull TextInputEditText tietFile, @NonNull TextInputLayout tilFile,
      @NonNull TextView tvChooseCountry, @NonNull TextView tvChooseLocationLabel,
      @NonNull TextView tvChooseState, @NonNull TextView tvCompetitionPeriod,
      @NonNull TextView tvCompetitionPeriodDesc, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndDateLabel, @NonNull TextView tvEndTime,
      @NonNull TextView tvEndTimeLabel, @NonNull TextView tvLegalDocumentDesc,
      @NonNull TextView tvLegalDocuments, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateLabel, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeLabel, @NonNull TextView tvTerms, @NonNull View vBlueSeparator,
      @NonNull View vSeparator, @NonNull View vSeparator1) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.ibtnChooseCountry = ibtnChooseCountry;
    this.ibtnChooseState = ibtnChooseState;
    this.mcbTerms = mcbTerms;
    this.rvCountries = rvCountries;
    this.rvStates = rvStates;
    this.spEndTimeZone = spEndTimeZone;
    this.spStartTimeZone = spStartTimeZone;
    this.tietFile = tietFile;
    this.tilFile = tilFile;
    this.tvChooseCountry = tvChooseCountry;
    this.tvChooseLocationLabel = tvChooseLocationLabel;
    this.tvChooseState = tvChooseState;
    this.tvCompetitionPeriod = tvCompetitionPeriod;
    this.tvCompetitionPeriodDesc = tvCompetitionPeriodDesc;
    this.tvEndDate = tvEndDate;
    this.tvEndDateLabel = tvEndDateLabel;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvLegalDocumentDesc = tvLegalDocumentDesc;
    this.tvLegalDocuments = tvLegalDocuments;
    this.tvStartDate = tvStartDate;
    this.tvStartDateLabel = tvStartDateLabel;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeLabel = tvStartTimeLabel;
    this.tvTerms = tvTerms;
    this.vBlueSeparator = vBlueSeparator;
    this.vSeparator = vSeparator;
    this.vSeparator1 = vSeparator1;
  }

  /**
   * Returns the same ScrollView object that contextView holds.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityPostCompetitionStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added through
   * parent.addView; with a null parent this throws NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityPostCompetitionStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater use parent to build matching layout parameters
    // for the root, while the explicit addView below does the attaching; so the returned view is
    // always the layout root and never the parent.
    View root = inflater.inflate(R.layout.activity_post_competition_step_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the layout root whether or not it was attached, so its lookups run on this
    // layout's own subtree.
    return bind(root);
  }

  /**
   * Any view tree that holds all the required ids can be bound, including one inflated elsewhere,
   * but its root must itself be a ScrollView.
   */
  @NonNull
  public static ActivityPostCompetitionStep5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before calling findViewById, so a break leaves id holding
    // exactly the missing view's id for the message below; because the block ends in a return, the
    // code after it runs only on a miss.
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when every id is present.
      ScrollView contextView = (ScrollView) rootView;

      // Lookups follow the constructor's parameter order, and only the first miss is reported:
      // with both tvEndDate and tvTerms absent, the message names tvEndDate.
      id = R.id.ibtnChooseCountry;
      // findViewById searches rootView and its descendants and returns the first match, so if an
      // id appears twice only the first view found is bound.
      ImageButton ibtnChooseCountry = rootView.findViewById(id);
      if (ibtnChooseCountry == null) {
        break missingId;
      }

      id = R.id.ibtnChooseState;
      ImageButton ibtnChooseState = rootView.findViewById(id);
      if (ibtnChooseState == null) {
        break missingId;
      }

      id = R.id.mcbTerms;
      MaterialCheckBox mcbTerms = rootView.findViewById(id);
      if (mcbTerms == null) {
        break missingId;
      }

      id = R.id.rvCountries;
      RecyclerView rvCountries = rootView.findViewById(id);
      if (rvCountries == null) {
        break missingId;
      }

      id = R.id.rvStates;
      RecyclerView rvStates = rootView.findViewById(id);
      if (rvStates == null) {
        break missingId;
      }

      id = R.id.spEndTimeZone;
      // The declared variable type decides the cast of the findViewById result; a view under this
      // id that is not a TextView throws ClassCastException here instead of reaching the null
      // check.
      TextView spEndTimeZone = rootView.findViewById(id);
      if (spEndTimeZone == null) {
        break missingId;
      }

      id = R.id.spStartTimeZone;
      Spinner spStartTimeZone = rootView.findViewById(id);
      if (spStartTimeZone == null) {
        break missingId;
      }

      id = R.id.tietFile;
      TextInputEditText tietFile = rootView.findViewById(id);
      if (tietFile == null) {
        break missingId;
      }

      id = R.id.tilFile;
      TextInputLayout tilFile = rootView.findViewById(id);
      if (tilFile == null) {
        break missingId;
      }

      id = R.id.tvChooseCountry;
      TextView tvChooseCountry = rootView.findViewById(id);
      if (tvChooseCountry == null) {
        break missingId;
      }

      id = R.id.tvChooseLocationLabel;
      TextView tvChooseLocationLabel = rootView.findViewById(id);
      if (tvChooseLocationLabel == null) {
        break missingId;
      }

      id = R.id.tvChooseState;
      TextView tvChooseState = rootView.findViewById(id);
      if (tvChooseState == null) {
        break missingId;
      }

      id = R.id.tvCompetitionPeriod;
      TextView tvCompetitionPeriod = rootView.findViewById(id);
      if (tvCompetitionPeriod == null) {
        break missingId;
      }

      id = R.id.tvCompetitionPeriodDesc;
      TextView tvCompetitionPeriodDesc = rootView.findViewById(id);
      if (tvCompetitionPeriodDesc == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateLabel;
      TextView tvEndDateLabel = rootView.findViewById(id);
      if (tvEndDateLabel == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvEndTimeLabel;
      TextView tvEndTimeLabel = rootView.findViewById(id);
      if (tvEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvLegalDocumentDesc;
      TextView tvLegalDocumentDesc = rootView.findViewById(id);
      if (tvLegalDocumentDesc == null) {
        break missingId;
      }

      id = R.id.tvLegalDocuments;
      TextView tvLegalDocuments = rootView.findViewById(id);
      if (tvLegalDocuments == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateLabel;
      TextView tvStartDateLabel = rootView.findViewById(id);
      if (tvStartDateLabel == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeLabel;
      TextView tvStartTimeLabel = rootView.findViewById(id);
      if (tvStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.vBlueSeparator;
      View vBlueSeparator = rootView.findViewById(id);
      if (vBlueSeparator == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.vSeparator1;
      View vSeparator1 = rootView.findViewById(id);
      if (vSeparator1 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; rootView fills both the root and contextView, so
      // both fields hold one instance.
      return new ActivityPostCompetitionStep5Binding((ScrollView) rootView, contextView,
          ibtnChooseCountry, ibtnChooseState, mcbTerms, rvCountries, rvStates, spEndTimeZone,
          spStartTimeZone, tietFile, tilFile, tvChooseCountry, tvChooseLocationLabel, tvChooseState,
          tvCompetitionPeriod, tvCompetitionPeriodDesc, tvEndDate, tvEndDateLabel, tvEndTime,
          tvEndTimeLabel, tvLegalDocumentDesc, tvLegalDocuments, tvStartDate, tvStartDateLabel,
          tvStartTime, tvStartTimeLabel, tvTerms, vBlueSeparator, vSeparator, vSeparator1);
    }
    // getResourceName turns the stored id into its full name, for example com.brimetra:id/tvTerms
    // when tvTerms was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException that carries that name, so the caller learns
    // which view the layout lacks instead of meeting a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
