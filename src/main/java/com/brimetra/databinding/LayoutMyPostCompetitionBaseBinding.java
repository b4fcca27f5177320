/*
 * Binds the shared competition header layout: a picture, title, end date, separator and a nested
 * like/share button group. The root ConstraintLayout doubles as cnMain. The like/share group is
 * bound by handing its found view to LayoutLikeShareButtonsBinding.bind, so the result holds a
 * nested binding rather than a raw view. Other bindings in this package call bind on an included
 * view with id lBaseLayout, so bind accepts any ConstraintLayout root that holds these ids.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutMyPostCompetitionBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cnMain;

  @NonNull
  public final ImageView ivCompetitionPicture;

  @NonNull
  public final LayoutLikeShareButtonsBinding lLikeShareButtons;

  @NonNull
  public final TextView tvCompetitionTitle;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final View vSeparator1;

  private LayoutMyPostCompetitionBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cnMain, @NonNull ImageView ivCompetitionPicture,
      @NonNull LayoutLikeShareButtonsBinding lLikeShareButtons,
      @NonNull TextView tvCompetitionTitle, @NonNull TextView tvEndDate,
      @NonNull View vSeparator1) {
    this.rootView = rootView;
    this.cnMain = cnMain;
    this.ivCompetitionPicture = ivCompetitionPicture;
    this.lLikeShareButtons = lLikeShareButtons;
    this.tvCompetitionTitle = tvCompetitionTitle;
    this.tvEndDate = tvEndDate;
    this.vSeparator1 = vSeparator1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyPostCompetitionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyPostCompetitionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the returned root is the layout's ConstraintLayout, not
    // the parent. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_post_competition_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyPostCompetitionBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here because the root is cnMain. A root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-id message, including when
      // another binding passes in its included lBaseLayout view.
      ConstraintLayout cnMain = (ConstraintLayout) rootView;

      id = R.id.ivCompetitionPicture;
      ImageView ivCompetitionPicture = rootView.findViewById(id);
      if (ivCompetitionPicture == null) {
        break missingId;
      }

      id = R.id.lLikeShareButtons;
      // Looked up as a plain View because only the nested binding needs the concrete type. Any
      // exception raised by that nested bind leaves this method unchanged rather than going
      // through the missing-id path below.
      View lLikeShareButtons = rootView.findViewById(id);
      if (lLikeShareButtons == null) {
        break missingId;
      }
      LayoutLikeShareButtonsBinding binding_lLikeShareButtons = LayoutLikeShareButtonsBinding.bind(lLikeShareButtons);

      id = R.id.tvCompetitionTitle;
      TextView tvCompetitionTitle = rootView.findViewById(id);
      if (tvCompetitionTitle == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.vSeparator1;
      View vSeparator1 = rootView.findViewById(id);
      if (vSeparator1 == null) {
        break missingId;
      }

      return new LayoutMyPostCompetitionBaseBinding((ConstraintLayout) rootView, cnMain,
          ivCompetitionPicture, binding_lLikeShareButtons, tvCompetitionTitle, tvEndDate,
          vSeparator1);
    }
    // id is the last one assigned before the break, so the message names the first missing view in
    // lookup order. For example, it names tvEndDate when the picture, buttons and title were all
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
