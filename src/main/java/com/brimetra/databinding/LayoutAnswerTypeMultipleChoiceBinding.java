/*
 * Holds the multiple-choice answer layout: a LinearLayout root with a button and a RecyclerView.
 * The inflate overloads create the tree from layout_answer_type_multiple_choice and pass it to
 * bind. bind resolves both children in a fixed order and builds the holder only when both are
 * present; otherwise it throws, naming the first id it failed to find.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutAnswerTypeMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddOption;

  @NonNull
  public final RecyclerView rvMultipleOptions;

  private LayoutAnswerTypeMultipleChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddOption, @NonNull RecyclerView rvMultipleOptions) {
    this.rootView = rootView;
    this.btnAddOption = btnAddOption;
    this.rvMultipleOptions = rvMultipleOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerTypeMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerTypeMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_answer_type_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerTypeMultipleChoiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnAddOption;
      Button btnAddOption = rootView.findViewById(id);
      if (btnAddOption == null) {
        break missingId;
      }

      // Reached only after btnAddOption was found. If this lookup fails, id now holds
      // R.id.rvMultipleOptions, so the message names that entry in the package:type/entry form
      // that getResourceName returns.
      id = R.id.rvMultipleOptions;
      RecyclerView rvMultipleOptions = rootView.findViewById(id);
      if (rvMultipleOptions == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after both lookups succeed, so a wrong root type fails
      // with ClassCastException rather than the missing-view message.
      return new LayoutAnswerTypeMultipleChoiceBinding((LinearLayout) rootView, btnAddOption,
          rvMultipleOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
