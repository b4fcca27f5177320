/*
 * Holds typed references to the views of the fragment_otheruser_profile layout, so callers can
 * reach them without repeating lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root to bind directly.
 * bind looks up every required child by ID and wraps the included inVideos section in its own
 * nested binding. Only then does it call the private constructor, so every field of a returned
 * instance is non-null. A missing view stops the lookups at the first gap and raises a
 * NullPointerException that names that ID.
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

import com.brimetra.R;
import com.brimetra.utils.ProgressWheel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so code that holds only the interface can still reach the inflated tree
 * through getRoot.
 */
public final class FragmentOtheruserProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as profileMainView,
   * because bind passes the root to both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * A nested binding rather than a view: its own fields give access to the children of the
   * included layout.
   */
  @NonNull
  public final LayoutOtherProfileBottomTabsBinding inVideos;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivProfileShare;

  @NonNull
  public final CircleImageView ivProfileuserPic;

  @NonNull
  public final RelativeLayout layoutProgress;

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

  /**
   * Not looked up by ID. bind fills it with the root itself, so it and getRoot always refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout profileMainView;

  @NonNull
  public final LinearLayout tabTotalWin;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvusernikname;

  @NonNull
  public final TextView txtbio;

  private FragmentOtheruserProfileBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnetsy,
      @NonNull ImageView btnfacebook, @NonNull ImageView btninstagram, @NonNull ImageView btnmoj,
      @NonNull ImageView btntelegram, @NonNull ImageView btntiktok, @NonNull ImageView btntwitter,
      @NonNull ImageView btnyoutube, @NonNull TextView countTotalWin, @NonNull TextView fanCountTxt,
      @NonNull FrameLayout fmBottom, @NonNull TextView followCountTxt,
      @NonNull TextView heartCountTxt, @NonNull ImageButton ibtnBack,
      @NonNull LayoutOtherProfileBottomTabsBinding inVideos, @NonNull ImageView ivMenu,
      @NonNull ImageView ivProfileShare, @NonNull CircleImageView ivProfileuserPic,
      @NonNull RelativeLayout layoutProgress, @NonNull LinearLayout llFollow,
      @NonNull LinearLayout llFollowers, @NonNull LinearLayout llFollowing,
      @NonNull LinearLayout llLikes, @NonNull LinearLayout lyEditProfile,
      @NonNull LinearLayout lyProfile, @NonNull ProgressBar pbFollow, @NonNull ProgressWheel pbLoading,
      @NonNull RelativeLayout profileMainView, @NonNull LinearLayout tabTotalWin,
      @NonNull TextView tvEditProfile, @NonNull TextView tvFollow, @NonNull TextView tvusernikname,
      @NonNull TextView txtbio) {
    this.rootView = rootView;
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
    this.ivMenu = ivMenu;
    this.ivProfileShare = ivProfileShare;
    this.ivProfileuserPic = ivProfileuserPic;
    this.layoutProgress = layoutProgress;
    this.llFollow = llFollow;
    this.llFollowers = llFollowers;
    this.llFollowing = llFollowing;
    this.llLikes = llLikes;
    this.lyEditProfile = lyEditProfile;
    this.lyProfile = lyProfile;
    this.pbFollow = pbFollow;
    this.pbLoading = pbLoading;
    this.profileMainView = profileMainView;
    this.tabTotalWin = tabTotalWin;
    this.tvEditProfile = tvEditProfile;
    this.tvFollow = tvFollow;
    this.tvusernikname = tvusernikname;
    this.txtbio = txtbio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the XML are not resolved against any
   * container. The result is detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentOtheruserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtheruserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. Passing parent still lets it build layout
    // parameters that fit the parent's type, and the attach is done by hand just below. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_otheruser_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If a required view is missing, the exception is thrown while
    // the root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOtheruserProfileBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so that after a break it holds exactly the ID whose lookup
    // failed. The labeled block lets any failed check jump straight to the error path below
    // without nesting.
    int id;
    missingId: {
      id = R.id.btnetsy;
      // findViewById searches the root and its descendants and returns the first match. An ID that
      // repeats inside the tree therefore binds the first view found in that search.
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

      id = R.id.inVideos;
      // The include is found as a plain View, because only its ID is known here. Its type is not
      // checked at this point.
      View inVideos = rootView.findViewById(id);
      if (inVideos == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included subtree. It can fail with its own
      // missing-view exception, which then reports an ID from that subtree rather than one from
      // this method.
      LayoutOtherProfileBottomTabsBinding binding_inVideos = LayoutOtherProfileBottomTabsBinding.bind(inVideos);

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

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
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

      // No lookup takes place here; the root is simply cast. A root that is not a RelativeLayout
      // fails at this step with a ClassCastException rather than the missing-ID error, and only
      // after all earlier lookups have passed.
      RelativeLayout profileMainView = (RelativeLayout) rootView;

      id = R.id.tabTotalWin;
      LinearLayout tabTotalWin = rootView.findViewById(id);
      if (tabTotalWin == null) {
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

      id = R.id.txtbio;
      TextView txtbio = rootView.findViewById(id);
      if (txtbio == null) {
        break missingId;
      }

      // The order of the checks above decides which ID gets reported. For example, if both btnetsy
      // and txtbio are missing, the loop stops at btnetsy first, so the message names btnetsy.
      return new FragmentOtheruserProfileBinding((RelativeLayout) rootView, btnetsy, btnfacebook,
          btninstagram, btnmoj, btntelegram, btntiktok, btntwitter, btnyoutube, countTotalWin,
          fanCountTxt, fmBottom, followCountTxt, heartCountTxt, ibtnBack, binding_inVideos,
          ivMenu, ivProfileShare, ivProfileuserPic, layoutProgress, llFollow, llFollowers,
          llFollowing, llLikes, lyEditProfile, lyProfile, pbFollow, pbLoading, profileMainView,
          tabTotalWin, tvEditProfile, tvFollow, tvusernikname, txtbio);
    }
    // Reached only through a break, with id still set to the ID that failed. getResourceName turns
    // that int into its full package:type/entry name, such as one ending in ":id/txtbio", so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
