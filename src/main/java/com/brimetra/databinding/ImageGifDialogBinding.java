/*
 * Binds the image_gif_dialog layout: a CardView root containing a done button, a question field,
 * two image views, a menu container and a SwitchButton. inflate builds the tree without attaching
 * it, optionally adds it to the parent, then calls bind. bind resolves the six ids in order and
 * throws a NullPointerException naming the first missing one.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.brimetra.R;

public final class ImageGifDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llMenus;

  @NonNull
  public final SwitchButton sbMandatory;

  /**
   * Private constructor; instances come only from bind, after all six views are found.
   */
  private ImageGifDialogBinding(@NonNull CardView rootView, @NonNull Button btnDone,
      @NonNull EditText etQuestion, @NonNull ImageView ivAction, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llMenus, @NonNull SwitchButton sbMandatory) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etQuestion = etQuestion;
    this.ivAction = ivAction;
    this.ivDelete = ivDelete;
    this.llMenus = llMenus;
    this.sbMandatory = sbMandatory;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGifDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGifDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root; attachment follows only when
    // requested.
    View root = inflater.inflate(R.layout.image_gif_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGifDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the throw after the block names it.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etQuestion;
      EditText etQuestion = rootView.findViewById(id);
      if (etQuestion == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      // ivAction and ivDelete share a type, so only their distinct ids keep them apart.
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llMenus;
      LinearLayout llMenus = rootView.findViewById(id);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.sbMandatory;
      SwitchButton sbMandatory = rootView.findViewById(id);
      if (sbMandatory == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every lookup, so missing views are reported
      // ahead of a wrong root type.
      return new ImageGifDialogBinding((CardView) rootView, btnDone, etQuestion, ivAction, ivDelete,
          llMenus, sbMandatory);
    }
    // Example: if llMenus is absent, the first four lookups pass and the message carries the
    // resource name of R.id.llMenus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
