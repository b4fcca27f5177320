/*
 * Binds layout_competition_response_text_item, a MaterialCardView root with included header and
 * winner sections. It has the same structure and lookup order as the image item binding: lHeader
 * is found and bound first, then lWinner. The root card is stored both as the private root and as
 * mcvMain. A missing include id throws a NullPointerException naming it.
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

public final class LayoutCompetitionResponseTextItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Nested header binding; LayoutCompetitionResponseHeaderItemBinding.bind checks its five
   * children.
   */
  @NonNull
  public final LayoutCompetitionResponseHeaderItemBinding lHeader;

  @NonNull
  public final LayoutCompetitionResponseWinnerItemBinding lWinner;

  @NonNull
  public final MaterialCardView mcvMain;

  private LayoutCompetitionResponseTextItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LayoutCompetitionResponseHeaderItemBinding lHeader,
      @NonNull LayoutCompetitionResponseWinnerItemBinding lWinner,
      @NonNull MaterialCardView mcvMain) {
    this.rootView = rootView;
    this.lHeader = lHeader;
    this.lWinner = lWinner;
    // mcvMain and rootView refer to the same card.
    this.mcvMain = mcvMain;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionResponseTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root; a caller that adds it to a container later gets default layout
    // parameters from that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionResponseTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters without attaching;
    // addView then attaches when asked and fails with a null parent.
    View root = inflater.inflate(R.layout.layout_competition_response_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionResponseTextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lHeader;
      View lHeader = rootView.findViewById(R.id.lHeader);
      if (lHeader == null) {
        break missingId;
      }
      LayoutCompetitionResponseHeaderItemBinding binding_lHeader = LayoutCompetitionResponseHeaderItemBinding.bind(lHeader);

      id = R.id.lWinner;
      View lWinner = rootView.findViewById(R.id.lWinner);
      if (lWinner == null) {
        break missingId;
      }
      LayoutCompetitionResponseWinnerItemBinding binding_lWinner = LayoutCompetitionResponseWinnerItemBinding.bind(lWinner);

      // Taken from the root rather than looked up, so it adds no failure case.
      MaterialCardView mcvMain = (MaterialCardView) rootView;

      return new LayoutCompetitionResponseTextItemBinding((MaterialCardView) rootView, binding_lHeader,
          binding_lWinner, mcvMain);
    }
    // Here id holds R.id.lHeader or R.id.lWinner, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
