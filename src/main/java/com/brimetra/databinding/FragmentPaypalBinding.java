/*
 * Gives typed access to the views of the fragment_paypal layout. The inflate methods build the
 * tree and pass its root to bind, which looks up each required child by id and throws a
 * NullPointerException naming the first one missing. The root must be a LinearLayout and is kept
 * both as the private root and as the public rlMain field.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class FragmentPaypalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnStartWinning;

  /**
   * Set from the root itself, not by id lookup, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final TextInputEditText tietPhoneNumber;

  @NonNull
  public final TextInputEditText tietProfileName;

  @NonNull
  public final TextInputLayout tilPhoneNumber;

  @NonNull
  public final TextInputLayout tilProfileName;

  @NonNull
  public final TextView tvAdditionalText;

  @NonNull
  public final TextView txtDetails;

  /**
   * Private: bind is the only caller and supplies only views it has already checked for null.
   */
  private FragmentPaypalBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnStartWinning, @NonNull LinearLayout rlMain,
      @NonNull TextInputEditText tietPhoneNumber, @NonNull TextInputEditText tietProfileName,
      @NonNull TextInputLayout tilPhoneNumber, @NonNull TextInputLayout tilProfileName,
      @NonNull TextView tvAdditionalText, @NonNull TextView txtDetails) {
    this.rootView = rootView;
    this.btnStartWinning = btnStartWinning;
    this.rlMain = rlMain;
    this.tietPhoneNumber = tietPhoneNumber;
    this.tietProfileName = tietProfileName;
    this.tilPhoneNumber = tilPhoneNumber;
    this.tilProfileName = tilProfileName;
    this.tvAdditionalText = tvAdditionalText;
    this.txtDetails = txtDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and attaches by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_paypal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaypalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the lookup that failed; a full run returns from
    // inside it.
    missingId: {
      id = R.id.btnStartWinning;
      MaterialButton btnStartWinning = rootView.findViewById(id);
      if (btnStartWinning == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this step has no null check and fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rlMain = (LinearLayout) rootView;

      id = R.id.tietPhoneNumber;
      TextInputEditText tietPhoneNumber = rootView.findViewById(id);
      if (tietPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tietProfileName;
      TextInputEditText tietProfileName = rootView.findViewById(id);
      if (tietProfileName == null) {
        break missingId;
      }

      id = R.id.tilPhoneNumber;
      TextInputLayout tilPhoneNumber = rootView.findViewById(id);
      if (tilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tilProfileName;
      TextInputLayout tilProfileName = rootView.findViewById(id);
      if (tilProfileName == null) {
        break missingId;
      }

      id = R.id.tvAdditionalText;
      TextView tvAdditionalText = rootView.findViewById(id);
      if (tvAdditionalText == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = rootView.findViewById(id);
      if (txtDetails == null) {
        break missingId;
      }

      // The root is cast a second time here and rlMain is passed beside it, so both fields hold
      // one view.
      return new FragmentPaypalBinding((LinearLayout) rootView, btnStartWinning, rlMain,
          tietPhoneNumber, tietProfileName, tilPhoneNumber, tilProfileName, tvAdditionalText,
          txtDetails);
    }
    // Converts the failed numeric id into its resource name, for example
    // com.brimetra:id/txtDetails, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
