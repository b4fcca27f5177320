/*
 * Binds the fragment_competition_response layout, whose RelativeLayout root holds a TextView and a
 * nested layout. bind looks up tvNoPublicResponses, then the view with ID view_question. It wraps
 * that view by calling FragmentMyPostResponsesBinding.bind, so the nested layout is bound in the
 * same pass. container is the root itself.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class FragmentCompetitionResponseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvNoPublicResponses;

  /**
   * A binding of the subtree found under R.id.view_question rather than a plain view. Its fields
   * give access to that subtree's children.
   */
  @NonNull
  public final FragmentMyPostResponsesBinding viewQuestion;

  private FragmentCompetitionResponseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView tvNoPublicResponses,
      @NonNull FragmentMyPostResponsesBinding viewQuestion) {
    this.rootView = rootView;
    this.container = container;
    this.tvNoPublicResponses = tvNoPublicResponses;
    this.viewQuestion = viewQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_competition_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionResponseBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Taken from the root by cast, so it needs no null check, but the root must be a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tvNoPublicResponses;
      TextView tvNoPublicResponses = rootView.findViewById(id);
      if (tvNoPublicResponses == null) {
        break missingId;
      }

      id = R.id.view_question;
      View viewQuestion = rootView.findViewById(id);
      if (viewQuestion == null) {
        break missingId;
      }
      // Runs only after the null check above. An exception thrown by the nested bind propagates
      // out of this method unchanged; it does not go through the missing-ID message below.
      FragmentMyPostResponsesBinding binding_viewQuestion = FragmentMyPostResponsesBinding.bind(viewQuestion);

      return new FragmentCompetitionResponseBinding((RelativeLayout) rootView, container,
          tvNoPublicResponses, binding_viewQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
