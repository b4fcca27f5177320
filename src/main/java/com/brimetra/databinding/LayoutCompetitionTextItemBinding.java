/*
 * Gives typed access to one item row in a ConstraintLayout, made of an ImageView and four
 * TextViews. Inflating reads the layout resource and calls bind, which searches the five IDs in a
 * fixed order. It returns an immutable instance whose fields point at the found views. A null
 * result from any search skips construction and throws an exception with that ID's resource name,
 * so a half-filled binding is never returned.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutCompetitionTextItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopVotedPicture;

  @NonNull
  public final TextView tvTopVotedDesc;

  @NonNull
  public final TextView tvTopVotedName;

  @NonNull
  public final TextView tvTopVotedResponse;

  @NonNull
  public final TextView tvTopVotes;

  private LayoutCompetitionTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopVotedPicture, @NonNull TextView tvTopVotedDesc,
      @NonNull TextView tvTopVotedName, @NonNull TextView tvTopVotedResponse,
      @NonNull TextView tvTopVotes) {
    this.rootView = rootView;
    this.ivTopVotedPicture = ivTopVotedPicture;
    this.tvTopVotedDesc = tvTopVotedDesc;
    this.tvTopVotedName = tvTopVotedName;
    this.tvTopVotedResponse = tvTopVotedResponse;
    this.tvTopVotes = tvTopVotes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even with a parent, the inflater does not attach the view; the parent shapes layout
    // parameters, and attachment waits for the explicit addView.
    View root = inflater.inflate(R.layout.layout_competition_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionTextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go ivTopVotedPicture, tvTopVotedDesc, tvTopVotedName, tvTopVotedResponse, then
    // tvTopVotes. If the second and fourth are both absent, only R.id.tvTopVotedDesc is reported,
    // because the block exits at the first gap.
    missingId: {
      id = R.id.ivTopVotedPicture;
      ImageView ivTopVotedPicture = rootView.findViewById(id);
      if (ivTopVotedPicture == null) {
        break missingId;
      }

      id = R.id.tvTopVotedDesc;
      TextView tvTopVotedDesc = rootView.findViewById(id);
      if (tvTopVotedDesc == null) {
        break missingId;
      }

      id = R.id.tvTopVotedName;
      TextView tvTopVotedName = rootView.findViewById(id);
      if (tvTopVotedName == null) {
        break missingId;
      }

      id = R.id.tvTopVotedResponse;
      TextView tvTopVotedResponse = rootView.findViewById(id);
      if (tvTopVotedResponse == null) {
        break missingId;
      }

      id = R.id.tvTopVotes;
      // This is the last check, so reaching the return means all five views were found.
      TextView tvTopVotes = rootView.findViewById(id);
      if (tvTopVotes == null) {
        break missingId;
      }

      return new LayoutCompetitionTextItemBinding((ConstraintLayout) rootView, ivTopVotedPicture,
          tvTopVotedDesc, tvTopVotedName, tvTopVotedResponse, tvTopVotes);
    }
    // getResourceName resolves the ID through the root's resources and throws
    // Resources.NotFoundException if they do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
