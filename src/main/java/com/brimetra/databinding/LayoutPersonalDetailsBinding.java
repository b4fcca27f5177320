/*
 * Binds the personal-details layout, a ConstraintLayout containing a checkbox and a Material
 * switch, so callers get both controls as typed fields. Both inflate overloads end in bind, which
 * checks the checkbox first and the switch second. It throws with the resource name of whichever
 * is missing, so no binding is ever built with a null field.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimetra.R;

public final class LayoutPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox mcbPersonalEntity;

  @NonNull
  public final SwitchMaterial smMandatory;

  private LayoutPersonalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox mcbPersonalEntity, @NonNull SwitchMaterial smMandatory) {
    this.rootView = rootView;
    this.mcbPersonalEntity = mcbPersonalEntity;
    this.smMandatory = smMandatory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.mcbPersonalEntity;
      MaterialCheckBox mcbPersonalEntity = rootView.findViewById(id);
      if (mcbPersonalEntity == null) {
        break missingId;
      }

      id = R.id.smMandatory;
      SwitchMaterial smMandatory = rootView.findViewById(id);
      if (smMandatory == null) {
        break missingId;
      }

      return new LayoutPersonalDetailsBinding((ConstraintLayout) rootView, mcbPersonalEntity,
          smMandatory);
    }
    // Reached only through a break, so id names the first lookup that failed. getResourceName
    // turns it into a readable name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
