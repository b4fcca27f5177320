/*
 * Binds the dialog_terms_privacy layout, a CardView root holding a LinearLayout, a
 * MaterialCheckBox and four TextViews, into one object with typed fields. Both inflate overloads
 * create the layout and delegate to bind, which resolves each child by id in a fixed order. A
 * missing child stops the lookup and raises an exception naming it, so every instance handed out
 * carries all six children from one view tree.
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

public final class DialogTermsPrivacyBinding implements ViewBinding {
  /**
   * The CardView that bind was given; getRoot returns it so the caller can add the whole dialog to
   * a window or parent.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llTerms;

  /**
   * Typed as MaterialCheckBox, so bind casts the found view to that class and throws
   * ClassCastException if the layout holds another view type under mcbTerms.
   */
  @NonNull
  public final MaterialCheckBox mcbTerms;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  private DialogTermsPrivacyBinding(@NonNull CardView rootView, @NonNull LinearLayout llTerms,
      @NonNull MaterialCheckBox mcbTerms, @NonNull TextView tvCancel,
      @NonNull TextView tvContinue, @NonNull TextView tvTerms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTerms = llTerms;
    this.mcbTerms = mcbTerms;
    this.tvCancel = tvCancel;
    this.tvContinue = tvContinue;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because attaching happens
    // through addView below; that call requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_terms_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsPrivacyBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be named in the error.
    int id;
    // The labeled block gives one exit for every failed lookup: a break skips the constructor and
    // falls through to the throw, with id holding the view that was not found. If llTerms and
    // mcbTerms are found but tvCancel is null, the message names tvCancel and the last three
    // lookups never run.
    missingId: {
      id = R.id.llTerms;
      LinearLayout llTerms = (LinearLayout) rootView.findViewById(id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.mcbTerms;
      MaterialCheckBox mcbTerms = (MaterialCheckBox) rootView.findViewById(id);
      if (mcbTerms == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = (TextView) rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = (TextView) rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all six lookups return non-null; a root that is not a CardView makes
      // the cast throw ClassCastException.
      return new DialogTermsPrivacyBinding((CardView) rootView, llTerms, mcbTerms, tvCancel,
          tvContinue, tvTerms, tvTitle);
    }
    // Converts the int id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
