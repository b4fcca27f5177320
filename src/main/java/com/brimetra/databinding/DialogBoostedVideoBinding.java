/*
 * Binds the dialog_boosted_video layout: a CardView root holding an ok button, a counter text
 * view, a message text view and a GifImageView. bind looks up the four children in order, stops at
 * the first missing ID, and only then builds the binding. None of the views is configured here, so
 * loading the GIF or setting the counter text is up to the code that uses the binding.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogBoostedVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Typed as GifImageView, so the view with ID gifBoosted must be of that class for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final GifImageView gifBoosted;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvMessage;

  private DialogBoostedVideoBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull GifImageView gifBoosted, @NonNull TextView tvCounter,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.gifBoosted = gifBoosted;
    this.tvCounter = tvCounter;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The same CardView that was passed into bind, not a copy or a new view.
    return rootView;
  }

  @NonNull
  public static DialogBoostedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_boosted_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostedVideoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.gifBoosted;
      GifImageView gifBoosted = rootView.findViewById(id);
      if (gifBoosted == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // All four views were found under rootView; the cast fails only if the layout's root is not
      // a CardView.
      return new DialogBoostedVideoBinding((CardView) rootView, btnOk, gifBoosted, tvCounter,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
