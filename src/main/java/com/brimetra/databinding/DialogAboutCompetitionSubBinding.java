/*
 * Binds the dialog_about_competition_sub layout, whose root is a ScrollView containing a
 * LinearLayout and a text view. Besides its own inflate overloads, its bind is called by
 * DialogAboutCompetitionBinding on the included view with ID rv_layout. That view must itself be a
 * ScrollView for the cast at the end of bind to succeed.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class DialogAboutCompetitionSubBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llPrizes;

  @NonNull
  public final TextView tvTerms;

  private DialogAboutCompetitionSubBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llPrizes, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.llPrizes = llPrizes;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself, typed more narrowly than the View that ViewBinding declares,
    // so callers can use scrolling methods without a cast.
    return rootView;
  }

  @NonNull
  public static DialogAboutCompetitionSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutCompetitionSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_about_competition_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutCompetitionSubBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.llPrizes;
      LinearLayout llPrizes = rootView.findViewById(id);
      if (llPrizes == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // Both lookups search below the ScrollView; the root itself is only cast, never looked up by
      // ID.
      return new DialogAboutCompetitionSubBinding((ScrollView) rootView, llPrizes, tvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
