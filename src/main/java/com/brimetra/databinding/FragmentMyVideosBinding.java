/*
 * Binds the fragment_my_videos layout: a LinearLayout root holding two checkboxes, two recycler
 * views, a progress container with its wheel, a no-data container and a text view. inflate creates
 * the tree and passes its root to bind. bind casts the root into contextView, then looks up the
 * eight children in a fixed order and builds the binding. If one is absent, it throws with the
 * resource name of the first failure. The root is kept both as the private rootView used by
 * getRoot and as the public contextView.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

public final class FragmentMyVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; set from the cast root, not from an id.
   */
  @NonNull
  public final LinearLayout contextView;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final MaterialCheckBox mcFavourite;

  /**
   * Found through its own id, R.id.mvMyVideos, which is separate from mcFavourite's.
   */
  @NonNull
  public final MaterialCheckBox mvMyVideos;

  @NonNull
  public final ProgressWheel pbLoading;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvFavVideos;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvNoPublicResponses;

  private FragmentMyVideosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contextView, @NonNull RelativeLayout layoutProgress,
      @NonNull MaterialCheckBox mcFavourite, @NonNull MaterialCheckBox mvMyVideos,
      @NonNull ProgressWheel pbLoading, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvFavVideos, @NonNull RecyclerView rvVideos,
      @NonNull TextView tvNoPublicResponses) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.layoutProgress = layoutProgress;
    this.mcFavourite = mcFavourite;
    this.mvMyVideos = mvMyVideos;
    this.pbLoading = pbLoading;
    this.rlNoData = rlNoData;
    this.rvFavVideos = rvFavVideos;
    this.rvVideos = rvVideos;
    this.tvNoPublicResponses = tvNoPublicResponses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, contributes layout params; the tree is attached only by the explicit
    // addView when asked.
    View root = inflater.inflate(R.layout.fragment_my_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVideosBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after an early break this holds the id that was
    // missing.
    int id;
    missingId: {
      // Cast happens before any lookup, so a non-LinearLayout root throws ClassCastException
      // rather than the missing-view error.
      LinearLayout contextView = (LinearLayout) rootView;

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.mcFavourite;
      MaterialCheckBox mcFavourite = rootView.findViewById(id);
      if (mcFavourite == null) {
        break missingId;
      }

      id = R.id.mvMyVideos;
      MaterialCheckBox mvMyVideos = rootView.findViewById(id);
      if (mvMyVideos == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressWheel pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rlNoData;
      RelativeLayout rlNoData = rootView.findViewById(id);
      if (rlNoData == null) {
        break missingId;
      }

      // rvFavVideos and rvVideos use distinct ids, so each field refers to its own list even
      // though both have the same type.
      id = R.id.rvFavVideos;
      RecyclerView rvFavVideos = rootView.findViewById(id);
      if (rvFavVideos == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tvNoPublicResponses;
      TextView tvNoPublicResponses = rootView.findViewById(id);
      if (tvNoPublicResponses == null) {
        break missingId;
      }

      // Reached only when every one of the eight lookups found a view.
      return new FragmentMyVideosBinding((LinearLayout) rootView, contextView, layoutProgress,
          mcFavourite, mvMyVideos, pbLoading, rlNoData, rvFavVideos, rvVideos,
          tvNoPublicResponses);
    }
    // Example: with every view present except rlNoData, the break leaves id at R.id.rlNoData, and
    // the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
