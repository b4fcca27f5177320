/*
 * Binds the fragment_competition_questions layout: two buttons, a RelativeLayout named rlBottom, a
 * RecyclerView and a TextView, all under a RelativeLayout root. inflate creates the tree and
 * delegates to bind. bind resolves the five children in declaration order and only then calls the
 * private constructor, so none of the looked-up fields is null. The first absent ID stops the
 * lookups and becomes the text of a NullPointerException.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class FragmentCompetitionQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private FragmentCompetitionQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnSubmit, @NonNull RelativeLayout rlBottom,
      @NonNull RecyclerView rvQuestions, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.rlBottom = rlBottom;
    this.rvQuestions = rvQuestions;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_competition_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionQuestionsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // Control leaves this block only through a break, leaving id at the ID that failed. When all
    // five views are found, the return inside the block ends the method instead.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = rootView.findViewById(id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentCompetitionQuestionsBinding((RelativeLayout) rootView, btnBack, btnSubmit,
          rlBottom, rvQuestions, tvNoData);
    }
    // Example: if btnBack and btnSubmit are found but rlBottom is not, id equals R.id.rlBottom.
    // Its resource name, ending in id/rlBottom, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
