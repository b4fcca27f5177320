/*
 * Wraps the card-rooted layout_competition tree and exposes typed references to its picture, four
 * text views, separator and included base section. inflate builds the tree and hands it to bind.
 * bind finds each child by id in a fixed order, stops at the first one absent, and throws with
 * that id's resource name. The included section goes through LayoutCompetitionBaseBinding.bind, so
 * lBase holds a nested binding rather than a raw view.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutCompetitionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTopVotedPicture;

  /**
   * Nested binding for the included section, built from the view whose id is lBase.
   */
  @NonNull
  public final LayoutCompetitionBaseBinding lBase;

  @NonNull
  public final TextView tvTopVotedDesc;

  @NonNull
  public final TextView tvTopVotedName;

  @NonNull
  public final TextView tvTopVotedResponse;

  @NonNull
  public final TextView tvTopVotes;

  @NonNull
  public final View vSeparator1;

  /**
   * Private, so bind is the only caller, and each field has passed a null check there.
   */
  private LayoutCompetitionBinding(@NonNull CardView rootView,
      @NonNull ImageView ivTopVotedPicture, @NonNull LayoutCompetitionBaseBinding lBase,
      @NonNull TextView tvTopVotedDesc, @NonNull TextView tvTopVotedName,
      @NonNull TextView tvTopVotedResponse, @NonNull TextView tvTopVotes,
      @NonNull View vSeparator1) {
    this.rootView = rootView;
    this.ivTopVotedPicture = ivTopVotedPicture;
    this.lBase = lBase;
    this.tvTopVotedDesc = tvTopVotedDesc;
    this.tvTopVotedName = tvTopVotedName;
    this.tvTopVotedResponse = tvTopVotedResponse;
    this.tvTopVotes = tvTopVotes;
    this.vSeparator1 = vSeparator1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout parameters and addView below does
    // the attaching; with attachToParent true, a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the view not found; if
    // tvTopVotedName is absent, lookups stop there and the message reports it.
    missingId: {
      id = R.id.ivTopVotedPicture;
      ImageView ivTopVotedPicture = rootView.findViewById(R.id.ivTopVotedPicture);
      if (ivTopVotedPicture == null) {
        break missingId;
      }

      id = R.id.lBase;
      View lBase = rootView.findViewById(R.id.lBase);
      if (lBase == null) {
        break missingId;
      }
      LayoutCompetitionBaseBinding binding_lBase = LayoutCompetitionBaseBinding.bind(lBase);

      id = R.id.tvTopVotedDesc;
      TextView tvTopVotedDesc = rootView.findViewById(R.id.tvTopVotedDesc);
      if (tvTopVotedDesc == null) {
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

      id = R.id.vSeparator1;
      View vSeparator1 = rootView.findViewById(R.id.vSeparator1);
      if (vSeparator1 == null) {
        break missingId;
      }

      // Requires the inflated root to be a CardView; any other root type throws
      // ClassCastException.
      return new LayoutCompetitionBinding((CardView) rootView, ivTopVotedPicture,
          binding_lBase, tvTopVotedDesc, tvTopVotedName, tvTopVotedResponse, tvTopVotes,
          vSeparator1);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with text such
    // as id/vSeparator1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
