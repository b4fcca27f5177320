/*
 * Binds the views of the bottom_sheet_followmore layout. The inflate overloads create the tree
 * from that layout, and bind resolves the close icon, header, user list and two text views by ID,
 * then stores them with the root in final fields. bind returns only when all five lookups succeed.
 * Otherwise it stops at the first missing ID and throws, so a returned binding never holds a null
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class BottomSheetFollowmoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvUserlist;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvSubtitle;

  private BottomSheetFollowmoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvUserlist,
      @NonNull TextView tvComments, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlHeader = rlHeader;
    this.rvUserlist = rvUserlist;
    this.tvComments = tvComments;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFollowmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent with no attachment; the returned root is not
    // placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFollowmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind requires. The parent, if given, still supplies layout params and is attached to only
    // afterwards, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_followmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFollowmoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out leaves the first absent
    // view's ID for the error message after the block.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rvUserlist;
      RecyclerView rvUserlist = rootView.findViewById(id);
      if (rvUserlist == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup. A root that is not a RelativeLayout
      // therefore fails with ClassCastException even when all five views were found.
      return new BottomSheetFollowmoreBinding((RelativeLayout) rootView, ivClose, rlHeader,
          rvUserlist, tvComments, tvSubtitle);
    }
    // The numeric ID is converted to its resource name so the exception identifies the view by its
    // name in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
