package com.brimetra;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brimetra.databinding.ActivityFollowersBindingImpl;
import com.brimetra.databinding.ActivityFollowingBindingImpl;
import com.brimetra.databinding.ActivityLikesBindingImpl;
import com.brimetra.databinding.ActivityWithdrawBindingImpl;
import com.brimetra.databinding.BrimetraLoaderDialogWithoutLogoBindingBindingImpl;

/**
 * Creates the binding of each data-binding layout of the app from its inflated root view.
 * Layouts that are not data-binding layouts give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.activity_followers) {
      return new ActivityFollowersBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_following) {
      return new ActivityFollowingBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_likes) {
      return new ActivityLikesBindingImpl(component, view);
    } else if (layoutId == R.layout.activity_withdraw) {
      return new ActivityWithdrawBindingImpl(component, view);
    } else if (layoutId == R.layout.brimetra_loader_dialog_without_logo_binding) {
      return new BrimetraLoaderDialogWithoutLogoBindingBindingImpl(component, view);
    }
    return null;
  }

  /**
   * None of these layouts has a merge root, so none is bound from several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Binding a view by its tag alone is not used by the app.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR._all ? "_all" : null;
  }
}
