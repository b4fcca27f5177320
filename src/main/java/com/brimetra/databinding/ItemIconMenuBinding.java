/*
 * Binds the item_icon_menu layout, a RelativeLayout root with one icon ImageView and one title
 * TextView, into an object holding both. The ids item_icon and item_title map to the fields
 * itemIcon and itemTitle. bind throws naming the first of them it cannot find.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class ItemIconMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemTitle;

  private ItemIconMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemIcon,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params; attaching is done by addView so bind
    // gets the item root, and this requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_icon_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Two lookups in order. If item_icon is missing, item_title is never looked up and the message
    // names item_icon.
    missingId: {
      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemIconMenuBinding((RelativeLayout) rootView, itemIcon, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
