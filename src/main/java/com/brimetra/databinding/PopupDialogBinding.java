/*
 * Binds the popup_dialog layout, whose root is a CardView, to typed fields for its menu rows. The
 * tree is created by inflate and handed to bind, which resolves twenty-three child views by id,
 * strictly in the order the fields are declared. Every lookup must succeed before the private
 * constructor runs; the first id that returns null ends the search and becomes the subject of a
 * NullPointerException. The object holds no other state, so a binding can be kept for as long as
 * its root view is in use and its fields read at any time.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

/**
 * Every field is final and set once, so a binding always refers to the same views it was created
 * with.
 */
public final class PopupDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The first of eight ImageView fields, numbered 1 to 8.
   */
  @NonNull
  public final ImageView itemIcon1;

  @NonNull
  public final ImageView itemIcon2;

  @NonNull
  public final ImageView itemIcon3;

  @NonNull
  public final ImageView itemIcon4;

  @NonNull
  public final ImageView itemIcon5;

  @NonNull
  public final ImageView itemIcon6;

  @NonNull
  public final ImageView itemIcon7;

  @NonNull
  public final ImageView itemIcon8;

  /**
   * The first of seven TextView fields, numbered 1 to 7.
   */
  @NonNull
  public final TextView itemTitle1;

  @NonNull
  public final TextView itemTitle2;

  @NonNull
  public final TextView itemTitle3;

  @NonNull
  public final TextView itemTitle4;

  @NonNull
  public final TextView itemTitle5;

  @NonNull
  public final TextView itemTitle6;

  @NonNull
  public final TextView itemTitle7;

  /**
   * The first of eight RelativeLayout fields, numbered 0 to 7, unlike the icon and title fields,
   * which start at 1.
   */
  @NonNull
  public final RelativeLayout rlMenu0;

  @NonNull
  public final RelativeLayout rlMenu1;

  @NonNull
  public final RelativeLayout rlMenu2;

  @NonNull
  public final RelativeLayout rlMenu3;

  @NonNull
  public final RelativeLayout rlMenu4;

  @NonNull
  public final RelativeLayout rlMenu5;

  @NonNull
  public final RelativeLayout rlMenu6;

  @NonNull
  public final RelativeLayout rlMenu7;

  /**
   * Takes the views in the same order bind finds them: icons, then titles, then menu layouts. Any
   * change to the layout's ids must keep this list and the call in bind aligned.
   */
  private PopupDialogBinding(@NonNull CardView rootView, @NonNull ImageView itemIcon1,
      @NonNull ImageView itemIcon2, @NonNull ImageView itemIcon3, @NonNull ImageView itemIcon4,
      @NonNull ImageView itemIcon5, @NonNull ImageView itemIcon6, @NonNull ImageView itemIcon7,
      @NonNull ImageView itemIcon8, @NonNull TextView itemTitle1, @NonNull TextView itemTitle2,
      @NonNull TextView itemTitle3, @NonNull TextView itemTitle4, @NonNull TextView itemTitle5,
      @NonNull TextView itemTitle6, @NonNull TextView itemTitle7, @NonNull RelativeLayout rlMenu0,
      @NonNull RelativeLayout rlMenu1, @NonNull RelativeLayout rlMenu2,
      @NonNull RelativeLayout rlMenu3, @NonNull RelativeLayout rlMenu4,
      @NonNull RelativeLayout rlMenu5, @NonNull RelativeLayout rlMenu6,
      @NonNull RelativeLayout rlMenu7) {
    // Plain assignments with no checks of their own; non-null values rely on bind having tested
    // each one.
    this.rootView = rootView;
    this.itemIcon1 = itemIcon1;
    this.itemIcon2 = itemIcon2;
    this.itemIcon3 = itemIcon3;
    this.itemIcon4 = itemIcon4;
    this.itemIcon5 = itemIcon5;
    this.itemIcon6 = itemIcon6;
    this.itemIcon7 = itemIcon7;
    this.itemIcon8 = itemIcon8;
    this.itemTitle1 = itemTitle1;
    this.itemTitle2 = itemTitle2;
    this.itemTitle3 = itemTitle3;
    this.itemTitle4 = itemTitle4;
    this.itemTitle5 = itemTitle5;
    this.itemTitle6 = itemTitle6;
    this.itemTitle7 = itemTitle7;
    this.rlMenu0 = rlMenu0;
    this.rlMenu1 = rlMenu1;
    this.rlMenu2 = rlMenu2;
    this.rlMenu3 = rlMenu3;
    this.rlMenu4 = rlMenu4;
    this.rlMenu5 = rlMenu5;
    this.rlMenu6 = rlMenu6;
    this.rlMenu7 = rlMenu7;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root to a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters for the root. attachToRoot stays false
    // so the returned view is the popup's own CardView, which bind then casts.
    View root = inflater.inflate(R.layout.popup_dialog, parent, false);
    if (attachToParent) {
      // Manual attachment after inflation; a null parent combined with attachToParent true would
      // throw here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view already inflated from popup_dialog, provided that view
   * is the CardView root and contains all twenty-three ids.
   */
  @NonNull
  public static PopupDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // All twenty-three lookups sit inside this labeled block so one throw at the end serves every
    // missing view.
    missingId: {
      id = R.id.item_icon1;
      ImageView itemIcon1 = rootView.findViewById(R.id.item_icon1);
      if (itemIcon1 == null) {
        break missingId;
      }

      id = R.id.item_icon2;
      ImageView itemIcon2 = rootView.findViewById(R.id.item_icon2);
      if (itemIcon2 == null) {
        break missingId;
      }

      id = R.id.item_icon3;
      ImageView itemIcon3 = rootView.findViewById(R.id.item_icon3);
      if (itemIcon3 == null) {
        break missingId;
      }

      id = R.id.item_icon4;
      ImageView itemIcon4 = rootView.findViewById(R.id.item_icon4);
      if (itemIcon4 == null) {
        break missingId;
      }

      id = R.id.item_icon5;
      ImageView itemIcon5 = rootView.findViewById(R.id.item_icon5);
      if (itemIcon5 == null) {
        break missingId;
      }

      id = R.id.item_icon6;
      ImageView itemIcon6 = rootView.findViewById(R.id.item_icon6);
      if (itemIcon6 == null) {
        break missingId;
      }

      id = R.id.item_icon7;
      ImageView itemIcon7 = rootView.findViewById(R.id.item_icon7);
      if (itemIcon7 == null) {
        break missingId;
      }

      id = R.id.item_icon8;
      ImageView itemIcon8 = rootView.findViewById(R.id.item_icon8);
      if (itemIcon8 == null) {
        break missingId;
      }

      // Title lookups follow all eight icons. For example, a layout lacking both item_icon8 and
      // item_title7 reports only item_icon8, because it is checked first.
      id = R.id.item_title1;
      TextView itemTitle1 = rootView.findViewById(R.id.item_title1);
      if (itemTitle1 == null) {
        break missingId;
      }

      id = R.id.item_title2;
      TextView itemTitle2 = rootView.findViewById(R.id.item_title2);
      if (itemTitle2 == null) {
        break missingId;
      }

      id = R.id.item_title3;
      TextView itemTitle3 = rootView.findViewById(R.id.item_title3);
      if (itemTitle3 == null) {
        break missingId;
      }

      id = R.id.item_title4;
      TextView itemTitle4 = rootView.findViewById(R.id.item_title4);
      if (itemTitle4 == null) {
        break missingId;
      }

      id = R.id.item_title5;
      TextView itemTitle5 = rootView.findViewById(R.id.item_title5);
      if (itemTitle5 == null) {
        break missingId;
      }

      id = R.id.item_title6;
      TextView itemTitle6 = rootView.findViewById(R.id.item_title6);
      if (itemTitle6 == null) {
        break missingId;
      }

      id = R.id.item_title7;
      TextView itemTitle7 = rootView.findViewById(R.id.item_title7);
      if (itemTitle7 == null) {
        break missingId;
      }

      // The menu layouts are checked last, from rlMenu0 through rlMenu7, so one of them is
      // reported only when every icon and title was found.
      id = R.id.rlMenu0;
      RelativeLayout rlMenu0 = rootView.findViewById(R.id.rlMenu0);
      if (rlMenu0 == null) {
        break missingId;
      }

      id = R.id.rlMenu1;
      RelativeLayout rlMenu1 = rootView.findViewById(R.id.rlMenu1);
      if (rlMenu1 == null) {
        break missingId;
      }

      id = R.id.rlMenu2;
      RelativeLayout rlMenu2 = rootView.findViewById(R.id.rlMenu2);
      if (rlMenu2 == null) {
        break missingId;
      }

      id = R.id.rlMenu3;
      RelativeLayout rlMenu3 = rootView.findViewById(R.id.rlMenu3);
      if (rlMenu3 == null) {
        break missingId;
      }

      id = R.id.rlMenu4;
      RelativeLayout rlMenu4 = rootView.findViewById(R.id.rlMenu4);
      if (rlMenu4 == null) {
        break missingId;
      }

      id = R.id.rlMenu5;
      RelativeLayout rlMenu5 = rootView.findViewById(R.id.rlMenu5);
      if (rlMenu5 == null) {
        break missingId;
      }

      id = R.id.rlMenu6;
      RelativeLayout rlMenu6 = rootView.findViewById(R.id.rlMenu6);
      if (rlMenu6 == null) {
        break missingId;
      }

      id = R.id.rlMenu7;
      RelativeLayout rlMenu7 = rootView.findViewById(R.id.rlMenu7);
      if (rlMenu7 == null) {
        break missingId;
      }

      // Reached only when no lookup failed. The cast needs the bound view to be a CardView, or a
      // ClassCastException is thrown here instead.
      return new PopupDialogBinding((CardView) rootView, itemIcon1, itemIcon2, itemIcon3, itemIcon4,
          itemIcon5, itemIcon6, itemIcon7, itemIcon8, itemTitle1, itemTitle2, itemTitle3, itemTitle4,
          itemTitle5, itemTitle6, itemTitle7, rlMenu0, rlMenu1, rlMenu2, rlMenu3, rlMenu4, rlMenu5,
          rlMenu6, rlMenu7);
    }
    // Uses the id recorded just before the failing lookup, so the message carries that view's
    // resource name, such as one ending in id/rlMenu3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
