package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds activity_splash. loading is an included layout, exposed as its own binding object rather
 * than as a View.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final BrimetraLoaderDialogBinding loading;

  @NonNull
  public final ConstraintLayout main;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull GifImageView gifView,
      @NonNull BrimetraLoaderDialogBinding loading, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.loading = loading;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.gifView;
      GifImageView gifView = (GifImageView) rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.loading;
      // The include is found by its id as a plain View and then passed to the included layout's
      // binder. A view missing inside the include is reported by BrimetraLoaderDialogBinding.bind,
      // not by the check here.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      BrimetraLoaderDialogBinding binding_loading = BrimetraLoaderDialogBinding.bind(loading);

      // main is the root itself, so main and getRoot() return the same view.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivitySplashBinding((ConstraintLayout) rootView, gifView, binding_loading, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
