/*
 * Binds the card for a competition the user owns. It nests the shared competition header and an
 * upvote/share button group, plus participant and response text and a second separator. bind
 * resolves each included layout by id and immediately hands that view to the matching binding's
 * bind, so the result exposes those groups as bindings rather than raw views. Lookups run in a
 * fixed order and stop at the first missing id.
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

public final class LayoutMyPostMyCompetitionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LayoutMyPostCompetitionBaseBinding lBaseLayout;

  @NonNull
  public final LayoutUpvoteShareButtonsBinding lUpvoteShareButtons;

  @NonNull
  public final TextView tvParticipants;

  @NonNull
  public final TextView tvResponsesInfo;

  @NonNull
  public final View vSeparator2;

  private LayoutMyPostMyCompetitionBinding(@NonNull CardView rootView,
      @NonNull LayoutMyPostCompetitionBaseBinding lBaseLayout,
      @NonNull LayoutUpvoteShareButtonsBinding lUpvoteShareButtons,
      @NonNull TextView tvParticipants, @NonNull TextView tvResponsesInfo,
      @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.lBaseLayout = lBaseLayout;
    this.lUpvoteShareButtons = lUpvoteShareButtons;
    this.tvParticipants = tvParticipants;
    this.tvResponsesInfo = tvResponsesInfo;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPostMyCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPostMyCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so bind receives the CardView root rather than the
    // parent. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_post_my_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPostMyCompetitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lBaseLayout;
      // The view with this id becomes the root of LayoutMyPostCompetitionBaseBinding. That bind
      // casts it to ConstraintLayout and then requires its own child ids, so the include must be a
      // ConstraintLayout holding them.
      View lBaseLayout = rootView.findViewById(id);
      if (lBaseLayout == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly and the id-based
      // message below is not produced.
      LayoutMyPostCompetitionBaseBinding binding_lBaseLayout = LayoutMyPostCompetitionBaseBinding.bind(lBaseLayout);

      id = R.id.lUpvoteShareButtons;
      View lUpvoteShareButtons = rootView.findViewById(id);
      if (lUpvoteShareButtons == null) {
        break missingId;
      }
      LayoutUpvoteShareButtonsBinding binding_lUpvoteShareButtons = LayoutUpvoteShareButtonsBinding.bind(lUpvoteShareButtons);

      id = R.id.tvParticipants;
      TextView tvParticipants = rootView.findViewById(id);
      if (tvParticipants == null) {
        break missingId;
      }

      id = R.id.tvResponsesInfo;
      TextView tvResponsesInfo = rootView.findViewById(id);
      if (tvResponsesInfo == null) {
        break missingId;
      }

      id = R.id.vSeparator2;
      // This separator is distinct from the header's vSeparator1, which stays reachable through
      // lBaseLayout.
      View vSeparator2 = rootView.findViewById(id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a non-CardView root with every
      // id present fails at this point with ClassCastException.
      return new LayoutMyPostMyCompetitionBinding((CardView) rootView, binding_lBaseLayout,
          binding_lUpvoteShareButtons, tvParticipants, tvResponsesInfo, vSeparator2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
