/*
 * Holds typed references to the views of the fragment_my_post_competition layout, so callers read
 * fields instead of repeating findViewById. The inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The root RelativeLayout is stored
 * twice: privately as rootView for getRoot, and publicly as contextView. Every field is final and
 * set once in the private constructor, so a binding always refers to the tree it was bound to.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView;
import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

public final class FragmentMyPostCompetitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contextView;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final MaterialCheckBox mcbFinished;

  @NonNull
  public final MaterialCheckBox mcbOnGoing;

  @NonNull
  public final MaterialCheckBox mcbUnderReview;

  @NonNull
  public final ProgressWheel pbLoading;

  @NonNull
  public final FloatingActionButton postCompetition;

  @NonNull
  public final AutoPlayVideoRecyclerView rvMyCompetition;

  @NonNull
  public final TextView tvNoData;

  private FragmentMyPostCompetitionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contextView, @NonNull RelativeLayout layoutProgress,
      @NonNull MaterialCheckBox mcbFinished, @NonNull MaterialCheckBox mcbOnGoing,
      @NonNull MaterialCheckBox mcbUnderReview, @NonNull ProgressWheel pbLoading,
      @NonNull FloatingActionButton postCompetition,
      @NonNull AutoPlayVideoRecyclerView rvMyCompetition, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.layoutProgress = layoutProgress;
    this.mcbFinished = mcbFinished;
    this.mcbOnGoing = mcbOnGoing;
    this.mcbUnderReview = mcbUnderReview;
    this.pbLoading = pbLoading;
    this.postCompetition = postCompetition;
    this.rvMyCompetition = rvMyCompetition;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPostCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPostCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the explicit addView below, so root is always the layout's own
    // root view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_post_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPostCompetitionBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when the block is left early it identifies the
    // view that was missing.
    int id;
    missingId: {
      // Casting the root before any lookup means a root of another type fails with
      // ClassCastException before any child is checked.
      RelativeLayout contextView = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.mcbFinished;
      MaterialCheckBox mcbFinished = rootView.findViewById(id);
      if (mcbFinished == null) {
        break missingId;
      }

      id = R.id.mcbOnGoing;
      MaterialCheckBox mcbOnGoing = rootView.findViewById(id);
      if (mcbOnGoing == null) {
        break missingId;
      }

      id = R.id.mcbUnderReview;
      MaterialCheckBox mcbUnderReview = rootView.findViewById(id);
      if (mcbUnderReview == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressWheel pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.postCompetition;
      FloatingActionButton postCompetition = rootView.findViewById(id);
      if (postCompetition == null) {
        break missingId;
      }

      id = R.id.rvMyCompetition;
      AutoPlayVideoRecyclerView rvMyCompetition = rootView.findViewById(id);
      if (rvMyCompetition == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new FragmentMyPostCompetitionBinding((RelativeLayout) rootView, contextView,
          layoutProgress, mcbFinished, mcbOnGoing, mcbUnderReview, pbLoading, postCompetition,
          rvMyCompetition, tvNoData);
    }
    // Example: if layoutProgress is found but mcbFinished is not, the break leaves id at
    // R.id.mcbFinished, and the message ends with that resource's full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
