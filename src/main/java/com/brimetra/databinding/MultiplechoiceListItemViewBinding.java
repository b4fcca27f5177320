/*
 * Binds the multiplechoice_list_item_view layout, a CardView holding five option CheckBoxes, a
 * question image, an options LinearLayout and two TextViews. The inflate overloads create the tree
 * and delegate to bind. bind resolves the nine children in a fixed order and either builds the
 * object through the private constructor or throws naming the first id it could not find. Callers
 * therefore receive either a complete binding or an exception, never null fields.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class MultiplechoiceListItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; callers add this view to a container or hand it to an
   * adapter.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The five option CheckBoxes are separate fields; nothing here groups them or limits how many
   * can be checked.
   */
  @NonNull
  public final CheckBox cbOption1;

  @NonNull
  public final CheckBox cbOption2;

  @NonNull
  public final CheckBox cbOption3;

  @NonNull
  public final CheckBox cbOption4;

  @NonNull
  public final CheckBox cbOption5;

  @NonNull
  public final ImageView ivQuestionImage;

  @NonNull
  public final LinearLayout llOptions;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvMultiChoiceQuestion;

  private MultiplechoiceListItemViewBinding(@NonNull CardView rootView, @NonNull CheckBox cbOption1,
      @NonNull CheckBox cbOption2, @NonNull CheckBox cbOption3, @NonNull CheckBox cbOption4,
      @NonNull CheckBox cbOption5, @NonNull ImageView ivQuestionImage,
      @NonNull LinearLayout llOptions, @NonNull TextView tvMandatory,
      @NonNull TextView tvMultiChoiceQuestion) {
    this.rootView = rootView;
    this.cbOption1 = cbOption1;
    this.cbOption2 = cbOption2;
    this.cbOption3 = cbOption3;
    this.cbOption4 = cbOption4;
    this.cbOption5 = cbOption5;
    this.ivQuestionImage = ivQuestionImage;
    this.llOptions = llOptions;
    this.tvMandatory = tvMandatory;
    this.tvMultiChoiceQuestion = tvMultiChoiceQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplechoiceListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attachment, leaving placement of the root to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiplechoiceListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the return value equal to the inflated root, which bind
    // needs as its starting point.
    View root = inflater.inflate(R.layout.multiplechoice_list_item_view, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps both overloads on one path to bind; a null parent here
      // would fail at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplechoiceListItemViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error can name the missing view.
    int id;
    // Labeled block: each null result jumps past the return to the throw at the end of the method.
    missingId: {
      id = R.id.cbOption1;
      // Lookups run in field order, so if several views are missing, only the first one checked is
      // reported; with cbOption1 absent, the error names it even if others are also gone.
      CheckBox cbOption1 = rootView.findViewById(R.id.cbOption1);
      if (cbOption1 == null) {
        break missingId;
      }

      id = R.id.cbOption2;
      CheckBox cbOption2 = rootView.findViewById(R.id.cbOption2);
      if (cbOption2 == null) {
        break missingId;
      }

      id = R.id.cbOption3;
      CheckBox cbOption3 = rootView.findViewById(R.id.cbOption3);
      if (cbOption3 == null) {
        break missingId;
      }

      id = R.id.cbOption4;
      CheckBox cbOption4 = rootView.findViewById(R.id.cbOption4);
      if (cbOption4 == null) {
        break missingId;
      }

      id = R.id.cbOption5;
      CheckBox cbOption5 = rootView.findViewById(R.id.cbOption5);
      if (cbOption5 == null) {
        break missingId;
      }

      id = R.id.ivQuestionImage;
      ImageView ivQuestionImage = rootView.findViewById(R.id.ivQuestionImage);
      if (ivQuestionImage == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = rootView.findViewById(R.id.llOptions);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = rootView.findViewById(R.id.tvMandatory);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tvMultiChoiceQuestion;
      TextView tvMultiChoiceQuestion = rootView.findViewById(R.id.tvMultiChoiceQuestion);
      if (tvMultiChoiceQuestion == null) {
        break missingId;
      }

      // The root must itself be a CardView for this cast to succeed; findViewById searches the
      // root and its descendants, but the cast applies only to the root.
      return new MultiplechoiceListItemViewBinding((CardView) rootView, cbOption1, cbOption2,
          cbOption3, cbOption4, cbOption5, ivQuestionImage, llOptions, tvMandatory,
          tvMultiChoiceQuestion);
    }
    // getResourceName converts the numeric id recorded last into its full resource name, so the
    // exception names the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
