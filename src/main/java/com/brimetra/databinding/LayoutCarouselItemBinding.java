/*
 * Binds a carousel item made of a LinearLayout root and two ImageViews. inflate builds the
 * layout_carousel_item tree and always ends in bind. bind finds ivFrame, then ivSelectioncarousel,
 * and returns a holder only when both are found; otherwise it throws with the resource name of the
 * id that was missing.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class LayoutCarouselItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivSelectioncarousel;

  private LayoutCarouselItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFrame,
      @NonNull ImageView ivSelectioncarousel) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
    this.ivSelectioncarousel = ivSelectioncarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the returned value as the
    // layout's own root, which bind needs. An attaching inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivFrame;
      ImageView ivFrame = rootView.findViewById(id);
      if (ivFrame == null) {
        break missingId;
      }

      // Searched only if ivFrame exists; a missing ivFrame stops the method before this id is
      // tried.
      id = R.id.ivSelectioncarousel;
      ImageView ivSelectioncarousel = rootView.findViewById(id);
      if (ivSelectioncarousel == null) {
        break missingId;
      }

      return new LayoutCarouselItemBinding((LinearLayout) rootView, ivFrame, ivSelectioncarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
