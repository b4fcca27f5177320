/*
 * Holds typed references to the views of the bottom_sheet_allcomp_comments layout, so callers
 * reach them through fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind resolves every required child by ID, wraps the included
 * loading layout in its own binding, and hands everything to the private constructor. Each field
 * is final and set once, and bind either returns a complete object or throws on the first absent
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomSheetAllcompCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself rather than looking up
   * a child. getRoot and this field therefore return one view.
   */
  @NonNull
  public final RelativeLayout contextView;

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

  /**
   * Nested binding for an included layout. Its own child views are resolved by
   * BrimetraLoaderDialogWithoutLogoBinding.bind, not here.
   */
  @NonNull
  public final BrimetraLoaderDialogWithoutLogoBinding layoutLoading;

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

  @NonNull
  public final View vSeparator;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected every
   * null; it only stores references.
   */
  private BottomSheetAllcompCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contextView, @NonNull EditText etAddComment,
      @NonNull ImageButton ibtnSend, @NonNull ImageView ivClose, @NonNull ImageView ivCloseReplies,
      @NonNull CircleImageView ivProfilePic,
      @NonNull BrimetraLoaderDialogWithoutLogoBinding layoutLoading,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlReplies, @NonNull RecyclerView rvComments,
      @NonNull TextView tvComments, @NonNull TextView tvReplyTo, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.etAddComment = etAddComment;
    this.ibtnSend = ibtnSend;
    this.ivClose = ivClose;
    this.ivCloseReplies = ivCloseReplies;
    this.ivProfilePic = ivProfilePic;
    this.layoutLoading = layoutLoading;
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
  public static BottomSheetAllcompCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller adds it where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAllcompCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout's own root, which bind
    // needs, rather than the parent. The parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_allcomp_comments, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAllcompCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A break out of this labeled block therefore
    // leaves id naming the first view not found, and later views are never searched.
    missingId: {
      // If the root passed to bind is not a RelativeLayout, this cast throws ClassCastException
      // before any lookup runs.
      RelativeLayout contextView = (RelativeLayout) rootView;

      id = R.id.etAddComment;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment. A view with the right ID but another class throws ClassCastException
      // instead of breaking out.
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

      id = R.id.layoutLoading;
      // This view is fetched as a plain View because only its presence is checked here. The nested
      // bind then resolves the included layout's own children and can throw for them.
      View layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }
      BrimetraLoaderDialogWithoutLogoBinding binding_layoutLoading = BrimetraLoaderDialogWithoutLogoBinding.bind(layoutLoading);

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

      // This is reached only when all thirteen lookups succeeded, so no constructor argument is
      // null.
      return new BottomSheetAllcompCommentsBinding((RelativeLayout) rootView, contextView,
          etAddComment, ibtnSend, ivClose, ivCloseReplies, ivProfilePic, binding_layoutLoading,
          rlBottom, rlHeader, rlReplies, rvComments, tvComments, tvReplyTo, vSeparator);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing ivClose
    // yields a message ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
