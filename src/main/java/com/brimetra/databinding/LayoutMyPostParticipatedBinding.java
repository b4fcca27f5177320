/*
 * Binds the card for a competition the user took part in. It combines the shared competition
 * header, an upvote/share group, a media view for the user's own response, a top-voted container
 * and response text. The CardView root is exposed both through getRoot and as cvMyPostMain. bind
 * casts the root first, then resolves three included layouts by id and binds each through its own
 * binding class before finding the plain views. Any absent id stops binding with a
 * NullPointerException naming it, while errors raised inside a nested bind propagate unchanged.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutMyPostParticipatedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMyPostMain;

  @NonNull
  public final LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageViewMyResponce;

  @NonNull
  public final LayoutMyPostCompetitionBaseBinding lBaseLayout;

  @NonNull
  public final LayoutUpvoteShareButtonsBinding lUpvoteShareButtons;

  @NonNull
  public final LinearLayout llTopVoted;

  @NonNull
  public final TextView tvMyResponse;

  @NonNull
  public final TextView tvMyResponseLabel;

  @NonNull
  public final View vSeparator2;

  private LayoutMyPostParticipatedBinding(@NonNull CardView rootView,
      @NonNull CardView cvMyPostMain,
      @NonNull LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageViewMyResponce,
      @NonNull LayoutMyPostCompetitionBaseBinding lBaseLayout,
      @NonNull LayoutUpvoteShareButtonsBinding lUpvoteShareButtons,
      @NonNull LinearLayout llTopVoted, @NonNull TextView tvMyResponse,
      @NonNull TextView tvMyResponseLabel, @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.cvMyPostMain = cvMyPostMain;
    this.includeVideoVieworImageViewMyResponce = includeVideoVieworImageViewMyResponce;
    this.lBaseLayout = lBaseLayout;
    this.lUpvoteShareButtons = lUpvoteShareButtons;
    this.llTopVoted = llTopVoted;
    this.tvMyResponse = tvMyResponse;
    this.tvMyResponseLabel = tvMyResponseLabel;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPostParticipatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPostParticipatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as this layout's
    // CardView, which bind casts. Attaching happens explicitly afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_my_post_participated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPostParticipatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-CardView root throws ClassCastException here
      // rather than reporting a missing id.
      CardView cvMyPostMain = (CardView) rootView;

      id = R.id.includeVideoVieworImageViewMyResponce;
      // This is the first of the three includes to be bound. If it is missing, id already equals
      // its value, and the error names it without trying lBaseLayout or the others.
      View includeVideoVieworImageViewMyResponce = rootView.findViewById(id);
      if (includeVideoVieworImageViewMyResponce == null) {
        break missingId;
      }
      LayoutResponseTypeVideoOrImageBinding binding_includeVideoVieworImageViewMyResponce = LayoutResponseTypeVideoOrImageBinding.bind(includeVideoVieworImageViewMyResponce);

      id = R.id.lBaseLayout;
      // This view becomes the root of LayoutMyPostCompetitionBaseBinding, which casts it to
      // ConstraintLayout and requires its own child ids.
      View lBaseLayout = rootView.findViewById(id);
      if (lBaseLayout == null) {
        break missingId;
      }
      LayoutMyPostCompetitionBaseBinding binding_lBaseLayout = LayoutMyPostCompetitionBaseBinding.bind(lBaseLayout);

      id = R.id.lUpvoteShareButtons;
      View lUpvoteShareButtons = rootView.findViewById(id);
      if (lUpvoteShareButtons == null) {
        break missingId;
      }
      LayoutUpvoteShareButtonsBinding binding_lUpvoteShareButtons = LayoutUpvoteShareButtonsBinding.bind(lUpvoteShareButtons);

      id = R.id.llTopVoted;
      // The assignment casts the found view to LinearLayout, so a view with this id of another
      // type fails with ClassCastException, not with the missing-id message.
      LinearLayout llTopVoted = rootView.findViewById(id);
      if (llTopVoted == null) {
        break missingId;
      }

      id = R.id.tvMyResponse;
      TextView tvMyResponse = rootView.findViewById(id);
      if (tvMyResponse == null) {
        break missingId;
      }

      id = R.id.tvMyResponseLabel;
      TextView tvMyResponseLabel = rootView.findViewById(id);
      if (tvMyResponseLabel == null) {
        break missingId;
      }

      id = R.id.vSeparator2;
      View vSeparator2 = rootView.findViewById(id);
      if (vSeparator2 == null) {
        break missingId;
      }

      return new LayoutMyPostParticipatedBinding((CardView) rootView, cvMyPostMain,
          binding_includeVideoVieworImageViewMyResponce, binding_lBaseLayout,
          binding_lUpvoteShareButtons, llTopVoted, tvMyResponse, tvMyResponseLabel, vSeparator2);
    }
    // Reached only through break. For example, with every view present except tvMyResponseLabel,
    // id holds R.id.tvMyResponseLabel and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
