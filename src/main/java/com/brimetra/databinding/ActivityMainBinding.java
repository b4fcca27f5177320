/*
 * Holds typed references to the views of the activity_main layout, whose root must be a
 * FrameLayout. The inflate overloads build the tree and then defer to bind. bind looks up 21 views
 * by id, one after another, and builds the binding only if every one is found; otherwise it throws
 * a NullPointerException that names the first absent id. The root is not looked up but cast, and
 * it is stored both as the private root returned by getRoot and as the public mainLayout.
 * References are final and fixed at bind time, so views added to or replaced in the tree later are
 * not reflected.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object as mainLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox chbDontShowAgain;

  @NonNull
  public final GifImageView clickanim;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvCloseDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivThumbNail;

  @NonNull
  public final RelativeLayout layoutUpload;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  /**
   * Filled by bind with the root itself, not by an id lookup, so mainLayout == getRoot() always
   * holds.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FrameLayout navHostHomeFragment;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ProgressWheel pbLoading;

  @NonNull
  public final RelativeLayout relFragment;

  @NonNull
  public final RelativeLayout rlCompressingVideo;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Only bind calls this, after all 21 lookups have returned non-null; the arguments are stored
   * unchanged.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull CheckBox chbDontShowAgain,
      @NonNull GifImageView clickanim, @NonNull ConstraintLayout container,
      @NonNull CardView cvCloseDialog, @NonNull ImageView ivClose, @NonNull ImageView ivDone,
      @NonNull ImageView ivLoading, @NonNull ImageView ivThumbNail,
      @NonNull RelativeLayout layoutUpload, @NonNull LinearProgressIndicator linearProgress,
      @NonNull FrameLayout mainLayout, @NonNull FragmentContainerView navHostFragment,
      @NonNull FrameLayout navHostHomeFragment, @NonNull BottomNavigationView navView,
      @NonNull ProgressWheel pbLoading, @NonNull RelativeLayout relFragment,
      @NonNull RelativeLayout rlCompressingVideo, @NonNull RelativeLayout rlProgress,
      @NonNull TextView tvCancel, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.chbDontShowAgain = chbDontShowAgain;
    this.clickanim = clickanim;
    this.container = container;
    this.cvCloseDialog = cvCloseDialog;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.ivLoading = ivLoading;
    this.ivThumbNail = ivThumbNail;
    this.layoutUpload = layoutUpload;
    this.linearProgress = linearProgress;
    this.mainLayout = mainLayout;
    this.navHostFragment = navHostFragment;
    this.navHostHomeFragment = navHostHomeFragment;
    this.navView = navView;
    this.pbLoading = pbLoading;
    this.relFragment = relFragment;
    this.rlCompressingVideo = rlCompressingVideo;
    this.rlProgress = rlProgress;
    this.tvCancel = tvCancel;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  /**
   * The FrameLayout return type holds because bind casts the root to FrameLayout before
   * constructing.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root has no parent layout params, and the
   * caller must attach it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params for the root, and attachment is left to the next
    // step, so the inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true with a null parent fails here, since addView is called on parent without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it holds the failing id; with ivDone
    // and tvYes both absent, ivDone is checked first and is the one reported.
    missingId: {
      id = R.id.chb_dont_show_again;
      // The generic findViewById result is cast to the declared type here, so a view with this id
      // that is not a CheckBox throws ClassCastException rather than taking the missing-view path.
      CheckBox chbDontShowAgain = rootView.findViewById(id);
      if (chbDontShowAgain == null) {
        break missingId;
      }

      id = R.id.clickanim;
      GifImageView clickanim = rootView.findViewById(id);
      if (clickanim == null) {
        break missingId;
      }

      id = R.id.container;
      // Looked up by id within the tree, unlike mainLayout; if two views share an id, only the one
      // findViewById returns is bound.
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_close_dialog;
      CardView cvCloseDialog = rootView.findViewById(id);
      if (cvCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivThumbNail;
      ImageView ivThumbNail = rootView.findViewById(id);
      if (ivThumbNail == null) {
        break missingId;
      }

      id = R.id.layout_upload;
      RelativeLayout layoutUpload = rootView.findViewById(id);
      if (layoutUpload == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      LinearProgressIndicator linearProgress = rootView.findViewById(id);
      if (linearProgress == null) {
        break missingId;
      }

      // No null check is needed for the root, but a root of any class other than FrameLayout
      // throws ClassCastException at this cast.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = rootView.findViewById(id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nav_host_home_fragment;
      FrameLayout navHostHomeFragment = rootView.findViewById(id);
      if (navHostHomeFragment == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressWheel pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rel_fragment;
      RelativeLayout relFragment = rootView.findViewById(id);
      if (relFragment == null) {
        break missingId;
      }

      id = R.id.rlCompressingVideo;
      RelativeLayout rlCompressingVideo = rootView.findViewById(id);
      if (rlCompressingVideo == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // Only reachable once every break has been skipped; the root is cast again for the
      // constructor's rootView parameter.
      return new ActivityMainBinding((FrameLayout) rootView, chbDontShowAgain, clickanim, container,
          cvCloseDialog, ivClose, ivDone, ivLoading, ivThumbNail, layoutUpload, linearProgress,
          mainLayout, navHostFragment, navHostHomeFragment, navView, pbLoading, relFragment,
          rlCompressingVideo, rlProgress, tvCancel, tvProgress, tvTitle, tvYes);
    }
    // getResourceName turns the numeric id into a name of the form package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
