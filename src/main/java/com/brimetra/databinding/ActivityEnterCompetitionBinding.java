/*
 * Gives typed access to the enter-competition layout, whose root is a RelativeLayout. Its views
 * are a next button, a back image button, four radio buttons and a PowerSpinnerView from the
 * powerspinner library. inflate creates the tree and passes the root to bind. bind looks up the
 * seven children in order and builds the instance only when every one exists; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.brimetra.R;

public final class ActivityEnterCompetitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageButton ivbtnBack;

  /**
   * The radio buttons are bound as separate fields; any grouping or exclusive checking comes from
   * the layout, not from this class.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final PowerSpinnerView spinner;

  private ActivityEnterCompetitionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull ImageButton ivbtnBack, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull PowerSpinnerView spinner) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivbtnBack = ivbtnBack;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the RelativeLayout root, not the parent, is returned for bind;
    // a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_enter_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterCompetitionBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup in progress, so a break leaves it naming the missing view; for example,
    // a missing radio3 stops the checks before radio4 and spinner.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivbtnBack;
      ImageButton ivbtnBack = rootView.findViewById(id);
      if (ivbtnBack == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = rootView.findViewById(id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.spinner;
      PowerSpinnerView spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException only once every id was found.
      return new ActivityEnterCompetitionBinding((RelativeLayout) rootView, btnNext, ivbtnBack,
          radio1, radio2, radio3, radio4, spinner);
    }
    // Converts the failing id into its package:type/entry resource name so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
