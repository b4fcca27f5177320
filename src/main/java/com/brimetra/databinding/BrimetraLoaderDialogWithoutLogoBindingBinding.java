/*
 * Declares the data-binding form of the logo-less loader layout,
 * R.layout.brimetra_loader_dialog_without_logo_binding. Every inflate and bind overload ends in
 * the ViewDataBinding helpers with that layout ID. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the object returned is a
 * subclass supplied through the data-binding library, and it exposes the layout container and
 * progress wheel as final fields.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

public abstract class BrimetraLoaderDialogWithoutLogoBindingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final ProgressWheel pbLoading;

  protected BrimetraLoaderDialogWithoutLogoBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutProgress, ProgressWheel pbLoading) {
    // _localFieldCount goes unchanged to ViewDataBinding, where it sizes the base class's table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutProgress = layoutProgress;
    this.pbLoading = pbLoading;
  }

  @NonNull
  public static BrimetraLoaderDialogWithoutLogoBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point. It delegates to the deprecated four-argument form so that the
    // layout ID is named in one place per path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrimetraLoaderDialogWithoutLogoBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal passes the layout ID, parent and attach flag on to the data-binding library,
    // which inflates the layout and builds the binding.
    return ViewDataBinding.<BrimetraLoaderDialogWithoutLogoBindingBinding>inflateInternal(inflater, R.layout.brimetra_loader_dialog_without_logo_binding, root, attachToRoot, component);
  }

  @NonNull
  public static BrimetraLoaderDialogWithoutLogoBindingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrimetraLoaderDialogWithoutLogoBindingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the returned root detached, and it gets no layout parameters
    // from any container.
    return ViewDataBinding.<BrimetraLoaderDialogWithoutLogoBindingBinding>inflateInternal(inflater, R.layout.brimetra_loader_dialog_without_logo_binding, null, false, component);
  }

  @NonNull
  public static BrimetraLoaderDialogWithoutLogoBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BrimetraLoaderDialogWithoutLogoBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static three-argument bind belongs to ViewDataBinding and returns the base type, so the
    // result is cast to this class.
    return (BrimetraLoaderDialogWithoutLogoBindingBinding)bind(component, view, R.layout.brimetra_loader_dialog_without_logo_binding);
  }
}
