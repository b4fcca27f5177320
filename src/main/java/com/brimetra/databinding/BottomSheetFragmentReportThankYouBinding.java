/*
 * Binds the three views of the report thank-you section: a logo image and two text views. Unlike
 * the other bindings, its root is whatever view it is bound to. inflate has no standalone form: it
 * attaches the inflated layout to parent and then binds parent itself, so parent becomes the root
 * and the lookups search everything under it.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import java.util.Objects;

public final class BottomSheetFragmentReportThankYouBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvReviewDescription;

  @NonNull
  public final TextView tvThankYou;

  private BottomSheetFragmentReportThankYouBinding(@NonNull View rootView,
      @NonNull ImageView ivLogo, @NonNull TextView tvReviewDescription,
      @NonNull TextView tvThankYou) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvReviewDescription = tvReviewDescription;
    this.tvThankYou = tvThankYou;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentReportThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the two-argument inflate attaches the result to parent and the
    // whole lookup runs on parent, so the method cannot work without one.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.bottom_sheet_fragment_report_thank_you, parent);
    return bind(parent);
  }

  @NonNull
  public static BottomSheetFragmentReportThankYouBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvReviewDescription;
      TextView tvReviewDescription = rootView.findViewById(id);
      if (tvReviewDescription == null) {
        break missingId;
      }

      id = R.id.tvThankYou;
      TextView tvThankYou = rootView.findViewById(id);
      if (tvThankYou == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, so any view type works as the root; when
      // reached from the report binding it is the llThankYou view.
      return new BottomSheetFragmentReportThankYouBinding(rootView, ivLogo, tvReviewDescription,
          tvThankYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
