/*
 * Shows a list of contest questions in a RecyclerView, one row layout per answer type, and writes
 * what the user enters straight back into each question's answers object. getItemViewType turns
 * the answer_type string into a view type, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder runs that holder's onBind and then fills the row's shared
 * image-or-video header. Every holder keeps the QuestionData it was bound to and changes its
 * answers from listeners, so the list returned by getallQuestionList carries the current answers
 * and the isFilledup flags that colour each mandatory marker. Question videos play through
 * ExoPlayerHelper instances kept in playersMap by position, which the pause, play and release
 * methods act on. Picked image and video files come back through loadImage and the one-argument
 * loadVideo, which use the static imgPosition and vidPosition to find their question.
 */
package com.brimetra.home.adapters

import android.Manifest
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.textfield.TextInputEditText
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.ExoPlayerHelper.ExoPlayerListener
import com.brimetra.FullScreenVideoPlayer
import com.brimetra.R
import com.brimetra.model.AnswerData
import com.brimetra.model.AnswerUserData
import com.brimetra.model.QuestionData
import com.brimetra.post_competition.interfaces.OnStartTimeSelectListener
import com.brimetra.utils.AppConstant
import com.brimetra.utils.BaseViewHolder
import com.brimetra.utils.DoubleClickListener
import com.brimetra.utils.ImageHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Takes the Context used for inflation, colours, drawables and starting the full-screen player,
 * and the FragmentManager that only DateViewHolder uses, to show its MaterialDatePicker.
 */
class QuestionsAdapter (context: Context,private val childFragmentManager: FragmentManager) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Public and mutable; inflation, ContextCompat lookups and the full-screen Intents read this
     * property when they run, so assigning a new context affects later rows and later taps,
     * including listeners already set.
     */
    var context: Context = context
    /**
     * Backing list for every row; positions index it directly, and holders keep references to its
     * elements, so answers typed into a row land in these same QuestionData objects.
     */
    private var questionModelList: ArrayList<QuestionData> = ArrayList()
    /**
     * Adapter position to the player helper built for that row's question video; filled only by
     * loadVideo when it is given an index, and an entry stays in the map after
     * releaseRecycledPlayers or releaseAllPlayers have released it.
     */
    var playersMap = mutableMapOf<Int, ExoPlayerHelper>()
    /**
     * The index and helper that playIndexThenPausePreviousPlayer last started, kept so they can be
     * paused before another player starts; null until that method first finds a helper.
     */
    var currentPlayingVideo: Pair<Int, ExoPlayerHelper>? = null

    /**
     * Inflates the layout for the view type from getItemViewType and wraps it in the matching
     * holder. Each layout is inflated with the parent so its layout params resolve, but with
     * attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // Assigned in exactly one branch of the when below and returned afterwards.
        val viewHolder: BaseViewHolder
        when (viewType) {
            // Short and long answers use separate layouts and holders; the long one reaches its
            // views through an inner viewLongAns container instead of direct fields.
            com.brimetra.post_competition.QuestionTypes.SHORT_ANSWER.value -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_short_answer_item,
                    parent,
                    false
                )
                viewHolder = ShortAnswerViewHolder(view)
            }
            com.brimetra.post_competition.QuestionTypes.LONG_ANSWER.value -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_long_answer_item,
                    parent,
                    false
                )
                viewHolder = LongAnswerViewHolder(view)
            }
            // Choice-based rows build their buttons or boxes at bind time from answer_choice, so
            // one inflated layout serves any number of choices.
            com.brimetra.post_competition.QuestionTypes.MULTIPLE_CHOICE.value -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_multiple_choice_answer_item,
                    parent,
                    false
                )
                viewHolder = MultipleChoiceViewHolder(view)
            }
            com.brimetra.post_competition.QuestionTypes.CHECKBOXES.value -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_checkboxes_answer_item,
                    parent,
                    false
                )
                viewHolder = CheckboxesViewHolder(view)
            }
            com.brimetra.post_competition.QuestionTypes.DATE.value -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_date_answer_item,
                    parent,
                    false
                )
                // The date holder gets the fragment manager because MaterialDatePicker is a
                // DialogFragment and needs one to be shown.
                viewHolder = DateViewHolder(view,childFragmentManager)
            }
            com.brimetra.post_competition.QuestionTypes.TIME.value -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_time_answer_item,
                    parent,
                    false
                )
                // The time holder opens a plain TimePickerDialog, which needs only a context, so
                // no fragment manager is passed.
                viewHolder = TimeViewHolder(view)
            }
            com.brimetra.post_competition.QuestionTypes.IMAGE_GIF.value -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_image_gif_item,
                    parent,
                    false
                )
                // Image answers get a holder for attaching a picture file and typing tags; the
                // question's own image, if any, is shown in the separate header.
                viewHolder = ImageViewHolder(view)
            }
            com.brimetra.post_competition.QuestionTypes.SHORT_VIDEO.value -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.layout_video_item,
                    parent,
                    false
                )
                // Short video answers get a holder for attaching a video file and writing
                // hashtags, separate from any video shown in the question header.
                viewHolder = VideoViewHolder(view)
            }
            else -> {
                viewHolder = null!!
            }
        }

        return viewHolder
    }

    /**
     * Maps the question's answer_type string to the numeric value of the QuestionTypes entry whose
     * ansTypeName equals it; onCreateViewHolder and onBindViewHolder both switch on this number,
     * so a new answer type needs a branch in all three places. A string matching none of the names
     * falls back to NO_SELECTION's value.
     */
    override fun getItemViewType(position: Int): Int {

        return when (questionModelList[position].answer_type) {
            com.brimetra.post_competition.QuestionTypes.SHORT_ANSWER.ansTypeName -> {
                com.brimetra.post_competition.QuestionTypes.SHORT_ANSWER.value
            }
            com.brimetra.post_competition.QuestionTypes.LONG_ANSWER.ansTypeName -> {
                com.brimetra.post_competition.QuestionTypes.LONG_ANSWER.value
            }
            com.brimetra.post_competition.QuestionTypes.MULTIPLE_CHOICE.ansTypeName -> {
                com.brimetra.post_competition.QuestionTypes.MULTIPLE_CHOICE.value
            }
            com.brimetra.post_competition.QuestionTypes.CHECKBOXES.ansTypeName -> {
                com.brimetra.post_competition.QuestionTypes.CHECKBOXES.value
            }
            com.brimetra.post_competition.QuestionTypes.DATE.ansTypeName -> {
                com.brimetra.post_competition.QuestionTypes.DATE.value
            }
            com.brimetra.post_competition.QuestionTypes.TIME.ansTypeName -> {
                com.brimetra.post_competition.QuestionTypes.TIME.value
            }
            com.brimetra.post_competition.QuestionTypes.IMAGE_GIF.ansTypeName -> {
                com.brimetra.post_competition.QuestionTypes.IMAGE_GIF.value
            }
            com.brimetra.post_competition.QuestionTypes.SHORT_VIDEO.ansTypeName -> {
                com.brimetra.post_competition.QuestionTypes.SHORT_VIDEO.value
            }
            else -> {
                com.brimetra.post_competition.QuestionTypes.NO_SELECTION.value
            }
        }
    }

    /**
     * Row count follows the backing list, which only addAllItems refills.
     */
    override fun getItemCount(): Int {
        return questionModelList.size
    }

    /**
     * Binds one row in two steps: the type-specific holder fills in the question, its saved answer
     * and its listeners, then the header shows the question's image, its video or nothing. The
     * header steps are written out per type because each holder exposes the header view through
     * its own field.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A question with an empty id gets a fresh AnswerData of blank strings, zeros, false flags
        // and an empty selection list on every bind, replacing the object it held; questions with
        // any other id must already carry answers, since every holder dereferences it with !!.
        if(questionModelList[position].id.equals("")) {
            questionModelList[position].answers = AnswerData(
                "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "",
                "", AnswerUserData("","","","","","",
                    0),
                0, false,"", ArrayList(),
                "","",false,0,"",false,false,0,0)
        }

        // Uses the same view type that chose the holder in onCreateViewHolder, so the cast in each
        // branch matches the holder built for this row.
        when (getItemViewType(position)) {
            com.brimetra.post_competition.QuestionTypes.SHORT_ANSWER.value -> {
                // Holder binding runs before the header so the answer text and marker are set even
                // if loading media below throws.
                val viewHolder = holder as ShortAnswerViewHolder
                viewHolder.onBind(questionModelList[position])

                // The header is hidden only when both image and video are blank, meaning empty or
                // whitespace; when both are set, the image wins and no player is created for the
                // video.
                if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                    viewHolder.includeVideoVieworImageView.visibility = View.GONE
                } else {

                    viewHolder.includeVideoVieworImageView.visibility = View.VISIBLE

                    if (!questionModelList[position].image.isBlank()) { // Display Image
                        // Both visibilities are set explicitly because a recycled row may still
                        // show the player from an earlier video question.
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.GONE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.VISIBLE
                        if (questionModelList[position].image != null) {
                            ImageHelper.load(
                                viewHolder.includeVideoVieworImageView.findViewById(R.id.ivPicture),
                                questionModelList[position].image,
                                ContextCompat.getDrawable(context, R.color.colorBlue),
                                null
                            )
                        }

                    } else { // Display Video
                        // The reverse swap for a video question, again overriding whatever the
                        // recycled row showed last.
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.VISIBLE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.GONE

                        // An empty video string, or one exactly equal to the fixed base address,
                        // counts as missing: the not-found text is shown instead of building a
                        // player.
                        if (questionModelList[position].video != null && questionModelList[position].video.isNotEmpty() && questionModelList[position].video != "https://api.contest.example/") {
                            // Hidden first so a recycled row that showed the not-found text for an
                            // earlier question clears it.
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.GONE

                            // Builds a player for this row and stores it under position in
                            // playersMap; loadVideo releases any helper already stored for that
                            // position first.
                            loadVideo(
                                viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse),
                                questionModelList[position].video, object : PlayerStateCallback {
                                    // The buffering, playing and finished callbacks only log; they
                                    // do not change currentPlayingVideo or pause other players.
                                    override fun onVideoBuffering() {
                                        Log.e("onVideoBuffering", "onVideoBuffering")
                                    }

                                    override fun onStartedPlaying() {
                                        Log.e("onStartedPlaying", "onStartedPlaying")
                                    }

                                    override fun onFinishedPlaying() {
                                        Log.e("onFinishedPlaying", "onFinishedPlaying")
                                    }

                                    // The full-screen button opens FullScreenVideoPlayer with the
                                    // video URL and, under the extra key CompetetionData, the
                                    // position captured when this row was bound.
                                    override fun onFullScreenBtnTap() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        intent.putExtra("CompetetionData", position)
                                        context.startActivity(intent)
                                    }

                                },
                                holder.itemView.context,
                                position
                            )

                            // A double tap on the player opens the same full-screen screen, but
                            // passes only the video URL, without the position extra.
                            viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                                .setOnClickListener(object : DoubleClickListener() {
                                    override fun onDoubleClick() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        context.startActivity(intent)
                                    }
                                })
                        } else {
                            // The PlayerView stays visible next to the not-found text and no
                            // player is created, so playersMap keeps whatever it held for this
                            // position.
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }

            // The long-answer holder has no header field, so every step looks the header and its
            // children up again from viewLongAns; the decisions are the same as for short answers.
            com.brimetra.post_competition.QuestionTypes.LONG_ANSWER.value -> {
                val viewHolder = holder as LongAnswerViewHolder
                viewHolder.onBind(questionModelList[position])

                // Blank checks on image and video decide the header exactly as for the other
                // types.
                if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                    viewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView).visibility =
                        View.GONE
                } else {

                    viewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView).visibility =
                        View.VISIBLE

                    if (!questionModelList[position].image.isBlank()) { // Display Image
                        viewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                            .findViewById<PlayerView>(R.id.vvResponse).visibility = View.GONE
                        viewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                            .findViewById<ImageView>(R.id.ivPicture).visibility = View.VISIBLE
                        if (questionModelList[position].image != null) {
                            ImageHelper.load(
                                viewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                                    .findViewById(R.id.ivPicture),
                                questionModelList[position].image,
                                ContextCompat.getDrawable(context, R.color.colorBlue),
                                null
                            )
                        }

                    } else { // Display Video
                        viewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                            .findViewById<PlayerView>(R.id.vvResponse).visibility = View.VISIBLE
                        viewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                            .findViewById<ImageView>(R.id.ivPicture).visibility = View.GONE

                        if (questionModelList[position].video != null && questionModelList[position].video.isNotEmpty() && questionModelList[position].video != "https://api.contest.example/") {
                            viewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                                .findViewById<TextView>(R.id.tvUrlNotFound).visibility = View.GONE

                            // The player view is found through two lookups, viewLongAns then the
                            // header, each time this branch runs.
                            loadVideo(
                                viewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                                    .findViewById(R.id.vvResponse),
                                questionModelList[position].video, object : PlayerStateCallback {
                                    override fun onVideoBuffering() {
                                        Log.e("onVideoBuffering", "onVideoBuffering")
                                    }

                                    override fun onStartedPlaying() {
                                        Log.e("onStartedPlaying", "onStartedPlaying")
                                    }

                                    override fun onFinishedPlaying() {
                                        Log.e("onFinishedPlaying", "onFinishedPlaying")
                                    }

                                    // The position put in the extra is the one this bind ran with,
                                    // not re-read when the button is tapped.
                                    override fun onFullScreenBtnTap() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        intent.putExtra("CompetetionData", position)
                                        context.startActivity(intent)
                                    }

                                },
                                holder.itemView.context,
                                position
                            )

                            // The double-tap listener replaces any click listener the player view
                            // had from an earlier bind of this row.
                            viewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                                .findViewById<PlayerView>(R.id.vvResponse)
                                .setOnClickListener(object : DoubleClickListener() {
                                    override fun onDoubleClick() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        context.startActivity(intent)
                                    }
                                })
                        } else {
                            viewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                                .findViewById<TextView>(R.id.tvUrlNotFound).visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Multiple choice also passes position, which the holder only uses as the tag of each
            // radio button it builds.
            com.brimetra.post_competition.QuestionTypes.MULTIPLE_CHOICE.value -> {
                val viewHolder = holder as MultipleChoiceViewHolder
                viewHolder.onBind(questionModelList[position], position)

                // From here the header is filled through the holder's includeVideoVieworImageView
                // field, the same way as for short answers.
                if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                    viewHolder.includeVideoVieworImageView.visibility = View.GONE
                } else {

                    viewHolder.includeVideoVieworImageView.visibility = View.VISIBLE

                    if (!questionModelList[position].image.isBlank()) { // Display Image
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.GONE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.VISIBLE
                        if (questionModelList[position].image != null) {
                            ImageHelper.load(
                                viewHolder.includeVideoVieworImageView.findViewById(R.id.ivPicture),
                                questionModelList[position].image,
                                ContextCompat.getDrawable(context, R.color.colorBlue),
                                null
                            )
                        }
                    } else { // Display Video
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.VISIBLE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.GONE

                        // The same three-part check as the other types guards against a missing or
                        // placeholder video address before any player is built.
                        if (questionModelList[position].video != null && questionModelList[position].video.isNotEmpty() && questionModelList[position].video != "https://api.contest.example/") {
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.GONE

                            // The row's own context, holder.itemView.context, goes to the player
                            // builder, while the full-screen Intents use the adapter's context
                            // property.
                            loadVideo(
                                viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse),
                                questionModelList[position].video, object : PlayerStateCallback {
                                    override fun onVideoBuffering() {
                                        Log.e("onVideoBuffering", "onVideoBuffering")
                                    }

                                    override fun onStartedPlaying() {
                                        Log.e("onStartedPlaying", "onStartedPlaying")
                                    }

                                    override fun onFinishedPlaying() {
                                        Log.e("onFinishedPlaying", "onFinishedPlaying")
                                    }

                                    override fun onFullScreenBtnTap() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        // The position extra is an Int; FullScreenVideoPlayer
                                        // reads it under the key CompetetionData.
                                        intent.putExtra("CompetetionData", position)
                                        context.startActivity(intent)
                                    }

                                },
                                holder.itemView.context,
                                position
                            )

                            viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                                .setOnClickListener(object : DoubleClickListener() {
                                    override fun onDoubleClick() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        context.startActivity(intent)
                                    }
                                })
                        } else {
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }

            // Checkbox rows pass position the same way, tagging each checkbox built for the row.
            com.brimetra.post_competition.QuestionTypes.CHECKBOXES.value -> {
                val viewHolder = holder as CheckboxesViewHolder
                viewHolder.onBind(questionModelList[position], position)

                // With no image and no video the whole header is GONE, so it takes no space under
                // the checkboxes.
                if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                    viewHolder.includeVideoVieworImageView.visibility = View.GONE
                } else {

                    viewHolder.includeVideoVieworImageView.visibility = View.VISIBLE

                    if (!questionModelList[position].image.isBlank()) { // Display Image
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.GONE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.VISIBLE
                        if (questionModelList[position].image != null) {
                            ImageHelper.load(
                                viewHolder.includeVideoVieworImageView.findViewById(R.id.ivPicture),
                                questionModelList[position].image,
                                ContextCompat.getDrawable(context, R.color.colorBlue),
                                null
                            )
                        }
                    } else { // Display Video
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.VISIBLE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.GONE

                        if (questionModelList[position].video != null && questionModelList[position].video.isNotEmpty() && questionModelList[position].video != "https://api.contest.example/") {
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.GONE

                            // A new anonymous callback is created on every bind; the helper
                            // previously stored for this position is released by loadVideo before
                            // the new one replaces it.
                            loadVideo(
                                viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse),
                                questionModelList[position].video, object : PlayerStateCallback {
                                    override fun onVideoBuffering() {
                                        Log.e("onVideoBuffering", "onVideoBuffering")
                                    }

                                    override fun onStartedPlaying() {
                                        Log.e("onStartedPlaying", "onStartedPlaying")
                                    }

                                    override fun onFinishedPlaying() {
                                        Log.e("onFinishedPlaying", "onFinishedPlaying")
                                    }

                                    override fun onFullScreenBtnTap() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        intent.putExtra("CompetetionData", position)
                                        context.startActivity(intent)
                                    }

                                },
                                holder.itemView.context,
                                position
                            )

                            viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                                .setOnClickListener(object : DoubleClickListener() {
                                    override fun onDoubleClick() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        context.startActivity(intent)
                                    }
                                })
                        } else {
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }

            // The date holder stores the bound question so the picker listener, which outlives
            // this call, writes into the right answers.
            com.brimetra.post_competition.QuestionTypes.DATE.value -> {
                val viewHolder = holder as DateViewHolder
                viewHolder.onBind(questionModelList[position])

                // Header handling for date rows matches the other types; only the holder's own
                // bind differs.
                if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                    viewHolder.includeVideoVieworImageView.visibility = View.GONE
                } else {

                    viewHolder.includeVideoVieworImageView.visibility = View.VISIBLE

                    if (!questionModelList[position].image.isBlank()) { // Display Image
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.GONE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.VISIBLE
                        if (questionModelList[position].image != null) {
                            ImageHelper.load(
                                viewHolder.includeVideoVieworImageView.findViewById(R.id.ivPicture),
                                questionModelList[position].image,
                                ContextCompat.getDrawable(context, R.color.colorBlue),
                                null
                            )
                        }
                    } else { // Display Video
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.VISIBLE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.GONE

                        if (questionModelList[position].video != null && questionModelList[position].video.isNotEmpty() && questionModelList[position].video != "https://api.contest.example/") {
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.GONE

                            // Video loading here goes through the same per-position playersMap
                            // entry as every other type, so a position shows at most one tracked
                            // player.
                            loadVideo(
                                viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse),
                                questionModelList[position].video, object : PlayerStateCallback {
                                    override fun onVideoBuffering() {
                                        Log.e("onVideoBuffering", "onVideoBuffering")
                                    }

                                    override fun onStartedPlaying() {
                                        Log.e("onStartedPlaying", "onStartedPlaying")
                                    }

                                    override fun onFinishedPlaying() {
                                        Log.e("onFinishedPlaying", "onFinishedPlaying")
                                    }

                                    override fun onFullScreenBtnTap() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        intent.putExtra("CompetetionData", position)
                                        context.startActivity(intent)
                                    }

                                },
                                holder.itemView.context,
                                position
                            )

                            viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                                .setOnClickListener(object : DoubleClickListener() {
                                    override fun onDoubleClick() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        context.startActivity(intent)
                                    }
                                })
                        } else {
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }

            // The time holder likewise keeps the bound question for its dialog listener.
            com.brimetra.post_competition.QuestionTypes.TIME.value -> {
                val viewHolder = holder as TimeViewHolder
                viewHolder.onBind(questionModelList[position])

                if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                    viewHolder.includeVideoVieworImageView.visibility = View.GONE
                } else {

                    viewHolder.includeVideoVieworImageView.visibility = View.VISIBLE

                    if (!questionModelList[position].image.isBlank()) { // Display Image
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.GONE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.VISIBLE
                        if (questionModelList[position].image != null) {
                            ImageHelper.load(
                                viewHolder.includeVideoVieworImageView.findViewById(R.id.ivPicture),
                                questionModelList[position].image,
                                ContextCompat.getDrawable(context, R.color.colorBlue),
                                null
                            )
                        }
                    } else { // Display Video
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.VISIBLE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.GONE

                        if (questionModelList[position].video != null && questionModelList[position].video.isNotEmpty() && questionModelList[position].video != "https://api.contest.example/") {
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.GONE

                            // Loading happens on every bind of this row, so scrolling a video row
                            // back into view builds a new helper and releases the old one.
                            loadVideo(
                                viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse),
                                questionModelList[position].video, object : PlayerStateCallback {
                                    override fun onVideoBuffering() {
                                        Log.e("onVideoBuffering", "onVideoBuffering")
                                    }

                                    override fun onStartedPlaying() {
                                        Log.e("onStartedPlaying", "onStartedPlaying")
                                    }

                                    override fun onFinishedPlaying() {
                                        Log.e("onFinishedPlaying", "onFinishedPlaying")
                                    }

                                    override fun onFullScreenBtnTap() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        intent.putExtra("CompetetionData", position)
                                        context.startActivity(intent)
                                    }

                                },
                                holder.itemView.context,
                                position
                            )

                            viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                                .setOnClickListener(object : DoubleClickListener() {
                                    override fun onDoubleClick() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        context.startActivity(intent)
                                    }
                                })
                        } else {
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }

            // The image-answer holder receives position to hand to its attach-image click
            // listener.
            com.brimetra.post_competition.QuestionTypes.IMAGE_GIF.value -> {
                val viewHolder = holder as ImageViewHolder
                viewHolder.onBind(questionModelList[position],position)

                if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                    viewHolder.includeVideoVieworImageView.visibility = View.GONE
                } else {

                    viewHolder.includeVideoVieworImageView.visibility = View.VISIBLE

                    if (!questionModelList[position].image.isBlank()) { // Display Image
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.GONE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.VISIBLE
                        if (questionModelList[position].image != null) {
                            ImageHelper.load(
                                viewHolder.includeVideoVieworImageView.findViewById(R.id.ivPicture),
                                questionModelList[position].image,
                                ContextCompat.getDrawable(context, R.color.colorBlue),
                                null
                            )
                        }
                    } else { // Display Video
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.VISIBLE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.GONE

                        if (questionModelList[position].video != null && questionModelList[position].video.isNotEmpty() && questionModelList[position].video != "https://api.contest.example/") {
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.GONE

                            // The question's own video in the header is unrelated to answer_image,
                            // which the holder shows as a file name in its attach field.
                            loadVideo(
                                viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse),
                                questionModelList[position].video, object : PlayerStateCallback {
                                    override fun onVideoBuffering() {
                                        Log.e("onVideoBuffering", "onVideoBuffering")
                                    }

                                    override fun onStartedPlaying() {
                                        Log.e("onStartedPlaying", "onStartedPlaying")
                                    }

                                    override fun onFinishedPlaying() {
                                        Log.e("onFinishedPlaying", "onFinishedPlaying")
                                    }

                                    override fun onFullScreenBtnTap() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        intent.putExtra("CompetetionData", position)
                                        context.startActivity(intent)
                                    }

                                },
                                holder.itemView.context,
                                position
                            )

                            viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                                .setOnClickListener(object : DoubleClickListener() {
                                    override fun onDoubleClick() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        context.startActivity(intent)
                                    }
                                })
                        } else {
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }

            // The video-answer holder receives position to hand to its attach-video click
            // listener.
            com.brimetra.post_competition.QuestionTypes.SHORT_VIDEO.value -> {
                val viewHolder = holder as VideoViewHolder
                viewHolder.onBind(questionModelList[position], position)

                if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                    viewHolder.includeVideoVieworImageView.visibility = View.GONE
                } else {

                    viewHolder.includeVideoVieworImageView.visibility = View.VISIBLE

                    if (!questionModelList[position].image.isBlank()) { // Display Image
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.GONE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.VISIBLE
                        if (questionModelList[position].image != null) {
                            ImageHelper.load(
                                viewHolder.includeVideoVieworImageView.findViewById(R.id.ivPicture),
                                questionModelList[position].image,
                                ContextCompat.getDrawable(context, R.color.colorBlue),
                                null
                            )
                        }
                    } else { // Display Video
                        viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                            View.VISIBLE
                        viewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                            View.GONE

                        if (questionModelList[position].video != null && questionModelList[position].video.isNotEmpty() && questionModelList[position].video != "https://api.contest.example/") {
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.GONE

                            // The header player for the question's video is the only player this
                            // row creates; the video the user attaches is shown by name, not
                            // played here.
                            loadVideo(
                                viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse),
                                questionModelList[position].video, object : PlayerStateCallback {
                                    override fun onVideoBuffering() {
                                        Log.e("onVideoBuffering", "onVideoBuffering")
                                    }

                                    override fun onStartedPlaying() {
                                        Log.e("onStartedPlaying", "onStartedPlaying")
                                    }

                                    override fun onFinishedPlaying() {
                                        Log.e("onFinishedPlaying", "onFinishedPlaying")
                                    }

                                    override fun onFullScreenBtnTap() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        intent.putExtra("CompetetionData", position)
                                        context.startActivity(intent)
                                    }

                                },
                                holder.itemView.context,
                                position
                            )

                            viewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                                .setOnClickListener(object : DoubleClickListener() {
                                    override fun onDoubleClick() {
                                        val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                        intent.putExtra(
                                            "video", questionModelList[position].video
                                        )
                                        context.startActivity(intent)
                                    }
                                })

                        } else {
                            viewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                                View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Player release for a recycled row goes through releaseRecycledPlayers, keyed by the holder's
     * layoutPosition, the index it was bound under; adapterPosition is RecyclerView.NO_POSITION
     * (-1) after notifyDataSetChanged.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        releaseRecycledPlayers(holder.layoutPosition)
        super.onViewRecycled(holder)
    }

    /**
     * Calls releasePlayer on the helper stored for index, if any, but leaves it in playersMap; a
     * later loadVideo for that index calls releasePlayer on it again before replacing it, and
     * playIndexThenPausePreviousPlayer can still find it.
     */
    public fun releaseRecycledPlayers(index: Int) {
        playersMap[index]?.releasePlayer()
    }

    /**
     * Pauses whichever helper playIndexThenPausePreviousPlayer last recorded; does nothing while
     * none has been recorded.
     */
    public fun pauseCurrentPlayingVideo() {
        currentPlayingVideo?.second?.playerPause()
    }

    /**
     * Calls releasePlayer on every stored helper without clearing the map, so map entries and
     * currentPlayingVideo still refer to the released helpers afterwards.
     */
    public fun releaseAllPlayers() {
        playersMap.forEach { (_, videoPlayer) -> videoPlayer.releasePlayer() }
    }

    /**
     * Pauses the recorded player first, then plays the helper at index. The record moves to index
     * only when a helper exists there; otherwise the earlier, now paused, pair stays recorded.
     * With players at 0 and 2, calling with 2 pauses 0 and records (2, helper); calling next with
     * 1 pauses 2 and leaves (2, helper) recorded.
     */
    public fun playIndexThenPausePreviousPlayer(index: Int) {
        pauseCurrentPlayingVideo()
        playersMap[index]?.playerPlay()
        playersMap[index]?.let {
            currentPlayingVideo = Pair(index, it)
        }
    }

    /**
     * Replaces the contents of the existing list rather than the list object, so a list obtained
     * from getallQuestionList stays the live one, then redraws every row. playersMap is keyed by
     * position and is not cleared here, so old helpers stay until their positions are loaded again
     * or released.
     */
    fun addAllItems(questionList: ArrayList<QuestionData>) {
        this.questionModelList.clear()
        this.questionModelList.addAll(questionList)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy, so callers read the answers the rows have
     * written, and any change they make shows at the next bind.
     */
    fun getallQuestionList() = this.questionModelList

    /**
     * Row with a single-line text answer; it keeps the watcher it attached so the next bind can
     * detach it before reusing the field.
     */
    class ShortAnswerViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Watcher added by the last onBind; it writes into the QuestionData of that bind, so it
         * has to come off before the field shows another question.
         */
        private var answerWatcher: TextWatcher? = null
        /**
         * Overrides BaseViewHolder's clear with no work; per-row reset happens in onBind instead.
         */
        override fun clear() {

        }

        val tvQuestion = itemView.findViewById<TextView>(R.id.tvQuestion)
        val tvMandatory = itemView.findViewById<TextView>(R.id.tvMandatory)
        /**
         * The image-or-video header that onBindViewHolder fills after this holder's onBind.
         */
        val includeVideoVieworImageView = itemView.findViewById<View>(R.id.includeVideoVieworImageView)

        /**
         * Restores the saved answer, question text, mandatory marker and public icon, then
         * attaches a fresh watcher that keeps answers in step with the field.
         */
        fun onBind(questionModel: QuestionData) {
            val tietShortAnswer = itemView.findViewById<TextInputEditText>(R.id.tietShortAnswer)
            // Detaches the previous watcher before setText; otherwise restoring this question's
            // text would fire it and write that text into the previously bound question.
            answerWatcher?.let { tietShortAnswer.removeTextChangedListener(it) }
            // answers must be non-null here; onBindViewHolder only guarantees that for questions
            // with an empty id.
            tietShortAnswer.setText(questionModel.answers!!.answer)

            tvQuestion.text = questionModel.question

            //if mandatory question than validating tick
            if (questionModel.mandatory.equals("true", true)) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            // Marker colour is lightest blue once filled and red while a mandatory question is
            // unfilled; non-mandatory rows are reset to blue so a red left by a recycled row does
            // not carry over.
            if (questionModel.mandatory.equals("true", true) && questionModel.answers != null)  {
                if (questionModel.answers!!.isFilledup){
                    tvMandatory.setTextColor(ContextCompat.getColor(itemView.context,R.color.colorLightestBlue))
                }
                else{
                    tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                }
            } else {
                tvMandatory.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorLightestBlue
                    )
                )
            }

            //if public question than validating tick
            if(questionModel.is_public.equals("true", true)) {
                // The drawable goes in the left slot of setCompoundDrawablesWithIntrinsicBounds,
                // so it sits before the question text.
                val drawableTop: Drawable? = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_winner_start)
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
            } else {
                // Clearing all four slots matters because this holder may have shown a public
                // question before.
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Trims before judging, so whitespace-only input counts as empty. Typing "  Paris
                // " stores "Paris" with isFilledup true, while "   " stores an empty answer and
                // marks the question unfilled; the field itself keeps the spaces.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.trim().isEmpty()){
                        questionModel.answers!!.answer = ""
                        questionModel.answers!!.isFilledup = false

                        tvMandatory.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorRed
                            )
                        )

                    } else {
                        tvMandatory.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorLightestBlue
                            )
                        )

                        questionModel.answers!!.answer = s.trim().toString()
                        questionModel.answers!!.isFilledup = true
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
            // Added after setText so restoring the saved text does not count as an edit.
            tietShortAnswer.addTextChangedListener(watcher)
            answerWatcher = watcher
        }

    }

    /**
     * Multi-line version of the short-answer row; every view is found through the viewLongAns
     * container on each use, and the edit field has the same id as in the short layout.
     */
    class LongAnswerViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private var answerWatcher: TextWatcher? = null
        override fun clear() {

        }

        val viewLongAns = itemView.findViewById<View>(R.id.viewLongAns)

        fun onBind(dataModel: QuestionData) {
            // Same order as the short row: the old watcher comes off before the saved text is
            // restored.
            answerWatcher?.let { viewLongAns.findViewById<TextInputEditText>(R.id.tietShortAnswer).removeTextChangedListener(it) }
            viewLongAns.findViewById<TextInputEditText>(R.id.tietShortAnswer).setText(dataModel.answers!!.answer)

            viewLongAns.findViewById<TextView>(R.id.tvQuestion).text = dataModel.question

            //if mandatory question than validating tick
            if (dataModel.mandatory.equals("true", true)) {
                viewLongAns.findViewById<TextView>(R.id.tvMandatory).visibility = View.VISIBLE
            } else {
                viewLongAns.findViewById<TextView>(R.id.tvMandatory).visibility = View.GONE
            }

            // Unlike the short row, nothing is set for non-mandatory questions; the marker is GONE
            // then, so its colour is not seen.
            if (dataModel.mandatory.equals(
                    "true",
                    true
                ) && dataModel.answers != null
            ) {

                if (dataModel.answers!!.isFilledup) {
                    viewLongAns.findViewById<TextView>(R.id.tvMandatory)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.colorLightestBlue))
                } else {
                    viewLongAns.findViewById<TextView>(R.id.tvMandatory)
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                }
            }

            //if public question than validating tick
            if (dataModel.is_public.equals(
                    "true",
                    true
                )
            ) {
                val drawableTop: Drawable? =
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.ic_winner_start
                    )
                viewLongAns.findViewById<TextView>(R.id.tvQuestion)
                    .setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
            } else {
                viewLongAns.findViewById<TextView>(R.id.tvQuestion)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
            }


            // Captures dataModel of this bind, so it must not stay attached once the row shows a
            // different question.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Writes trimmed text and the filled flag into the bound question and recolours
                // the marker on every change, so the marker turns red as soon as the field is
                // emptied.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.trim().isEmpty()) {
                        dataModel.answers!!.answer = ""
                        dataModel.answers!!.isFilledup = false
                        viewLongAns.findViewById<TextView>(R.id.tvMandatory)
                            .setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                    } else {
                        dataModel.answers!!.answer = s.trim().toString()
                        dataModel.answers!!.isFilledup = true
                        viewLongAns.findViewById<TextView>(R.id.tvMandatory)
                            .setTextColor(ContextCompat.getColor(itemView.context, R.color.colorLightestBlue))
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
            viewLongAns.findViewById<TextInputEditText>(R.id.tietShortAnswer).addTextChangedListener(watcher)
            answerWatcher = watcher
        }
    }

    /**
     * Row that rebuilds a RadioGroup from the question's answer_choice list on every bind and
     * stores the single checked choice as a one-element selected_answer list.
     */
    class MultipleChoiceViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {

        }

        /**
         * Container for the generated radio buttons; its contents belong to whichever question was
         * bound last.
         */
        private val rgMultipleChoice = itemView.findViewById<RadioGroup>(R.id.rgMultipleChoice)
        val tvQuestion = itemView.findViewById<TextView>(R.id.tvQuestion)
        val tvMandatory = itemView.findViewById<TextView>(R.id.tvMandatory)
        val includeVideoVieworImageView = itemView.findViewById<View>(R.id.includeVideoVieworImageView)

        /**
         * Scratch reference to the button being built in onBind; only the loop uses it.
         */
        private var rbView: RadioButton? = null

        /**
         * position is used only as the tag of each radio button.
         */
        fun onBind(dataModel: QuestionData,position: Int) {
            tvQuestion.text = dataModel.question

            //if mandatory question than validating tick
            if (dataModel.mandatory.equals("true", true)) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            if (dataModel.mandatory.equals(
                    "true",
                    true
                ) && dataModel.answers != null
            ) {

                if (dataModel.answers!!.isFilledup) {
                    tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorLightestBlue))
                } else {
                    tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                }
            }

            if (dataModel.is_public.equals(
                    "true",
                    true
                )
            ) {
                val drawableTop: Drawable? =
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.ic_winner_start
                    )
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
            } else {
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }

            // Removing the old buttons first keeps a recycled row from showing the choices of
            // another question.
            rgMultipleChoice.removeAllViews()
            for (index in dataModel.answer_choice){
                // Inflated with a null root, so layout_ attributes on the RadioButton root are not
                // applied as group params; RadioGroup supplies its default params when the button
                // is added.
                rbView=LayoutInflater.from(itemView.context).inflate(R.layout.view_radiobutton, null) as RadioButton?
                rbView!!.tag=position
                rbView!!.text=index

                // A button is checked when its text equals the first saved selection; with no
                // saved selection it keeps the checked state it was inflated with. Choices [A, B,
                // C] with selected_answer [B] check only B.
                if (dataModel.answers!!.selected_answer.size!=0) {
                    rbView!!.isChecked=(index==dataModel.answers!!.selected_answer[0])
                }
                rgMultipleChoice.addView(rbView)
            }

            // Set after the buttons exist; it finds the checked button through the group's checked
            // id and saves that button's text.
            rgMultipleChoice.setOnCheckedChangeListener { group, checkedId ->
                val radioButton = group?.findViewById<View>(group.checkedRadioButtonId) as? RadioButton
                // A null or unchecked result, as when the group has no checked button, changes
                // nothing, so this listener never sets an answer back to unfilled.
                if (radioButton != null && radioButton.isChecked ) {
                    val arrList = arrayListOf<String>()
                    arrList.add(radioButton.text.toString())

                    dataModel.answers!!.selected_answer = arrList
                    dataModel.answers!!.isFilledup = true

                    tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorLightestBlue))
                }
            }
        }
    }

    /**
     * Row that builds one CheckBox per choice and, on any click, recomputes the whole selection
     * from the boxes' states, so the saved list follows on-screen order rather than click order.
     */
    class CheckboxesViewHolder(itemView: View) : BaseViewHolder(itemView),View.OnClickListener {
        override fun clear() {

        }

        /**
         * Shared click handler for every box of the row; it reads questionModel, so onBind must
         * have run first. Choices [Red, Green, Blue] with Green then Red ticked store [Red, Green]
         * and mark the question filled; unticking all stores an empty list, unfilled, with the
         * marker red.
         */
        override fun onClick(v: View?) {
            //create array list of all selected data
            val arrList = arrayListOf<String>()
            for (cb in checkBoxList) {
                if (cb.isChecked) {
                    arrList.add(cb.text.toString())
                }
            }
            if (arrList.size==0){
                questionModel.answers!!.selected_answer=ArrayList()
                questionModel.answers!!.isFilledup = false
                tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
            }else {
                questionModel.answers!!.selected_answer = arrList
                questionModel.answers!!.isFilledup = true
                tvMandatory.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorLightestBlue
                    )
                )
            }

        }

        private val llCheckboxes = itemView.findViewById<LinearLayout>(R.id.llCheckboxes)
        /**
         * Set by onBind and read by onClick; it is lateinit, so a click before the first bind
         * would throw.
         */
        private lateinit var questionModel: QuestionData
        /**
         * The boxes built by the last onBind, in choice order; cleared together with the layout so
         * onClick never reads boxes from an earlier question.
         */
        private var checkBoxList: ArrayList<CheckBox> = ArrayList()

        /**
         * Scratch reference to the box being built in onBind.
         */
        private var cbView: CheckBox? = null
        val tvQuestion = itemView.findViewById<TextView>(R.id.tvQuestion)
        val tvMandatory = itemView.findViewById<TextView>(R.id.tvMandatory)
        val includeVideoVieworImageView = itemView.findViewById<View>(R.id.includeVideoVieworImageView)

        fun onBind(dataModel: QuestionData,position:Int) {
            // Stored before the boxes are built so a click on any of them updates this question.
            questionModel = dataModel
            tvQuestion.text = dataModel.question

            //if mandatory question than validating tick
            if (dataModel.mandatory.equals(
                    "true",
                    true
                )
            ) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            if (dataModel.mandatory.equals(
                    "true",
                    true
                ) && dataModel.answers != null
            ) {
                if (dataModel.answers!!.isFilledup) {
                    tvMandatory
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.colorLightestBlue))
                } else {
                    tvMandatory
                        .setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                }
            }

            //if public question than validating tick
            if(dataModel.is_public.equals("true", true)) {
                val drawableTop: Drawable? = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_winner_start)
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
            } else {
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }


            // Both the visible boxes and checkBoxList are emptied, keeping the two in step.
            llCheckboxes.removeAllViews()
            checkBoxList.clear()
            for (index in dataModel.answer_choice){
                cbView=LayoutInflater.from(itemView.context).inflate(R.layout.view_checkbox, null) as CheckBox?
                cbView!!.tag=position
                cbView!!.text=index
                // The holder itself is the click listener, so every box reports to onClick above.
                cbView!!.setOnClickListener(this)
                checkBoxList.add(cbView!!)

                // A box is checked when the saved selection contains its text; choices with
                // identical text are checked or unchecked together. With no saved selection the
                // box keeps its inflated state.
                if (dataModel.answers!!.selected_answer.size!=0) {
                    cbView!!.isChecked=(dataModel.answers!!.selected_answer.contains(index))
                }
                llCheckboxes.addView(cbView)
            }
        }
    }

    /**
     * Row whose answer is picked with a MaterialDatePicker; the field shows the "dd MMM, yyyy"
     * form while the stored answer goes through AppConstant.toCustomDate into the "yyyy-MM-dd"
     * form.
     */
    class DateViewHolder(itemView: View, private val childFragmentManager: FragmentManager) : BaseViewHolder(itemView) {
        override fun clear() {
        }

        /**
         * Set in onBind and read by startDateListener when the user confirms a picker.
         */
        private lateinit var questionModel: QuestionData
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        val tvMandatory: TextView = itemView.findViewById(R.id.tvMandatory)
        val includeVideoVieworImageView= itemView.findViewById<View>(R.id.includeVideoVieworImageView)
        private val tietDateAnswer: TextInputEditText = itemView.findViewById(R.id.tietDateAnswer)
        /**
         * One listener per holder, reused for every picker it opens; it writes into whichever
         * question onBind stored last.
         */
        private val startDateListener = object : MaterialPickerOnPositiveButtonClickListener<Long> {
            override fun onPositiveButtonClick(selection: Long) {
                // Writes the display text first and then converts that text, so what is stored
                // depends on the "dd MMM, yyyy" pattern converting cleanly through
                // AppConstant.toCustomDate.
                tietDateAnswer.setText(getFormattedDate(selection))
                if (tietDateAnswer.text.toString().isNotEmpty()) {
                    // The !! throws if toCustomDate returns null for this text.
                    questionModel.answers!!.answer = AppConstant.toCustomDate(tietDateAnswer.text.toString(),"dd MMM, yyyy","yyyy-MM-dd","")!!
                    questionModel.answers!!.isFilledup = true
                    tvMandatory.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorLightestBlue
                        )
                    )
                } else {
                    tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                    questionModel.answers!!.answer = ""
                    questionModel.answers!!.isFilledup = false
                }

            }
        }


        fun onBind(dataModel: QuestionData){

            // An empty saved answer clears the field; otherwise the stored "yyyy-MM-dd" form is
            // converted back to the display pattern before showing.
            if (dataModel.answers!!.answer==""){
                tietDateAnswer.setText("")
            }else{
                tietDateAnswer.setText(AppConstant.toCustomDate(dataModel.answers!!.answer,"yyyy-MM-dd","dd MMM, yyyy",""))
            }

            // The listener reads this field, so a picker confirmed after the row is rebound writes
            // into the newly bound question.
            questionModel = dataModel
            tvQuestion.text = dataModel.question

            //if mandatory question than validating tick
            if (dataModel.mandatory.equals(
                    "true",
                    true
                )
            ) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            if (dataModel.mandatory.equals(
                    "true",
                    true
                ) && dataModel.answers != null
            ) {

                if (dataModel.answers!!.isFilledup) {
                    tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorLightestBlue))
                } else {
                    tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                }
            }

            //if public question than validating tick
            if (dataModel.is_public.equals(
                    "true",
                    true
                )
            ) {
                val drawableTop: Drawable? =
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.ic_winner_start
                    )
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
            } else {
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // Each tap on the field builds and shows a new picker.
            tietDateAnswer.setOnClickListener {
                showDatePicker(startDateListener)
            }

        }


        /**
         * Builds a default date picker each time; the listener is added right after show, which
         * only schedules the dialog, so it is in place before the user can confirm.
         */
        private fun showDatePicker(dateSelectionListener: MaterialPickerOnPositiveButtonClickListener<Long>) {
            val calender = MaterialDatePicker.Builder.datePicker()
                .build()

            calender.show(childFragmentManager, itemView.context.getString(R.string.select_date))
            calender.addOnPositiveButtonClickListener(dateSelectionListener)
        }

        /**
         * Formats in UTC because MaterialDatePicker reports its selection as UTC midnight in
         * milliseconds; formatting in a zone west of UTC would show the day before. Locale.US
         * keeps the month abbreviation fixed regardless of device language.
         */
        private fun getFormattedDate(longDate: Long): String {
            val simpleDateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.US)
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val date = Date(longDate)
            return simpleDateFormat.format(date)
        }
    }

    /**
     * Row whose answer is a 24-hour "HH:mm" time chosen in a TimePickerDialog and stored as the
     * same text shown in the field.
     */
    class TimeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {

        }

        lateinit var questionModel: QuestionData
        val tvQuestion = itemView.findViewById<TextView>(R.id.tvQuestion)
        val tvMandatory = itemView.findViewById<TextView>(R.id.tvMandatory)
        val includeVideoVieworImageView = itemView.findViewById<View>(R.id.includeVideoVieworImageView)

        val tietTimeAnswer: TextInputEditText = itemView.findViewById(R.id.tietTimeAnswer)
        /**
         * Passed where a TimePickerDialog.OnTimeSetListener is expected, so
         * OnStartTimeSelectListener is one; this single object serves every dialog the holder
         * opens.
         */
        private val startTimeListener = object : OnStartTimeSelectListener {
            override fun onStartTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                // Zero-pads both parts: hour 9 and minute 5 give "09:05", hour 23 and minute 45
                // give "23:45".
                val time = String.format("%02d:%02d", hourOfDay, minute)
                tietTimeAnswer.setText(time)

                if (tietTimeAnswer.text.toString().isNotEmpty()) {
                    // The stored answer is exactly the displayed text, with no conversion step as
                    // in the date row.
                    questionModel.answers!!.answer = tietTimeAnswer.text.toString()
                    questionModel.answers!!.isFilledup = true
                    tvMandatory.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorLightestBlue
                        )
                    )
                } else {
                    questionModel.answers!!.answer = ""
                    questionModel.answers!!.isFilledup = false
                    tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                }
            }

        }

        fun onBind(dataModel: QuestionData) {

            // Restored as is, since the display and stored forms are the same.
            tietTimeAnswer.setText(dataModel.answers!!.answer)

            // Assigned after the text is restored; the dialog listener reads it when a time is
            // set.
            questionModel = dataModel
            tvQuestion.text = dataModel.question

            //if mandatory question than validating tick
            if (dataModel.mandatory.equals(
                    "true",
                    true
                )
            ) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            if (dataModel.mandatory.equals(
                    "true",
                    true
                ) && dataModel.answers != null
            ) {

                if (dataModel.answers!!.isFilledup) {
                    tvMandatory.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorLightestBlue
                        )
                    )
                } else {
                    tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                }
            }

            //if public question than validating tick
            if (dataModel.is_public.equals(
                    "true",
                    true
                )
            ) {
                val drawableTop: Drawable? =
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.ic_winner_start
                    )
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
            } else {
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            tietTimeAnswer.setOnClickListener {
                showTimePicker(startTimeListener)
            }
        }

        /**
         * Opens in 24-hour mode at the current local hour and minute rather than at the saved
         * answer, using the TimePickerTheme style.
         */
        private fun showTimePicker(onTimeSetListener: TimePickerDialog.OnTimeSetListener) {
            val calender = Calendar.getInstance()
            TimePickerDialog(itemView.context, R.style.TimePickerTheme, onTimeSetListener,
                calender.get(Calendar.HOUR_OF_DAY), calender.get(Calendar.MINUTE), true).also {
                it.show()
            }
        }

    }

    /**
     * Row where the answer is an attached image file plus free-text tags; the picked path arrives
     * later through the adapter's loadImage, which redraws this row.
     */
    class ImageViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {

        }

        val includeVideoVieworImageView = itemView.findViewById<View>(R.id.includeVideoVieworImageView)
        val tvQuestion = itemView.findViewById<TextView>(R.id.tvQuestion)
        val tvMandatory = itemView.findViewById<TextView>(R.id.tvMandatory)
        /**
         * Set in onBind; the tags watcher reads it whenever the text changes.
         */
        lateinit var questionModel: QuestionData
        private val tietAttachImage: TextInputEditText = itemView.findViewById(R.id.tietAttachImage)
        private val tietTags: TextInputEditText = itemView.findViewById(R.id.tietTags)

        fun onBind(dataModel: QuestionData, position: Int) {
            questionModel = dataModel
            // Tags are restored before the watcher below is attached in this bind.
            tietTags.setText(dataModel.answers!!.tags)
            // An empty answer_image means nothing attached: the field clears and the marker turns
            // red. Otherwise only the file name is shown, so a path ending in "/pics/cat.jpg"
            // shows "cat.jpg". The mandatory block below may recolour the marker from isFilledup.
            if (dataModel.answers!!.answer_image ==""){
                tietAttachImage.setText("")
                tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
            }else{
                val file = File(dataModel.answers!!.answer_image)
                tietAttachImage.setText(file.name)
                tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorLightestBlue))
            }
            tvQuestion.text = dataModel.question

            //if mandatory question than validating tick
            if (dataModel.mandatory.equals("true", true)) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            if (dataModel.mandatory.equals(
                    "true",
                    true
                )
            ) {

                // For mandatory questions isFilledup decides the final colour, overriding the
                // colour chosen from answer_image above.
                if (dataModel.answers != null) {
                    if (dataModel.answers!!.isFilledup) {
                        tvMandatory.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorLightestBlue
                            )
                        )
                    } else {
                        tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                    }
                }
            }

            //if public question than validating tick
            if (dataModel.is_public.equals(
                    "true",
                    true
                )
            ) {
                val drawableTop: Drawable? =
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.ic_winner_start
                    )
               tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
            } else {
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // remember which question the picked image belongs to, then ask for permissions
            tietAttachImage.setOnClickListener(ImageClickListener(this, position))

            // Stores the trimmed tags into the bound question on each change; it reads
            // questionModel when it runs, so it always writes into the question bound last.
            tietTags.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    questionModel.answers!!.tags = p0.toString().trim()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {

                }

            })

        }

        /**
         * Must be assigned before checkPermission runs, since it is lateinit and handed straight
         * to TedPermission.
         */
        lateinit var permissionlistener: PermissionListener
        /**
         * Requests CAMERA with READ_MEDIA_IMAGES on Android 13 (TIRAMISU) and later, where media
         * read permissions replaced the broad storage ones, and CAMERA with WRITE_EXTERNAL_STORAGE
         * on older versions; TedPermission reports the result to permissionlistener and shows the
         * denied message if refused.
         */
        fun checkPermission() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                TedPermission.with(itemView.context)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(itemView.context.getString(R.string.error_permission_denied))
                    .setPermissions(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                    )
                    .check()

            } else {

                TedPermission.with(itemView.context)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(itemView.context.getString(R.string.error_permission_denied))
                    .setPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .check()
            }
        }
    }

    /**
     * Row where the answer is an attached video file plus hashtags; the picked path arrives
     * through the adapter's one-argument loadVideo, which redraws this row.
     */
    class VideoViewHolder(itemView: View) : BaseViewHolder(itemView) {
        override fun clear() {

        }

        val includeVideoVieworImageView = itemView.findViewById<View>(R.id.includeVideoVieworImageView)
        val tvQuestion = itemView.findViewById<TextView>(R.id.tvQuestion)
        val tvMandatory = itemView.findViewById<TextView>(R.id.tvMandatory)

        lateinit var questionModel: QuestionData
        private val tietAttachVideo: TextInputEditText = itemView.findViewById(R.id.tietAttachVideo)
        private val tietVideoTags: TextInputEditText = itemView.findViewById(R.id.tietVideoTags)
        /**
         * Tapping this view adds a new hashtag start to the tags field.
         */
        val tvHastags = itemView.findViewById<TextView>(R.id.tvHastags)

        fun onBind(dataModel: QuestionData, position: Int){
            questionModel = dataModel
            // Tags are restored before the hashtag button and tags watcher are set up.
            tietVideoTags.setText(dataModel.answers!!.tags)

            // appends a new hashtag to the tags field
            tvHastags.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // A field that is empty after trimming becomes "#", otherwise " #" is
                    // appended, so "#fun" becomes "#fun #". The cursor then moves to the end and
                    // the field takes focus so typing continues after the mark.
                    if (tietVideoTags.text.toString().trim().toString().equals("")) {
                        tietVideoTags.setText("#")
                        tietVideoTags.setSelection(tietVideoTags.length())
                        tietVideoTags.requestFocus()
                    } else {
                        tietVideoTags.setText(tietVideoTags.text.toString() + " #")
                        tietVideoTags.setSelection(tietVideoTags.length())
                        tietVideoTags.requestFocus()
                    }
                }
            })


            // Same rule as the image row: an empty answer_video clears the field and marks red,
            // otherwise only the file name of the path is shown.
            if (dataModel.answers!!.answer_video ==""){
                tietAttachVideo.setText("")
                tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
            }else{
                val file = File(dataModel.answers!!.answer_video)
                tietAttachVideo.setText(file.name)
                tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorLightestBlue))
            }
            tvQuestion.text = dataModel.question

            //if mandatory question than validating tick
            if (dataModel.mandatory.equals("true", true)) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            if (dataModel.mandatory.equals(
                    "true",
                    true
                )
            ) {

                // For mandatory questions isFilledup has the final say over the marker colour set
                // from answer_video above.
                if (dataModel.answers != null) {
                    if (dataModel.answers!!.isFilledup) {
                        tvMandatory.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.colorLightestBlue
                            )
                        )
                    } else {
                        tvMandatory.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
                    }
                }
            }

            //if public question than validating tick
            if (dataModel.is_public.equals(
                    "true",
                    true
                )
            ) {
                val drawableTop: Drawable? =
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.ic_winner_start
                    )
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawableTop, null, null, null)
            } else {
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }

            // remember which question the picked video belongs to, then ask for permissions
            tietAttachVideo.setOnClickListener(VideoClickListener(this, position))

            // Like the image row, tags are trimmed and written into the question bound last on
            // every change, including the "#" marks the hashtag button adds.
            tietVideoTags.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    questionModel.answers!!.tags = p0.toString().trim()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(p0: Editable?) {

                }

            })

        }

        /**
         * Must be assigned before checkPermission is called, as with the image row.
         */
        lateinit var permissionlistener: PermissionListener
        /**
         * Same pattern as the image row, but on Android 13 and later READ_MEDIA_VIDEO is requested
         * as well.
         */
        fun checkPermission() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                TedPermission.with(itemView.context)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(itemView.context.getString(R.string.error_permission_denied))
                    .setPermissions(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.CAMERA
                    )
                    .check()

            } else {

                TedPermission.with(itemView.context)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(itemView.context.getString(R.string.error_permission_denied))
                    .setPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                    .check()
            }
        }

    }

    /**
     * These live in the companion object, so every adapter instance shares them; -1 means no pick
     * is waiting for a result.
     */
    companion object {
        /**
         * Position of the question waiting for a picked video; the one-argument loadVideo reads it
         * and sets it back to -1.
         */
        public var vidPosition = -1
        /**
         * Position of the question waiting for a picked image; loadImage reads it and sets it back
         * to -1.
         */
        public var imgPosition = -1
    }

    /**
     * Files a picked image under the question at imgPosition: a non-empty path is stored and marks
     * it filled, an empty path clears it, and either way the row is redrawn and imgPosition
     * returns to -1 so a second result is ignored. Does nothing while imgPosition is -1, and the
     * index must still be inside the list.
     */
    public fun loadImage(mediaPath: String) {
        if (imgPosition != -1) {
            if (mediaPath.isNotEmpty()) {
                questionModelList[imgPosition].answers!!.answer_image = mediaPath
                questionModelList[imgPosition].answers!!.isFilledup = true
                // The redraw runs ImageViewHolder.onBind again, which shows the file name and
                // recolours the marker.
                notifyItemChanged(imgPosition)
                imgPosition = -1
            } else {
                questionModelList[imgPosition].answers!!.answer_image = ""
                questionModelList[imgPosition].answers!!.isFilledup = false
                notifyItemChanged(imgPosition)
                imgPosition = -1
            }
        }
    }

    /**
     * Builds and prepares a helper for url on playerView with a mute button, visible controls,
     * autoplay off and repeat on, forwarding its player events to callback. The helper goes into
     * playersMap only when item_index is given; one built without an index cannot be reached by
     * the adapter's pause, play or release methods.
     */
    public fun loadVideo(playerView: PlayerView, url: String, callback: PlayerStateCallback, context: Context,  item_index: Int? = null) {

        // An existing helper for the same index is released and dropped from the map before the
        // new one is built, so its release cannot detach the new player from a shared PlayerView.
        // Only the latest helper for a position is reachable through playersMap.
        if(playersMap.containsKey(item_index))
            playersMap.remove(item_index)?.releasePlayer()

        // createAndPrepare runs at the end of the builder chain, so the player is prepared on
        // every bind but, with autoplay off, starts only when playIndexThenPausePreviousPlayer or
        // the user plays it.
        val videoPlayerHelper =
            ExoPlayerHelper.Builder(context, playerView)
                .addMuteButton(true, true)
                .setVideoUrls(url)
                .setUiControllersVisibility(true)
                .setAutoPlayOn(false)
                .setRepeatModeOn(true)
                .setExoPlayerEventsListener(object : ExoPlayerListener {
                    override fun onPlayerBuffering(currentWindowIndex: Int) {
                        callback.onVideoBuffering()
                    }

                    override fun onPlayerPlaying(currentWindowIndex: Int) {
                        callback.onStartedPlaying()
                    }

                    override fun onPlayerStateEnded(currentWindowIndex: Int) {
                        callback.onFinishedPlaying()
                    }

                    override fun onFullScreenBtnTap() {
                        callback.onFullScreenBtnTap()
                    }
                })
                .setFullScreenBtnVisible()
                .createAndPrepare()

        // Stored after the build, so playersMap never holds a half-built helper.
        if(item_index != null)
            this.playersMap[item_index] = videoPlayerHelper

    }

    /**
     * Counterpart of loadImage for answer_video and vidPosition; although it shares its name with
     * the player overload, it stores the picked file path and redraws the row rather than playing
     * anything.
     */
    public fun loadVideo(mediaPath: String) {
        if (vidPosition != -1) {
            if (mediaPath.isNotEmpty()) {
                questionModelList[vidPosition].answers!!.answer_video = mediaPath
                questionModelList[vidPosition].answers!!.isFilledup = true
                // The redraw runs VideoViewHolder.onBind again, which shows the new file name.
                notifyItemChanged(vidPosition)
                vidPosition = -1
            } else {
                questionModelList[vidPosition].answers!!.answer_video = ""
                questionModelList[vidPosition].answers!!.isFilledup = false
                notifyItemChanged(vidPosition)
                vidPosition = -1
            }
        }
    }
}
