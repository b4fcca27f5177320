/*
 * Binds a text competition card to a base sub-layout, a header sub-layout and a separator view.
 * inflate creates the views from the resource and passes the root to bind. bind finds lBase,
 * lTopVotedHeader and vSeparator1 in that order, binds the two sub-layouts on the views it found,
 * and returns an immutable instance. The first missing ID ends in an exception.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutCompetitionTextBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LayoutCompetitionBaseBinding lBase;

  @NonNull
  public final LayoutCompetitionHeaderItemBinding lTopVotedHeader;

  /**
   * Kept as a plain View, so any widget type with this ID passes the lookup.
   */
  @NonNull
  public final View vSeparator1;

  private LayoutCompetitionTextBinding(@NonNull CardView rootView,
      @NonNull LayoutCompetitionBaseBinding lBase,
      @NonNull LayoutCompetitionHeaderItemBinding lTopVotedHeader, @NonNull View vSeparator1) {
    this.rootView = rootView;
    this.lBase = lBase;
    this.lTopVotedHeader = lTopVotedHeader;
    this.vSeparator1 = vSeparator1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_competition_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves the failed ID behind; for example,
    // R.id.lTopVotedHeader is left if lBase was found but the header was not.
    missingId: {
      id = R.id.lBase;
      View lBase = rootView.findViewById(id);
      if (lBase == null) {
        break missingId;
      }
      // The nested bind runs before the next search, so a missing child inside it fails first.
      LayoutCompetitionBaseBinding binding_lBase = LayoutCompetitionBaseBinding.bind(lBase);

      id = R.id.lTopVotedHeader;
      View lTopVotedHeader = rootView.findViewById(id);
      if (lTopVotedHeader == null) {
        break missingId;
      }
      LayoutCompetitionHeaderItemBinding binding_lTopVotedHeader = LayoutCompetitionHeaderItemBinding.bind(lTopVotedHeader);

      id = R.id.vSeparator1;
      View vSeparator1 = rootView.findViewById(id);
      if (vSeparator1 == null) {
        break missingId;
      }

      return new LayoutCompetitionTextBinding((CardView) rootView, binding_lBase,
          binding_lTopVotedHeader, vSeparator1);
    }
    // The message carries the resource name rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
