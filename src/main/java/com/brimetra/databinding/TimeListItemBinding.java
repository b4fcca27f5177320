/*
 * Binds the views of the time_list_item layout, whose root is a CardView, to final public fields.
 * inflate creates the layout and delegates to bind. bind looks up six child views by id in a fixed
 * order and either builds the instance or throws a NullPointerException naming the first one
 * absent. No child is the root itself, so each field depends on a successful lookup.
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

public final class TimeListItemBinding implements ViewBinding {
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
  public final LinearLayout llMenus;

  @NonNull
  public final SwitchButton sbMandatory;

  @NonNull
  public final TextView tvMenuOptions;

  @NonNull
  public final TextView tvTimeQuestion;

  /**
   * Private, so only bind can create instances, after every view has been found.
   */
  private TimeListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llMenus, @NonNull SwitchButton sbMandatory,
      @NonNull TextView tvMenuOptions, @NonNull TextView tvTimeQuestion) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivDelete = ivDelete;
    this.llMenus = llMenus;
    this.sbMandatory = sbMandatory;
    this.tvMenuOptions = tvMenuOptions;
    this.tvTimeQuestion = tvTimeQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is returned detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static TimeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout's root, not the parent; a given
    // parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.time_list_item, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout and only looks up its children.
   */
  @NonNull
  public static TimeListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivAction;
      // A view found under this id but of another class throws ClassCastException here instead of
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

      id = R.id.llMenus;
      LinearLayout llMenus = (LinearLayout) rootView.findViewById(id);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.sbMandatory;
      SwitchButton sbMandatory = (SwitchButton) rootView.findViewById(id);
      if (sbMandatory == null) {
        break missingId;
      }

      id = R.id.tvMenuOptions;
      TextView tvMenuOptions = (TextView) rootView.findViewById(id);
      if (tvMenuOptions == null) {
        break missingId;
      }

      id = R.id.tvTimeQuestion;
      TextView tvTimeQuestion = (TextView) rootView.findViewById(id);
      if (tvTimeQuestion == null) {
        break missingId;
      }

      // All six lookups succeeded by this point, so no field of the new instance is null.
      return new TimeListItemBinding((CardView) rootView, ivAction, ivDelete, llMenus, sbMandatory,
          tvMenuOptions, tvTimeQuestion);
    }
    // id holds the first absent view in lookup order; with only tvTimeQuestion absent, the message
    // ends in a name of the form package:id/tvTimeQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
