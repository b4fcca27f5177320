/*
 * Binds a variant of the owned-competition card that has the shared competition header,
 * participant and response text and a separator, but no upvote/share group. bind finds the
 * included header by id and binds it through LayoutMyPostCompetitionBaseBinding.bind. It then
 * finds the remaining views in order and builds the holder. The first missing id ends binding with
 * a NullPointerException that names it.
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

public final class LayoutMyPostMyCompetitionRandomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LayoutMyPostCompetitionBaseBinding lBaseLayout;

  @NonNull
  public final TextView tvParticipants;

  @NonNull
  public final TextView tvResponsesInfo;

  @NonNull
  public final View vSeparator2;

  private LayoutMyPostMyCompetitionRandomBinding(@NonNull CardView rootView,
      @NonNull LayoutMyPostCompetitionBaseBinding lBaseLayout,
      @NonNull TextView tvParticipants, @NonNull TextView tvResponsesInfo,
      @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.lBaseLayout = lBaseLayout;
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
  public static LayoutMyPostMyCompetitionRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPostMyCompetitionRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so bind receives the CardView root rather than the
    // parent. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.layout_my_post_my_competition_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPostMyCompetitionRandomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lBaseLayout;
      // The found view must satisfy the header binding's own rules: that bind casts it to
      // ConstraintLayout and looks up its children in turn. Failures there propagate out of this
      // call.
      View lBaseLayout = rootView.findViewById(id);
      if (lBaseLayout == null) {
        break missingId;
      }
      LayoutMyPostCompetitionBaseBinding binding_lBaseLayout = LayoutMyPostCompetitionBaseBinding.bind(lBaseLayout);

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
      View vSeparator2 = rootView.findViewById(id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup has succeeded, so a root of another
      // type fails here with ClassCastException.
      return new LayoutMyPostMyCompetitionRandomBinding((CardView) rootView, binding_lBaseLayout,
          tvParticipants, tvResponsesInfo, vSeparator2);
    }
    // For example, a tree holding lBaseLayout and tvParticipants but no tvResponsesInfo leaves id
    // at R.id.tvResponsesInfo, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
