/*
 * Binds the dialog_post_competition_question layout, a CardView root holding 27 child views: a
 * Done button, eight EditTexts, two ImageViews, a LinearLayout, nine RelativeLayouts including
 * allViewBasedONQuestionType, two RecyclerViews, a SwitchButton from the com.suke.widget library,
 * a Spinner and two TextViews. Inflation builds the tree, bind resolves every child by id in a
 * fixed order, and the private constructor copies them into final public fields. Callers then read
 * those fields directly instead of searching the hierarchy again.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.suke.widget.SwitchButton;
import com.brimetra.R;

public final class DialogPostCompetitionQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the first field and also the first lookup in bind. When the layout lacks several ids,
   * this one is reported ahead of the rest.
   */
  @NonNull
  public final RelativeLayout allViewBasedONQuestionType;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etCheckBox;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etImageQuestion;

  @NonNull
  public final EditText etLongAnswer;

  @NonNull
  public final EditText etMultiChoice;

  @NonNull
  public final EditText etShortAnswer;

  @NonNull
  public final EditText etTime;

  @NonNull
  public final EditText etVideoQuestion;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llMenus;

  @NonNull
  public final RelativeLayout rlCheckbox;

  @NonNull
  public final RelativeLayout rlDOB;

  @NonNull
  public final RelativeLayout rlLongAnswer;

  @NonNull
  public final RelativeLayout rlMultiChoice;

  @NonNull
  public final RelativeLayout rlShortAnswer;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlUploadImage;

  @NonNull
  public final RelativeLayout rlUploadVideo;

  /**
   * No adapter is set here, so this RecyclerView lists nothing until a caller attaches one.
   */
  @NonNull
  public final RecyclerView rvCheckBox;

  @NonNull
  public final RecyclerView rvMultiChoice;

  @NonNull
  public final SwitchButton sbMandatory;

  @NonNull
  public final Spinner spMenuOptions;

  @NonNull
  public final TextView tvAddCheckBox;

  @NonNull
  public final TextView tvAddMultiOption;

  /**
   * Parameters are positional and mirror the field order. Many neighbours share a type (eight
   * EditTexts, eight RelativeLayouts in a row), so swapping two arguments in bind would still
   * compile yet tie a field to the wrong view. This order and the call in bind must change
   * together.
   */
  private DialogPostCompetitionQuestionBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout allViewBasedONQuestionType, @NonNull Button btnDone,
      @NonNull EditText etCheckBox, @NonNull EditText etDate, @NonNull EditText etImageQuestion,
      @NonNull EditText etLongAnswer, @NonNull EditText etMultiChoice,
      @NonNull EditText etShortAnswer, @NonNull EditText etTime, @NonNull EditText etVideoQuestion,
      @NonNull ImageView ivAction, @NonNull ImageView ivDelete, @NonNull LinearLayout llMenus,
      @NonNull RelativeLayout rlCheckbox, @NonNull RelativeLayout rlDOB,
      @NonNull RelativeLayout rlLongAnswer, @NonNull RelativeLayout rlMultiChoice,
      @NonNull RelativeLayout rlShortAnswer, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout rlUploadImage, @NonNull RelativeLayout rlUploadVideo,
      @NonNull RecyclerView rvCheckBox, @NonNull RecyclerView rvMultiChoice,
      @NonNull SwitchButton sbMandatory, @NonNull Spinner spMenuOptions,
      @NonNull TextView tvAddCheckBox, @NonNull TextView tvAddMultiOption) {
    this.rootView = rootView;
    this.allViewBasedONQuestionType = allViewBasedONQuestionType;
    this.btnDone = btnDone;
    this.etCheckBox = etCheckBox;
    this.etDate = etDate;
    this.etImageQuestion = etImageQuestion;
    this.etLongAnswer = etLongAnswer;
    this.etMultiChoice = etMultiChoice;
    this.etShortAnswer = etShortAnswer;
    this.etTime = etTime;
    this.etVideoQuestion = etVideoQuestion;
    this.ivAction = ivAction;
    this.ivDelete = ivDelete;
    this.llMenus = llMenus;
    this.rlCheckbox = rlCheckbox;
    this.rlDOB = rlDOB;
    this.rlLongAnswer = rlLongAnswer;
    this.rlMultiChoice = rlMultiChoice;
    this.rlShortAnswer = rlShortAnswer;
    this.rlTime = rlTime;
    this.rlUploadImage = rlUploadImage;
    this.rlUploadVideo = rlUploadVideo;
    this.rvCheckBox = rvCheckBox;
    this.rvMultiChoice = rvMultiChoice;
    this.sbMandatory = sbMandatory;
    this.spMenuOptions = spMenuOptions;
    this.tvAddCheckBox = tvAddCheckBox;
    this.tvAddMultiOption = tvAddMultiOption;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostCompetitionQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false: the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPostCompetitionQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the inflater derive the root's layout params from
    // parent without attaching it. The method therefore returns the layout root, not the parent,
    // in both cases.
    View root = inflater.inflate(R.layout.dialog_post_competition_question, parent, false);
    if (attachToParent) {
      // addView is called on parent here, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostCompetitionQuestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each step writes its id into the shared id variable before searching, so after a break, id
      // still holds the one that failed. Moving an assignment below its findViewById would make
      // the message name the previous view instead.
      id = R.id.allViewBasedONQuestionType;
      RelativeLayout allViewBasedONQuestionType = rootView.findViewById(id);
      if (allViewBasedONQuestionType == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etCheckBox;
      EditText etCheckBox = rootView.findViewById(id);
      if (etCheckBox == null) {
        break missingId;
      }

      // For example, if etDate and rlTime are both absent, the break happens here at etDate, the
      // fourth check. rlTime is then never looked up, and only etDate appears in the exception.
      id = R.id.etDate;
      EditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etImageQuestion;
      EditText etImageQuestion = rootView.findViewById(id);
      if (etImageQuestion == null) {
        break missingId;
      }

      id = R.id.etLongAnswer;
      EditText etLongAnswer = rootView.findViewById(id);
      if (etLongAnswer == null) {
        break missingId;
      }

      id = R.id.etMultiChoice;
      EditText etMultiChoice = rootView.findViewById(id);
      if (etMultiChoice == null) {
        break missingId;
      }

      id = R.id.etShortAnswer;
      EditText etShortAnswer = rootView.findViewById(id);
      if (etShortAnswer == null) {
        break missingId;
      }

      id = R.id.etTime;
      EditText etTime = rootView.findViewById(id);
      if (etTime == null) {
        break missingId;
      }

      id = R.id.etVideoQuestion;
      EditText etVideoQuestion = rootView.findViewById(id);
      if (etVideoQuestion == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = rootView.findViewById(id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llMenus;
      LinearLayout llMenus = rootView.findViewById(id);
      if (llMenus == null) {
        break missingId;
      }

      id = R.id.rlCheckbox;
      RelativeLayout rlCheckbox = rootView.findViewById(id);
      if (rlCheckbox == null) {
        break missingId;
      }

      id = R.id.rlDOB;
      RelativeLayout rlDOB = rootView.findViewById(id);
      if (rlDOB == null) {
        break missingId;
      }

      id = R.id.rlLongAnswer;
      RelativeLayout rlLongAnswer = rootView.findViewById(id);
      if (rlLongAnswer == null) {
        break missingId;
      }

      id = R.id.rlMultiChoice;
      RelativeLayout rlMultiChoice = rootView.findViewById(id);
      if (rlMultiChoice == null) {
        break missingId;
      }

      id = R.id.rlShortAnswer;
      RelativeLayout rlShortAnswer = rootView.findViewById(id);
      if (rlShortAnswer == null) {
        break missingId;
      }

      id = R.id.rlTime;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rlUploadImage;
      RelativeLayout rlUploadImage = rootView.findViewById(id);
      if (rlUploadImage == null) {
        break missingId;
      }

      id = R.id.rlUploadVideo;
      RelativeLayout rlUploadVideo = rootView.findViewById(id);
      if (rlUploadVideo == null) {
        break missingId;
      }

      id = R.id.rvCheckBox;
      RecyclerView rvCheckBox = rootView.findViewById(id);
      if (rvCheckBox == null) {
        break missingId;
      }

      id = R.id.rvMultiChoice;
      RecyclerView rvMultiChoice = rootView.findViewById(id);
      if (rvMultiChoice == null) {
        break missingId;
      }

      // The generic result is cast to SwitchButton on assignment. A view with this id of another
      // class throws ClassCastException rather than reaching the missing-view error.
      id = R.id.sbMandatory;
      SwitchButton sbMandatory = rootView.findViewById(id);
      if (sbMandatory == null) {
        break missingId;
      }

      id = R.id.spMenuOptions;
      Spinner spMenuOptions = rootView.findViewById(id);
      if (spMenuOptions == null) {
        break missingId;
      }

      id = R.id.tvAddCheckBox;
      TextView tvAddCheckBox = rootView.findViewById(id);
      if (tvAddCheckBox == null) {
        break missingId;
      }

      // This is the 27th and last lookup; control reaches the constructor only when it too is
      // found.
      id = R.id.tvAddMultiOption;
      TextView tvAddMultiOption = rootView.findViewById(id);
      if (tvAddMultiOption == null) {
        break missingId;
      }

      // The root is cast to CardView only after all 27 children are found. A wrong root type
      // therefore surfaces as ClassCastException here, not as the missing-view
      // NullPointerException.
      return new DialogPostCompetitionQuestionBinding((CardView) rootView,
          allViewBasedONQuestionType, btnDone, etCheckBox, etDate, etImageQuestion, etLongAnswer,
          etMultiChoice, etShortAnswer, etTime, etVideoQuestion, ivAction, ivDelete, llMenus,
          rlCheckbox, rlDOB, rlLongAnswer, rlMultiChoice, rlShortAnswer, rlTime, rlUploadImage,
          rlUploadVideo, rvCheckBox, rvMultiChoice, sbMandatory, spMenuOptions, tvAddCheckBox,
          tvAddMultiOption);
    }
    // getResourceName expands the int id into its package:type/entry resource name for the
    // message. Because an exception is thrown, callers never hold a partly bound instance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
