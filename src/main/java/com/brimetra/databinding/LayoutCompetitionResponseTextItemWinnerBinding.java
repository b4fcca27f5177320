/*
 * Holds typed references to a card layout built from a header sub-layout and a winner sub-layout.
 * Either inflate overload builds the views from the layout resource and passes the root to bind.
 * bind finds each required child by ID, wraps it in its own binding and returns an immutable
 * instance, and a missing child ends in an exception naming its ID.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.brimetra.R;

public final class LayoutCompetitionResponseTextItemWinnerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LayoutCompetitionResponseHeaderItemBinding lHeader;

  @NonNull
  public final LayoutCompetitionResponseWinnerItemBinding lWinner;

  private LayoutCompetitionResponseTextItemWinnerBinding(@NonNull MaterialCardView rootView,
      @NonNull LayoutCompetitionResponseHeaderItemBinding lHeader,
      @NonNull LayoutCompetitionResponseWinnerItemBinding lWinner) {
    this.rootView = rootView;
    this.lHeader = lHeader;
    this.lWinner = lWinner;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionResponseTextItemWinnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionResponseTextItemWinnerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done on the next line, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_competition_response_text_item_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionResponseTextItemWinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after any break id names the first missing child; for example,
    // lHeader found but lWinner absent leaves R.id.lWinner for the message.
    missingId: {
      id = R.id.lHeader;
      View lHeader = rootView.findViewById(id);
      if (lHeader == null) {
        break missingId;
      }
      // The nested bind checks that sub-layout's own required children and may throw before
      // lWinner is searched.
      LayoutCompetitionResponseHeaderItemBinding binding_lHeader = LayoutCompetitionResponseHeaderItemBinding.bind(lHeader);

      id = R.id.lWinner;
      View lWinner = rootView.findViewById(id);
      if (lWinner == null) {
        break missingId;
      }
      LayoutCompetitionResponseWinnerItemBinding binding_lWinner = LayoutCompetitionResponseWinnerItemBinding.bind(lWinner);

      return new LayoutCompetitionResponseTextItemWinnerBinding((MaterialCardView) rootView,
          binding_lHeader, binding_lWinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
