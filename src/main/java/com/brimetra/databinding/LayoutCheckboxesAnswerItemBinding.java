/*
 * Binds a question card: a CardView root with two TextViews, a LinearLayout and an included
 * section. inflate builds layout_checkboxes_answer_item and ends in bind. bind finds the included
 * view and wraps it with LayoutResponseTypeVideoOrImageBinding.bind before looking up the three
 * remaining children. The holder therefore exposes the included section as its own binding object
 * rather than as a raw view.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutCheckboxesAnswerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Exposes the included section through its own binding, so callers reach that section's children
   * through that object's fields rather than by further lookups.
   */
  @NonNull
  public final LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView;

  @NonNull
  public final LinearLayout llCheckboxes;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvQuestion;

  private LayoutCheckboxesAnswerItemBinding(@NonNull CardView rootView,
      @NonNull LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageView,
      @NonNull LinearLayout llCheckboxes, @NonNull TextView tvMandatory,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.includeVideoVieworImageView = includeVideoVieworImageView;
    this.llCheckboxes = llCheckboxes;
    this.tvMandatory = tvMandatory;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckboxesAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckboxesAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_checkboxes_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckboxesAnswerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.includeVideoVieworImageView;
      // Looked up as a plain View because only the nested bind decides what the included section
      // must contain.
      View includeVideoVieworImageView = rootView.findViewById(id);
      if (includeVideoVieworImageView == null) {
        break missingId;
      }
      // The nested bind runs before llCheckboxes is searched. Any exception it raises escapes
      // here, so the later lookups and this method's missing-id message never happen.
      LayoutResponseTypeVideoOrImageBinding binding_includeVideoVieworImageView = LayoutResponseTypeVideoOrImageBinding.bind(includeVideoVieworImageView);

      id = R.id.llCheckboxes;
      LinearLayout llCheckboxes = rootView.findViewById(id);
      if (llCheckboxes == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = rootView.findViewById(id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new LayoutCheckboxesAnswerItemBinding((CardView) rootView,
          binding_includeVideoVieworImageView, llCheckboxes, tvMandatory, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
