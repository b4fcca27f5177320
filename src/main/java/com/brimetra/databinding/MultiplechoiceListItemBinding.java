/*
 * Holds direct references to the views of the multiplechoice_list_item layout, whose root is a
 * CardView. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * eight child views by id, in field order, and stores them in final fields through the private
 * constructor. If any lookup fails, bind throws instead of returning a partly filled object, so
 * callers can use every public field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.brimetra.R;

public final class MultiplechoiceListItemBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as CardView rather than plain
   * View.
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
  public final RecyclerView rvMultiChoice;

  @NonNull
  public final SwitchButton sbMandatory;

  @NonNull
  public final TextView tvAddMultiOption;

  @NonNull
  public final TextView tvMenuOptions;

  @NonNull
  public final TextView tvMultiChoiceQuestion;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private MultiplechoiceListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llMenus,
      @NonNull RecyclerView rvMultiChoice, @NonNull SwitchButton sbMandatory,
      @NonNull TextView tvAddMultiOption, @NonNull TextView tvMenuOptions,
      @NonNull TextView tvMultiChoiceQuestion) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivDelete = ivDelete;
    this.llMenus = llMenus;
    this.rvMultiChoice = rvMultiChoice;
    this.sbMandatory = sbMandatory;
    this.tvAddMultiOption = tvAddMultiOption;
    this.tvMenuOptions = tvMenuOptions;
    this.tvMultiChoiceQuestion = tvMultiChoiceQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplechoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to build layout
    // parameters from, so they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplechoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attachment is done
    // separately below, so inflate returns the new root itself rather than the parent.
    View root = inflater.inflate(R.layout.multiplechoice_list_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplechoiceListItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block to the throw below. Reaching the return means all
    // eight views were found.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = rootView.findViewById(R.id.ivAction);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(R.id.ivDelete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llMenus;
      LinearLayout llMenus = rootView.findViewById(R.id.llMenus);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.rvMultiChoice;
      RecyclerView rvMultiChoice = rootView.findViewById(R.id.rvMultiChoice);
      if (rvMultiChoice == null) {
        break missingId;
      }

      id = R.id.sbMandatory;
      SwitchButton sbMandatory = rootView.findViewById(R.id.sbMandatory);
      if (sbMandatory == null) {
        break missingId;
      }

      id = R.id.tvAddMultiOption;
      TextView tvAddMultiOption = rootView.findViewById(R.id.tvAddMultiOption);
      if (tvAddMultiOption == null) {
        break missingId;
      }

      id = R.id.tvMenuOptions;
      TextView tvMenuOptions = rootView.findViewById(R.id.tvMenuOptions);
      if (tvMenuOptions == null) {
        break missingId;
      }

      id = R.id.tvMultiChoiceQuestion;
      TextView tvMultiChoiceQuestion = rootView.findViewById(R.id.tvMultiChoiceQuestion);
      if (tvMultiChoiceQuestion == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a CardView; another root type fails here
      // with a ClassCastException, not the missing-view error.
      return new MultiplechoiceListItemBinding((CardView) rootView, ivAction, ivDelete, llMenus,
          rvMultiChoice, sbMandatory, tvAddMultiOption, tvMenuOptions, tvMultiChoiceQuestion);
    }
    // For example, if only tvMenuOptions is absent, id still holds R.id.tvMenuOptions and the
    // message ends in id/tvMenuOptions rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
