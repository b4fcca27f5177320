/*
 * Gives typed access to the views of the activity_scan_qr_code layout, including a SurfaceView, a
 * torch button and two text inputs. Both inflate methods inflate that layout and pass its root to
 * bind. bind finds each required id under the root in a fixed order and throws a
 * NullPointerException naming the first id that is missing, so an instance exists only with every
 * field non-null. The root must be a ScrollView, and it is exposed both by getRoot and as
 * contextView.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * Not found by id. bind sets it to the root view itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView contextView;

  @NonNull
  public final TextInputEditText etCompetitionId;

  @NonNull
  public final TextInputEditText etCompetitionName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final ImageButton ibtnTorch;

  @NonNull
  public final ImageView ivTmpQRCode;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Looked up like the other views. bind checks only that it exists and is a SurfaceView, and
   * leaves any surface setup to callers.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextInputLayout tilCompetitionName;

  @NonNull
  public final TextInputLayout tilTypeCode;

  @NonNull
  public final TextView tvScanQRCodeOR;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityScanQrCodeBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull ScrollView contextView, @NonNull TextInputEditText etCompetitionId,
      @NonNull TextInputEditText etCompetitionName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibtnClose, @NonNull ImageButton ibtnTorch,
      @NonNull ImageView ivTmpQRCode, @NonNull LinearLayout linearLayout,
      @NonNull SurfaceView surfaceView, @NonNull TextInputLayout tilCompetitionName,
      @NonNull TextInputLayout tilTypeCode, @NonNull TextView tvScanQRCodeOR) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contextView = contextView;
    this.etCompetitionId = etCompetitionId;
    this.etCompetitionName = etCompetitionName;
    this.ibBack = ibBack;
    this.ibtnClose = ibtnClose;
    this.ibtnTorch = ibtnTorch;
    this.ivTmpQRCode = ivTmpQRCode;
    this.linearLayout = linearLayout;
    this.surfaceView = surfaceView;
    this.tilCompetitionName = tilCompetitionName;
    this.tilTypeCode = tilTypeCode;
    this.tvScanQRCodeOR = tvScanQRCodeOR;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the root's layout params come from parent while
    // the layout's own root is still returned for bind. Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after root is already in parent.
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields, and each result is cast to its declared type on
   * assignment. A view with the right id but the wrong class throws ClassCastException, while an
   * absent id throws the NullPointerException below.
   */
  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, so id is left unchanged and this step can never
      // report a missing view. A root that is not a ScrollView throws ClassCastException here.
      ScrollView contextView = (ScrollView) rootView;

      id = R.id.etCompetitionId;
      TextInputEditText etCompetitionId = rootView.findViewById(id);
      if (etCompetitionId == null) {
        break missingId;
      }

      id = R.id.etCompetitionName;
      TextInputEditText etCompetitionName = rootView.findViewById(id);
      if (etCompetitionName == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageButton ibtnClose = rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.ibtnTorch;
      ImageButton ibtnTorch = rootView.findViewById(id);
      if (ibtnTorch == null) {
        break missingId;
      }

      id = R.id.ivTmpQRCode;
      ImageView ivTmpQRCode = rootView.findViewById(id);
      if (ivTmpQRCode == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tilCompetitionName;
      TextInputLayout tilCompetitionName = rootView.findViewById(id);
      if (tilCompetitionName == null) {
        break missingId;
      }

      id = R.id.tilTypeCode;
      TextInputLayout tilTypeCode = rootView.findViewById(id);
      if (tilTypeCode == null) {
        break missingId;
      }

      id = R.id.tvScanQRCodeOR;
      TextView tvScanQRCodeOR = rootView.findViewById(id);
      if (tvScanQRCodeOR == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView and contextView both receive the same
      // root view.
      return new ActivityScanQrCodeBinding((ScrollView) rootView, btnSubmit, contextView,
          etCompetitionId, etCompetitionName, ibBack, ibtnClose, ibtnTorch, ivTmpQRCode, linearLayout,
          surfaceView, tilCompetitionName, tilTypeCode, tvScanQRCodeOR);
    }
    // id holds the first id whose lookup failed. getResourceName gives its full package:id/entry
    // name for the message, for example one ending in id/surfaceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
