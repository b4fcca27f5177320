/*
 * Binds the item_spinner_answer_type_drop_down layout, whose root is a single TextView, into an
 * object that exposes it as both the root and tvAnswerType. It works the same way as the
 * answer-type spinner binding: inflate creates the view and bind only checks for null and casts.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class ItemSpinnerAnswerTypeDropDownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAnswerType;

  private ItemSpinnerAnswerTypeDropDownBinding(@NonNull TextView rootView,
      @NonNull TextView tvAnswerType) {
    this.rootView = rootView;
    this.tvAnswerType = tvAnswerType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerAnswerTypeDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view gets no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerAnswerTypeDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the TextView itself for bind, and attaching is left to addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spinner_answer_type_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerAnswerTypeDropDownBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, since there are no child lookups
    // that would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is looked up: the root is the text view, and the cast throws ClassCastException if
    // the layout root is any other view type.
    TextView tvAnswerType = (TextView) rootView;

    return new ItemSpinnerAnswerTypeDropDownBinding((TextView) rootView, tvAnswerType);
  }
}
