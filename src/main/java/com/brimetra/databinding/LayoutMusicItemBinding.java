/*
 * Holds typed references to the views of the music item layout so callers do not repeat lookups.
 * Either inflate overload builds the view tree from R.layout.layout_music_item and passes it to
 * bind, which finds each required child by id and builds the immutable holder. getRoot then
 * returns the outer RelativeLayout. lySelect is not looked up; it is the root itself, so lySelect
 * and getRoot return the same object. The first missing child stops binding with a
 * NullPointerException that names its resource.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

public final class LayoutMusicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvMusicItem;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivMusicItem;

  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final RelativeLayout lyLoading;

  @NonNull
  public final RelativeLayout lySelect;

  @NonNull
  public final ProgressWheel pbLoading;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final TextView tvMusicName;

  private LayoutMusicItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvMusicItem,
      @NonNull ImageView ivLoading, @NonNull ImageView ivMusicItem,
      @NonNull ImageView ivSelection, @NonNull RelativeLayout lyLoading,
      @NonNull RelativeLayout lySelect, @NonNull ProgressWheel pbLoading,
      @NonNull AppCompatTextView tvMessage, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.cvMusicItem = cvMusicItem;
    this.ivLoading = ivLoading;
    this.ivMusicItem = ivMusicItem;
    this.ivSelection = ivSelection;
    this.lyLoading = lyLoading;
    this.lySelect = lySelect;
    this.pbLoading = pbLoading;
    this.tvMessage = tvMessage;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater generates no layout params for the root, and the caller must add
    // the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root, but
    // attaching is kept false and done below. Attaching inside inflate would make it return the
    // parent, and bind needs the layout's own root. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this labeled block lets the message
    // below name exactly that view. Lookups stop at the first one that is missing.
    missingId: {
      id = R.id.cvMusicItem;
      CardView cvMusicItem = rootView.findViewById(id);
      if (cvMusicItem == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivMusicItem;
      ImageView ivMusicItem = rootView.findViewById(id);
      if (ivMusicItem == null) {
        break missingId;
      }

      id = R.id.ivSelection;
      ImageView ivSelection = rootView.findViewById(id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.lyLoading;
      RelativeLayout lyLoading = rootView.findViewById(id);
      if (lyLoading == null) {
        break missingId;
      }

      // The root itself serves as lySelect, so rootView must be a RelativeLayout or this cast
      // throws ClassCastException before any later lookup runs.
      RelativeLayout lySelect = (RelativeLayout) rootView;

      id = R.id.pbLoading;
      ProgressWheel pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      return new LayoutMusicItemBinding((RelativeLayout) rootView, cvMusicItem, ivLoading,
          ivMusicItem, ivSelection, lyLoading, lySelect, pbLoading, tvMessage, tvMusicName);
    }
    // Reached only through break. For example, if tvMessage is absent, every earlier lookup
    // succeeded, id equals R.id.tvMessage, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
