/*
 * Wraps a video response card in typed fields: a header sub-layout, a winner sub-layout and the
 * card itself. Inflating reads the layout resource and calls bind, which searches the tree for
 * lHeader and then lWinner. It binds each nested layout on the view it found and builds the
 * object, or throws when either search returns null. The fields are final, so an instance keeps
 * pointing at the same views for its life.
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

public final class LayoutCompetitionResponseVideoItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LayoutCompetitionResponseHeaderItemBinding lHeader;

  @NonNull
  public final LayoutCompetitionResponseWinnerItemBinding lWinner;

  /**
   * Holds the root card a second time, taken by a cast in bind rather than by a search.
   */
  @NonNull
  public final MaterialCardView mcvMain;

  private LayoutCompetitionResponseVideoItemBinding(@NonNull MaterialCardView rootView,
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
  public static LayoutCompetitionResponseVideoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionResponseVideoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_competition_response_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionResponseVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lHeader;
      View lHeader = rootView.findViewById(id);
      if (lHeader == null) {
        break missingId;
      }
      // Header binding comes first, so a fault inside it is reported before lWinner is checked.
      LayoutCompetitionResponseHeaderItemBinding binding_lHeader = LayoutCompetitionResponseHeaderItemBinding.bind(lHeader);

      id = R.id.lWinner;
      View lWinner = rootView.findViewById(id);
      if (lWinner == null) {
        break missingId;
      }
      LayoutCompetitionResponseWinnerItemBinding binding_lWinner = LayoutCompetitionResponseWinnerItemBinding.bind(lWinner);

      MaterialCardView mcvMain = (MaterialCardView) rootView;

      return new LayoutCompetitionResponseVideoItemBinding((MaterialCardView) rootView,
          binding_lHeader, binding_lWinner, mcvMain);
    }
    // The int ID becomes its resource name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
