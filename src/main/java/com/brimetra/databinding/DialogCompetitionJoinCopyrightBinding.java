/*
 * Binds the dialog_competition_join_copyright layout: a CardView root with a terms LinearLayout, a
 * MaterialCheckBox, terms text, cancel and continue texts, and two response texts. The two inflate
 * overloads reach bind, which checks seven IDs in a fixed order and throws a NullPointerException
 * naming the first missing one. Only a complete set reaches the private constructor. Nothing here
 * reads the checkbox state or sets listeners.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brimetra.R;

public final class DialogCompetitionJoinCopyrightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llTerms;

  /**
   * The Material checkbox under ID mcbTerms; this class never reads or sets its checked state.
   */
  @NonNull
  public final MaterialCheckBox mcbTerms;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvResponse;

  @NonNull
  public final TextView tvResponseDescription;

  @NonNull
  public final TextView tvTerms;

  /**
   * Seven view parameters plus the root, in the same order that bind looks them up.
   */
  private DialogCompetitionJoinCopyrightBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llTerms, @NonNull MaterialCheckBox mcbTerms,
      @NonNull TextView tvCancel, @NonNull TextView tvContinue, @NonNull TextView tvResponse,
      @NonNull TextView tvResponseDescription, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.llTerms = llTerms;
    this.mcbTerms = mcbTerms;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvResponse = tvResponse;
    this.tvResponseDescription = tvResponseDescription;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompetitionJoinCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompetitionJoinCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For example, inflate(inflater, container, true) inflates detached with container's layout
    // parameters, then adds the root to container. With false, the root is returned unattached.
    View root = inflater.inflate(R.layout.dialog_competition_join_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompetitionJoinCopyrightBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // For a layout missing only tvResponseDescription, the first five lookups succeed, id is set
    // to R.id.tvResponseDescription, and the break reports that name. tvTerms is never looked up.
    missingId: {
      id = R.id.llTerms;
      LinearLayout llTerms = rootView.findViewById(id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.mcbTerms;
      MaterialCheckBox mcbTerms = rootView.findViewById(id);
      if (mcbTerms == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvResponse;
      TextView tvResponse = rootView.findViewById(id);
      if (tvResponse == null) {
        break missingId;
      }

      id = R.id.tvResponseDescription;
      TextView tvResponseDescription = rootView.findViewById(id);
      if (tvResponseDescription == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      return new DialogCompetitionJoinCopyrightBinding((CardView) rootView, llTerms, mcbTerms,
          tvCancel, tvContinue, tvResponse, tvResponseDescription, tvTerms);
    }
    // Reached only through a break, so id always holds the ID of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
