/*
 * Binds the video response layout, a FrameLayout combining a player view and play/pause button
 * with several loading indicators, a message and a not-found text. The loading indicators are a
 * custom ProgressWheel, a platform ProgressBar, an image and two RelativeLayout containers. Both
 * inflate overloads finish in bind, which resolves the nine children in declaration order and
 * throws a NullPointerException naming the first absent ID. A returned binding therefore always
 * has every field set. The fields are final and public, so callers read views directly but cannot
 * swap them after binding.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

public final class LayoutResponseTypeVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout custprogress;

  @NonNull
  public final ImageButton ibtnPlayPause;

  @NonNull
  public final ImageView ivLoading;

  /**
   * ProgressWheel is a view class from the app's utils package. bind receives it from findViewById
   * as that type, so the view under this ID must be that class or a subclass.
   */
  @NonNull
  public final ProgressWheel pbLoading;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final RelativeLayout progressBar;

  /**
   * Declared as AppCompatTextView rather than TextView, which narrows what may sit under this ID;
   * a view of any other class there fails the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final TextView tvUrlNotFound;

  @NonNull
  public final PlayerView vvResponse;

  private LayoutResponseTypeVideoBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout custprogress, @NonNull ImageButton ibtnPlayPause,
      @NonNull ImageView ivLoading, @NonNull ProgressWheel pbLoading,
      @NonNull ProgressBar progress1, @NonNull RelativeLayout progressBar,
      @NonNull AppCompatTextView tvMessage, @NonNull TextView tvUrlNotFound,
      @NonNull PlayerView vvResponse) {
    this.rootView = rootView;
    this.custprogress = custprogress;
    this.ibtnPlayPause = ibtnPlayPause;
    this.ivLoading = ivLoading;
    this.pbLoading = pbLoading;
    this.progress1 = progress1;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
    this.tvUrlNotFound = tvUrlNotFound;
    this.vvResponse = vvResponse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResponseTypeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResponseTypeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. Attaching is done separately
    // so that the inflater returns the FrameLayout itself for bind.
    View root = inflater.inflate(R.layout.layout_response_type_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResponseTypeVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so this ID is the first one a
      // missing-view error can report.
      id = R.id.custprogress;
      RelativeLayout custprogress = rootView.findViewById(id);
      if (custprogress == null) {
        break missingId;
      }

      id = R.id.ibtnPlayPause;
      ImageButton ibtnPlayPause = rootView.findViewById(id);
      if (ibtnPlayPause == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressWheel pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.progress1;
      ProgressBar progress1 = rootView.findViewById(id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvUrlNotFound;
      TextView tvUrlNotFound = rootView.findViewById(id);
      if (tvUrlNotFound == null) {
        break missingId;
      }

      id = R.id.vvResponse;
      PlayerView vvResponse = rootView.findViewById(id);
      if (vvResponse == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point; the remaining requirement is that the root
      // is a FrameLayout for this cast.
      return new LayoutResponseTypeVideoBinding((FrameLayout) rootView, custprogress, ibtnPlayPause,
          ivLoading, pbLoading, progress1, progressBar, tvMessage, tvUrlNotFound, vvResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
