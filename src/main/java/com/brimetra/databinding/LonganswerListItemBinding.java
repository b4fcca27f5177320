/*
 * Binds a CardView-rooted long-answer question card for editing: question text and image, an
 * action icon, a delete icon, a menu container with its options label, and a SwitchButton for the
 * mandatory flag. inflate creates the tree from R.layout.longanswer_list_item and passes it to
 * bind, which finds the seven children by ID in declaration order. bind returns a binding only
 * when all seven exist; otherwise it throws with the first missing ID.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.brimetra.R;

public final class LonganswerListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivQuestionImage;

  @NonNull
  public final LinearLayout llMenus;

  /**
   * Typed as the com.suke.widget SwitchButton; if the layout declared another class under
   * sbMandatory, the assignment in bind would fail with ClassCastException.
   */
  @NonNull
  public final SwitchButton sbMandatory;

  @NonNull
  public final TextView tvLongQuestion;

  @NonNull
  public final TextView tvMenuOptions;

  private LonganswerListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivDelete, @NonNull ImageView ivQuestionImage,
      @NonNull LinearLayout llMenus, @NonNull SwitchButton sbMandatory,
      @NonNull TextView tvLongQuestion, @NonNull TextView tvMenuOptions) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivDelete = ivDelete;
    this.ivQuestionImage = ivQuestionImage;
    this.llMenus = llMenus;
    this.sbMandatory = sbMandatory;
    this.tvLongQuestion = tvLongQuestion;
    this.tvMenuOptions = tvMenuOptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LonganswerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LonganswerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.longanswer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LonganswerListItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // A break leaves this block with id set to the lookup that returned null, skipping the
    // constructor.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivQuestionImage;
      ImageView ivQuestionImage = rootView.findViewById(id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.llMenus;
      LinearLayout llMenus = rootView.findViewById(id);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.sbMandatory;
      SwitchButton sbMandatory = rootView.findViewById(id);
      if (sbMandatory == null) {
        break missingId;
      }

      id = R.id.tvLongQuestion;
      TextView tvLongQuestion = rootView.findViewById(id);
      if (tvLongQuestion == null) {
        break missingId;
      }

      id = R.id.tvMenuOptions;
      TextView tvMenuOptions = rootView.findViewById(id);
      if (tvMenuOptions == null) {
        break missingId;
      }

      return new LonganswerListItemBinding((CardView) rootView, ivAction, ivDelete, ivQuestionImage,
          llMenus, sbMandatory, tvLongQuestion, tvMenuOptions);
    }
    // For example, with the first four views present and sbMandatory absent, the message names
    // sbMandatory and tvLongQuestion is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
