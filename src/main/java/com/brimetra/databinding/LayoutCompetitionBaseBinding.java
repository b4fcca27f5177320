/*
 * Binds the competition card: a ConstraintLayout root with two ImageViews, two LinearLayouts, ten
 * TextViews and a plain separator View, plus the root itself exposed again as itemMainContexts.
 * inflate builds layout_competition_base and ends in bind. bind first takes the root as
 * itemMainContexts, then looks up fifteen children in a fixed order, and builds the holder only
 * when none is missing. The first null lookup throws a NullPointerException naming its id.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutCompetitionBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view itself, so this field and getRoot() return
   * the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout itemMainContexts;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivvCompetition;

  @NonNull
  public final LinearLayout llPrizes;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvAwardLabel;

  @NonNull
  public final TextView tvBookmark;

  @NonNull
  public final TextView tvCloseDate;

  @NonNull
  public final TextView tvCloseOn;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCompetitionTitle;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStartedDate;

  @NonNull
  public final TextView tvStartedOn;

  /**
   * Declared as a plain View, so the lookup accepts any widget type carrying the vSeparator id.
   */
  @NonNull
  public final View vSeparator;

  /**
   * Ten TextView parameters follow one another, so a swapped argument in bind would still compile.
   * This order and bind's call must change together.
   */
  private LayoutCompetitionBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemMainContexts, @NonNull ImageView ivMenu,
      @NonNull ImageView ivvCompetition, @NonNull LinearLayout llPrizes,
      @NonNull LinearLayout llShare, @NonNull TextView tvAwardLabel, @NonNull TextView tvBookmark,
      @NonNull TextView tvCloseDate, @NonNull TextView tvCloseOn, @NonNull TextView tvComment,
      @NonNull TextView tvCompetitionTitle, @NonNull TextView tvLike, @NonNull TextView tvShare,
      @NonNull TextView tvStartedDate, @NonNull TextView tvStartedOn, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.itemMainContexts = itemMainContexts;
    this.ivMenu = ivMenu;
    this.ivvCompetition = ivvCompetition;
    this.llPrizes = llPrizes;
    this.llShare = llShare;
    this.tvAwardLabel = tvAwardLabel;
    this.tvBookmark = tvBookmark;
    this.tvCloseDate = tvCloseDate;
    this.tvCloseOn = tvCloseOn;
    this.tvComment = tvComment;
    this.tvCompetitionTitle = tvCompetitionTitle;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.tvStartedDate = tvStartedDate;
    this.tvStartedOn = tvStartedOn;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned value as the layout's root, which bind needs;
    // an attaching inflate would hand back the parent instead.
    View root = inflater.inflate(R.layout.layout_competition_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once. No id is searched for this field, so it never shows up in the
      // missing-view message.
      ConstraintLayout itemMainContexts = (ConstraintLayout) rootView;

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivvCompetition;
      // Assigning to ImageView casts the result, so a view of another type under this id throws
      // ClassCastException.
      ImageView ivvCompetition = rootView.findViewById(id);
      if (ivvCompetition == null) {
        break missingId;
      }

      id = R.id.llPrizes;
      LinearLayout llPrizes = rootView.findViewById(id);
      if (llPrizes == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvAwardLabel;
      TextView tvAwardLabel = rootView.findViewById(id);
      if (tvAwardLabel == null) {
        break missingId;
      }

      id = R.id.tvBookmark;
      TextView tvBookmark = rootView.findViewById(id);
      if (tvBookmark == null) {
        break missingId;
      }

      id = R.id.tvCloseDate;
      TextView tvCloseDate = rootView.findViewById(id);
      if (tvCloseDate == null) {
        break missingId;
      }

      id = R.id.tvCloseOn;
      TextView tvCloseOn = rootView.findViewById(id);
      if (tvCloseOn == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCompetitionTitle;
      TextView tvCompetitionTitle = rootView.findViewById(id);
      if (tvCompetitionTitle == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStartedDate;
      TextView tvStartedDate = rootView.findViewById(id);
      if (tvStartedDate == null) {
        break missingId;
      }

      // Example: if tvStartedOn is the only missing view, thirteen lookups have already succeeded,
      // id holds R.id.tvStartedOn, and vSeparator is never searched.
      id = R.id.tvStartedOn;
      TextView tvStartedOn = rootView.findViewById(id);
      if (tvStartedOn == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as itemMainContexts, and both refer to
      // the same object.
      return new LayoutCompetitionBaseBinding((ConstraintLayout) rootView, itemMainContexts, ivMenu,
          ivvCompetition, llPrizes, llShare, tvAwardLabel, tvBookmark, tvCloseDate, tvCloseOn,
          tvComment, tvCompetitionTitle, tvLike, tvShare, tvStartedDate, tvStartedOn, vSeparator);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
