/*
 * Turns the fragment_own_profile layout into an object of typed, non-null view references. The two
 * inflate methods build the view tree and hand its root to bind, which looks up every required
 * child by id in a fixed order and passes them all to the private constructor. The first lookup
 * that comes back null stops the search and raises a NullPointerException naming that id. The root
 * must be an IGRefreshLayout and is stored twice, as rootView and as swipe, and the view under the
 * inVideos id is wrapped in its own nested binding rather than kept as a plain view.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

import de.hdodenhof.circleimageview.CircleImageView;

import uz.jamshid.library.IGRefreshLayout;

/**
 * Every field is final and set once by the constructor, so a binding always describes the one view
 * tree it was made from, and a re-inflated layout needs a new binding.
 */
public final class FragmentOwnProfileBinding implements ViewBinding {
  /**
   * The view that bind received, kept for getRoot; it is the same object as swipe.
   */
  @NonNull
  private final IGRefreshLayout rootView;

  @NonNull
  public final TextView btneditbio;

  @NonNull
  public final ImageView btnetsy;

  @NonNull
  public final ImageView btnfacebook;

  @NonNull
  public final ImageView btninstagram;

  @NonNull
  public final ImageView btnmoj;

  @NonNull
  public final ImageView btntelegram;

  @NonNull
  public final ImageView btntiktok;

  @NonNull
  public final ImageView btntwitter;

  @NonNull
  public final ImageView btnyoutube;

  @NonNull
  public final TextView countTotalWin;

  @NonNull
  public final TextView fanCountTxt;

  @NonNull
  public final FrameLayout fmBottom;

  @NonNull
  public final TextView followCountTxt;

  @NonNull
  public final TextView heartCountTxt;

  @NonNull
  public final ImageButton ibtnBack;

  /**
   * Holds a binding, not a view: bind wraps the view found under the inVideos id with
   * LayoutOtherProfileBottomTabsBinding.bind, so children of that included layout are reached
   * through this object.
   */
  @NonNull
  public final LayoutOtherProfileBottomTabsBinding inVideos;

  @NonNull
  public final CircleImageView ivEnterComp;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivProfileShare;

  @NonNull
  public final CircleImageView ivProfileuserPic;

  @NonNull
  public final CircleImageView ivQRCode;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout llFloatButtons;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llFollowers;

  @NonNull
  public final LinearLayout llFollowing;

  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final LinearLayout lyEditProfile;

  @NonNull
  public final LinearLayout lyProfile;

  @NonNull
  public final ProgressBar pbFollow;

  @NonNull
  public final ProgressWheel pbLoading;

  @NonNull
  public final RelativeLayout profileMainView;

  @NonNull
  public final RelativeLayout rlProfilePic;

  /**
   * Not found by id: bind fills it by casting the root itself, so it and getRoot return the same
   * instance.
   */
  @NonNull
  public final IGRefreshLayout swipe;

  @NonNull
  public final LinearLayout tabTotalWin;

  @NonNull
  public final TextInputEditText tietBio;

  @NonNull
  public final TextInputLayout tilBio;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvusernikname;

  @NonNull
  public final TextView txtCount;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is already non-null.
   * The argument order must match the call in bind exactly, since many parameters share a type and
   * a swap would compile but wire the wrong view.
   */
  private FragmentOwnProfileBinding(@NonNull IGRefreshLayout rootView, @NonNull TextView btneditbio,
      @NonNull ImageView btnetsy, @NonNull ImageView btnfacebook, @NonNull ImageView btninstagram,
      @NonNull ImageView btnmoj, @NonNull ImageView btntelegram, @NonNull ImageView btntiktok,
      @NonNull ImageView btntwitter, @NonNull ImageView btnyoutube, @NonNull TextView countTotalWin,
      @NonNull TextView fanCountTxt, @NonNull FrameLayout fmBottom, @NonNull TextView followCountTxt,
      @NonNull TextView heartCountTxt, @NonNull ImageButton ibtnBack,
      @NonNull LayoutOtherProfileBottomTabsBinding inVideos, @NonNull CircleImageView ivEnterComp,
      @NonNull ImageView ivMenu, @NonNull ImageView ivProfileShare,
      @NonNull CircleImageView ivProfileuserPic, @NonNull CircleImageView ivQRCode,
      @NonNull RelativeLayout layoutProgress, @NonNull LinearLayout llFloatButtons,
      @NonNull LinearLayout llFollow, @NonNull LinearLayout llFollowers,
      @NonNull LinearLayout llFollowing, @NonNull LinearLayout llLikes,
      @NonNull LinearLayout lyEditProfile, @NonNull LinearLayout lyProfile,
      @NonNull ProgressBar pbFollow, @NonNull ProgressWheel pbLoading,
      @NonNull RelativeLayout profileMainView, @NonNull RelativeLayout rlProfilePic,
      @NonNull IGRefreshLayout swipe, @NonNull LinearLayout tabTotalWin,
      @NonNull TextInputEditText tietBio, @NonNull TextInputLayout tilBio,
      @NonNull TextView tvEditProfile, @NonNull TextView tvFollow, @NonNull TextView tvusernikname,
      @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.btneditbio = btneditbio;
    this.btnetsy = btnetsy;
    this.btnfacebook = btnfacebook;
    this.btninstagram = btninstagram;
    this.btnmoj = btnmoj;
    this.btntelegram = btntelegram;
    this.btntiktok = btntiktok;
    this.btntwitter = btntwitter;
    this.btnyoutube = btnyoutube;
    this.countTotalWin = countTotalWin;
    this.fanCountTxt = fanCountTxt;
    this.fmBottom = fmBottom;
    this.followCountTxt = followCountTxt;
    this.heartCountTxt = heartCountTxt;
    this.ibtnBack = ibtnBack;
    this.inVideos = inVideos;
    this.ivEnterComp = ivEnterComp;
    this.ivMenu = ivMenu;
    this.ivProfileShare = ivProfileShare;
    this.ivProfileuserPic = ivProfileuserPic;
    this.ivQRCode = ivQRCode;
    this.layoutProgress = layoutProgress;
    this.llFloatButtons = llFloatButtons;
    this.llFollow = llFollow;
    this.llFollowers = llFollowers;
    this.llFollowing = llFollowing;
    this.llLikes = llLikes;
    this.lyEditProfile = lyEditProfile;
    this.lyProfile = lyProfile;
    this.pbFollow = pbFollow;
    this.pbLoading = pbLoading;
    this.profileMainView = profileMainView;
    this.rlProfilePic = rlProfilePic;
    this.swipe = swipe;
    this.tabTotalWin = tabTotalWin;
    this.tietBio = tietBio;
    this.tilBio = tilBio;
    this.tvEditProfile = tvEditProfile;
    this.tvFollow = tvFollow;
    this.tvusernikname = tvusernikname;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public IGRefreshLayout getRoot() {
    // Returns the root with its concrete IGRefreshLayout type, so callers can use members of that
    // class without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentOwnProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; with a null parent, LayoutInflater does not
    // apply the layout_ attributes on the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attaching is left to the
    // next step so that inflate returns the inflated root rather than the parent, which
    // LayoutInflater returns when it attaches the view itself.
    View root = inflater.inflate(R.layout.fragment_own_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a missing id throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOwnProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the error code below. The success path
    // returns from inside it, and id still holds the last id tried when the break happens.
    missingId: {
      id = R.id.btneditbio;
      // findViewById is generic and infers the target type from this assignment, so a view with
      // this id but a different class would fail here with ClassCastException.
      TextView btneditbio = rootView.findViewById(id);
      if (btneditbio == null) {
        break missingId;
      }

      id = R.id.btnetsy;
      ImageView btnetsy = rootView.findViewById(id);
      if (btnetsy == null) {
        break missingId;
      }

      id = R.id.btnfacebook;
      ImageView btnfacebook = rootView.findViewById(id);
      if (btnfacebook == null) {
        break missingId;
      }

      id = R.id.btninstagram;
      ImageView btninstagram = rootView.findViewById(id);
      if (btninstagram == null) {
        break missingId;
      }

      id = R.id.btnmoj;
      ImageView btnmoj = rootView.findViewById(id);
      if (btnmoj == null) {
        break missingId;
      }

      id = R.id.btntelegram;
      ImageView btntelegram = rootView.findViewById(id);
      if (btntelegram == null) {
        break missingId;
      }

      id = R.id.btntiktok;
      ImageView btntiktok = rootView.findViewById(id);
      if (btntiktok == null) {
        break missingId;
      }

      id = R.id.btntwitter;
      ImageView btntwitter = rootView.findViewById(id);
      if (btntwitter == null) {
        break missingId;
      }

      id = R.id.btnyoutube;
      ImageView btnyoutube = rootView.findViewById(id);
      if (btnyoutube == null) {
        break missingId;
      }

      id = R.id.countTotalWin;
      TextView countTotalWin = rootView.findViewById(id);
      if (countTotalWin == null) {
        break missingId;
      }

      id = R.id.fanCountTxt;
      TextView fanCountTxt = rootView.findViewById(id);
      if (fanCountTxt == null) {
        break missingId;
      }

      id = R.id.fmBottom;
      FrameLayout fmBottom = rootView.findViewById(id);
      if (fmBottom == null) {
        break missingId;
      }

      id = R.id.followCountTxt;
      TextView followCountTxt = rootView.findViewById(id);
      if (followCountTxt == null) {
        break missingId;
      }

      id = R.id.heartCountTxt;
      TextView heartCountTxt = rootView.findViewById(id);
      if (heartCountTxt == null) {
        break missingId;
      }

      id = R.id.ibtnBack;
      ImageButton ibtnBack = rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, since only its presence is checked
      // here before it is handed to the nested bind.
      id = R.id.inVideos;
      View inVideos = rootView.findViewById(id);
      if (inVideos == null) {
        break missingId;
      }
      // The nested bind runs its own required-view checks, so a missing view inside the included
      // layout throws from there, before any later lookup in this method.
      LayoutOtherProfileBottomTabsBinding binding_inVideos = LayoutOtherProfileBottomTabsBinding.bind(inVideos);

      id = R.id.ivEnterComp;
      CircleImageView ivEnterComp = rootView.findViewById(id);
      if (ivEnterComp == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivProfileShare;
      ImageView ivProfileShare = rootView.findViewById(id);
      if (ivProfileShare == null) {
        break missingId;
      }

      id = R.id.ivProfileuserPic;
      CircleImageView ivProfileuserPic = rootView.findViewById(id);
      if (ivProfileuserPic == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      CircleImageView ivQRCode = rootView.findViewById(id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.llFloatButtons;
      LinearLayout llFloatButtons = rootView.findViewById(id);
      if (llFloatButtons == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.llFollowers;
      LinearLayout llFollowers = rootView.findViewById(id);
      if (llFollowers == null) {
        break missingId;
      }

      id = R.id.llFollowing;
      LinearLayout llFollowing = rootView.findViewById(id);
      if (llFollowing == null) {
        break missingId;
      }

      id = R.id.llLikes;
      LinearLayout llLikes = rootView.findViewById(id);
      if (llLikes == null) {
        break missingId;
      }

      id = R.id.lyEditProfile;
      LinearLayout lyEditProfile = rootView.findViewById(id);
      if (lyEditProfile == null) {
        break missingId;
      }

      id = R.id.lyProfile;
      LinearLayout lyProfile = rootView.findViewById(id);
      if (lyProfile == null) {
        break missingId;
      }

      id = R.id.pbFollow;
      ProgressBar pbFollow = rootView.findViewById(id);
      if (pbFollow == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressWheel pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.profileMainView;
      RelativeLayout profileMainView = rootView.findViewById(id);
      if (profileMainView == null) {
        break missingId;
      }

      id = R.id.rlProfilePic;
      RelativeLayout rlProfilePic = rootView.findViewById(id);
      if (rlProfilePic == null) {
        break missingId;
      }

      // The root is used as-is instead of being looked up, so no id check is done here; if the
      // layout's root is not an IGRefreshLayout, the cast throws ClassCastException.
      IGRefreshLayout swipe = (IGRefreshLayout) rootView;

      id = R.id.tabTotalWin;
      LinearLayout tabTotalWin = rootView.findViewById(id);
      if (tabTotalWin == null) {
        break missingId;
      }

      id = R.id.tietBio;
      TextInputEditText tietBio = rootView.findViewById(id);
      if (tietBio == null) {
        break missingId;
      }

      id = R.id.tilBio;
      TextInputLayout tilBio = rootView.findViewById(id);
      if (tilBio == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      TextView tvEditProfile = rootView.findViewById(id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvusernikname;
      TextView tvusernikname = rootView.findViewById(id);
      if (tvusernikname == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = rootView.findViewById(id);
      if (txtCount == null) {
        break missingId;
      }

      // rootView is cast again for the root argument and swipe is passed separately, so the two
      // fields end up referring to the same view.
      return new FragmentOwnProfileBinding((IGRefreshLayout) rootView, btneditbio, btnetsy,
          btnfacebook, btninstagram, btnmoj, btntelegram, btntiktok, btntwitter, btnyoutube,
          countTotalWin, fanCountTxt, fmBottom, followCountTxt, heartCountTxt, ibtnBack,
          binding_inVideos, ivEnterComp, ivMenu, ivProfileShare, ivProfileuserPic, ivQRCode,
          layoutProgress, llFloatButtons, llFollow, llFollowers, llFollowing, llLikes,
          lyEditProfile, lyProfile, pbFollow, pbLoading, profileMainView, rlProfilePic, swipe,
          tabTotalWin, tietBio, tilBio, tvEditProfile, tvFollow, tvusernikname, txtCount);
    }
    // getResourceName turns the numeric id back into a readable name of the form
    // package:type/entry, such as com.brimetra:id/txtCount when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, and no partial binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
