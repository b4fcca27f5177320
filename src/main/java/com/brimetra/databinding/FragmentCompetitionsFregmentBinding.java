/*
 * Wraps the fragment_competitions_fregment layout, which exposes only its LinearLayout root.
 * inflate builds the tree and calls bind, which performs no child lookups and just casts the root.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class FragmentCompetitionsFregmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainView;

  private FragmentCompetitionsFregmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionsFregmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionsFregmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_competitions_fregment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionsFregmentBinding bind(@NonNull View rootView) {
    // With no child lookups, no findViewById call would fail on a null root. This explicit check
    // is what rejects null, with the parameter named in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainView and getRoot return the same object. A root of any other type makes this cast throw
    // ClassCastException.
    LinearLayout mainView = (LinearLayout) rootView;

    return new FragmentCompetitionsFregmentBinding((LinearLayout) rootView, mainView);
  }
}
