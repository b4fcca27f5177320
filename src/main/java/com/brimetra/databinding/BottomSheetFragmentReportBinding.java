/*
 * Binds the report bottom sheet, a NestedScrollView tree with a submit button, a close button,
 * reason text views, a text input for another issue and an embedded thank-you section. inflate
 * builds the tree and passes its root to bind, which resolves eleven ids in declaration order. The
 * thank-you entry is found as a plain View and wrapped by
 * BottomSheetFragmentReportThankYouBinding.bind, so that section's own children are checked too.
 * The first id not found ends the lookups with a NullPointerException naming it.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class BottomSheetFragmentReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final ImageButton ibtnClose;

  /**
   * Holds a nested binding rather than a view; the section's root view is reached through
   * llThankYou.getRoot(), and its children through the nested binding's fields.
   */
  @NonNull
  public final BottomSheetFragmentReportThankYouBinding llThankYou;

  @NonNull
  public final TextInputEditText tietOtherIssue;

  @NonNull
  public final TextInputLayout tilOtherIssue;

  @NonNull
  public final TextView tvCopyRightViolation;

  @NonNull
  public final TextView tvInAppropriateContent;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvReportingReason;

  private BottomSheetFragmentReportBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout contextView,
      @NonNull ImageButton ibtnClose, @NonNull BottomSheetFragmentReportThankYouBinding llThankYou,
      @NonNull TextInputEditText tietOtherIssue, @NonNull TextInputLayout tilOtherIssue,
      @NonNull TextView tvCopyRightViolation, @NonNull TextView tvInAppropriateContent,
      @NonNull TextView tvOther, @NonNull TextView tvReport,
      @NonNull TextView tvReportingReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contextView = contextView;
    this.ibtnClose = ibtnClose;
    this.llThankYou = llThankYou;
    this.tietOtherIssue = tietOtherIssue;
    this.tilOtherIssue = tilOtherIssue;
    this.tvCopyRightViolation = tvCopyRightViolation;
    this.tvInAppropriateContent = tvInAppropriateContent;
    this.tvOther = tvOther;
    this.tvReport = tvReport;
    this.tvReportingReason = tvReportingReason;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while giving parent lets the root get layout params from parent without being
    // attached; when attachToParent is true the view is added explicitly, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentReportBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are missing: with btnSubmit and
      // tvOther both absent, the block is left at btnSubmit and only it is named.
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.contextView;
      ConstraintLayout contextView = rootView.findViewById(id);
      if (contextView == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageButton ibtnClose = rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.llThankYou;
      // Looked up as a plain View because only the nested binding needs its children; any view
      // type with this id is accepted here.
      View llThankYou = rootView.findViewById(id);
      if (llThankYou == null) {
        break missingId;
      }
      // The nested bind searches only inside the llThankYou view, and if one of its three children
      // is absent it throws its own NullPointerException naming that child's id, so that failure
      // never reaches the label block or the id variable here.
      BottomSheetFragmentReportThankYouBinding binding_llThankYou = BottomSheetFragmentReportThankYouBinding.bind(llThankYou);

      id = R.id.tietOtherIssue;
      TextInputEditText tietOtherIssue = rootView.findViewById(id);
      if (tietOtherIssue == null) {
        break missingId;
      }

      id = R.id.tilOtherIssue;
      TextInputLayout tilOtherIssue = rootView.findViewById(id);
      if (tilOtherIssue == null) {
        break missingId;
      }

      id = R.id.tvCopyRightViolation;
      TextView tvCopyRightViolation = rootView.findViewById(id);
      if (tvCopyRightViolation == null) {
        break missingId;
      }

      id = R.id.tvInAppropriateContent;
      TextView tvInAppropriateContent = rootView.findViewById(id);
      if (tvInAppropriateContent == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvReportingReason;
      TextView tvReportingReason = rootView.findViewById(id);
      if (tvReportingReason == null) {
        break missingId;
      }

      // All eleven lookups have succeeded at this point; the cast fails with ClassCastException if
      // the root is not a NestedScrollView.
      return new BottomSheetFragmentReportBinding((NestedScrollView) rootView, btnSubmit,
          contextView, ibtnClose, binding_llThankYou, tietOtherIssue, tilOtherIssue,
          tvCopyRightViolation, tvInAppropriateContent, tvOther, tvReport, tvReportingReason);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // "com.brimetra:id/tvOther".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
