/*
 * Binds layout_link_details, a LinearLayout root with two TextViews, tvSocialMediaLink and
 * tvSocialMediaName. inflate produces a detached root, adds it to the parent only when asked, and
 * hands it to bind. bind finds the link view first and the name view second, and throws a
 * NullPointerException with the first missing ID's resource name.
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

public final class LayoutLinkDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSocialMediaLink;

  @NonNull
  public final TextView tvSocialMediaName;

  private LayoutLinkDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSocialMediaLink, @NonNull TextView tvSocialMediaName) {
    this.rootView = rootView;
    this.tvSocialMediaLink = tvSocialMediaLink;
    this.tvSocialMediaName = tvSocialMediaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets the inflater return the LinearLayout root itself while the parent supplies its
    // layout params.
    View root = inflater.inflate(R.layout.layout_link_details, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkDetailsBinding bind(@NonNull View rootView) {
    // Records the ID of each lookup in turn so the failure message can name it.
    int id;
    missingId: {
      id = R.id.tvSocialMediaLink;
      TextView tvSocialMediaLink = rootView.findViewById(id);
      if (tvSocialMediaLink == null) {
        break missingId;
      }

      id = R.id.tvSocialMediaName;
      TextView tvSocialMediaName = rootView.findViewById(id);
      if (tvSocialMediaName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutLinkDetailsBinding((LinearLayout) rootView, tvSocialMediaLink,
          tvSocialMediaName);
    }
    // If only tvSocialMediaName is missing, the first lookup succeeds and id has moved on to
    // R.id.tvSocialMediaName, which is then reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
