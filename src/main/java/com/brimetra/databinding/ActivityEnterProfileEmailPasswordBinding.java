/*
 * Binds the profile setup form that takes a profile name, an email and a password: inflate builds
 * R.layout.activity_enter_profile_email_password, and bind resolves the next and back buttons, the
 * scroll container, the title container, the subtitle, three text inputs and three input layouts
 * by id. The root itself doubles as contextView. bind returns only when every lookup succeeds;
 * otherwise it throws naming the first missing view, so callers never receive a half-filled
 * instance.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class ActivityEnterProfileEmailPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * A required child that bind finds by id, unlike contextView, which is the root.
   */
  @NonNull
  public final ScrollView contextScroolView;

  @NonNull
  public final LinearLayout contextView;

  @NonNull
  public final ImageButton ivbtnBack;

  @NonNull
  public final TextInputEditText tetEmail;

  @NonNull
  public final TextInputEditText tetPassword;

  @NonNull
  public final TextInputEditText tetProfileName;

  /**
   * Field names follow the view ids, including the differing til and till prefixes, and bind looks
   * each one up by that same id.
   */
  @NonNull
  public final TextInputLayout tilUserPassword;

  @NonNull
  public final TextInputLayout tillEmail;

  @NonNull
  public final TextInputLayout tillProfileName;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvSubTitle;

  private ActivityEnterProfileEmailPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNext, @NonNull ScrollView contextScroolView,
      @NonNull LinearLayout contextView, @NonNull ImageButton ivbtnBack,
      @NonNull TextInputEditText tetEmail, @NonNull TextInputEditText tetPassword,
      @NonNull TextInputEditText tetProfileName, @NonNull TextInputLayout tilUserPassword,
      @NonNull TextInputLayout tillEmail, @NonNull TextInputLayout tillProfileName,
      @NonNull RelativeLayout titleView, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.contextScroolView = contextScroolView;
    this.contextView = contextView;
    this.ivbtnBack = ivbtnBack;
    this.tetEmail = tetEmail;
    this.tetPassword = tetPassword;
    this.tetProfileName = tetProfileName;
    this.tilUserPassword = tilUserPassword;
    this.tillEmail = tillEmail;
    this.tillProfileName = tillProfileName;
    this.titleView = titleView;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterProfileEmailPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout root that bind expects. If
   * attachToParent is true, the root is added to parent afterwards, which requires parent to be
   * non-null.
   */
  @NonNull
  public static ActivityEnterProfileEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enter_profile_email_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterProfileEmailPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single failure exit: any break skips the constructor call and falls
    // through to the throw below.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.contextScroolView;
      ScrollView contextScroolView = rootView.findViewById(id);
      if (contextScroolView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // btnNext and contextScroolView have already been found.
      LinearLayout contextView = (LinearLayout) rootView;

      id = R.id.ivbtnBack;
      ImageButton ivbtnBack = rootView.findViewById(id);
      if (ivbtnBack == null) {
        break missingId;
      }

      id = R.id.tetEmail;
      TextInputEditText tetEmail = rootView.findViewById(id);
      if (tetEmail == null) {
        break missingId;
      }

      id = R.id.tetPassword;
      TextInputEditText tetPassword = rootView.findViewById(id);
      if (tetPassword == null) {
        break missingId;
      }

      id = R.id.tetProfileName;
      TextInputEditText tetProfileName = rootView.findViewById(id);
      if (tetProfileName == null) {
        break missingId;
      }

      id = R.id.tilUserPassword;
      TextInputLayout tilUserPassword = rootView.findViewById(id);
      if (tilUserPassword == null) {
        break missingId;
      }

      id = R.id.tillEmail;
      TextInputLayout tillEmail = rootView.findViewById(id);
      if (tillEmail == null) {
        break missingId;
      }

      id = R.id.tillProfileName;
      TextInputLayout tillProfileName = rootView.findViewById(id);
      if (tillProfileName == null) {
        break missingId;
      }

      id = R.id.titleView;
      RelativeLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ActivityEnterProfileEmailPasswordBinding((LinearLayout) rootView, btnNext,
          contextScroolView, contextView, ivbtnBack, tetEmail, tetPassword, tetProfileName,
          tilUserPassword, tillEmail, tillProfileName, titleView, tvSubTitle);
    }
    // For example, if tillEmail is absent the lookups stop with id set to R.id.tillEmail, its
    // resource name is appended to the message, and titleView and tvSubTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
