/*
 * Gives typed access to the views of the fragment_personal_detail layout. inflate builds the tree,
 * optionally attaches it to a parent, and hands the root to bind. bind looks up the fifteen
 * required children by id in field order and passes them to the private constructor; the first
 * missing id ends the search with a NullPointerException naming it. Every field here, including
 * rlBottom, is found by id, and the root RelativeLayout is reachable only through getRoot.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimetra.R;

/**
 * All fields are final and set once, so the binding stays tied to the one tree it was built from.
 */
public final class FragmentPersonalDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etCountry;

  @NonNull
  public final EditText etEmailID;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etPostCode;

  @NonNull
  public final EditText etState;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvDOB;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvPostCode;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, with views already checked for null. Several parameters share a type
   * (six EditText, four TextView), so the argument order in bind must match this list exactly.
   */
  private FragmentPersonalDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnProceed, @NonNull CheckBox cbAgree, @NonNull EditText etCountry,
      @NonNull EditText etEmailID, @NonNull EditText etFirstName, @NonNull EditText etMobileNo,
      @NonNull EditText etPostCode, @NonNull EditText etState, @NonNull FrameLayout flContainer,
      @NonNull RelativeLayout rlBottom, @NonNull TextView tvDOB, @NonNull TextView tvHeading,
      @NonNull TextView tvPostCode, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnProceed = btnProceed;
    this.cbAgree = cbAgree;
    this.etCountry = etCountry;
    this.etEmailID = etEmailID;
    this.etFirstName = etFirstName;
    this.etMobileNo = etMobileNo;
    this.etPostCode = etPostCode;
    this.etState = etState;
    this.flContainer = flContainer;
    this.rlBottom = rlBottom;
    this.tvDOB = tvDOB;
    this.tvHeading = tvHeading;
    this.tvPostCode = tvPostCode;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching is done separately so that the inflated
    // root, not the parent, is what gets bound, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_personal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The success path returns from inside this block; a break jumps past it with id holding the
    // id that was not found.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      Button btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.cbAgree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.etCountry;
      EditText etCountry = rootView.findViewById(id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etEmailID;
      EditText etEmailID = rootView.findViewById(id);
      if (etEmailID == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = rootView.findViewById(id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etMobileNo;
      EditText etMobileNo = rootView.findViewById(id);
      if (etMobileNo == null) {
        break missingId;
      }

      id = R.id.etPostCode;
      EditText etPostCode = rootView.findViewById(id);
      if (etPostCode == null) {
        break missingId;
      }

      id = R.id.etState;
      EditText etState = rootView.findViewById(id);
      if (etState == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // rlBottom is a child found by id, so it must be a separate view inside the root, not the
      // root itself.
      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      TextView tvDOB = rootView.findViewById(id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = rootView.findViewById(id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvPostCode;
      TextView tvPostCode = rootView.findViewById(id);
      if (tvPostCode == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout root is
      // some other type; it is not checked against any id.
      return new FragmentPersonalDetailBinding((RelativeLayout) rootView, btnBack, btnProceed,
          cbAgree, etCountry, etEmailID, etFirstName, etMobileNo, etPostCode, etState, flContainer,
          rlBottom, tvDOB, tvHeading, tvPostCode, tvState);
    }
    // The numeric id is turned back into its resource name, such as com.brimetra:id/tvState, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
