/*
 * Gives typed access to the views of the bottom_sheet_fragment_add_prizes layout, whose root is a
 * ConstraintLayout. inflate builds the tree from that layout and passes its root to bind. bind
 * finds eighteen child views by ID in a fixed order and hands them, with the root, to the private
 * constructor. An absent view stops bind at that point with a NullPointerException naming it, so a
 * constructed binding has every field set. The fields are final, so a new layout tree needs a new
 * binding.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;

public final class BottomSheetFragmentAddPrizesBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnRemovePrize;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etNoOfPrize;

  @NonNull
  public final EditText etValueOfPrize;

  @NonNull
  public final ImageButton ibtnMinus;

  @NonNull
  public final ImageButton ibtnPlus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout rlNoOfPrizes;

  @NonNull
  public final RelativeLayout rlValueOfPrize;

  /**
   * This is looked up by its own ID independently of tilOfferPrizes; bind does not check that it
   * sits inside that layout.
   */
  @NonNull
  public final TextInputEditText tietOfferPrizes;

  @NonNull
  public final TextInputLayout tilOfferPrizes;

  @NonNull
  public final TextView tvAddPrizes;

  @NonNull
  public final TextView tvNoOfPrize;

  @NonNull
  public final TextView tvPrizeRank;

  @NonNull
  public final TextView tvTotalValueOfPrize;

  @NonNull
  public final TextView tvValueOfPrize;

  /**
   * The constructor is private so that instances come only from bind, which has checked every
   * argument for null first. It stores references and does no lookup of its own.
   */
  private BottomSheetFragmentAddPrizesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnRemovePrize, @NonNull Button btnSave,
      @NonNull EditText etNoOfPrize, @NonNull EditText etValueOfPrize,
      @NonNull ImageButton ibtnMinus, @NonNull ImageButton ibtnPlus, @NonNull ImageView ivClose,
      @NonNull LinearLayout llButtons, @NonNull RelativeLayout rlNoOfPrizes,
      @NonNull RelativeLayout rlValueOfPrize, @NonNull TextInputEditText tietOfferPrizes,
      @NonNull TextInputLayout tilOfferPrizes, @NonNull TextView tvAddPrizes,
      @NonNull TextView tvNoOfPrize, @NonNull TextView tvPrizeRank,
      @NonNull TextView tvTotalValueOfPrize, @NonNull TextView tvValueOfPrize) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnRemovePrize = btnRemovePrize;
    this.btnSave = btnSave;
    this.etNoOfPrize = etNoOfPrize;
    this.etValueOfPrize = etValueOfPrize;
    this.ibtnMinus = ibtnMinus;
    this.ibtnPlus = ibtnPlus;
    this.ivClose = ivClose;
    this.llButtons = llButtons;
    this.rlNoOfPrizes = rlNoOfPrizes;
    this.rlValueOfPrize = rlValueOfPrize;
    this.tietOfferPrizes = tietOfferPrizes;
    this.tilOfferPrizes = tilOfferPrizes;
    this.tvAddPrizes = tvAddPrizes;
    this.tvNoOfPrize = tvNoOfPrize;
    this.tvPrizeRank = tvPrizeRank;
    this.tvTotalValueOfPrize = tvTotalValueOfPrize;
    this.tvValueOfPrize = tvValueOfPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFragmentAddPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    // This matches inflating with a null parent and no attachment, so the root carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFragmentAddPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root rather than the parent. That
    // is the view bind must receive, and the parent, if any, only shapes its layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_fragment_add_prizes, parent, false);
    // Attaching happens only on request, and it needs a non-null parent because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFragmentAddPrizesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching. Leaving the block by break keeps the ID that failed,
    // which the code after the block reports. Nothing after the first failure is searched.
    missingId: {
      id = R.id.btnConfirm;
      // findViewById searches the root and its descendants, and the result is cast to Button on
      // assignment. A view with this ID but another class throws ClassCastException instead of
      // breaking out.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnRemovePrize;
      Button btnRemovePrize = rootView.findViewById(id);
      if (btnRemovePrize == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etNoOfPrize;
      EditText etNoOfPrize = rootView.findViewById(id);
      if (etNoOfPrize == null) {
        break missingId;
      }

      id = R.id.etValueOfPrize;
      EditText etValueOfPrize = rootView.findViewById(id);
      if (etValueOfPrize == null) {
        break missingId;
      }

      id = R.id.ibtnMinus;
      ImageButton ibtnMinus = rootView.findViewById(id);
      if (ibtnMinus == null) {
        break missingId;
      }

      id = R.id.ibtnPlus;
      ImageButton ibtnPlus = rootView.findViewById(id);
      if (ibtnPlus == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rlNoOfPrizes;
      RelativeLayout rlNoOfPrizes = rootView.findViewById(id);
      if (rlNoOfPrizes == null) {
        break missingId;
      }

      id = R.id.rlValueOfPrize;
      RelativeLayout rlValueOfPrize = rootView.findViewById(id);
      if (rlValueOfPrize == null) {
        break missingId;
      }

      id = R.id.tietOfferPrizes;
      // The lookups run in the order written. If both tietOfferPrizes and tilOfferPrizes were
      // absent, the error would name tietOfferPrizes, the earlier one.
      TextInputEditText tietOfferPrizes = rootView.findViewById(id);
      if (tietOfferPrizes == null) {
        break missingId;
      }

      id = R.id.tilOfferPrizes;
      TextInputLayout tilOfferPrizes = rootView.findViewById(id);
      if (tilOfferPrizes == null) {
        break missingId;
      }

      id = R.id.tvAddPrizes;
      TextView tvAddPrizes = rootView.findViewById(id);
      if (tvAddPrizes == null) {
        break missingId;
      }

      id = R.id.tvNoOfPrize;
      TextView tvNoOfPrize = rootView.findViewById(id);
      if (tvNoOfPrize == null) {
        break missingId;
      }

      id = R.id.tvPrizeRank;
      TextView tvPrizeRank = rootView.findViewById(id);
      if (tvPrizeRank == null) {
        break missingId;
      }

      id = R.id.tvTotalValueOfPrize;
      TextView tvTotalValueOfPrize = rootView.findViewById(id);
      if (tvTotalValueOfPrize == null) {
        break missingId;
      }

      id = R.id.tvValueOfPrize;
      TextView tvValueOfPrize = rootView.findViewById(id);
      if (tvValueOfPrize == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new BottomSheetFragmentAddPrizesBinding((ConstraintLayout) rootView, btnConfirm,
          btnRemovePrize, btnSave, etNoOfPrize, etValueOfPrize, ibtnMinus, ibtnPlus, ivClose,
          llButtons, rlNoOfPrizes, rlValueOfPrize, tietOfferPrizes, tilOfferPrizes, tvAddPrizes,
          tvNoOfPrize, tvPrizeRank, tvTotalValueOfPrize, tvValueOfPrize);
    }
    // getResourceName gives the package:type/entry form, so a missing btnSave yields a message
    // ending in id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
