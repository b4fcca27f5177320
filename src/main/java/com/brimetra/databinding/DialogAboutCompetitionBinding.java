/*
 * Binds the dialog_about_competition layout: a CardView root holding two text views and an
 * included sub-layout, which is wrapped in its own DialogAboutCompetitionSubBinding. bind first
 * locates the include's root and hands it to the nested binding's bind. It then resolves the
 * remaining views, so a fully built instance exposes the views of both levels.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class DialogAboutCompetitionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nested binding, so the inner views are reached as rvLayout.llPrizes and rvLayout.tvTerms
   * rather than as direct fields.
   */
  @NonNull
  public final DialogAboutCompetitionSubBinding rvLayout;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvResponse;

  private DialogAboutCompetitionBinding(@NonNull CardView rootView,
      @NonNull DialogAboutCompetitionSubBinding rvLayout, @NonNull TextView tvContinue,
      @NonNull TextView tvResponse) {
    this.rootView = rootView;
    this.rvLayout = rvLayout;
    this.tvContinue = tvContinue;
    this.tvResponse = tvResponse;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_about_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutCompetitionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_layout;
      // Fetched as a plain View because only its presence is checked here; the typed lookups
      // happen inside the nested bind.
      View rvLayout = rootView.findViewById(id);
      if (rvLayout == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view error for an inner ID before tvContinue and
      // tvResponse are checked. A failure inside the include is therefore reported ahead of any
      // failure in this layout.
      DialogAboutCompetitionSubBinding binding_rvLayout = DialogAboutCompetitionSubBinding.bind(rvLayout);

      id = R.id.tvContinue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvResponse;
      TextView tvResponse = rootView.findViewById(id);
      if (tvResponse == null) {
        break missingId;
      }

      return new DialogAboutCompetitionBinding((CardView) rootView, binding_rvLayout, tvContinue,
          tvResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
