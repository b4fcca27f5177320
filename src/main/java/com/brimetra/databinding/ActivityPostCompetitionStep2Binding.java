/*
 * Binds activity_post_competition_step_2, whose root is a ConstraintLayout, to typed fields: a
 * RecyclerView, three TextViews and a separator View. inflate builds the tree and hands its root
 * to bind. bind looks up those five children by id and throws NullPointerException on the first
 * one not found. contextView is not a child but the root itself, so it and getRoot() return the
 * same object.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class ActivityPostCompetitionStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field while rootView stays private.
   */
  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final RecyclerView rvPersonalDetails;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvParticipantsDetails;

  @NonNull
  public final TextView tvPersonalDetails;

  /**
   * Held as a plain View, so a view of any class under this id is accepted and no cast can fail
   * for it.
   */
  @NonNull
  public final View vSeparator;

  private ActivityPostCompetitionStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contextView, @NonNull RecyclerView rvPersonalDetails,
      @NonNull TextView tvMandatory, @NonNull TextView tvParticipantsDetails,
      @NonNull TextView tvPersonalDetails, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.rvPersonalDetails = rvPersonalDetails;
    this.tvMandatory = tvMandatory;
    this.tvParticipantsDetails = tvParticipantsDetails;
    this.tvPersonalDetails = tvPersonalDetails;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostCompetitionStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCompetitionStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_competition_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostCompetitionStep2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Taken from the root by a cast, not by lookup, so it can never be missing. If the root is
      // not a ConstraintLayout, this throws ClassCastException before any id is checked.
      ConstraintLayout contextView = (ConstraintLayout) rootView;

      id = R.id.rvPersonalDetails;
      RecyclerView rvPersonalDetails = rootView.findViewById(id);
      if (rvPersonalDetails == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = rootView.findViewById(id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tvParticipantsDetails;
      TextView tvParticipantsDetails = rootView.findViewById(id);
      if (tvParticipantsDetails == null) {
        break missingId;
      }

      id = R.id.tvPersonalDetails;
      TextView tvPersonalDetails = rootView.findViewById(id);
      if (tvPersonalDetails == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail here.
      return new ActivityPostCompetitionStep2Binding((ConstraintLayout) rootView, contextView,
          rvPersonalDetails, tvMandatory, tvParticipantsDetails, tvPersonalDetails, vSeparator);
    }
    // Example: a layout lacking vSeparator passes four lookups, leaves id at R.id.vSeparator, and
    // the thrown message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
