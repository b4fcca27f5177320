/*
 * Binds the item_boostitem layout, a RelativeLayout root containing a CardView, a description
 * LinearLayout and five text views, into one object. inflate builds the view tree from the layout
 * and passes its root to bind. bind finds each child by id in a fixed order and either returns a
 * fully populated instance or throws naming the first missing id. The cardview field is a child
 * found by id, so it is a different view from the root.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class ItemBoostitemBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type, so callers can use layout-specific
   * methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDurartion;

  @NonNull
  public final TextView tvPopularitytag;

  @NonNull
  public final TextView tvSecondDescription;

  private ItemBoostitemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView tvDescription,
      @NonNull TextView tvDiscount, @NonNull TextView tvDurartion,
      @NonNull TextView tvPopularitytag, @NonNull TextView tvSecondDescription) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.descriptionLayout = descriptionLayout;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvDurartion = tvDurartion;
    this.tvPopularitytag = tvPopularitytag;
    this.tvSecondDescription = tvSecondDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoostitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the root then gets default
    // layout params when it is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoostitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching and returning the parent. Attachment happens on
    // the next line instead, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_boostitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoostitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id and then searches the whole tree under rootView. A null result breaks out
    // with id naming that view. For example, a layout without tvDiscount fails with
    // R.id.tvDiscount even though the later ids might be present.
    missingId: {
      id = R.id.cardview;
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = rootView.findViewById(id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDurartion;
      TextView tvDurartion = rootView.findViewById(id);
      if (tvDurartion == null) {
        break missingId;
      }

      id = R.id.tvPopularitytag;
      TextView tvPopularitytag = rootView.findViewById(id);
      if (tvPopularitytag == null) {
        break missingId;
      }

      id = R.id.tvSecondDescription;
      TextView tvSecondDescription = rootView.findViewById(id);
      if (tvSecondDescription == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the root cast fails with ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ItemBoostitemBinding((RelativeLayout) rootView, cardview, descriptionLayout,
          tvDescription, tvDiscount, tvDurartion, tvPopularitytag, tvSecondDescription);
    }
    // getResourceName itself throws Resources.NotFoundException if the id is not a known resource,
    // instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
