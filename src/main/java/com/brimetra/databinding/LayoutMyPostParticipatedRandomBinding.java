/*
 * Binds a minimal participated-competition card that holds only the shared competition header
 * inside a CardView root. That root is exposed both through getRoot and as cvpartiMain. bind casts
 * the root, finds the include with id lBaseLayout and hands it to
 * LayoutMyPostCompetitionBaseBinding.bind. That is its only lookup, so the missing-id message can
 * only name lBaseLayout.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutMyPostParticipatedRandomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvpartiMain;

  @NonNull
  public final LayoutMyPostCompetitionBaseBinding lBaseLayout;

  private LayoutMyPostParticipatedRandomBinding(@NonNull CardView rootView,
      @NonNull CardView cvpartiMain, @NonNull LayoutMyPostCompetitionBaseBinding lBaseLayout) {
    this.rootView = rootView;
    this.cvpartiMain = cvpartiMain;
    this.lBaseLayout = lBaseLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPostParticipatedRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPostParticipatedRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so bind gets the CardView root instead of the parent.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_post_participated_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPostParticipatedRandomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A non-CardView root throws ClassCastException here, before the lookup runs.
      CardView cvpartiMain = (CardView) rootView;

      id = R.id.lBaseLayout;
      View lBaseLayout = rootView.findViewById(id);
      if (lBaseLayout == null) {
        break missingId;
      }
      // Exceptions from the nested bind, such as its own missing-id error, pass straight through
      // this method.
      LayoutMyPostCompetitionBaseBinding binding_lBaseLayout = LayoutMyPostCompetitionBaseBinding.bind(lBaseLayout);

      return new LayoutMyPostParticipatedRandomBinding((CardView) rootView, cvpartiMain,
          binding_lBaseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
