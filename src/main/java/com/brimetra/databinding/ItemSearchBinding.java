/*
 * Binds the item_search layout, a ConstraintLayout root with a profile CircleImageView, a follow
 * LinearLayout, a ProgressBar, a description RelativeLayout and four text views, into one object.
 * inflate creates the view tree and passes its root to bind. bind takes cnMain from the root
 * itself, looks up the other eight views by id in order, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view object as rootView, because bind uses the root for it instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout cnMain;

  @NonNull
  public final CircleImageView ivProfileuserPic;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final ProgressBar pbFollow;

  @NonNull
  public final RelativeLayout rlProfileDesc;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvProfileName;

  private ItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cnMain,
      @NonNull CircleImageView ivProfileuserPic, @NonNull LinearLayout llFollow,
      @NonNull ProgressBar pbFollow, @NonNull RelativeLayout rlProfileDesc,
      @NonNull TextView tvFollow, @NonNull TextView tvFollowers, @NonNull TextView tvLikes,
      @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.cnMain = cnMain;
    this.ivProfileuserPic = ivProfileuserPic;
    this.llFollow = llFollow;
    this.pbFollow = pbFollow;
    this.rlProfileDesc = rlProfileDesc;
    this.tvFollow = tvFollow;
    this.tvFollowers = tvFollowers;
    this.tvLikes = tvLikes;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params, while false keeps the
    // return value as the item root. When attachToParent is true the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root, so cnMain is never missing. A root of another type throws
      // ClassCastException before any lookup.
      ConstraintLayout cnMain = (ConstraintLayout) rootView;

      // Each lookup first sets id, so a null result leaves id naming that view. For example, if
      // pbFollow is absent, id is R.id.pbFollow and the remaining five views are not searched.
      id = R.id.ivProfileuserPic;
      CircleImageView ivProfileuserPic = rootView.findViewById(id);
      if (ivProfileuserPic == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.pbFollow;
      ProgressBar pbFollow = rootView.findViewById(id);
      if (pbFollow == null) {
        break missingId;
      }

      id = R.id.rlProfileDesc;
      RelativeLayout rlProfileDesc = rootView.findViewById(id);
      if (rlProfileDesc == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = rootView.findViewById(id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvLikes;
      TextView tvLikes = rootView.findViewById(id);
      if (tvLikes == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      TextView tvProfileName = rootView.findViewById(id);
      if (tvProfileName == null) {
        break missingId;
      }

      // The root appears twice here, as the private root and as cnMain.
      return new ItemSearchBinding((ConstraintLayout) rootView, cnMain, ivProfileuserPic, llFollow,
          pbFollow, rlProfileDesc, tvFollow, tvFollowers, tvLikes, tvProfileName);
    }
    // getResourceName converts the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
