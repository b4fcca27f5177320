/*
 * Holds typed references into the fragment_competition_details layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind. bind checks btnEnter,
 * tvAbout and tvAboutLabel in that order and throws a NullPointerException naming the first one
 * not found; contextView is simply the root.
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

public final class FragmentCompetitionDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final RelativeLayout contextView;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAboutLabel;

  private FragmentCompetitionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnEnter, @NonNull RelativeLayout contextView, @NonNull TextView tvAbout,
      @NonNull TextView tvAboutLabel) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.contextView = contextView;
    this.tvAbout = tvAbout;
    this.tvAboutLabel = tvAboutLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. Attaching happens afterwards through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_competition_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      // contextView and getRoot return the same RelativeLayout. The cast throws ClassCastException
      // if the layout's root is of some other type.
      RelativeLayout contextView = (RelativeLayout) rootView;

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

      return new FragmentCompetitionDetailsBinding((RelativeLayout) rootView, btnEnter, contextView,
          tvAbout, tvAboutLabel);
    }
    // id holds the last ID assigned before the break, for example R.id.tvAbout when that lookup
    // returned null. It is resolved to its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
