/*
 * Binds the dialog_notification_message layout, holding a CardView root with an ImageButton
 * ibtnClose and an AppCompatTextView tvMessage. Inflation produces the tree, bind pulls out the
 * two children by id, and the private constructor stores them. getRoot returns the root that bind
 * received.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class DialogNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final AppCompatTextView tvMessage;

  private DialogNotificationMessageBinding(@NonNull CardView rootView,
      @NonNull ImageButton ibtnClose, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.ibtnClose = ibtnClose;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The view is added to it afterwards when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ibtnClose;
      ImageButton ibtnClose = rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      // findViewById is generic, so its result is cast to AppCompatTextView on assignment. A plain
      // TextView carrying this id would throw ClassCastException instead of breaking out.
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogNotificationMessageBinding((CardView) rootView, ibtnClose, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
