/*
 * Binds a card made of a button, a TextView, a LinearLayout, a separator view and three nested
 * sub-layouts. inflate creates the views from the layout resource and hands the root to bind. bind
 * searches seven IDs in order, binds each nested sub-layout on the view it found, and takes the
 * root card as cvMain. The returned instance is immutable, and the first ID whose search returns
 * null ends binding with an exception naming it.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutCompetitionTextWithoutResponseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnEnter;

  /**
   * Refers to the same object as rootView, because bind casts the root into it instead of
   * searching.
   */
  @NonNull
  public final CardView cvMain;

  /**
   * Binding for a nested sub-layout; its own bind ran on the view with this ID, so that
   * sub-layout's required children were already checked.
   */
  @NonNull
  public final LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageViewResponce;

  @NonNull
  public final LayoutCompetitionBaseBinding lBase;

  @NonNull
  public final LayoutCompetitionHeaderItemBinding lTopVotedHeader;

  /**
   * Typed as LinearLayout, so the view with this ID must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llTopVoted;

  @NonNull
  public final TextView tvTextResponse;

  @NonNull
  public final View vSeparator1;

  private LayoutCompetitionTextWithoutResponseBinding(@NonNull CardView rootView,
      @NonNull Button btnEnter, @NonNull CardView cvMain,
      @NonNull LayoutResponseTypeVideoOrImageBinding includeVideoVieworImageViewResponce,
      @NonNull LayoutCompetitionBaseBinding lBase,
      @NonNull LayoutCompetitionHeaderItemBinding lTopVotedHeader,
      @NonNull LinearLayout llTopVoted, @NonNull TextView tvTextResponse,
      @NonNull View vSeparator1) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.cvMain = cvMain;
    this.includeVideoVieworImageViewResponce = includeVideoVieworImageViewResponce;
    this.lBase = lBase;
    this.lTopVotedHeader = lTopVotedHeader;
    this.llTopVoted = llTopVoted;
    this.tvTextResponse = tvTextResponse;
    this.vSeparator1 = vSeparator1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompetitionTextWithoutResponseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompetitionTextWithoutResponseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it; attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_competition_text_without_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompetitionTextWithoutResponseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is rewritten before each search, so after a break it names the first missing view; with
    // btnEnter found and the nested view absent, it is R.id.includeVideoVieworImageViewResponce.
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      // The root is taken without a search, and a root that is not a CardView fails with
      // ClassCastException before any later lookup.
      CardView cvMain = (CardView) rootView;

      id = R.id.includeVideoVieworImageViewResponce;
      View includeVideoVieworImageViewResponce = rootView.findViewById(id);
      if (includeVideoVieworImageViewResponce == null) {
        break missingId;
      }
      // Nested binds run as soon as their view is found, so a gap inside one surfaces before lBase
      // or any later ID is searched.
      LayoutResponseTypeVideoOrImageBinding binding_includeVideoVieworImageViewResponce = LayoutResponseTypeVideoOrImageBinding.bind(includeVideoVieworImageViewResponce);

      id = R.id.lBase;
      View lBase = rootView.findViewById(id);
      if (lBase == null) {
        break missingId;
      }
      LayoutCompetitionBaseBinding binding_lBase = LayoutCompetitionBaseBinding.bind(lBase);

      id = R.id.lTopVotedHeader;
      View lTopVotedHeader = rootView.findViewById(id);
      if (lTopVotedHeader == null) {
        break missingId;
      }
      LayoutCompetitionHeaderItemBinding binding_lTopVotedHeader = LayoutCompetitionHeaderItemBinding.bind(lTopVotedHeader);

      id = R.id.llTopVoted;
      LinearLayout llTopVoted = rootView.findViewById(id);
      if (llTopVoted == null) {
        break missingId;
      }

      id = R.id.tvTextResponse;
      TextView tvTextResponse = rootView.findViewById(id);
      if (tvTextResponse == null) {
        break missingId;
      }

      id = R.id.vSeparator1;
      View vSeparator1 = rootView.findViewById(id);
      if (vSeparator1 == null) {
        break missingId;
      }

      return new LayoutCompetitionTextWithoutResponseBinding((CardView) rootView, btnEnter, cvMain,
          binding_includeVideoVieworImageViewResponce, binding_lBase, binding_lTopVotedHeader,
          llTopVoted, tvTextResponse, vSeparator1);
    }
    // Resolved to a resource name, so the exception says which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
