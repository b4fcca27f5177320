/*
 * Binds the item_spinner_answer_type layout, whose root is itself a TextView, so the binding holds
 * that single view twice: as the root and as tvAnswerType. bind does no child lookup by id. It
 * only rejects a null root and casts the root to TextView.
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

public final class ItemSpinnerAnswerTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAnswerType;

  private ItemSpinnerAnswerTypeBinding(@NonNull TextView rootView,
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
  public static ItemSpinnerAnswerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerAnswerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the TextView root rather than the parent, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_spinner_answer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerAnswerTypeBinding bind(@NonNull View rootView) {
    // Explicit check because no findViewById call would fail first; a null root throws here with
    // the parameter name as message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view is the root itself, so a root of another type throws ClassCastException instead of
    // the missing-id NullPointerException.
    TextView tvAnswerType = (TextView) rootView;

    return new ItemSpinnerAnswerTypeBinding((TextView) rootView, tvAnswerType);
  }
}
