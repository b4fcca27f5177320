/*
 * Binds date_list_item, a CardView root with six named children: ivAction, ivDelete, the
 * LinearLayout llMenus, a SwitchButton from com.suke.widget, and the TextViews tvDateQuestion and
 * tvMenuOptions. inflate creates the tree without attaching it during inflation, attaches it if
 * asked, and calls bind. bind resolves each id in field order and creates the binding only once
 * all six are found, otherwise it throws naming the first absent id.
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

public final class DateListItemBinding implements ViewBinding {
  /**
   * bind casts the incoming view to CardView, so the layout root must be that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llMenus;

  /**
   * findViewById's generic result is cast to SwitchButton, so a different view type under this id
   * throws ClassCastException.
   */
  @NonNull
  public final SwitchButton sbMandatory;

  @NonNull
  public final TextView tvDateQuestion;

  @NonNull
  public final TextView tvMenuOptions;

  private DateListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llMenus,
      @NonNull SwitchButton sbMandatory, @NonNull TextView tvDateQuestion,
      @NonNull TextView tvMenuOptions) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivDelete = ivDelete;
    this.llMenus = llMenus;
    this.sbMandatory = sbMandatory;
    this.tvDateQuestion = tvDateQuestion;
    this.tvMenuOptions = tvMenuOptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done during inflation, so the returned view is the card itself.
    View root = inflater.inflate(R.layout.date_list_item, parent, false);
    // The parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view. For example, if llMenus is
    // absent, sbMandatory and the two TextViews are never looked up.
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

      id = R.id.tvDateQuestion;
      TextView tvDateQuestion = rootView.findViewById(id);
      if (tvDateQuestion == null) {
        break missingId;
      }

      id = R.id.tvMenuOptions;
      TextView tvMenuOptions = rootView.findViewById(id);
      if (tvMenuOptions == null) {
        break missingId;
      }

      // This runs only when all six lookups succeed. The cast fails for a root that is not a
      // CardView.
      return new DateListItemBinding((CardView) rootView, ivAction, ivDelete, llMenus, sbMandatory,
          tvDateQuestion, tvMenuOptions);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
