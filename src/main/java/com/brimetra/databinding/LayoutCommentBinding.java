/*
 * Binds a comment row with a ConstraintLayout root and thirteen child views: an ImageButton, a
 * CircleImageView, two LinearLayouts, a NoScrollRecycler, seven TextViews and one plain View.
 * inflate builds the layout_comment tree and always ends in bind. bind looks up every child in a
 * fixed order and constructs the holder only when all thirteen are found. The first lookup that
 * returns null stops the search and turns into a NullPointerException naming that id.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;
import com.brimetra.utils.NoScrollRecycler;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibtnLike;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final LinearLayout llReplies;

  @NonNull
  public final LinearLayout llViewReplies;

  @NonNull
  public final NoScrollRecycler rvCommentsReply;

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
  public final TextView tvShowHideReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so any widget carrying the view id satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Seven parameters share the TextView type, so swapping two of them in bind's call would still
   * compile and bind the wrong widgets. The parameter order here and the argument order in bind
   * must stay matched.
   */
  private LayoutCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibtnLike,
      @NonNull CircleImageView ivProfilePic, @NonNull LinearLayout llReplies,
      @NonNull LinearLayout llViewReplies, @NonNull NoScrollRecycler rvCommentsReply,
      @NonNull TextView tvComment, @NonNull TextView tvDelete, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull TextView tvReply, @NonNull TextView tvShowHideReply,
      @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.ibtnLike = ibtnLike;
    this.ivProfilePic = ivProfilePic;
    this.llReplies = llReplies;
    this.llViewReplies = llViewReplies;
    this.rvCommentsReply = rvCommentsReply;
    this.tvComment = tvComment;
    this.tvDelete = tvDelete;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvShowHideReply = tvShowHideReply;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root must come back from inflate itself; an attaching inflate would return the parent.
    // That is why attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ibtnLike;
      ImageButton ibtnLike = rootView.findViewById(id);
      if (ibtnLike == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = rootView.findViewById(id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llReplies;
      LinearLayout llReplies = rootView.findViewById(id);
      if (llReplies == null) {
        break missingId;
      }

      id = R.id.llViewReplies;
      LinearLayout llViewReplies = rootView.findViewById(id);
      if (llViewReplies == null) {
        break missingId;
      }

      id = R.id.rvCommentsReply;
      // The assignment casts the result to NoScrollRecycler. A view of another class with this id
      // throws ClassCastException instead of producing the missing-view message.
      NoScrollRecycler rvCommentsReply = rootView.findViewById(id);
      if (rvCommentsReply == null) {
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

      id = R.id.tvShowHideReply;
      TextView tvShowHideReply = rootView.findViewById(id);
      if (tvShowHideReply == null) {
        break missingId;
      }

      // Example: if every earlier child exists but tvTime does not, eleven lookups succeed and are
      // discarded. id is left at R.id.tvTime, and the thrown message names that entry.
      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all thirteen lookups pass, so a root of another
      // type fails with ClassCastException and not with the missing-view message.
      return new LayoutCommentBinding((ConstraintLayout) rootView, ibtnLike, ivProfilePic, llReplies,
          llViewReplies, rvCommentsReply, tvComment, tvDelete, tvLike, tvName, tvReply,
          tvShowHideReply, tvTime, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
