/*
 * Binds the card-rooted layout_competition_image tree, which has no widgets of its own beyond a
 * separator and two included sections. bind finds each include's root by id and passes it to the
 * matching binding's bind. A child missing inside the header include therefore fails there, before
 * the next lookup here runs. The header is bound with LayoutCompetitionHeaderItemBinding.bind,
 * which throws if any of its five required children is absent.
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

public final class LayoutCompetitionImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LayoutCompetitionBaseBinding lBase;

  /**
   * Nested header binding; its views are reached as lTopVotedHeader.tvTopVotes and so on.
   */
  @NonNull
  public final LayoutCompetitionHeaderItemBinding lTopVotedHeader;

  @NonNull
  public final View vSeparator1;

  private LayoutCompetitionImageBinding(@NonNull CardView rootView,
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
  public static LayoutCompetitionImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_competition_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lBase;
      View lBase = rootView.findViewById(R.id.lBase);
      if (lBase == null) {
        break missingId;
      }
      // Binding the include right after its null check means its inner checks run before
      // lTopVotedHeader and vSeparator1 are looked up.
      LayoutCompetitionBaseBinding binding_lBase = LayoutCompetitionBaseBinding.bind(lBase);

      id = R.id.lTopVotedHeader;
      View lTopVotedHeader = rootView.findViewById(R.id.lTopVotedHeader);
      if (lTopVotedHeader == null) {
        break missingId;
      }
      LayoutCompetitionHeaderItemBinding binding_lTopVotedHeader = LayoutCompetitionHeaderItemBinding.bind(lTopVotedHeader);

      id = R.id.vSeparator1;
      View vSeparator1 = rootView.findViewById(R.id.vSeparator1);
      if (vSeparator1 == null) {
        break missingId;
      }

      // The root cast requires a CardView.
      return new LayoutCompetitionImageBinding((CardView) rootView, binding_lBase,
          binding_lTopVotedHeader, vSeparator1);
    }
    // Only ids checked in this method reach this line; a failure inside the header's bind throws
    // from that method instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
