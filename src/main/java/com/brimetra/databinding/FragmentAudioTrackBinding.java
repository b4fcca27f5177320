/*
 * Wraps the inflated fragment_audio_track layout and keeps typed references to its child views, so
 * callers read them as fields instead of looking them up. Either inflate overload builds the view
 * tree from the layout resource and hands it to bind. bind resolves each child by ID and calls the
 * private constructor only when all of them are present; otherwise it throws a
 * NullPointerException that names the missing ID.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class FragmentAudioTrackBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot. bind receives it as a plain View and casts
   * it, so the layout's root must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSearchItem;

  @NonNull
  public final ImageView ivAddedsound;

  @NonNull
  public final ImageView ivMusicItem;

  @NonNull
  public final ImageView ivOrginalsound;

  /**
   * The same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout lyMainView;

  @NonNull
  public final LinearLayout lyMusicList;

  @NonNull
  public final LinearLayout lysetVolume;

  @NonNull
  public final RecyclerView rvMusicList;

  @NonNull
  public final SeekBar sbAddedsound;

  @NonNull
  public final SeekBar sbOrginalsound;

  @NonNull
  public final TextView tvMusicName;

  private FragmentAudioTrackBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSearchItem,
      @NonNull ImageView ivAddedsound, @NonNull ImageView ivMusicItem,
      @NonNull ImageView ivOrginalsound, @NonNull LinearLayout lyMainView,
      @NonNull LinearLayout lyMusicList, @NonNull LinearLayout lysetVolume,
      @NonNull RecyclerView rvMusicList, @NonNull SeekBar sbAddedsound,
      @NonNull SeekBar sbOrginalsound, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.cvSearchItem = cvSearchItem;
    this.ivAddedsound = ivAddedsound;
    this.ivMusicItem = ivMusicItem;
    this.ivOrginalsound = ivOrginalsound;
    this.lyMainView = lyMainView;
    this.lyMusicList = lyMusicList;
    this.lysetVolume = lysetVolume;
    this.rvMusicList = rvMusicList;
    this.sbAddedsound = sbAddedsound;
    this.sbOrginalsound = sbOrginalsound;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root, and it stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, is used only to build the root's layout params. Attaching is done by
    // addView below, so the result wraps this layout's root rather than the parent. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioTrackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    // A break from any check jumps past the return with id still set to the ID being resolved.
    // Reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.cvSearchItem;
      CardView cvSearchItem = rootView.findViewById(id);
      if (cvSearchItem == null) {
        break missingId;
      }

      id = R.id.ivAddedsound;
      ImageView ivAddedsound = rootView.findViewById(id);
      if (ivAddedsound == null) {
        break missingId;
      }

      id = R.id.ivMusicItem;
      ImageView ivMusicItem = rootView.findViewById(id);
      if (ivMusicItem == null) {
        break missingId;
      }

      id = R.id.ivOrginalsound;
      ImageView ivOrginalsound = rootView.findViewById(id);
      if (ivOrginalsound == null) {
        break missingId;
      }

      // The root needs no lookup, so this step cannot report a missing view.
      LinearLayout lyMainView = (LinearLayout) rootView;

      id = R.id.lyMusicList;
      LinearLayout lyMusicList = rootView.findViewById(id);
      if (lyMusicList == null) {
        break missingId;
      }

      id = R.id.lysetVolume;
      LinearLayout lysetVolume = rootView.findViewById(id);
      if (lysetVolume == null) {
        break missingId;
      }

      id = R.id.rvMusicList;
      RecyclerView rvMusicList = rootView.findViewById(id);
      if (rvMusicList == null) {
        break missingId;
      }

      id = R.id.sbAddedsound;
      SeekBar sbAddedsound = rootView.findViewById(id);
      if (sbAddedsound == null) {
        break missingId;
      }

      id = R.id.sbOrginalsound;
      SeekBar sbOrginalsound = rootView.findViewById(id);
      if (sbOrginalsound == null) {
        break missingId;
      }

      id = R.id.tvMusicName;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      return new FragmentAudioTrackBinding((LinearLayout) rootView, cvSearchItem, ivAddedsound,
          ivMusicItem, ivOrginalsound, lyMainView, lyMusicList, lysetVolume, rvMusicList,
          sbAddedsound, sbOrginalsound, tvMusicName);
    }
    // Example: if only tvMusicName is absent, id was last set to R.id.tvMusicName. getResourceName
    // turns it into a name of the form package:id/tvMusicName, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
