/*
 * Binds the ConstraintLayout-rooted state header, holding its country TextView and separator View.
 * inflate creates the view tree from R.layout.layout_state_header and passes it to bind, which
 * looks up both children by ID and casts the root to ConstraintLayout.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutStateHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final View vBlueSeparator;

  private LayoutStateHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCountry, @NonNull View vBlueSeparator) {
    this.rootView = rootView;
    this.tvCountry = tvCountry;
    this.vBlueSeparator = vBlueSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so the root gets the parent's layout parameters but
    // is not yet added; the addView below runs only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_state_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateHeaderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvCountry;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.vBlueSeparator;
      View vBlueSeparator = rootView.findViewById(id);
      if (vBlueSeparator == null) {
        break missingId;
      }

      return new LayoutStateHeaderBinding((ConstraintLayout) rootView, tvCountry, vBlueSeparator);
    }
    // id still holds the ID whose lookup failed; for example, if tvCountry is found but
    // vBlueSeparator is not, the message names vBlueSeparator's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
