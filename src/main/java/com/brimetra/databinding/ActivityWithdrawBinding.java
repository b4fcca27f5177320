/*
 * Declares the data-binding contract for the activity_withdraw layout: public view references plus
 * static factories that go through the ViewDataBinding machinery instead of direct findViewById
 * calls. The non-deprecated inflate and bind overloads supply DataBindingUtil's default component
 * and forward to deprecated overloads, which call inflateInternal or ViewDataBinding.bind with the
 * layout id. Those library calls return the concrete subclass, which fills the fields through the
 * protected constructor. No missing-view check is made here, and inPayment may be null.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimetra.R;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fmBottom;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Nullable because the subclass builds it only when the included view exists in its slot;
   * otherwise it is null, so callers must check it before use.
   */
  @Nullable
  public final LayoutOtherProfileBottomTabsBinding inPayment;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceValue;

  @NonNull
  public final TextView tvPendingBalance;

  @NonNull
  public final TextView tvPendingBalanceValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalEarning;

  @NonNull
  public final TextView tvTotalEarningValue;

  @NonNull
  public final TextView tvUpdatedBalanceValue;

  /**
   * Protected, so only a subclass passes the views in. _localFieldCount tells the base class how
   * many observable fields it tracks; the subclass passes 0.
   */
  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fmBottom, ImageButton ibBack,
      LayoutOtherProfileBottomTabsBinding inPayment, LinearLayout linearBalance,
      TextView tvBalance, TextView tvBalanceValue, TextView tvPendingBalance,
      TextView tvPendingBalanceValue, TextView tvTitle, TextView tvTotalEarning,
      TextView tvTotalEarningValue, TextView tvUpdatedBalanceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fmBottom = fmBottom;
    this.ibBack = ibBack;
    this.inPayment = inPayment;
    this.linearBalance = linearBalance;
    this.tvBalance = tvBalance;
    this.tvBalanceValue = tvBalanceValue;
    this.tvPendingBalance = tvPendingBalance;
    this.tvPendingBalanceValue = tvPendingBalanceValue;
    this.tvTitle = tvTitle;
    this.tvTotalEarning = tvTotalEarning;
    this.tvTotalEarningValue = tvTotalEarningValue;
    this.tvUpdatedBalanceValue = tvUpdatedBalanceValue;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the one set globally through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id with the given root and attach flag, then returns the
    // binding the library associates with that layout, cast to this type.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the root-taking overload with a null root and no attachment.
    return ViewDataBinding.<ActivityWithdrawBinding>inflateInternal(inflater, R.layout.activity_withdraw, null, false, component);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the layout id to its binding class; the cast
    // requires that class to extend ActivityWithdrawBinding.
    return (ActivityWithdrawBinding)bind(component, view, R.layout.activity_withdraw);
  }
}
