package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brimetra.R;

/**
 * Data binding for activity_likes, with the same view set as the followers screen.
 * layoutLoading is the binding of an included layout.
 */
public abstract class ActivityLikesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final BrimetraLoaderDialogWithoutLogoBindingBinding layoutLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  protected ActivityLikesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, BrimetraLoaderDialogWithoutLogoBindingBinding layoutLoading,
      RecyclerView rvList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.layoutLoading = layoutLoading;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library handles root and attachToRoot, so unlike plain view binding no manual addView is
    // done here.
    return ViewDataBinding.<ActivityLikesBinding>inflateInternal(inflater, R.layout.activity_likes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLikesBinding>inflateInternal(inflater, R.layout.activity_likes, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_likes layout, since the result is tied to
   * that layout ID.
   */
  public static ActivityLikesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLikesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout ID above matching this class.
    return (ActivityLikesBinding)bind(component, view, R.layout.activity_likes);
  }
}
