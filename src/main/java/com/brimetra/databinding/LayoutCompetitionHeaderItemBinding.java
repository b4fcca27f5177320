/*
 * Wraps the layout_competition_header_item tree, rooted in a ConstraintLayout, with typed
 * references to a circular picture, three text views and a LinearLayout. inflate creates the tree,
 * and bind resolves each child by id in declaration order. bind throws a NullPointerException
 * naming the first id it cannot find. LayoutCompetitionImageBinding.bind calls this bind on its
 * included header, so a missing child here also fails that outer binding.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCompetitionHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivTopVotedPicture;

  @NonNull
  public final TextView tvTopVotedName;

  @NonNull
  public final TextView tvTopVotedResponse;

  @NonNull
  public final TextView tvTopVotes;

  /**
   * Typed as LinearLayout, so the view with this id must be one; otherwise the typed findViewById
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout watchLayout;

  private LayoutCompetitionHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivTopVotedPicture, @NonNull TextView tvTopVotedName,
      @NonNull TextView tvTopVotedResponse, @NonNull TextView tvTopVotes,
      @NonNull LinearLayout watchLayout) {
    this.rootView = rootView;
    this.ivTopVotedPicture = ivTopVotedPicture;
    this.tvTopVotedName = tvTopVotedName;
    this.tvTopVotedResponse = tvTopVotedResponse;
    this.tvTopVotes = tvTopVotes;
    this.watchLayout = watchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from that
    // container; attaching happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_competition_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionHeaderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the throw below, with id still holding the id of the
    // lookup that failed.
    missingId: {
      id = R.id.ivTopVotedPicture;
      CircleImageView ivTopVotedPicture = rootView.findViewById(R.id.ivTopVotedPicture);
      if (ivTopVotedPicture == null) {
        break missingId;
      }

      id = R.id.tvTopVotedName;
      TextView tvTopVotedName = rootView.findViewById(R.id.tvTopVotedName);
      if (tvTopVotedName == null) {
        break missingId;
      }

      id = R.id.tvTopVotedResponse;
      TextView tvTopVotedResponse = rootView.findViewById(R.id.tvTopVotedResponse);
      if (tvTopVotedResponse == null) {
        break missingId;
      }

      id = R.id.tvTopVotes;
      TextView tvTopVotes = rootView.findViewById(R.id.tvTopVotes);
      if (tvTopVotes == null) {
        break missingId;
      }

      id = R.id.watchLayout;
      LinearLayout watchLayout = rootView.findViewById(R.id.watchLayout);
      if (watchLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutCompetitionHeaderItemBinding((ConstraintLayout) rootView, ivTopVotedPicture,
          tvTopVotedName, tvTopVotedResponse, tvTopVotes, watchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
