/*
 * Binds the eight named children of checkboxes_list_item, whose root is a CardView: two
 * ImageViews, the LinearLayout llMenus, the RecyclerView rvCheckBox, a SwitchButton from the
 * com.suke.widget library and three TextViews. inflate creates the tree without attaching it
 * during inflation, adds it to the parent only on request, and then calls bind. bind resolves each
 * id in a fixed order and throws on the first one that cannot be found, so an instance that is
 * returned has every field non-null.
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

public final class CheckboxesListItemBinding implements ViewBinding {
  /**
   * bind casts the incoming view to CardView, so the layout's root must be that type.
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
  public final RecyclerView rvCheckBox;

  /**
   * findViewById is generic, so the result is cast to SwitchButton when assigned. A view of
   * another type under this id throws ClassCastException.
   */
  @NonNull
  public final SwitchButton sbMandatory;

  @NonNull
  public final TextView tvAddCheckBox;

  @NonNull
  public final TextView tvCheckBoxesQuestion;

  @NonNull
  public final TextView tvMenuOptions;

  private CheckboxesListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llMenus,
      @NonNull RecyclerView rvCheckBox, @NonNull SwitchButton sbMandatory,
      @NonNull TextView tvAddCheckBox, @NonNull TextView tvCheckBoxesQuestion,
      @NonNull TextView tvMenuOptions) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivDelete = ivDelete;
    this.llMenus = llMenus;
    this.rvCheckBox = rvCheckBox;
    this.sbMandatory = sbMandatory;
    this.tvAddCheckBox = tvAddCheckBox;
    this.tvCheckBoxesQuestion = tvCheckBoxesQuestion;
    this.tvMenuOptions = tvMenuOptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are dropped, which can matter for
    // a list item that is meant to fill the width of its list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next line so that the returned view is the item root itself,
    // not the parent.
    View root = inflater.inflate(R.layout.checkboxes_list_item, parent, false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxesListItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step jumps past construction, leaving id set to the view that failed.
    // For example, a layout without tvAddCheckBox is reported by that name, even if later views
    // are also absent.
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

      id = R.id.rvCheckBox;
      RecyclerView rvCheckBox = rootView.findViewById(id);
      if (rvCheckBox == null) {
        break missingId;
      }

      id = R.id.sbMandatory;
      SwitchButton sbMandatory = rootView.findViewById(id);
      if (sbMandatory == null) {
        break missingId;
      }

      id = R.id.tvAddCheckBox;
      TextView tvAddCheckBox = rootView.findViewById(id);
      if (tvAddCheckBox == null) {
        break missingId;
      }

      id = R.id.tvCheckBoxesQuestion;
      TextView tvCheckBoxesQuestion = rootView.findViewById(id);
      if (tvCheckBoxesQuestion == null) {
        break missingId;
      }

      id = R.id.tvMenuOptions;
      TextView tvMenuOptions = rootView.findViewById(id);
      if (tvMenuOptions == null) {
        break missingId;
      }

      // All eight lookups succeeded. The cast fails with ClassCastException if the root is not a
      // CardView.
      return new CheckboxesListItemBinding((CardView) rootView, ivAction, ivDelete, llMenus,
          rvCheckBox, sbMandatory, tvAddCheckBox, tvCheckBoxesQuestion, tvMenuOptions);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
