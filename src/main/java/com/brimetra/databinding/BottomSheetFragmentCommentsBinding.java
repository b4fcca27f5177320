/*
 * Collects the thirteen required child views of the bottom_sheet_fragment_comments layout, plus
 * its RelativeLayout root, into one immutable object. The inflate overloads create the tree and
 * pass its root to bind. bind looks up each child by ID in field order and builds the binding only
 * when none is missing. Otherwise it throws with the resource name of the first missing view.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomSheetFragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a CoordinatorLayout found by its own ID under the root, so it is a separate view from
   * rootView, not the root itself.
   */
  @NonNull
  public final CoordinatorLayout contextView;

  @NonNull
  public final EditText etAddComment;

  @NonNull
  public final ImageButton ibtnSend;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseReplies;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlReplies;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvReplyTo;

  /**
   * This is typed as a plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View vSeparator;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and bind passes
   * only non-null views.
   */
  private BottomSheetFragmentCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout contextView, @NonNull EditText etAddComment,
      @NonNull ImageButton ibtnSend, @NonNull ImageView ivClose, @NonNull ImageView ivCloseReplies,
      @NonNull CircleImageView ivProfilePic, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlHeader, @NonNull RelativeLayout rlReplies,
      @NonNull RecyclerView rvComments, @NonNull TextView tvComments, @NonNull TextView tvReplyTo,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.etAddComment = etAddComment;
    this.ibtnSend = ibtnSend;
    this.ivClose = ivClose;
    this.ivCloseReplies = ivCloseReplies;
    this.ivProfilePic = ivProfilePic;
    this.rlBottom = rlBottom;
    this.rlHeader = rlHeader;
    this.rlReplies = rlReplies;
    this.rvComments = rvComments;
    this.tvComments = tvComments;
    this.tvReplyTo = tvReplyTo;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, the view bind expects.
    // Attaching is done separately below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so a break from this labeled block carries the ID that
    // failed to the lines after the block.
    missingId: {
      id = R.id.contextView;
      // This is the first lookup, so a layout lacking contextView reports that ID even if other
      // views are also missing. findViewById also casts to CoordinatorLayout, and a view of
      // another class throws ClassCastException.
      CoordinatorLayout contextView = rootView.findViewById(id);
      if (contextView == null) {
        break missingId;
      }

      id = R.id.etAddComment;
      EditText etAddComment = rootView.findViewById(id);
      if (etAddComment == null) {
        break missingId;
      }

      id = R.id.ibtnSend;
      ImageButton ibtnSend = rootView.findViewById(id);
      if (ibtnSend == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseReplies;
      ImageView ivCloseReplies = rootView.findViewById(id);
      if (ivCloseReplies == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rlReplies;
      RelativeLayout rlReplies = rootView.findViewById(id);
      if (rlReplies == null) {
        break missingId;
      }

      id = R.id.rvComments;
      RecyclerView rvComments = rootView.findViewById(id);
      if (rvComments == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvReplyTo;
      TextView tvReplyTo = rootView.findViewById(id);
      if (tvReplyTo == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root of another class fails
      // with ClassCastException, not with the missing-view message.
      return new BottomSheetFragmentCommentsBinding((RelativeLayout) rootView, contextView,
          etAddComment, ibtnSend, ivClose, ivCloseReplies, ivProfilePic, rlBottom, rlHeader,
          rlReplies, rvComments, tvComments, tvReplyTo, vSeparator);
    }
    // The numeric ID becomes a package:type/entry name, so a missing rvComments yields a message
    // ending in id/rvComments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
