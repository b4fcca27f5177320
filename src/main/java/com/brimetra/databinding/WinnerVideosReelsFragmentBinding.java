/*
 * Binds the winner videos screen, R.layout.winner_videos_reels_fragment. bind looks up an ad
 * container, an ad count label, a no-data panel with its text, and a ViewPager2, and throws a
 * NullPointerException naming the first absent ID. The RelativeLayout root is stored twice, as
 * rootView and as mainRoot, so both return the same object.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brimetra.R;

public final class WinnerVideosReelsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found through R.id.ad_layout, so the ID is spelled with an underscore while the field is not.
   */
  @NonNull
  public final RelativeLayout adLayout;

  /**
   * Found through R.id.ads_in_count, the underscored form of this field's name.
   */
  @NonNull
  public final TextView adsInCount;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout mainRoot;

  /**
   * The panel and tvNoPublicResponses are separate lookups, so bind needs both IDs present even if
   * the text sits inside the panel.
   */
  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvNoPublicResponses;

  /**
   * A ViewPager2 from androidx, so the view with this ID must be that class or a subclass. A
   * different class throws ClassCastException during bind.
   */
  @NonNull
  public final ViewPager2 vpDetailsFregment;

  private WinnerVideosReelsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLayout, @NonNull TextView adsInCount,
      @NonNull RelativeLayout mainRoot, @NonNull RelativeLayout rlNoData,
      @NonNull TextView tvNoPublicResponses, @NonNull ViewPager2 vpDetailsFregment) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adsInCount = adsInCount;
    this.mainRoot = mainRoot;
    this.rlNoData = rlNoData;
    this.tvNoPublicResponses = tvNoPublicResponses;
    this.vpDetailsFregment = vpDetailsFregment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinnerVideosReelsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinnerVideosReelsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only shapes layout parameters, and addView
    // below attaches when asked, which fails with NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.winner_videos_reels_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinnerVideosReelsFragmentBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way, so the exception after the block names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.ad_layout;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ads_in_count;
      TextView adsInCount = rootView.findViewById(id);
      if (adsInCount == null) {
        break missingId;
      }

      // Taken from the root between lookups, leaving id at R.id.ads_in_count. A root that is not a
      // RelativeLayout throws ClassCastException here rather than a missing-view exception.
      RelativeLayout mainRoot = (RelativeLayout) rootView;

      id = R.id.rlNoData;
      RelativeLayout rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.tvNoPublicResponses;
      TextView tvNoPublicResponses = rootView.findViewById(id);
      if (tvNoPublicResponses == null) {
        break missingId;
      }

      id = R.id.vpDetailsFregment;
      ViewPager2 vpDetailsFregment = rootView.findViewById(id);
      if (vpDetailsFregment == null) {
        break missingId;
      }

      // The root cast repeats the one for mainRoot, so once that passes, this one cannot fail.
      return new WinnerVideosReelsFragmentBinding((RelativeLayout) rootView, adLayout, adsInCount,
          mainRoot, rlNoData, tvNoPublicResponses, vpDetailsFregment);
    }
    // For example, if only vpDetailsFregment is missing, adLayout through tvNoPublicResponses are
    // found, and the message ends with the resource name of R.id.vpDetailsFregment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
