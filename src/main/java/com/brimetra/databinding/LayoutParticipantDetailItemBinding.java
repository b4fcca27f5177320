/*
 * Wraps an inflated participant-detail row, a RelativeLayout holding a checkbox and a switch, and
 * exposes both children as final fields. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or hand an existing row view straight to bind.
 * bind looks up each child by ID and throws before any binding object exists if one is missing.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.suke.widget.SwitchButton;
import com.brimetra.R;

public final class LayoutParticipantDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox mcbParticipants;

  @NonNull
  public final SwitchButton sbMandatory;

  private LayoutParticipantDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox mcbParticipants, @NonNull SwitchButton sbMandatory) {
    this.rootView = rootView;
    this.mcbParticipants = mcbParticipants;
    this.sbMandatory = sbMandatory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutParticipantDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutParticipantDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the step below. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_participant_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutParticipantDetailItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.mcbParticipants;
      MaterialCheckBox mcbParticipants = rootView.findViewById(id);
      if (mcbParticipants == null) {
        break missingId;
      }

      id = R.id.sbMandatory;
      SwitchButton sbMandatory = rootView.findViewById(id);
      if (sbMandatory == null) {
        break missingId;
      }

      // The cast needs the row's root to be a RelativeLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view exception.
      return new LayoutParticipantDetailItemBinding((RelativeLayout) rootView, mcbParticipants,
          sbMandatory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
