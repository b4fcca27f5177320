/*
 * Binds the activity_otp_verification layout to a holder with one final field per view, rooted at
 * a ConstraintLayout. inflate builds the tree and defers to bind. bind looks up the children by id
 * in order and either returns the filled holder or throws naming the first id it could not find.
 * The root is exposed twice, through getRoot and as contextView.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.brimetra.R;

public final class ActivityOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerify;

  /**
   * Same object as rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final PinView pvOTP;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvCodeExpire;

  @NonNull
  public final TextView tvResendOTP;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityOtpVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVerify, @NonNull ConstraintLayout contextView,
      @NonNull ImageButton ibtnBack, @NonNull PinView pvOTP, @NonNull RelativeLayout titleView,
      @NonNull TextView tvCodeExpire, @NonNull TextView tvResendOTP, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.contextView = contextView;
    this.ibtnBack = ibtnBack;
    this.pvOTP = pvOTP;
    this.titleView = titleView;
    this.tvCodeExpire = tvCodeExpire;
    this.tvResendOTP = tvResendOTP;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_otp_verification, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnVerify;
      Button btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      // The cast comes after the btnVerify lookup, so a missing btnVerify is reported before a
      // root of the wrong type is caught as a ClassCastException.
      ConstraintLayout contextView = (ConstraintLayout) rootView;

      id = R.id.ibtnBack;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.pvOTP;
      // The assignment casts the found view, so a view with this id but another type throws
      // ClassCastException rather than a missing-view error.
      PinView pvOTP = rootView.findViewById(id);
      if (pvOTP == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCodeExpire;
      TextView tvCodeExpire = rootView.findViewById(id);
      if (tvCodeExpire == null) {
        break missingId;
      }

      id = R.id.tvResendOTP;
      TextView tvResendOTP = rootView.findViewById(id);
      if (tvResendOTP == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityOtpVerificationBinding((ConstraintLayout) rootView, btnVerify, contextView,
          ibtnBack, pvOTP, titleView, tvCodeExpire, tvResendOTP, tvSubTitle, tvTitle);
    }
    // Only a break reaches here, so id is the failing lookup's id: with btnVerify, ibtnBack and
    // pvOTP found but titleView absent, the message names R.id.titleView.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
