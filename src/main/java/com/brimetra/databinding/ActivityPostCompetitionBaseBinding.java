/*
 * Ties the activity_post_competition_base layout to typed references. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up six required children by id and
 * hands them to the private constructor. The root must be a ConstraintLayout, since bind casts it.
 * The result holds back and next buttons, a progress bar, two LinearLayouts and a nested header
 * binding, each a final field that keeps pointing at the same view.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class ActivityPostCompetitionBaseBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * Not a raw view but a binding of its own, which bind builds from the header view it finds under
   * lHeader.
   */
  @NonNull
  public final ToolbarBackTitleBinding lHeader;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ProgressBar pbWizard;

  private ActivityPostCompetitionBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnNext,
      @NonNull ToolbarBackTitleBinding lHeader, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llContainer, @NonNull ProgressBar pbWizard) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.lHeader = lHeader;
    this.llButtons = llButtons;
    this.llContainer = llContainer;
    this.pbWizard = pbWizard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostCompetitionBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container;
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostCompetitionBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: a non-null parent only supplies layout params, and attaching is
    // done by the addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_post_competition_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a binding with every field set or throws, so a caller never gets a
    // partly filled object.
    return bind(root);
  }

  @NonNull
  public static ActivityPostCompetitionBaseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lHeader;
      // Fetched as a plain View because only ToolbarBackTitleBinding.bind, two steps on, needs it,
      // and the null check must come first so that bind is never handed null.
      View lHeader = rootView.findViewById(id);
      if (lHeader == null) {
        break missingId;
      }
      ToolbarBackTitleBinding binding_lHeader = ToolbarBackTitleBinding.bind(lHeader);

      id = R.id.llButtons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.pbWizard;
      ProgressBar pbWizard = rootView.findViewById(id);
      if (pbWizard == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the view
      // passed in is not a ConstraintLayout.
      return new ActivityPostCompetitionBaseBinding((ConstraintLayout) rootView, btnBack, btnNext,
          binding_lHeader, llButtons, llContainer, pbWizard);
    }
    // id still holds the last id tried, so the message names the first absent view. For example, a
    // missing btnNext yields its full resource name in package:id/btnNext form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
