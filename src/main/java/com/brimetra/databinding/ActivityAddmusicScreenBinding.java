/*
 * Binds the activity_addmusic_screen layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the tree and defers to bind, which checks six child views by ID and throws,
 * naming the first one it does not find. contextView is the root itself, so getRoot and
 * contextView return the same object. videoLoader is typed as ZVideoView from the app's
 * compressttrim.widget package, so the layout must place that class at that ID.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brimetra.R;
import com.brimetra.compressttrim.widget.ZVideoView;

public final class ActivityAddmusicScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contextView;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final TabLayout tlAudios;

  @NonNull
  public final ZVideoView videoLoader;

  @NonNull
  public final ViewPager vpaudio;

  /**
   * Private; only bind calls it, after each looked-up child has passed its null check.
   */
  private ActivityAddmusicScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contextView, @NonNull ImageView ivMusic,
      @NonNull RelativeLayout layoutSurfaceView, @NonNull LinearLayout lyBottom,
      @NonNull TabLayout tlAudios, @NonNull ZVideoView videoLoader, @NonNull ViewPager vpaudio) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.ivMusic = ivMusic;
    this.layoutSurfaceView = layoutSurfaceView;
    this.lyBottom = lyBottom;
    this.tlAudios = tlAudios;
    this.videoLoader = videoLoader;
    this.vpaudio = vpaudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddmusicScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddmusicScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. Attaching, when requested, is
    // done by hand so the returned view is this layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_addmusic_screen, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddmusicScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken as contextView without a lookup; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      ConstraintLayout contextView = (ConstraintLayout) rootView;

      id = R.id.ivMusic;
      ImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      // The resource entry layout_surface_view differs in form from the field name
      // layoutSurfaceView, so renaming the ID in the layout means changing this line.
      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = rootView.findViewById(id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.lyBottom;
      LinearLayout lyBottom = rootView.findViewById(id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.tlAudios;
      TabLayout tlAudios = rootView.findViewById(id);
      if (tlAudios == null) {
        break missingId;
      }

      id = R.id.videoLoader;
      // The null check catches only a missing ID; a view of another class at this ID makes this
      // assignment throw ClassCastException instead.
      ZVideoView videoLoader = rootView.findViewById(id);
      if (videoLoader == null) {
        break missingId;
      }

      id = R.id.vpaudio;
      ViewPager vpaudio = rootView.findViewById(id);
      if (vpaudio == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed.
      return new ActivityAddmusicScreenBinding((ConstraintLayout) rootView, contextView, ivMusic,
          layoutSurfaceView, lyBottom, tlAudios, videoLoader, vpaudio);
    }
    // id still holds the failed lookup's ID here, because each step assigned it just before its
    // null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
