/*
 * Binds the item_myvideos layout, a CardView root with a GIF view, several image views, three
 * RelativeLayout groups and three text views, into one object with a field per view. Both inflate
 * overloads end in bind. bind takes cvVideoMain from the root itself and resolves the other twelve
 * views by id in a fixed order. The first missing id stops the lookup and is named in a
 * NullPointerException, so a returned instance has every field non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemMyvideosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same view object as rootView, because bind assigns it from the root instead of
   * looking up a child.
   */
  @NonNull
  public final CardView cvVideoMain;

  @NonNull
  public final GifImageView gifBoosted;

  @NonNull
  public final ImageView ivModerated;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final ImageView ivVideoShare;

  @NonNull
  public final ImageView ivimg;

  @NonNull
  public final RelativeLayout rlBoost;

  @NonNull
  public final RelativeLayout rlBoosted;

  @NonNull
  public final RelativeLayout rlModerated;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView tvBoost;

  @NonNull
  public final TextView tvBoosted;

  @NonNull
  public final TextView viewTxt;

  private ItemMyvideosBinding(@NonNull CardView rootView, @NonNull CardView cvVideoMain,
      @NonNull GifImageView gifBoosted, @NonNull ImageView ivModerated, @NonNull ImageView ivTrophy,
      @NonNull ImageView ivVideoShare, @NonNull ImageView ivimg, @NonNull RelativeLayout rlBoost,
      @NonNull RelativeLayout rlBoosted, @NonNull RelativeLayout rlModerated,
      @NonNull ImageView thumbImage, @NonNull TextView tvBoost, @NonNull TextView tvBoosted,
      @NonNull TextView viewTxt) {
    this.rootView = rootView;
    this.cvVideoMain = cvVideoMain;
    this.gifBoosted = gifBoosted;
    this.ivModerated = ivModerated;
    this.ivTrophy = ivTrophy;
    this.ivVideoShare = ivVideoShare;
    this.ivimg = ivimg;
    this.rlBoost = rlBoost;
    this.rlBoosted = rlBoosted;
    this.rlModerated = rlModerated;
    this.thumbImage = thumbImage;
    this.tvBoost = tvBoost;
    this.tvBoosted = tvBoosted;
    this.viewTxt = viewTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyvideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyvideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root, which bind needs. Attachment is then
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_myvideos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyvideosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly as cvVideoMain, so this view has no id check and can never be
      // reported missing. A root that is not a CardView throws ClassCastException here, before any
      // lookup runs.
      CardView cvVideoMain = (CardView) rootView;

      // From here on, id is set before each of the twelve lookups so that, on a break, it names
      // the view that failed. For example, a layout lacking rlBoosted fails with R.id.rlBoosted,
      // and rlModerated onward are never searched.
      id = R.id.gifBoosted;
      GifImageView gifBoosted = rootView.findViewById(id);
      if (gifBoosted == null) {
        break missingId;
      }

      id = R.id.ivModerated;
      ImageView ivModerated = rootView.findViewById(id);
      if (ivModerated == null) {
        break missingId;
      }

      id = R.id.ivTrophy;
      ImageView ivTrophy = rootView.findViewById(id);
      if (ivTrophy == null) {
        break missingId;
      }

      id = R.id.ivVideoShare;
      ImageView ivVideoShare = rootView.findViewById(id);
      if (ivVideoShare == null) {
        break missingId;
      }

      id = R.id.ivimg;
      ImageView ivimg = rootView.findViewById(id);
      if (ivimg == null) {
        break missingId;
      }

      id = R.id.rlBoost;
      RelativeLayout rlBoost = rootView.findViewById(id);
      if (rlBoost == null) {
        break missingId;
      }

      id = R.id.rlBoosted;
      RelativeLayout rlBoosted = rootView.findViewById(id);
      if (rlBoosted == null) {
        break missingId;
      }

      id = R.id.rlModerated;
      RelativeLayout rlModerated = rootView.findViewById(id);
      if (rlModerated == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = rootView.findViewById(id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.tvBoost;
      TextView tvBoost = rootView.findViewById(id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tvBoosted;
      TextView tvBoosted = rootView.findViewById(id);
      if (tvBoosted == null) {
        break missingId;
      }

      id = R.id.viewTxt;
      TextView viewTxt = rootView.findViewById(id);
      if (viewTxt == null) {
        break missingId;
      }

      // rootView and cvVideoMain are passed as the same object, once as the private root and once
      // as the public field.
      return new ItemMyvideosBinding((CardView) rootView, cvVideoMain, gifBoosted, ivModerated,
          ivTrophy, ivVideoShare, ivimg, rlBoost, rlBoosted, rlModerated, thumbImage, tvBoost,
          tvBoosted, viewTxt);
    }
    // Only reached via a break; the message gives the resource name of the single failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
