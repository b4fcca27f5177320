/*
 * Binds layout_long_answer_item, a LinearLayout root with one included view. That included view is
 * bound with LayoutShortAnswerItemBinding, so this class adds no widgets of its own and exposes
 * them through viewLongAns. A missing viewLongAns makes bind throw a NullPointerException naming
 * that ID.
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

public final class LayoutLongAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LayoutShortAnswerItemBinding. The view under viewLongAns is bound with that class's
   * bind, so its fields are read through this nested object.
   */
  @NonNull
  public final LayoutShortAnswerItemBinding viewLongAns;

  private LayoutLongAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShortAnswerItemBinding viewLongAns) {
    this.rootView = rootView;
    this.viewLongAns = viewLongAns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLongAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLongAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.layout_long_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLongAnswerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stored before the lookup so the error path can name it.
      id = R.id.viewLongAns;
      View viewLongAns = rootView.findViewById(id);
      if (viewLongAns == null) {
        break missingId;
      }
      // The nested binding is built only once the included view is known to exist.
      LayoutShortAnswerItemBinding binding_viewLongAns = LayoutShortAnswerItemBinding.bind(viewLongAns);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutLongAnswerItemBinding((LinearLayout) rootView, binding_viewLongAns);
    }
    // Reports viewLongAns by its resource name, the only ID this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
