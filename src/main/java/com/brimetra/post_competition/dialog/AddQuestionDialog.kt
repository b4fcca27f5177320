/*
 * A dialog for writing a new question or editing an existing one: question text, a mandatory
 * switch, an optional image or video attachment and, for the two choice types, a list of option
 * values. The host sets the answer type with setViewType and a receiver with
 * setQuestionAddListener, then shows the dialog; onCreate builds the views and init wires them.
 * The media pickers start activities for result on the host Activity, so the host must pass each
 * result back through loadImage or loadVideo. The image and video strings and the single
 * exoPlayerHelper are shared state; every path that replaces, clears or hides media releases the
 * player first. Done validates, dismisses, then hands a fresh QuestionModel to the receiver.
 */
package com.brimetra.post_competition.dialog

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager

import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.ExoPlayerHelper.ExoPlayerListener
import com.brimetra.FullScreenVideoPlayer
import com.brimetra.R
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.post_competition.adapters.MultipleOptionsAdapter
import com.brimetra.post_competition.models.QuestionModel
import com.brimetra.utils.DoubleClickListener
import com.brimetra.compressttrim.trim.ImageCompressActivity
import com.brimetra.compressttrim.trim.VideoTrimmerActivity

import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.listener.OnSelectedListener
import gun0912.tedimagepicker.builder.type.MediaType

import kotlinx.android.synthetic.main.dialog_add_question.*
import kotlinx.android.synthetic.main.dialog_add_question.view.*

class AddQuestionDialog(
    private val context: Activity,
    private val questionModel: QuestionModel?,
    private val isEdit: Boolean
) : Dialog(context) {

    // Null until setQuestionAddListener is called; Done still validates and dismisses without one,
    // but the built model goes nowhere because of the safe call.
    private var onQuestionAddListener: OnQuestionAddListener? = null
    // Created in init, so it is null before onCreate; the option helpers reach it only through
    // safe calls for that reason.
    private var multipleOptionsAdapter: MultipleOptionsAdapter? = null
    // At most one player exists at a time; it is created only by the edit branch of init and by
    // loadVideo, and both release any earlier one first.
    private var exoPlayerHelper: ExoPlayerHelper? = null
    // The edit branch of init reads this field, not the edited model, to decide whether to restore
    // options. A caller editing a choice question must therefore call setViewType before the
    // dialog is shown.
    private var questionViewType: QuestionTypes = QuestionTypes.SHORT_ANSWER
    // Filled by isValidate from the adapter's rows and passed into the QuestionModel that Done
    // builds.
    private val optionList: ArrayList<String> = arrayListOf()
    // Path or URI string of the attached video; an empty string means no video. loadImage and
    // loadVideo each blank the other field, so those two calls leave at most one of image and
    // video set.
    private var video = ""
    private var image = ""
    // Only the close button writes this field in the code shown, resetting it to empty.
    private var questionMediaType = ""
    // Exposes the constructor Activity so the anonymous listeners below can show Toasts and start
    // activities with it.
    val activityContext: Activity
        get() = context

    // setLayout comes after setContentView so the window size applies to the inflated layout. The
    // transparent background lets the layout draw its own shape instead of the default dialog
    // frame. init runs last because it looks up views that exist only after setContentView.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_add_question)
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        init()
    }

    override fun onStop() {
        // The player is released whenever the dialog goes away, however it was dismissed.
        if (exoPlayerHelper != null) {
            exoPlayerHelper!!.releasePlayer()
            exoPlayerHelper = null
        }
        super.onStop()
    }

    private fun init() {
        // Runs before the adapter is created, so for a choice type the show helpers see a null
        // adapter and skip clearing and adding rows; they are run again further down once the
        // adapter exists.
        filterViewType(questionViewType.value)

        multipleOptionsAdapter = MultipleOptionsAdapter()
        rvMultipleOptions.layoutManager = LinearLayoutManager(context)
        rvMultipleOptions.adapter = multipleOptionsAdapter

        // The player is released before dismiss, so nothing keeps playing while the dialog closes.
        // is_public is carried over from the edited model, and a new question gets false; the two
        // string fields are passed empty. isEdit is echoed so the receiver can tell an edit from a
        // new question.
        btnDone.setOnClickListener {
            if (isValidate()) {
                if (exoPlayerHelper != null) {
                    exoPlayerHelper!!.releasePlayer()
                    exoPlayerHelper = null
                }
                dismiss()
                onQuestionAddListener?.onQuestionAdded(
                    QuestionModel(
                        questionViewType, etvQuestion.text.toString(),
                        smMandatory.isChecked, image, video,
                        optionList, "", "",
                        if (isEdit) questionModel!!.is_public else false
                    ), isEdit
                )
            }
        }

        // Removes the attachment completely: the player goes, the preview and the close button are
        // hidden, and all three media strings are blanked, so Done then saves no media.
        ibtnClose.setOnClickListener {
            if (exoPlayerHelper != null) {
                exoPlayerHelper!!.releasePlayer()
                exoPlayerHelper = null
            }
            includeVideoVieworImageView.visibility = View.GONE
            ibtnClose.visibility = View.GONE
            image = ""
            video = ""
            questionMediaType = ""
        }

        ivGallery.setOnClickListener {
            // checkPermission reads this lateinit field, so it must be assigned before the call
            // below. Whichever button was pressed last decides which picker opens after the grant.
            permissionlistener = object : PermissionListener {
                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                    Toast.makeText(
                        activityContext, activityContext.getString(R.string.error_permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onPermissionGranted() {
                    TedImagePicker.with(activityContext).mediaType(MediaType.IMAGE).showTitle(true)
                        .title(activityContext.getString(R.string.select_image))
                        .start(object : OnSelectedListener {
                            override fun onSelected(uri: Uri) {
                                val bundle = Bundle()
                                bundle.putString("image-file-path", uri.toString())
                                val intent = Intent(activityContext, ImageCompressActivity::class.java)
                                intent.putExtras(bundle)
                                // The compression screen returns its result to the host Activity
                                // with request code 1, not to this dialog; the host is expected to
                                // call loadImage with the resulting path. The picked URI travels
                                // as a string under the "image-file-path" key.
                                activityContext.startActivityForResult(intent, 1)
                            }
                        })
                }
            }
            checkPermission()
        }

        ibtnVideo.setOnClickListener {
            permissionlistener = object : PermissionListener {
                override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                    Toast.makeText(
                        activityContext, activityContext.getString(R.string.error_permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onPermissionGranted() {
                    TedImagePicker.with(activityContext).mediaType(MediaType.VIDEO).showTitle(true)
                        .title(activityContext.getString(R.string.select_video))
                        .start(object : OnSelectedListener {
                            override fun onSelected(uri: Uri) {
                                val bundle = Bundle()
                                // The picked video URI is passed as a string under the
                                // "video-file-path" key.
                                bundle.putString("video-file-path", uri.toString())
                                val intent = Intent(activityContext, VideoTrimmerActivity::class.java)
                                intent.putExtras(bundle)
                                // VIDEO_TRIM_REQUEST_CODE tells the host activity this result is a
                                // trimmed video, which loadVideo can then show.
                                activityContext.startActivityForResult(intent, VideoTrimmerActivity.VIDEO_TRIM_REQUEST_CODE)
                            }
                        })
                }
            }
            checkPermission()
        }

        // Edit Question
        if (isEdit) {
            // Edit mode requires a non-null questionModel; the !! throws a NullPointerException
            // otherwise.
            etvQuestion.setText(questionModel!!.question)
            smMandatory.isChecked = questionModel.mandatory

            // When the model carries both an image and a video, both fields are restored, but only
            // the image is previewed, because of the check below.
            if (!questionModel.image.isBlank() || !questionModel.video.isBlank()) {
                image = questionModel.image
                video = questionModel.video
                includeVideoVieworImageView.visibility = View.VISIBLE
                ibtnClose.visibility = View.VISIBLE

                if (questionModel.image.isNotBlank()) {
                    includeVideoVieworImageView.vvResponse.visibility = View.GONE
                    includeVideoVieworImageView.ivPicture.visibility = View.VISIBLE
                    // The stored image is parsed as a URI here, while loadImage decodes its
                    // argument as a plain file path.
                    includeVideoVieworImageView.ivPicture.setImageURI(Uri.parse(image))
                } else {
                    includeVideoVieworImageView.vvResponse.visibility = View.VISIBLE
                    includeVideoVieworImageView.ivPicture.visibility = View.GONE
                    if (exoPlayerHelper != null) {
                        exoPlayerHelper!!.releasePlayer()
                        exoPlayerHelper = null
                    }
                    // The same player setup as loadVideo, but built on the saved video of the
                    // edited question. Its listener reads the video field when the full-screen
                    // button is tapped, so it always opens the current value.
                    exoPlayerHelper = ExoPlayerHelper.Builder(context, includeVideoVieworImageView.vvResponse)
                        .setExoPlayerEventsListener(object : ExoPlayerListener {
                            override fun onVideoTapped() { }
                            override fun onFullScreenBtnTap() {
                                val intent = Intent(activityContext, FullScreenVideoPlayer::class.java)
                                intent.putExtra("video", video)
                                activityContext.startActivity(intent)
                            }

                            override fun createExoPlayerCalled(isToPrepare: Boolean) {}
                            override fun onVideoResumeDataLoaded(currentWindowIndex: Int, videoResumePosition: Long, isResumeWhenReady: Boolean) {}
                            override fun onLoadingStatusChanged(isLoading: Boolean, bufferedPosition: Long, streamPlayingTimePercent: Int) {}
                            override fun onPlayerStateIdle(previousWindowIndex: Int) {}
                            override fun onPlayerBuffering(previousWindowIndex: Int) {}
                            override fun onPlayerPlaying(previousWindowIndex: Int) {}
                            override fun onPlayerPaused(previousWindowIndex: Int) {}
                            override fun onPlayerStateEnded(previousWindowIndex: Int) {}
                            override fun onMuteStateChanged(state: Boolean) {}
                            override fun onPlayerError(errorString: String) {}
                            override fun onTracksChanged(previousWindowIndex: Int, nextWindowIndex: Int, isPlayBackStateReady: Boolean) {}
                            override fun releaseExoPlayerCalled() {}
                            override fun onPlayBtnTap() = false
                            override fun onPauseBtnTap() = false
                        })
                        .setVideoUrls(video)
                        .setUiControllersVisibility(true)
                        .setFullScreenBtnVisible()
                        .createAndPrepare()
                }
                ibtnClose.visibility = View.VISIBLE
            }

            // Second pass for the choice types: the adapter now exists, so the saved answer_choice
            // values are loaded as rows.
            if (questionViewType.value == QuestionTypes.CHECKBOXES.value) {
                showCheckboxes()
            } else if (questionViewType.value == QuestionTypes.MULTIPLE_CHOICE.value) {
                showMultipleChoiceAnswer()
            }
        }

        // A double tap on the video view opens full-screen playback of whatever the video field
        // holds at tap time, which includes a video loaded later through loadVideo.
        includeVideoVieworImageView.vvResponse.setOnClickListener(object : DoubleClickListener() {
            override fun onDoubleClick() {
                val intent = Intent(activityContext, FullScreenVideoPlayer::class.java)
                intent.putExtra("video", video)
                activityContext.startActivity(intent)
            }
        })
    }

    // Calling checkPermission before this is assigned throws UninitializedPropertyAccessException;
    // both picker buttons assign it first.
    private lateinit var permissionlistener: PermissionListener
    private fun checkPermission() {
        // Both storage and camera permissions are requested together before either picker opens.
        // From API 33 on, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO take the storage permission's place.
        val storage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO) else arrayOf(WRITE_EXTERNAL_STORAGE)
        // The storage array is spread ahead of CAMERA. That gives three permissions on API 33 and
        // above and two below it. TedPermission calls back onPermissionGranted only when all of
        // them are granted.
        TedPermission.with(context).setPermissionListener(permissionlistener)
            .setDeniedMessage(context.getString(R.string.error_permission_denied))
            .setPermissions(*storage, android.Manifest.permission.CAMERA)
            .check()
    }

    // Maps a QuestionTypes value to its icon and label on tvAnswerType. Only the short, long and
    // choice types change the options area. The choice types also relabel btnAddOption and rebuild
    // the option list. An int that matches no case leaves the views unchanged.
    private fun filterViewType(questionType: Int) {
        when (questionType) {
            QuestionTypes.SHORT_ANSWER.value -> {
                setStartDrawableCompat(QuestionTypes.SHORT_ANSWER.ansTypeIcon)
                tvAnswerType.text = QuestionTypes.SHORT_ANSWER.ansTypeName
                showShortAnswer()
            }
            QuestionTypes.LONG_ANSWER.value -> {
                setStartDrawableCompat(QuestionTypes.LONG_ANSWER.ansTypeIcon)
                tvAnswerType.text = QuestionTypes.LONG_ANSWER.ansTypeName
                showLongAnswer()
            }
            QuestionTypes.MULTIPLE_CHOICE.value -> {
                setStartDrawableCompat(QuestionTypes.MULTIPLE_CHOICE.ansTypeIcon)
                tvAnswerType.text = QuestionTypes.MULTIPLE_CHOICE.ansTypeName
                btnAddOption.text = context.getString(R.string.add_option)
                showMultipleChoiceAnswer()
            }
            QuestionTypes.CHECKBOXES.value -> {
                setStartDrawableCompat(QuestionTypes.CHECKBOXES.ansTypeIcon)
                tvAnswerType.text = QuestionTypes.CHECKBOXES.ansTypeName
                btnAddOption.text = context.getString(R.string.add_checkbox)
                showCheckboxes()
            }
            QuestionTypes.DATE.value -> {
                setStartDrawableCompat(QuestionTypes.DATE.ansTypeIcon)
                tvAnswerType.text = QuestionTypes.DATE.ansTypeName
            }
            QuestionTypes.TIME.value -> {
                setStartDrawableCompat(QuestionTypes.TIME.ansTypeIcon)
                tvAnswerType.text = QuestionTypes.TIME.ansTypeName
            }
            QuestionTypes.IMAGE_GIF.value -> {
                setStartDrawableCompat(QuestionTypes.IMAGE_GIF.ansTypeIcon)
                tvAnswerType.text = QuestionTypes.IMAGE_GIF.ansTypeName
            }
            QuestionTypes.SHORT_VIDEO.value -> {
                setStartDrawableCompat(QuestionTypes.SHORT_VIDEO.ansTypeIcon)
                tvAnswerType.text = QuestionTypes.SHORT_VIDEO.ansTypeName
            }
        }
    }

    // Before onCreate, findViewById finds no view, so only the field is stored and init applies it
    // later. Once the views exist, the header and options area refresh at once.
    fun setViewType(questionType: QuestionTypes) {
        questionViewType = questionType
        if (findViewById<android.view.View>(R.id.tvAnswerType) != null) {
            filterViewType(questionViewType.value)
        }
    }

    private fun showShortAnswer() {
        lMultipleOptions.visibility = View.GONE
    }

    private fun showLongAnswer() {
        lMultipleOptions.visibility = View.GONE
    }

    // Clears and rebuilds the rows. The add button's listener is replaced so new rows get the
    // "Option" label rather than "Checkbox". In edit mode the saved choices are reloaded, so
    // switching type again discards rows typed in the meantime.
    private fun showMultipleChoiceAnswer() {
        multipleOptionsAdapter?.clear()
        lMultipleOptions.visibility = View.VISIBLE
        btnAddOption.setOnClickListener {
            multipleOptionsAdapter?.addItem("Option", "")
        }

        if (isEdit) {
            for (strAnswer in questionModel!!.answer_choice) {
                multipleOptionsAdapter?.addItem("Option", strAnswer)
            }
        }
    }

    // Takes a drawable resource id. AppCompatResources also resolves vector drawables on older API
    // levels. The icon goes in the left slot at its intrinsic size.
    private fun setStartDrawableCompat(image: Int) {
        val img = AppCompatResources.getDrawable(context, image)
        tvAnswerType.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
    }

    // Mirror of showMultipleChoiceAnswer with the "Checkbox" label for both new and restored rows.
    private fun showCheckboxes() {
        multipleOptionsAdapter?.clear()
        lMultipleOptions.visibility = View.VISIBLE
        btnAddOption.setOnClickListener {
            multipleOptionsAdapter?.addItem("Checkbox", "")
        }

        if (isEdit) {
            for (strAnswer in questionModel!!.answer_choice) {
                multipleOptionsAdapter?.addItem("Checkbox", strAnswer)
            }
        }
    }

    fun setQuestionAddListener(onQuestionAddListener: OnQuestionAddListener) {
        this.onQuestionAddListener = onQuestionAddListener
    }

    // result turns true only when the question text is non-empty; text made only of spaces passes,
    // because only emptiness is checked. For the choice types every option must be non-blank after
    // trimming. For example, options "Red" and "  ": the second trims to empty, so result becomes
    // false, a Toast appears and false is returned.
    private fun isValidate(): Boolean {
        var result = false
        var message = ""
        if (etvQuestion != null && etvQuestion.text.toString().isNotEmpty()) {
            result = true
            etvQuestion.error = null

            if (questionViewType.value == QuestionTypes.CHECKBOXES.value ||
                questionViewType.value == QuestionTypes.MULTIPLE_CHOICE.value) {
                // If the adapter is missing, validation fails without any message.
                val adapter: MultipleOptionsAdapter = multipleOptionsAdapter ?: return false
                // No rows at all is rejected with its own message before the per-row check.
                if (adapter.getAllOptionList().size == 0) {
                    Toast.makeText(
                        context, context.getString(R.string.err_add_options),
                        Toast.LENGTH_SHORT
                    ).show()
                    return false
                }

                for (model in adapter.getAllOptionList()) {
                    if (model.optionValue == null || model.optionValue!!.trim().isEmpty()) {
                        message = if (questionViewType.value == QuestionTypes.CHECKBOXES.value) {
                            context.getString(R.string.err_enter_all_options_value)
                        } else if (questionViewType.value == QuestionTypes.MULTIPLE_CHOICE.value) {
                            context.getString(R.string.err_enter_all_options_value)
                        } else {
                            ""
                        }
                        result = false
                        break
                    }
                }

                if (!result) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    return false
                }

                // Only reached when every row passed; values are copied untrimmed, so "Red " is
                // saved with its trailing space.
                for (model in adapter.getAllOptionList()) {
                    optionList.add(model.optionValue!!)
                }
            }
        } else {
            etvQuestion.error = context.getString(R.string.field_can_not_blank)
        }
        return result
    }

    // Called by the host with a decoded file path after image compression.
    // BitmapFactory.decodeFile returns null for a path it cannot decode, leaving the preview blank
    // while image still holds the path. The video and its player are dropped so only the image is
    // kept.
    fun loadImage(mediaPath: String) {
        includeVideoVieworImageView.visibility = View.VISIBLE
        ibtnClose.visibility = View.VISIBLE
        image = mediaPath
        video = ""
        if (exoPlayerHelper != null) {
            exoPlayerHelper!!.releasePlayer()
            exoPlayerHelper = null
        }

        includeVideoVieworImageView.vvResponse.visibility = View.GONE
        // The play/pause button is hidden too, so no video controls remain on an image preview.
        includeVideoVieworImageView.ibtnPlayPause.visibility = View.GONE
        includeVideoVieworImageView.ivPicture.visibility = View.VISIBLE
        includeVideoVieworImageView.ivPicture.setImageBitmap(BitmapFactory.decodeFile(image))
    }

    // Called by the host after trimming; clears image and builds a new player for mediaPath,
    // replacing any video shown before.
    fun loadVideo(mediaPath: String) {
        includeVideoVieworImageView.visibility = View.VISIBLE
        ibtnClose.visibility = View.VISIBLE
        image = ""
        video = mediaPath

        includeVideoVieworImageView.vvResponse.visibility = View.VISIBLE
        includeVideoVieworImageView.ivPicture.visibility = View.GONE
        if (exoPlayerHelper != null) {
            exoPlayerHelper!!.releasePlayer()
            exoPlayerHelper = null
        }

        // Only the full-screen tap does anything; all other callbacks are empty. The play and
        // pause taps return false.
        exoPlayerHelper = ExoPlayerHelper.Builder(context, includeVideoVieworImageView.vvResponse)
            .setExoPlayerEventsListener(object : ExoPlayerListener {
                override fun onVideoTapped() { }
                override fun onFullScreenBtnTap() {
                    val intent = Intent(activityContext, FullScreenVideoPlayer::class.java)
                    intent.putExtra("video", video)
                    activityContext.startActivity(intent)
                }

                override fun createExoPlayerCalled(isToPrepare: Boolean) { }
                override fun onVideoResumeDataLoaded(currentWindowIndex: Int, videoResumePosition: Long, isResumeWhenReady: Boolean) { }
                override fun onLoadingStatusChanged(isLoading: Boolean, bufferedPosition: Long, streamPlayingTimePercent: Int) { }
                override fun onPlayerStateIdle(previousWindowIndex: Int) { }
                override fun onPlayerBuffering(previousWindowIndex: Int) { }
                override fun onPlayerPlaying(previousWindowIndex: Int) { }
                override fun onPlayerPaused(previousWindowIndex: Int) { }
                override fun onPlayerStateEnded(previousWindowIndex: Int) { }
                override fun onMuteStateChanged(state: Boolean) { }
                override fun onPlayerError(errorString: String) { }
                override fun onTracksChanged(previousWindowIndex: Int, nextWindowIndex: Int, isPlayBackStateReady: Boolean) { }
                override fun releaseExoPlayerCalled() { }
                override fun onPlayBtnTap() = false
                override fun onPauseBtnTap() = false
            })
            .setVideoUrls(video)
            .setUiControllersVisibility(true)
            .setFullScreenBtnVisible()
            .createAndPrepare()
    }

    // Implemented by the host to receive the finished question; it is called once per successful
    // Done, after the dialog has been dismissed.
    interface OnQuestionAddListener {
        fun onQuestionAdded(questionModel: QuestionModel, isEdit: Boolean)
    }
}
