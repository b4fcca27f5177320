/*
 * Wraps the activity_notification_settings layout, a LinearLayout root with four SwitchButton and
 * four TextView children, in a holder with one final field per view. The inflate overloads build
 * the tree and pass its root to bind. bind checks each required id in order, then either
 * constructs the holder or throws naming the first missing id. The root doubles as contextView, so
 * getRoot and contextView return the same object.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.brimetra.R;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView rather than a child: bind assigns it from the root, so no id lookup can fail
   * for it.
   */
  @NonNull
  public final LinearLayout contextView;

  @NonNull
  public final SwitchButton sbCommentNotification;

  @NonNull
  public final SwitchButton sbCompetitionNotification;

  @NonNull
  public final SwitchButton sbEntryNotification;

  @NonNull
  public final SwitchButton sbNewCompetitionNotification;

  @NonNull
  public final TextView tvCommentNotification;

  @NonNull
  public final TextView tvCompetitionNotification;

  @NonNull
  public final TextView tvEntryNotification;

  @NonNull
  public final TextView tvNewCompetitionNotification;

  /**
   * Private, so the only way in is through bind, which calls it only once all eight looked-up
   * views are non-null.
   */
  private ActivityNotificationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contextView, @NonNull SwitchButton sbCommentNotification,
      @NonNull SwitchButton sbCompetitionNotification, @NonNull SwitchButton sbEntryNotification,
      @NonNull SwitchButton sbNewCompetitionNotification, @NonNull TextView tvCommentNotification,
      @NonNull TextView tvCompetitionNotification, @NonNull TextView tvEntryNotification,
      @NonNull TextView tvNewCompetitionNotification) {
    this.rootView = rootView;
    this.contextView = contextView;
    this.sbCommentNotification = sbCommentNotification;
    this.sbCompetitionNotification = sbCompetitionNotification;
    this.sbEntryNotification = sbEntryNotification;
    this.sbNewCompetitionNotification = sbNewCompetitionNotification;
    this.tvCommentNotification = tvCommentNotification;
    this.tvCompetitionNotification = tvCompetitionNotification;
    this.tvEntryNotification = tvEntryNotification;
    this.tvNewCompetitionNotification = tvNewCompetitionNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id can be reported.
      LinearLayout contextView = (LinearLayout) rootView;

      id = R.id.sbCommentNotification;
      SwitchButton sbCommentNotification = rootView.findViewById(id);
      if (sbCommentNotification == null) {
        break missingId;
      }

      id = R.id.sbCompetitionNotification;
      SwitchButton sbCompetitionNotification = rootView.findViewById(id);
      if (sbCompetitionNotification == null) {
        break missingId;
      }

      id = R.id.sbEntryNotification;
      SwitchButton sbEntryNotification = rootView.findViewById(id);
      if (sbEntryNotification == null) {
        break missingId;
      }

      id = R.id.sbNewCompetitionNotification;
      SwitchButton sbNewCompetitionNotification = rootView.findViewById(id);
      if (sbNewCompetitionNotification == null) {
        break missingId;
      }

      id = R.id.tvCommentNotification;
      TextView tvCommentNotification = rootView.findViewById(id);
      if (tvCommentNotification == null) {
        break missingId;
      }

      id = R.id.tvCompetitionNotification;
      TextView tvCompetitionNotification = rootView.findViewById(id);
      if (tvCompetitionNotification == null) {
        break missingId;
      }

      id = R.id.tvEntryNotification;
      TextView tvEntryNotification = rootView.findViewById(id);
      if (tvEntryNotification == null) {
        break missingId;
      }

      id = R.id.tvNewCompetitionNotification;
      TextView tvNewCompetitionNotification = rootView.findViewById(id);
      if (tvNewCompetitionNotification == null) {
        break missingId;
      }

      // The second cast of rootView yields the same object already held as contextView, so the two
      // fields always match.
      return new ActivityNotificationSettingsBinding((LinearLayout) rootView, contextView,
          sbCommentNotification, sbCompetitionNotification, sbEntryNotification,
          sbNewCompetitionNotification, tvCommentNotification, tvCompetitionNotification,
          tvEntryNotification, tvNewCompetitionNotification);
    }
    // id still holds the failing lookup's value: if the comment and competition switches are found
    // but sbEntryNotification is not, id is R.id.sbEntryNotification, and the later TextViews are
    // never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
