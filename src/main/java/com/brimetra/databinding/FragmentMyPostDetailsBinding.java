/*
 * Binds the fragment_my_post_details layout, exposing a button, two text views, a separator view
 * and an included layout as typed fields on a RelativeLayout root. inflate creates the tree and
 * passes it to bind. bind checks the five ids in order and builds the binding, or throws with the
 * resource name of the first one absent. The included layout is wrapped in its own
 * LayoutCompetitionBaseBinding, so its children are reached through that nested object rather than
 * through fields here.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class FragmentMyPostDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnter;

  /**
   * Nested binding for the included layout; its children are reached through this object's own
   * fields.
   */
  @NonNull
  public final LayoutCompetitionBaseBinding lCompetitionBase;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAboutLabel;

  @NonNull
  public final View vSeparator;

  private FragmentMyPostDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnter,
      @NonNull LayoutCompetitionBaseBinding lCompetitionBase, @NonNull TextView tvAbout,
      @NonNull TextView tvAboutLabel, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.lCompetitionBase = lCompetitionBase;
    this.tvAbout = tvAbout;
    this.tvAboutLabel = tvAboutLabel;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through the addView call when
    // requested.
    View root = inflater.inflate(R.layout.fragment_my_post_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPostDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id currently being checked, so the message after the block names the one that
    // failed.
    int id;
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.lCompetitionBase;
      // Looked up as a plain View, so any root type of the included layout is accepted here.
      View lCompetitionBase = rootView.findViewById(id);
      if (lCompetitionBase == null) {
        break missingId;
      }
      // Runs as soon as the include is found, so the nested bind has already run even if a later
      // id in this method turns out to be missing.
      LayoutCompetitionBaseBinding binding_lCompetitionBase = LayoutCompetitionBaseBinding.bind(lCompetitionBase);

      id = R.id.tvAbout;
      TextView tvAbout = rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAboutLabel;
      TextView tvAboutLabel = rootView.findViewById(id);
      if (tvAboutLabel == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentMyPostDetailsBinding((RelativeLayout) rootView, btnEnter,
          binding_lCompetitionBase, tvAbout, tvAboutLabel, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
