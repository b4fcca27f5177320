/*
 * Wraps the image_list_item layout in one object: a CardView root plus two image views, a menu
 * LinearLayout, a SwitchButton and two text views, each held in a final field. Both inflate
 * overloads end in bind, and callers that already have an inflated root can call bind directly.
 * bind looks up every child by id. It throws a NullPointerException naming the first id it cannot
 * find, so each field of any returned instance is non-null.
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

public final class ImageListItemBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which narrows the ViewBinding return type to
   * CardView.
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
  public final TextView tvImageQuestion;

  @NonNull
  public final TextView tvMenuOptions;

  private ImageListItemBinding(@NonNull CardView rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llMenus, @NonNull SwitchButton sbMandatory,
      @NonNull TextView tvImageQuestion, @NonNull TextView tvMenuOptions) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivDelete = ivDelete;
    this.llMenus = llMenus;
    this.sbMandatory = sbMandatory;
    this.tvImageQuestion = tvImageQuestion;
    this.tvMenuOptions = tvMenuOptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; passing
    // false makes the call return the item root itself, which bind needs, not the parent. With
    // attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.image_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if ivAction is found and ivDelete is not, id is R.id.ivDelete at the throw.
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

      id = R.id.tvImageQuestion;
      TextView tvImageQuestion = rootView.findViewById(id);
      if (tvImageQuestion == null) {
        break missingId;
      }

      id = R.id.tvMenuOptions;
      TextView tvMenuOptions = rootView.findViewById(id);
      if (tvMenuOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a CardView.
      return new ImageListItemBinding((CardView) rootView, ivAction, ivDelete, llMenus, sbMandatory,
          tvImageQuestion, tvMenuOptions);
    }
    // Reached only through a break; getResourceName turns the failed id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
