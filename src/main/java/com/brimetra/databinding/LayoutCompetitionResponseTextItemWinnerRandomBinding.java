/*
 * Gives typed access to a card layout with a header sub-layout and a winner sub-layout, and also
 * exposes the card itself as mcvMain. inflate creates the views from the layout resource and
 * defers to bind. bind looks up each required child in order, binds the nested layouts, and
 * returns an immutable instance or throws naming the first ID it could not find.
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

public final class LayoutCompetitionResponseTextItemWinnerRandomBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LayoutCompetitionResponseHeaderItemBinding lHeader;

  @NonNull
  public final LayoutCompetitionResponseWinnerItemBinding lWinner;

  /**
   * Refers to the same object as rootView, since bind casts the root itself into this field.
   */
  @NonNull
  public final MaterialCardView mcvMain;

  private LayoutCompetitionResponseTextItemWinnerRandomBinding(@NonNull MaterialCardView rootView,
      @NonNull LayoutCompetitionResponseHeaderItemBinding lHeader,
      @NonNull LayoutCompetitionResponseWinnerItemBinding lWinner,
      @NonNull MaterialCardView mcvMain) {
    this.rootView = rootView;
    this.lHeader = lHeader;
    this.lWinner = lWinner;
    this.mcvMain = mcvMain;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionResponseTextItemWinnerRandomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionResponseTextItemWinnerRandomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_competition_response_text_item_winner_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionResponseTextItemWinnerRandomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and reaches the shared error path, with id still
    // holding the ID whose lookup came back null.
    missingId: {
      id = R.id.lHeader;
      View lHeader = rootView.findViewById(id);
      if (lHeader == null) {
        break missingId;
      }
      LayoutCompetitionResponseHeaderItemBinding binding_lHeader = LayoutCompetitionResponseHeaderItemBinding.bind(lHeader);

      id = R.id.lWinner;
      View lWinner = rootView.findViewById(id);
      if (lWinner == null) {
        break missingId;
      }
      LayoutCompetitionResponseWinnerItemBinding binding_lWinner = LayoutCompetitionResponseWinnerItemBinding.bind(lWinner);

      // No search is needed for the card: the root itself is taken, and a root of another type
      // fails here with a ClassCastException.
      MaterialCardView mcvMain = (MaterialCardView) rootView;

      return new LayoutCompetitionResponseTextItemWinnerRandomBinding((MaterialCardView) rootView,
          binding_lHeader, binding_lWinner, mcvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
