/*
 * Declares the data-binding class for the following screen with the same shape as the followers
 * binding: the back button, the included loader binding, the list and the title are final fields,
 * and static inflate and bind calls create or attach them for R.layout.activity_following.
 * Non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and forward to the
 * Object-typed overloads, which pass the layout id to ViewDataBinding. Instances come from a
 * subclass through the protected constructor.
 */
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

public abstract class ActivityFollowingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  /**
   * Holds the nested binding of the included loading layout, so the loader's views are reached
   * through it and not directly.
   */
  @NonNull
  public final BrimetraLoaderDialogWithoutLogoBindingBinding layoutLoading;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Passes the root view and the observable-field count to ViewDataBinding before storing the four
   * views.
   */
  protected ActivityFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, BrimetraLoaderDialogWithoutLogoBindingBinding layoutLoading,
      RecyclerView rvList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.layoutLoading = layoutLoading;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowingBinding>inflateInternal(inflater, R.layout.activity_following, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree comes back unattached, and the caller places getRoot()
    // into a container if needed.
    return ViewDataBinding.<ActivityFollowingBinding>inflateInternal(inflater, R.layout.activity_following, null, false, component);
  }

  public static ActivityFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by this layout id, and the cast assumes the view is the
    // root of activity_following.
    return (ActivityFollowingBinding)bind(component, view, R.layout.activity_following);
  }
}
