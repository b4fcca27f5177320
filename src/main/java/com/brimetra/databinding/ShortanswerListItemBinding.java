/*
 * Binds the views of the shortanswer_list_item layout, whose root is a CardView, to final public
 * fields. inflate creates the layout and delegates to bind. bind looks up seven child views by id
 * in a fixed order and either builds the instance or throws a NullPointerException naming the
 * first one absent. No child here is the root itself, so every field depends on a successful
 * lookup.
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

public final class ShortanswerListItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to CardView, so a root of another class
   * fails with ClassCastException.
   */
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

  @NonNull
  public final SwitchButton sbMandatory;

  @NonNull
  public final TextView tvMenuOptions;

  @NonNull
  public final TextView tvshortQuestion;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ShortanswerListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivDelete, @NonNull ImageView ivQuestionImage,
      @NonNull LinearLayout llMenus, @NonNull SwitchButton sbMandatory,
      @NonNull TextView tvMenuOptions, @NonNull TextView tvshortQuestion) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivDelete = ivDelete;
    this.ivQuestionImage = ivQuestionImage;
    this.llMenus = llMenus;
    this.sbMandatory = sbMandatory;
    this.tvMenuOptions = tvMenuOptions;
    this.tvshortQuestion = tvshortQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is returned
   * detached.
   */
  @NonNull
  public static ShortanswerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortanswerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the item's root, not the parent; a given
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.shortanswer_list_item, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; it only looks up children and inflates
   * nothing.
   */
  @NonNull
  public static ShortanswerListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivAction;
      // A view found under this id but of another class throws ClassCastException here rather than
      // the missing-view error.
      ImageView ivAction = (ImageView) rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivQuestionImage;
      ImageView ivQuestionImage = (ImageView) rootView.findViewById(id);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.llMenus;
      LinearLayout llMenus = (LinearLayout) rootView.findViewById(id);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.sbMandatory;
      // Cast to SwitchButton like the other lookups, so the layout must declare that class under
      // sbMandatory.
      SwitchButton sbMandatory = (SwitchButton) rootView.findViewById(id);
      if (sbMandatory == null) {
        break missingId;
      }

      id = R.id.tvMenuOptions;
      TextView tvMenuOptions = (TextView) rootView.findViewById(id);
      if (tvMenuOptions == null) {
        break missingId;
      }

      id = R.id.tvshortQuestion;
      TextView tvshortQuestion = (TextView) rootView.findViewById(id);
      if (tvshortQuestion == null) {
        break missingId;
      }

      // All seven lookups succeeded by this point, so no field of the new instance is null.
      return new ShortanswerListItemBinding((CardView) rootView, ivAction, ivDelete,
          ivQuestionImage, llMenus, sbMandatory, tvMenuOptions, tvshortQuestion);
    }
    // id is the first absent view in lookup order; with only ivDelete absent, the message ends in
    // a name of the form package:id/ivDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
