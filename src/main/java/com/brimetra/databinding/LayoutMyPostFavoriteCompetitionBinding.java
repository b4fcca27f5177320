/*
 * Binds a layout whose only bound view is its CardView root, exposed both through getRoot and as
 * cvFavouriteMain. Either inflate overload produces the tree and hands it to bind, which performs
 * no child lookups, so no missing-id error can arise here.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutMyPostFavoriteCompetitionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvFavouriteMain;

  private LayoutMyPostFavoriteCompetitionBinding(@NonNull CardView rootView,
      @NonNull CardView cvFavouriteMain) {
    this.rootView = rootView;
    this.cvFavouriteMain = cvFavouriteMain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPostFavoriteCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPostFavoriteCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_post_favorite_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPostFavoriteCompetitionBinding bind(@NonNull View rootView) {
    // Unlike the sibling bindings, this bind checks its argument explicitly and throws a
    // NullPointerException with the message rootView instead of failing inside a later call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CardView or this cast throws ClassCastException. cvFavouriteMain and
    // rootView end up as the same object.
    CardView cvFavouriteMain = (CardView) rootView;

    return new LayoutMyPostFavoriteCompetitionBinding((CardView) rootView, cvFavouriteMain);
  }
}
