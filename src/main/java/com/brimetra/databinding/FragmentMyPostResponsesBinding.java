/*
 * Binds the fragment_my_post_responses layout: a LinearLayout root holding a video-capable
 * recycler view, a no-data text and two question text views. inflate builds the tree and hands its
 * root to bind. bind casts the root into contextView, then finds the four children in order and
 * builds the binding. If any child is absent, it throws with that id's resource name. rootView and
 * contextView are the same object; only rootView is returned by getRoot.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView;
import com.brimetra.R;

public final class FragmentMyPostResponsesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind fills it by casting rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout contextView;

  @NonNull
  public final AutoPlayVideoRecyclerView rvMyPostResponses;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionLabel;

  private FragmentMyPostResponsesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contextView,
      @NonNull AutoPlayVideoRecyclerView rvMyPostResponses, @NonNull TextView tvNoData,
      @NonNull TextView tvQuestion, @NonNull TextView tvQuestionLabel) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.rvMyPostResponses = rvMyPostResponses;
    this.tvNoData = tvNoData;
    this.tvQuestion = tvQuestion;
    this.tvQuestionLabel = tvQuestionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPostResponsesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPostResponsesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_my_post_responses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPostResponsesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child
      // lookup.
      LinearLayout contextView = (LinearLayout) rootView;

      id = R.id.rvMyPostResponses;
      AutoPlayVideoRecyclerView rvMyPostResponses = rootView.findViewById(id);
      if (rvMyPostResponses == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionLabel;
      TextView tvQuestionLabel = rootView.findViewById(id);
      if (tvQuestionLabel == null) {
        break missingId;
      }

      // Reached only after all four children were found; the same root fills both the rootView and
      // contextView slots.
      return new FragmentMyPostResponsesBinding((LinearLayout) rootView, contextView,
          rvMyPostResponses, tvNoData, tvQuestion, tvQuestionLabel);
    }
    // Example: if rvMyPostResponses and tvNoData exist but tvQuestion does not, id still holds
    // R.id.tvQuestion and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
