/*
 * Binds a winner row laid out in a ConstraintLayout to three TextViews and the root. bind takes
 * the root as clWinner, then searches for tvVotes, tvWinner and tvWonBy in that order and builds
 * an immutable instance. The first null search ends in an exception naming that ID. The response
 * card bindings in this package call this bind on their lWinner view, so that view must itself be
 * a ConstraintLayout.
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

public final class LayoutCompetitionResponseWinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting rather than by an ID search.
   */
  @NonNull
  public final ConstraintLayout clWinner;

  @NonNull
  public final TextView tvVotes;

  @NonNull
  public final TextView tvWinner;

  @NonNull
  public final TextView tvWonBy;

  private LayoutCompetitionResponseWinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWinner, @NonNull TextView tvVotes, @NonNull TextView tvWinner,
      @NonNull TextView tvWonBy) {
    this.rootView = rootView;
    this.clWinner = clWinner;
    this.tvVotes = tvVotes;
    this.tvWinner = tvWinner;
    this.tvWonBy = tvWonBy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionResponseWinnerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root with no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionResponseWinnerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_competition_response_winner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionResponseWinnerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-ID error.
      ConstraintLayout clWinner = (ConstraintLayout) rootView;

      id = R.id.tvVotes;
      TextView tvVotes = rootView.findViewById(id);
      if (tvVotes == null) {
        break missingId;
      }

      id = R.id.tvWinner;
      TextView tvWinner = rootView.findViewById(id);
      if (tvWinner == null) {
        break missingId;
      }

      // Example: if tvVotes and tvWinner are found but this search returns null, id is
      // R.id.tvWonBy when the error path builds its message.
      id = R.id.tvWonBy;
      TextView tvWonBy = rootView.findViewById(id);
      if (tvWonBy == null) {
        break missingId;
      }

      return new LayoutCompetitionResponseWinnerItemBinding((ConstraintLayout) rootView, clWinner,
          tvVotes, tvWinner, tvWonBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
