/*
 * Binds the activity_video_trim layout, whose LinearLayout root holds one custom VideoTrimmerView
 * found by id. inflate builds the layout and defers to bind, which throws a NullPointerException
 * naming trimmerView's id if that view is absent.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;
import com.brimetra.compressttrim.widget.VideoTrimmerView;

public final class ActivityVideoTrimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoTrimmerView trimmerView;

  private ActivityVideoTrimBinding(@NonNull LinearLayout rootView,
      @NonNull VideoTrimmerView trimmerView) {
    this.rootView = rootView;
    this.trimmerView = trimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false. The explicit addView below attaches only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTrimBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block. Breaking out skips the return and falls through to the throw, with id still
    // naming the failed lookup.
    missingId: {
      id = R.id.trimmerView;
      VideoTrimmerView trimmerView = (VideoTrimmerView) rootView.findViewById(id);
      if (trimmerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new ActivityVideoTrimBinding((LinearLayout) rootView, trimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
