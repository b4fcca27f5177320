/*
 * Binds the activity_change_password layout, which holds three TextInputLayout fields, three
 * TextInputEditText fields, a Button and an included header. bind looks up each child by ID; for
 * the header it finds the included root view and hands it to ToolbarBackTitleBinding.bind, storing
 * that nested binding rather than a plain view. contextView and the private rootView are the same
 * LinearLayout root. Any missing ID ends bind with a NullPointerException naming that ID.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout contextView;

  /**
   * Holds a binding object for the included header rather than a View, so the header's children
   * are reached through that object's own fields.
   */
  @NonNull
  public final ToolbarBackTitleBinding lHeader;

  @NonNull
  public final TextInputEditText tietConfirmNewPassword;

  @NonNull
  public final TextInputEditText tietCurrentPassword;

  @NonNull
  public final TextInputEditText tietNewPassword;

  @NonNull
  public final TextInputLayout tilConfirmNewPassword;

  @NonNull
  public final TextInputLayout tilCurrentPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  /**
   * Private; bind is the only caller, and passes only views that were found plus the nested header
   * binding.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout contextView, @NonNull ToolbarBackTitleBinding lHeader,
      @NonNull TextInputEditText tietConfirmNewPassword,
      @NonNull TextInputEditText tietCurrentPassword, @NonNull TextInputEditText tietNewPassword,
      @NonNull TextInputLayout tilConfirmNewPassword, @NonNull TextInputLayout tilCurrentPassword,
      @NonNull TextInputLayout tilNewPassword) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.contextView = contextView;
    this.lHeader = lHeader;
    this.tietConfirmNewPassword = tietConfirmNewPassword;
    this.tietCurrentPassword = tietCurrentPassword;
    this.tietNewPassword = tietNewPassword;
    this.tilConfirmNewPassword = tilConfirmNewPassword;
    this.tilCurrentPassword = tilCurrentPassword;
    this.tilNewPassword = tilNewPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the inflater does not attach, so the returned view is
    // this layout's root.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // The root is used directly as contextView; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout contextView = (LinearLayout) rootView;

      id = R.id.lHeader;
      // Looked up as a plain View because only its presence is checked here; the typed lookups for
      // its children happen inside ToolbarBackTitleBinding.bind.
      View lHeader = rootView.findViewById(id);
      if (lHeader == null) {
        break missingId;
      }
      // Runs only after the header view was found, so the nested bind is never given null. No
      // exception is caught here, so a failure inside the nested bind passes out of this method
      // unchanged.
      ToolbarBackTitleBinding binding_lHeader = ToolbarBackTitleBinding.bind(lHeader);

      id = R.id.tietConfirmNewPassword;
      TextInputEditText tietConfirmNewPassword = rootView.findViewById(id);
      if (tietConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.tietCurrentPassword;
      TextInputEditText tietCurrentPassword = rootView.findViewById(id);
      if (tietCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tietNewPassword;
      TextInputEditText tietNewPassword = rootView.findViewById(id);
      if (tietNewPassword == null) {
        break missingId;
      }

      id = R.id.tilConfirmNewPassword;
      TextInputLayout tilConfirmNewPassword = rootView.findViewById(id);
      if (tilConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.tilCurrentPassword;
      TextInputLayout tilCurrentPassword = rootView.findViewById(id);
      if (tilCurrentPassword == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = rootView.findViewById(id);
      if (tilNewPassword == null) {
        break missingId;
      }

      // Reached only once all eight lookups and the nested header bind have succeeded.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnSave, contextView,
          binding_lHeader, tietConfirmNewPassword, tietCurrentPassword, tietNewPassword,
          tilConfirmNewPassword, tilCurrentPassword, tilNewPassword);
    }
    // id holds the ID that failed, since each step assigned it before its check; getResourceName
    // turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
