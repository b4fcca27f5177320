/*
 * Binds the views of the toolbar_back_title layout, whose root is a Toolbar, to final public
 * fields. inflate creates the layout and delegates to bind. bind looks up the buttons and text
 * views by id in a fixed order and either builds the instance or throws a NullPointerException
 * naming the first one absent. The root also fills the toolbar field, so both refer to one object.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

public final class ToolbarBackTitleBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to Toolbar, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton ibtnBack;

  @NonNull
  public final ImageButton ibtnClose;

  @NonNull
  public final ImageButton ibtnPreview;

  @NonNull
  public final ImageButton ibtnSettings;

  /**
   * Same object as rootView, because bind assigns the cast root here without a lookup; it can
   * never be reported missing.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, after every lookup has passed.
   */
  private ToolbarBackTitleBinding(@NonNull Toolbar rootView, @NonNull ImageButton ibtnBack,
      @NonNull ImageButton ibtnClose, @NonNull ImageButton ibtnPreview,
      @NonNull ImageButton ibtnSettings, @NonNull Toolbar toolbar, @NonNull TextView tvEdit,
      @NonNull TextView tvSave, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.ibtnBack = ibtnBack;
    this.ibtnClose = ibtnClose;
    this.ibtnPreview = ibtnPreview;
    this.ibtnSettings = ibtnSettings;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.tvSave = tvSave;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Narrows the return type so callers get a Toolbar directly.
   */
  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is returned detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static ToolbarBackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the Toolbar root, not the parent; a given
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.toolbar_back_title, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBackTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ibtnBack;
      // A view with this id that is not an ImageButton throws ClassCastException here rather than
      // the missing-view error.
      ImageButton ibtnBack = (ImageButton) rootView.findViewById(id);
      if (ibtnBack == null) {
        break missingId;
      }

      id = R.id.ibtnClose;
      ImageButton ibtnClose = (ImageButton) rootView.findViewById(id);
      if (ibtnClose == null) {
        break missingId;
      }

      id = R.id.ibtnPreview;
      ImageButton ibtnPreview = (ImageButton) rootView.findViewById(id);
      if (ibtnPreview == null) {
        break missingId;
      }

      id = R.id.ibtnSettings;
      ImageButton ibtnSettings = (ImageButton) rootView.findViewById(id);
      if (ibtnSettings == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast directly with no lookup and no null check.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvEdit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = (TextView) rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private field.
      return new ToolbarBackTitleBinding((Toolbar) rootView, ibtnBack, ibtnClose, ibtnPreview,
          ibtnSettings, toolbar, tvEdit, tvSave, tvToolbarTitle);
    }
    // id is the first absent view in lookup order; with only tvSave absent, the message ends in a
    // name of the form package:id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
