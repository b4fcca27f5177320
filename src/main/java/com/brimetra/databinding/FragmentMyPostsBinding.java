/*
 * Binds the fragment_my_posts layout, which exposes a TabLayout and a ViewPager inside a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind finds the two
 * children in order and either returns the binding or throws, naming the missing id.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brimetra.R;

public final class FragmentMyPostsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlMyPosts;

  @NonNull
  public final ViewPager vpMyPosts;

  private FragmentMyPostsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlMyPosts,
      @NonNull ViewPager vpMyPosts) {
    this.rootView = rootView;
    this.tlMyPosts = tlMyPosts;
    this.vpMyPosts = vpMyPosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is always the inflated layout itself; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_my_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPostsBinding bind(@NonNull View rootView) {
    // Holds the id under test, so the exception after the block names whichever lookup failed.
    int id;
    missingId: {
      id = R.id.tlMyPosts;
      TabLayout tlMyPosts = rootView.findViewById(id);
      if (tlMyPosts == null) {
        break missingId;
      }

      id = R.id.vpMyPosts;
      ViewPager vpMyPosts = rootView.findViewById(id);
      if (vpMyPosts == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported ahead of
      // a wrong root type.
      return new FragmentMyPostsBinding((LinearLayout) rootView, tlMyPosts, vpMyPosts);
    }
    // Example: if tlMyPosts is found but vpMyPosts is not, id is R.id.vpMyPosts and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
