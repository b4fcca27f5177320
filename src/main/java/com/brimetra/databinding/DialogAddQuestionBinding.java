/*
 * Binds the dialog_add_question layout: a CardView holding buttons, a text field, a switch and two
 * included layouts, each wrapped in its own nested binding. bind walks nine IDs in a fixed order
 * and stops at the first one that is missing. For each of the two includes it checks that the
 * included root exists and then delegates to the nested binding's bind, which can throw on its own
 * inner IDs. The private constructor is called only after every lookup and both nested bindings
 * succeed, so all fields of a returned instance are populated.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimetra.R;

public final class DialogAddQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etvQuestion;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final ImageButton ibtnVideo;

  /**
   * Nested binding for the included video-or-image layout; its own views are reached through this
   * field.
   */
  @NonNull
  public final LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView;

  @NonNull
  public final ImageButton ivGallery;

  /**
   * Nested binding for the included multiple-choice layout.
   */
  @NonNull
  public final LayoutAnswerTypeMultipleChoiceBinding lMultipleOptions;

  @NonNull
  public final SwitchMaterial smMandatory;

  @NonNull
  public final TextView tvAnswerType;

  /**
   * The parameter order matches the order of lookups in bind, and each argument is non-null by the
   * time it gets here.
   */
  private DialogAddQuestionBinding(@NonNull CardView rootView, @NonNull Button btnDone,
      @NonNull EditText etvQuestion, @NonNull ImageButton ibtnClose,
      @NonNull ImageButton ibtnVideo,
      @NonNull LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView,
      @NonNull ImageButton ivGallery, @NonNull LayoutAnswerTypeMultipleChoiceBinding lMultipleOptions,
      @NonNull SwitchMaterial smMandatory, @NonNull TextView tvAnswerType) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etvQuestion = etvQuestion;
    this.ibtnClose = ibtnClose;
    this.ibtnVideo = ibtnVideo;
    this.includeVideoVieworImageView = includeVideoVieworImageView;
    this.ivGallery = ivGallery;
    this.lMultipleOptions = lMultipleOptions;
    this.smMandatory = smMandatory;
    this.tvAnswerType = tvAnswerType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddQuestionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // With nine lookups, a root missing several views reports only the first in this order. For
    // example, a root lacking both ibtnVideo and smMandatory gets a message naming ibtnVideo, and
    // smMandatory is never checked.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etvQuestion;
      EditText etvQuestion = rootView.findViewById(id);
      if (etvQuestion == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageButton ibtnClose = rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.ibtnVideo;
      ImageButton ibtnVideo = rootView.findViewById(id);
      if (ibtnVideo == null) {
        break missingId;
      }

      id = R.id.includeVideoVieworImageView;
      View includeVideoVieworImageView = rootView.findViewById(id);
      if (includeVideoVieworImageView == null) {
        break missingId;
      }
      // Runs before ivGallery is looked up, so an inner view missing from this include is reported
      // even if later views of this layout are also missing.
      LayoutResponseTypeVideoOrImageBinding binding_includeVideoVieworImageView = LayoutResponseTypeVideoOrImageBinding.bind(includeVideoVieworImageView);

      id = R.id.ivGallery;
      ImageButton ivGallery = rootView.findViewById(id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.lMultipleOptions;
      View lMultipleOptions = rootView.findViewById(id);
      if (lMultipleOptions == null) {
        break missingId;
      }
      // The nested bind receives the include's root view, not this dialog's root, so its lookups
      // are confined to the included subtree.
      LayoutAnswerTypeMultipleChoiceBinding binding_lMultipleOptions = LayoutAnswerTypeMultipleChoiceBinding.bind(lMultipleOptions);

      id = R.id.smMandatory;
      SwitchMaterial smMandatory = rootView.findViewById(id);
      if (smMandatory == null) {
        break missingId;
      }

      id = R.id.tvAnswerType;
      TextView tvAnswerType = rootView.findViewById(id);
      if (tvAnswerType == null) {
        break missingId;
      }

      return new DialogAddQuestionBinding((CardView) rootView, btnDone, etvQuestion, ibtnClose,
          ibtnVideo, binding_includeVideoVieworImageView, ivGallery, binding_lMultipleOptions,
          smMandatory, tvAnswerType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
