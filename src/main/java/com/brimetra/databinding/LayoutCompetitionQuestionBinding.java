/*
 * Binds the card-rooted layout_competition_question tree: two image buttons, a Material switch,
 * two text views and an included media section. bind checks the ids in a fixed order and throws a
 * NullPointerException naming the first one absent. The include is bound through
 * LayoutResponseTypeVideoOrImageBinding.bind as soon as it is found.
 * LayoutCompetitionPublicQuestionBinding calls this bind on its included card, so the same checks
 * run whenever that layout is bound.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brimetra.R;

public final class LayoutCompetitionQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton ibtnEdit;

  /**
   * Nested binding for the included media section, not the raw included view.
   */
  @NonNull
  public final LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView;

  @NonNull
  public final ImageButton ivDelete;

  /**
   * Must be a SwitchMaterial in the layout; the typed lookup in bind casts to it.
   */
  @NonNull
  public final SwitchMaterial smMandatory;

  @NonNull
  public final TextView tvAnswerType;

  @NonNull
  public final TextView tvQuestion;

  private LayoutCompetitionQuestionBinding(@NonNull CardView rootView,
      @NonNull ImageButton ibtnEdit,
      @NonNull LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView,
      @NonNull ImageButton ivDelete, @NonNull SwitchMaterial smMandatory,
      @NonNull TextView tvAnswerType, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.ibtnEdit = ibtnEdit;
    this.includeVideoVieworImageView = includeVideoVieworImageView;
    this.ivDelete = ivDelete;
    this.smMandatory = smMandatory;
    this.tvAnswerType = tvAnswerType;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only contributes layout parameters; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_competition_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported when several are absent: if both ivDelete and
    // tvQuestion are missing, the message names ivDelete, since it is checked first.
    missingId: {
      id = R.id.ibtnEdit;
      ImageButton ibtnEdit = rootView.findViewById(R.id.ibtnEdit);
      if (ibtnEdit == null) {
        break missingId;
      }

      id = R.id.includeVideoVieworImageView;
      View includeVideoVieworImageView = rootView.findViewById(R.id.includeVideoVieworImageView);
      if (includeVideoVieworImageView == null) {
        break missingId;
      }
      // Called as soon as the include is found, before the remaining ids are checked.
      LayoutResponseTypeVideoOrImageBinding binding_includeVideoVieworImageView = LayoutResponseTypeVideoOrImageBinding.bind(includeVideoVieworImageView);

      id = R.id.ivDelete;
      ImageButton ivDelete = rootView.findViewById(R.id.ivDelete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.smMandatory;
      SwitchMaterial smMandatory = rootView.findViewById(R.id.smMandatory);
      if (smMandatory == null) {
        break missingId;
      }

      id = R.id.tvAnswerType;
      TextView tvAnswerType = rootView.findViewById(R.id.tvAnswerType);
      if (tvAnswerType == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(R.id.tvQuestion);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new LayoutCompetitionQuestionBinding((CardView) rootView, ibtnEdit,
          binding_includeVideoVieworImageView, ivDelete, smMandatory, tvAnswerType, tvQuestion);
    }
    // Reached only through a break, with id naming the first absent view; the resource name is in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
