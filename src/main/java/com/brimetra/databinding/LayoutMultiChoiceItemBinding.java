/*
 * Binds layout_multi_choice_item, a RelativeLayout root holding a CheckBox, an EditText and an
 * ImageView. The inflate overloads create the tree detached, attach it on request, and call bind.
 * bind finds cbOption, etOptionText and ivCancel in that order and throws at the first absent
 * view, naming its resource.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutMultiChoiceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbOption;

  @NonNull
  public final EditText etOptionText;

  @NonNull
  public final ImageView ivCancel;

  private LayoutMultiChoiceItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbOption,
      @NonNull EditText etOptionText, @NonNull ImageView ivCancel) {
    this.rootView = rootView;
    this.cbOption = cbOption;
    this.etOptionText = etOptionText;
    this.ivCancel = ivCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultiChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RelativeLayout root itself. The parent provides only layout
    // params.
    View root = inflater.inflate(R.layout.layout_multi_choice_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultiChoiceItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at a break it holds the failing view's ID.
    int id;
    missingId: {
      id = R.id.cbOption;
      CheckBox cbOption = rootView.findViewById(id);
      if (cbOption == null) {
        break missingId;
      }

      id = R.id.etOptionText;
      EditText etOptionText = rootView.findViewById(id);
      if (etOptionText == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutMultiChoiceItemBinding((RelativeLayout) rootView, cbOption, etOptionText,
          ivCancel);
    }
    // For example, with etOptionText and ivCancel both missing, cbOption passes, the block breaks
    // at etOptionText, and that name is reported. ivCancel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
