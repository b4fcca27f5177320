/*
 * Binds the item_likes layout, a RelativeLayout root holding a CircleImageView and a TextView,
 * into an object with one field each. inflate creates the views and hands the root to bind. bind
 * checks both children exist by id and throws a NullPointerException naming the first one missing.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLikesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  private ItemLikesBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivImg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater keeps the return value as the item root;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the current lookup, so the throw below names ivImg if it is missing, else
    // tvTitle.
    missingId: {
      id = R.id.ivImg;
      CircleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-RelativeLayout root.
      return new ItemLikesBinding((RelativeLayout) rootView, ivImg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
