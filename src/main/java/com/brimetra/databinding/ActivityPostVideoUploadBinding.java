/*
 * Keeps typed references to the views of the activity_post_video_upload layout, which is rooted at
 * a ScrollView: save-draft and submit buttons, a video view area with a carousel list, tag and URL
 * inputs, several checkboxes, and a toolbar. The inflate overloads build the view tree and call
 * bind. bind finds each required id in order, wraps the toolbar view in its own
 * ToolbarBackTitleBinding, and casts the root for mainContextscrollview. The first id that
 * findViewById cannot locate ends the search and is reported by resource name in a
 * NullPointerException; otherwise the private constructor stores every reference in a final field.
 */
package com.brimetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brimetra.R;
import com.brimetra.compressttrim.widget.ZVideoView;

public final class ActivityPostVideoUploadBinding implements ViewBinding {
  /**
   * Same instance as mainContextscrollview, because bind casts the root itself for that field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSaveDraft;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView carouselRecyclerview;

  @NonNull
  public final ConstraintLayout cnVideoview;

  @NonNull
  public final LinearLayout detailsparticipation;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llTerms;

  /**
   * Held as a binding object, not a View: ToolbarBackTitleBinding.bind builds it from the view
   * found under R.id.lytoolbar, and the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBackTitleBinding lytoolbar;

  @NonNull
  public final ScrollView mainContextscrollview;

  @NonNull
  public final MaterialCheckBox mcbTerms;

  @NonNull
  public final MaterialCheckBox mcbTurnOffComment;

  @NonNull
  public final MaterialCheckBox mcbTurnOffNoti;

  @NonNull
  public final MaterialCheckBox mcbdetails;

  @NonNull
  public final TextInputEditText tietVideoTags;

  @NonNull
  public final TextInputEditText tietVideoURL;

  @NonNull
  public final TextInputLayout tilVideoTags;

  @NonNull
  public final TextInputLayout tilVideoURL;

  @NonNull
  public final TextView tvAgreewith;

  @NonNull
  public final TextView tvHastags;

  @NonNull
  public final TextView tvSelecCoverFrame;

  @NonNull
  public final TextView tvTermsofCompitation;

  @NonNull
  public final TextView tvdetailsparticipation;

  /**
   * Typed as ZVideoView, so a view of another class under videoLoader fails the cast in bind.
   */
  @NonNull
  public final ZVideoView videoLoader;

  /**
   * Called only from bind after every view was found; the fields are assigned one to one with no
   * further checks.
   */
  private ActivityPostVideoUploadBinding(@NonNull ScrollView rootView, @NonNull Button btnSaveDraft,
      @NonNull Button btnSubmit, @NonNull RecyclerView carouselRecyclerview,
      @NonNull ConstraintLayout cnVideoview, @NonNull LinearLayout detailsparticipation,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llTerms,
      @NonNull ToolbarBackTitleBinding lytoolbar, @NonNull ScrollView mainContextscrollview,
      @NonNull MaterialCheckBox mcbTerms, @NonNull MaterialCheckBox mcbTurnOffComment,
      @NonNull MaterialCheckBox mcbTurnOffNoti, @NonNull MaterialCheckBox mcbdetails,
      @NonNull TextInputEditText tietVideoTags, @NonNull TextInputEditText tietVideoURL,
      @NonNull TextInputLayout tilVideoTags, @NonNull TextInputLayout tilVideoURL,
      @NonNull TextView tvAgreewith, @NonNull TextView tvHastags, @NonNull TextView tvSelecCoverFrame,
      @NonNull TextView tvTermsofCompitation, @NonNull TextView tvdetailsparticipation,
      @NonNull ZVideoView videoLoader) {
    this.rootView = rootView;
    this.btnSaveDraft = btnSaveDraft;
    this.btnSubmit = btnSubmit;
    this.carouselRecyclerview = carouselRecyclerview;
    this.cnVideoview = cnVideoview;
    this.detailsparticipation = detailsparticipation;
    this.llSettings = llSettings;
    this.llTerms = llTerms;
    this.lytoolbar = lytoolbar;
    this.mainContextscrollview = mainContextscrollview;
    this.mcbTerms = mcbTerms;
    this.mcbTurnOffComment = mcbTurnOffComment;
    this.mcbTurnOffNoti = mcbTurnOffNoti;
    this.mcbdetails = mcbdetails;
    this.tietVideoTags = tietVideoTags;
    this.tietVideoURL = tietVideoURL;
    this.tilVideoTags = tilVideoTags;
    this.tilVideoURL = tilVideoURL;
    this.tvAgreewith = tvAgreewith;
    this.tvHastags = tvHastags;
    this.tvSelecCoverFrame = tvSelecCoverFrame;
    this.tvTermsofCompitation = tvTermsofCompitation;
    this.tvdetailsparticipation = tvdetailsparticipation;
    this.videoLoader = videoLoader;
  }

  /**
   * Returns the same ScrollView that mainContextscrollview holds.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is neither attached nor given a container's layout
   * parameters.
   */
  @NonNull
  public static ActivityPostVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added with parent.addView; a
   * null parent then throws NullPointerException before bind.
   */
  @NonNull
  public static ActivityPostVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent for the root's layout parameters and
    // returns the layout root itself; the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_post_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView; a root of another type fails the cast for mainContextscrollview
   * with ClassCastException.
   */
  @NonNull
  public static ActivityPostVideoUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the latest lookup, so after a break it names the missing view; the
    // return inside the block keeps the error path below from running on success.
    missingId: {
      id = R.id.btnSaveDraft;
      Button btnSaveDraft = rootView.findViewById(id);
      if (btnSaveDraft == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.carouselRecyclerview;
      RecyclerView carouselRecyclerview = rootView.findViewById(id);
      if (carouselRecyclerview == null) {
        break missingId;
      }

      id = R.id.cnVideoview;
      ConstraintLayout cnVideoview = rootView.findViewById(id);
      if (cnVideoview == null) {
        break missingId;
      }

      id = R.id.detailsparticipation;
      LinearLayout detailsparticipation = rootView.findViewById(id);
      if (detailsparticipation == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = rootView.findViewById(id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.llTerms;
      LinearLayout llTerms = rootView.findViewById(id);
      if (llTerms == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View and only then given to
      // ToolbarBackTitleBinding.bind, which makes the nested binding.
      id = R.id.lytoolbar;
      View lytoolbar = rootView.findViewById(id);
      if (lytoolbar == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates from here, before the views below are
      // checked.
      ToolbarBackTitleBinding binding_lytoolbar = ToolbarBackTitleBinding.bind(lytoolbar);

      // This is a cast, not a lookup, placed in the constructor's argument order; a non-ScrollView
      // root throws ClassCastException here, after the toolbar was bound.
      ScrollView mainContextscrollview = (ScrollView) rootView;

      // Only the first missing view is reported: with both mcbTerms and videoLoader absent, the
      // message names mcbTerms.
      id = R.id.mcbTerms;
      MaterialCheckBox mcbTerms = rootView.findViewById(id);
      if (mcbTerms == null) {
        break missingId;
      }

      id = R.id.mcbTurnOffComment;
      MaterialCheckBox mcbTurnOffComment = rootView.findViewById(id);
      if (mcbTurnOffComment == null) {
        break missingId;
      }

      id = R.id.mcbTurnOffNoti;
      MaterialCheckBox mcbTurnOffNoti = rootView.findViewById(id);
      if (mcbTurnOffNoti == null) {
        break missingId;
      }

      id = R.id.mcbdetails;
      MaterialCheckBox mcbdetails = rootView.findViewById(id);
      if (mcbdetails == null) {
        break missingId;
      }

      id = R.id.tietVideoTags;
      TextInputEditText tietVideoTags = rootView.findViewById(id);
      if (tietVideoTags == null) {
        break missingId;
      }

      id = R.id.tietVideoURL;
      TextInputEditText tietVideoURL = rootView.findViewById(id);
      if (tietVideoURL == null) {
        break missingId;
      }

      id = R.id.tilVideoTags;
      TextInputLayout tilVideoTags = rootView.findViewById(id);
      if (tilVideoTags == null) {
        break missingId;
      }

      id = R.id.tilVideoURL;
      TextInputLayout tilVideoURL = rootView.findViewById(id);
      if (tilVideoURL == null) {
        break missingId;
      }

      id = R.id.tvAgreewith;
      TextView tvAgreewith = rootView.findViewById(id);
      if (tvAgreewith == null) {
        break missingId;
      }

      id = R.id.tvHastags;
      TextView tvHastags = rootView.findViewById(id);
      if (tvHastags == null) {
        break missingId;
      }

      id = R.id.tvSelecCoverFrame;
      TextView tvSelecCoverFrame = rootView.findViewById(id);
      if (tvSelecCoverFrame == null) {
        break missingId;
      }

      id = R.id.tvTermsofCompitation;
      TextView tvTermsofCompitation = rootView.findViewById(id);
      if (tvTermsofCompitation == null) {
        break missingId;
      }

      id = R.id.tvdetailsparticipation;
      TextView tvdetailsparticipation = rootView.findViewById(id);
      if (tvdetailsparticipation == null) {
        break missingId;
      }

      id = R.id.videoLoader;
      ZVideoView videoLoader = rootView.findViewById(id);
      if (videoLoader == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw toolbar view, into lytoolbar; rootView fills both
      // the root and mainContextscrollview.
      return new ActivityPostVideoUploadBinding((ScrollView) rootView, btnSaveDraft, btnSubmit,
          carouselRecyclerview, cnVideoview, detailsparticipation, llSettings, llTerms,
          binding_lytoolbar, mainContextscrollview, mcbTerms, mcbTurnOffComment, mcbTurnOffNoti,
          mcbdetails, tietVideoTags, tietVideoURL, tilVideoTags, tilVideoURL, tvAgreewith, tvHastags,
          tvSelecCoverFrame, tvTermsofCompitation, tvdetailsparticipation, videoLoader);
    }
    // Resolves the stored id to its full resource name, for example com.brimetra:id/btnSubmit when
    // that button was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the miss as a NullPointerException naming the view, instead of returning a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
