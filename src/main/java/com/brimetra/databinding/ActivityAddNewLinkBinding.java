/*
 * Holds typed references to the views of the activity_add_new_link layout, so callers reach them
 * without repeated lookups. Both inflate methods build the view tree from that layout and hand its
 * root to bind. bind looks up each child by ID, fails on the first one absent, and passes them all
 * to the private constructor. contextNewView and the private rootView hold the same LinearLayout
 * object, the layout's root. Fields are final and set once, so a binding stays tied to the tree it
 * was made from, and inflating again yields a new instance.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.brimetra.R;

public final class ActivityAddNewLinkBinding implements ViewBinding {
  /**
   * Reached from outside only through getRoot; it is the same object later stored in
   * contextNewView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClearText;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout contextNewView;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final LinearLayout llloginbyphone;

  @NonNull
  public final LinearLayout llpreviewUrl;

  @NonNull
  public final MaterialCheckBox mcbSecondTerms;

  @NonNull
  public final MaterialCheckBox mcbTerms;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spMenuOptions;

  @NonNull
  public final TextView tvSecondTerms;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextInputEditText txtUserName;

  /**
   * Private, so instances come only from bind, which passes views it has checked for null plus the
   * root itself.
   */
  private ActivityAddNewLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClearText,
      @NonNull Button btnDelete, @NonNull LinearLayout contextNewView, @NonNull LinearLayout llTerms,
      @NonNull LinearLayout llloginbyphone, @NonNull LinearLayout llpreviewUrl,
      @NonNull MaterialCheckBox mcbSecondTerms, @NonNull MaterialCheckBox mcbTerms,
      @NonNull ProgressBar progressBar, @NonNull Spinner spMenuOptions, @NonNull TextView tvSecondTerms,
      @NonNull TextView tvTerms, @NonNull TextView tvTitle, @NonNull TextView txtCount,
      @NonNull TextView txtLink, @NonNull TextInputEditText txtUserName) {
    this.rootView = rootView;
    this.btnClearText = btnClearText;
    this.btnDelete = btnDelete;
    this.contextNewView = contextNewView;
    this.llTerms = llTerms;
    this.llloginbyphone = llloginbyphone;
    this.llpreviewUrl = llpreviewUrl;
    this.mcbSecondTerms = mcbSecondTerms;
    this.mcbTerms = mcbTerms;
    this.progressBar = progressBar;
    this.spMenuOptions = spMenuOptions;
    this.tvSecondTerms = tvSecondTerms;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.txtCount = txtCount;
    this.txtLink = txtLink;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays detached,
    // so the caller must add it to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so the returned view is
    // this layout's own root rather than parent. Parent is still passed so the root's layout
    // params are generated from it, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_add_new_link, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewLinkBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, and the code after the block can name it.
    int id;
    // Each step sets id first, then breaks out of this block if findViewById returned null. The
    // first missing view in this order is the one reported, and the views after it are not
    // checked.
    missingId: {
      id = R.id.btnClearText;
      ImageButton btnClearText = rootView.findViewById(id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // Cast rather than looked up, because contextNewView is the root view itself; a root that is
      // not a LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout contextNewView = (LinearLayout) rootView;

      id = R.id.llTerms;
      LinearLayout llTerms = rootView.findViewById(id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.llloginbyphone;
      LinearLayout llloginbyphone = rootView.findViewById(id);
      if (llloginbyphone == null) {
        break missingId;
      }

      id = R.id.llpreviewUrl;
      LinearLayout llpreviewUrl = rootView.findViewById(id);
      if (llpreviewUrl == null) {
        break missingId;
      }

      id = R.id.mcbSecondTerms;
      MaterialCheckBox mcbSecondTerms = rootView.findViewById(id);
      if (mcbSecondTerms == null) {
        break missingId;
      }

      id = R.id.mcbTerms;
      MaterialCheckBox mcbTerms = rootView.findViewById(id);
      if (mcbTerms == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spMenuOptions;
      Spinner spMenuOptions = rootView.findViewById(id);
      if (spMenuOptions == null) {
        break missingId;
      }

      id = R.id.tvSecondTerms;
      TextView tvSecondTerms = rootView.findViewById(id);
      if (tvSecondTerms == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtLink;
      TextView txtLink = rootView.findViewById(id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      TextInputEditText txtUserName = rootView.findViewById(id);
      if (txtUserName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. rootView is cast again for the private
      // field, so the same object fills both rootView and contextNewView.
      return new ActivityAddNewLinkBinding((LinearLayout) rootView, btnClearText, btnDelete,
          contextNewView, llTerms, llloginbyphone, llpreviewUrl, mcbSecondTerms, mcbTerms,
          progressBar, spMenuOptions, tvSecondTerms, tvTerms, tvTitle, txtCount, txtLink,
          txtUserName);
    }
    // getResourceName turns the numeric ID into its full name of the form package:id/entry, so a
    // missing btnDelete is reported under its id/btnDelete entry rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time instead of leaving a null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
