/*
 * Binds the views of the fragment_profile layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload turns the layout into a view tree and hands its root
 * to bind. bind looks up the nine required text views by id, stops at the first one that is absent
 * and throws with that id's resource name. Otherwise it builds the holder through the private
 * constructor. The root doubles as contextView, so both fields point at one LinearLayout.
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

import com.brimetra.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, cast at the start of bind; public, so callers can reach the
   * root without going through getRoot.
   */
  @NonNull
  public final LinearLayout contextView;

  @NonNull
  public final TextView tvContactSupport;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvNotifications;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way an instance is made; it only stores references and looks
   * nothing up.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contextView, @NonNull TextView tvContactSupport,
      @NonNull TextView tvLogOut, @NonNull TextView tvNotifications,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRateUs, @NonNull TextView tvSettings,
      @NonNull TextView tvShareApp, @NonNull TextView tvTermsOfService,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.tvContactSupport = tvContactSupport;
    this.tvLogOut = tvLogOut;
    this.tvNotifications = tvNotifications;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateUs = tvRateUs;
    this.tvSettings = tvSettings;
    this.tvShareApp = tvShareApp;
    this.tvTermsOfService = tvTermsOfService;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; attaching
    // is then done by hand, and bind receives that same root in both cases.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException before any id is checked.
      LinearLayout contextView = (LinearLayout) rootView;

      id = R.id.tvContactSupport;
      TextView tvContactSupport = rootView.findViewById(id);
      if (tvContactSupport == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = rootView.findViewById(id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvNotifications;
      TextView tvNotifications = rootView.findViewById(id);
      if (tvNotifications == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = rootView.findViewById(id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = rootView.findViewById(id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvShareApp;
      TextView tvShareApp = rootView.findViewById(id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tvTermsOfService;
      TextView tvTermsOfService = rootView.findViewById(id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentProfileBinding((LinearLayout) rootView, contextView, tvContactSupport,
          tvLogOut, tvNotifications, tvPrivacyPolicy, tvRateUs, tvSettings, tvShareApp,
          tvTermsOfService, tvVersion);
    }
    // Example: if tvRateUs is absent, the first four lookups succeed, id is R.id.tvRateUs at the
    // break, and the message ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
