/*
 * Binds a video competition card to a base sub-layout, a header sub-layout and a separator view,
 * in the same shape as the text card binding. inflate creates the views from the layout resource
 * and passes the root to bind. bind finds each child by ID, binds the sub-layouts on what it
 * found, and builds an immutable instance, or throws naming the first ID it could not find.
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

public final class LayoutCompetitionVideoBinding implements ViewBinding {
  /**
   * Root card; bind casts the root to CardView, so any other root type fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LayoutCompetitionBaseBinding lBase;

  @NonNull
  public final LayoutCompetitionHeaderItemBinding lTopVotedHeader;

  @NonNull
  public final View vSeparator1;

  private LayoutCompetitionVideoBinding(@NonNull CardView rootView,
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
  public static LayoutCompetitionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters; the explicit addView attaches the view when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_competition_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lBase;
      View lBase = rootView.findViewById(id);
      if (lBase == null) {
        break missingId;
      }
      // The nested bind checks the base sub-layout's own children before the header is searched.
      LayoutCompetitionBaseBinding binding_lBase = LayoutCompetitionBaseBinding.bind(lBase);

      id = R.id.lTopVotedHeader;
      View lTopVotedHeader = rootView.findViewById(id);
      if (lTopVotedHeader == null) {
        break missingId;
      }
      LayoutCompetitionHeaderItemBinding binding_lTopVotedHeader = LayoutCompetitionHeaderItemBinding.bind(lTopVotedHeader);

      // Typed as a plain View, so only the ID's presence is checked, not the widget class.
      id = R.id.vSeparator1;
      View vSeparator1 = rootView.findViewById(id);
      if (vSeparator1 == null) {
        break missingId;
      }

      return new LayoutCompetitionVideoBinding((CardView) rootView, binding_lBase,
          binding_lTopVotedHeader, vSeparator1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
