/*
 * Binds a single reply row: a ConstraintLayout root with an ImageButton, a CircleImageView and six
 * TextViews. inflate creates the layout_comment_reply tree and always finishes in bind. bind
 * resolves the eight children one by one and builds the holder only if all are found. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCommentReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtnLike;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Six TextView parameters in a row mean a swapped argument in bind would still compile, so keep
   * this order and bind's call in step.
   */
  private LayoutCommentReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibtnLike, @NonNull CircleImageView ivProfilePic,
      @NonNull TextView tvComment, @NonNull TextView tvDelete, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ibtnLike = ibtnLike;
    this.ivProfilePic = ivProfilePic;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater give the root the parent's layout
    // params while still returning the root itself to bind.
    View root = inflater.inflate(R.layout.layout_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentReplyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run in the order below and stop at the first null. Example: with ibtnLike and
    // ivProfilePic present but tvComment absent, id is R.id.tvComment when the break fires, and
    // tvDelete through tvTime are never searched.
    missingId: {
      id = R.id.ibtnLike;
      ImageButton ibtnLike = rootView.findViewById(id);
      if (ibtnLike == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      // Assigning to CircleImageView casts the found view, so a view of a different class under
      // this id throws ClassCastException rather than reaching the missing-view path.
      CircleImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast only here, so a root of another type fails with ClassCastException once
      // every lookup has passed.
      return new LayoutCommentReplyBinding((ConstraintLayout) rootView, ibtnLike, ivProfilePic,
          tvComment, tvDelete, tvLike, tvName, tvReply, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
