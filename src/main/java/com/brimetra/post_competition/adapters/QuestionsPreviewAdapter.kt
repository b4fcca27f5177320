/*
 * Shows a read-only list of questions in a RecyclerView, one row per QuestionModel, with the row
 * layout and holder class chosen by the question's answer_type. addAllItems replaces the questions
 * and resets exoPlayerHelperList to one null slot per question, so the two lists stay
 * index-aligned by adapter position. onBindViewHolder fills each row through its holder's onBind,
 * then drives the row's included media view: hidden when image and video are both blank, the image
 * when one is given, otherwise a video player or a not-found message. Player helpers are built
 * lazily by a CountDownTimer after a position-dependent wait and stored at the question's index,
 * so a later bind of that position reattaches the stored player instead of building another. A
 * double tap on a player opens FullScreenVideoPlayer with that question's video.
 */
package com.brimetra.post_competition.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.PlayerView
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.FullScreenVideoPlayer
import com.brimetra.R
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.post_competition.models.QuestionModel
import com.brimetra.utils.BaseViewHolder
import com.brimetra.utils.DoubleClickListener

/**
 * context is used to inflate every row, to build player helpers and to start the full-screen
 * activity, so it has to stay valid for as long as rows can be bound or tapped.
 */
class QuestionsPreviewAdapter(var context: Context) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Source of every row: its size is getItemCount, and its indexes are the adapter positions
     * that also index exoPlayerHelperList and that timers and double-tap listeners capture.
     */
    internal var questionModelList = arrayListOf<QuestionModel>()
    /**
     * Parallel to questionModelList: slot i stays null until a helper has been built for question
     * i, then holds that helper for reuse on later binds. onBindViewHolder reads this list by
     * position, so it must be at least as long as questionModelList or the read throws
     * IndexOutOfBoundsException; addAllItems keeps the two sizes equal.
     */
    var exoPlayerHelperList = arrayListOf<ExoPlayerHelper?>()
    internal var exoPlayerHelper: ExoPlayerHelper? = null

    /**
     * Replaces all content at once. Both lists are cleared before refilling so no helper from the
     * old list stays paired with a new question at the same index. An empty questionList leaves
     * both lists empty and the view with no rows.
     */
    fun addAllItems(questionList: ArrayList<QuestionModel>) {
        questionModelList.clear()
        exoPlayerHelperList.clear()
        questionModelList.addAll(questionList)
        // The loop only counts: each incoming question adds one null slot, so five questions give
        // five nulls and the lists end with equal sizes.
        questionList.forEach {
            exoPlayerHelperList.add(null)
        }
        // notifyDataSetChanged makes the RecyclerView rebind every visible row, since any question
        // at any index may have changed.
        notifyDataSetChanged()
    }

    /**
     * Maps the view type from getItemViewType to one of eight layouts and holder classes. Each
     * inflate passes parent so the row gets layout params suited to the RecyclerView, with
     * attachToRoot false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var viewholder: BaseViewHolder? = null
        if (viewType == QuestionTypes.SHORT_ANSWER.value) {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_short_answer_item, parent,
                false
            )
            viewholder = ShortAnswerViewHolder(itemView)

        } else if (viewType == QuestionTypes.LONG_ANSWER.value) {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_long_answer_item, parent,
                false
            )
            viewholder = LongAnswerViewHolder(itemView)

        } else if (viewType == QuestionTypes.MULTIPLE_CHOICE.value) {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_multiple_choice_answer_item,
                parent, false
            )
            viewholder = MultipleChoiceViewHolder(itemView)

        } else if (viewType == QuestionTypes.CHECKBOXES.value) {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_checkboxes_answer_item, parent,
                false
            )
            viewholder = CheckboxesViewHolder(itemView)

        } else if (viewType == QuestionTypes.DATE.value) {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_date_answer_item, parent,
                false
            )
            viewholder = DateViewHolder(itemView)

        } else if (viewType == QuestionTypes.TIME.value) {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_time_answer_item, parent,
                false
            )
            viewholder = TimeViewHolder(itemView)

        } else if (viewType == QuestionTypes.IMAGE_GIF.value) {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_image_gif_item, parent,
                false
            )
            viewholder = ImageViewHolder(itemView)

        } else if (viewType == QuestionTypes.SHORT_VIDEO.value) {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_video_item, parent,
                false
            )
            viewholder = VideoViewHolder(itemView)

        }
        // A view type matching none of the eight branches leaves viewholder null, and the !! then
        // throws NullPointerException, so every answer_type a question can carry needs a branch
        // above.
        return viewholder!!
    }

    /**
     * The view type is the answer_type's numeric value, so one number drives both holder creation
     * and the bind branch, and only rows of the same answer_type share recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return questionModelList[position].answer_type.value
    }

    override fun getItemCount(): Int = questionModelList.size

    /**
     * Each branch casts holder to the class onCreateViewHolder built for the same type, so the two
     * methods must keep one type-to-holder mapping or the cast throws ClassCastException. After
     * the holder's onBind sets the text, every branch runs the same media steps on its row; only
     * the way the media view is reached differs between holders.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewtype = getItemViewType(position)
        if (viewtype == QuestionTypes.SHORT_ANSWER.value) {
            val shortAnswerViewHolder = holder as ShortAnswerViewHolder
            // Text, mandatory marker and public icon come from the holder; everything below
            // handles the media area.
            shortAnswerViewHolder.onBind(questionModelList[position])
            //IncludeVideovieworImageview
            if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                // Both fields blank, meaning empty or whitespace only such as "" or "  ", hides
                // the whole media area and skips every player step.
                shortAnswerViewHolder.includeVideoVieworImageView.visibility = View.GONE
            } else {
                // Reached when at least one field has non-whitespace text. The image is checked
                // first, so a question carrying both an image and a video shows only the image and
                // gets no player.
                shortAnswerViewHolder.includeVideoVieworImageView.visibility = View.VISIBLE
                //If image is available, show the image
                if (!questionModelList[position].image.isBlank()) {
                    // Image path: the player view is hidden and the picture shown, and no helper
                    // slot is read or written for this position.
                    shortAnswerViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.GONE
                    shortAnswerViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.VISIBLE
                    // The image string is parsed as a Uri and handed to the ImageView as is, so it
                    // has to be a Uri the ImageView can open.
                    shortAnswerViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture)
                        .setImageURI(Uri.parse(questionModelList[position].image))
                } else { //According to Position, show video player
                    //If video url is blank or only the base api url, show url not found
                    shortAnswerViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.VISIBLE
                    // Video path: the player view is shown and the picture hidden before the
                    // address is checked, so in the not-found case the player view stays visible
                    // along with the message.
                    shortAnswerViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.GONE
                    // The video must be non-empty and differ from the fixed base-address string; a
                    // value equal to that string alone counts as missing and falls to the
                    // not-found branch.
                    if (!questionModelList[position].video.isNullOrEmpty() && questionModelList[position].video != "https://api.quizapp.example/") {
                        // Hidden on each bind with a usable address, because a recycled row may
                        // still show the message from a question bound into it earlier.
                        shortAnswerViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.GONE
                        // A null slot means no helper exists yet for this index, so one is
                        // scheduled after a wait; a filled slot is reused in the else branch.
                        if (exoPlayerHelperList[position] == null) {
                            //autoPlayer after pause...
                            val pause = (position - 1) % 2 * 1000L
                            // Kotlin's % keeps the sign of the dividend, so the pause works out
                            // as: position 0 gives (-1 % 2) * 1000 = -1000, position 1 gives 0,
                            // position 2 gives 1000, position 3 gives 0 and position 4 gives 1000.
                            // Position 0 and odd positions ask for no wait; even positions from 2
                            // on wait one second.
                            val ShortAnswerTimer =
                                object : CountDownTimer(pause, pause) {
                                    // Length and interval are both pause and ticks do nothing, so
                                    // the timer serves only as a one-shot delay before onFinish.
                                    override fun onTick(millisUntilFinished: Long) {}
                                    // CountDownTimer delivers its callbacks through a Handler on
                                    // the thread that started it, here the main thread during
                                    // binding, so the callback may touch views and the lists
                                    // directly.
                                    override fun onFinish() {
                                        // A row rebound or a list replaced during the wait, or a
                                        // player already made for it, builds nothing here.
                                        if (holder.adapterPosition != position || exoPlayerHelperList[position] != null) return
                                        // The helper gets the context, the video string and this
                                        // row's PlayerView, and is stored at the question's index
                                        // so the next bind of this position takes the reuse branch
                                        // instead of scheduling again.
                                        exoPlayerHelperList[position] = ExoPlayerHelper(
                                            context,
                                            questionModelList[position].video,
                                            shortAnswerViewHolder.includeVideoVieworImageView.findViewById(
                                                R.id.vvResponse
                                            )
                                        )
                                    }
                                }
                            // start() begins the wait; with a length of zero or less,
                            // CountDownTimer calls onFinish at once inside start(), so for
                            // position 0 and odd positions the helper is built during this bind.
                            ShortAnswerTimer.start()
                        } else {
                            // A recycled row shows the player already made for its question.
                            shortAnswerViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).player = exoPlayerHelperList[position]!!.getmPlayer()
                        }

                        //on FullScreen Mode
                        shortAnswerViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                            .setOnClickListener(object : DoubleClickListener() {
                                // A double tap opens FullScreenVideoPlayer and passes the
                                // video address under the "video" extra.
                                override fun onDoubleClick() {
                                    // position is the value captured when the row was bound, and
                                    // the list is read at tap time. Each bind sets a new listener
                                    // on the player view, replacing the one from the row's earlier
                                    // question.
                                    val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                    intent.putExtra("video", questionModelList[position].video)
                                    context.startActivity(intent)
                                }
                            })
                    } else {
                        // Empty video or the bare base-address string: only the message is shown,
                        // and this bind neither schedules a helper nor sets a double-tap listener.
                        shortAnswerViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.VISIBLE
                    }
                }
            }
        } else if (viewtype == QuestionTypes.LONG_ANSWER.value) {
            // Same media steps as the short-answer branch, but this holder keeps only viewLongAns,
            // so every media view is found by id through viewLongAns and then through the included
            // view on each access.
            val longAnswerViewHolder = holder as LongAnswerViewHolder
            longAnswerViewHolder.onBind(questionModelList[position])
            //IncludeVideovieworImageview
            if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                // The included media view is looked up inside viewLongAns rather than held as a
                // holder field; both blank fields hide it.
                longAnswerViewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView).visibility =
                    View.GONE
            } else {
                // At least one of image or video has text here, and the image again wins when both
                // are set.
                longAnswerViewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView).visibility =
                    View.VISIBLE
                //If image is available, show the image
                if (!questionModelList[position].image.isBlank()) {
                    // Image case for long answers: player hidden, picture shown and loaded from
                    // the parsed image string; no helper is touched.
                    longAnswerViewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                        .findViewById<PlayerView>(R.id.vvResponse).visibility = View.GONE
                    longAnswerViewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                        .findViewById<ImageView>(R.id.ivPicture).visibility = View.VISIBLE
                    longAnswerViewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                        .findViewById<ImageView>(R.id.ivPicture)
                        .setImageURI(Uri.parse(questionModelList[position].image))
                } else { //According to Position, show video player
                    //If video url is blank or only the base api url, show url not found
                    longAnswerViewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                        .findViewById<PlayerView>(R.id.vvResponse).visibility = View.VISIBLE
                    // Video case: player shown and picture hidden before the address check decides
                    // between player and message.
                    longAnswerViewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                        .findViewById<ImageView>(R.id.ivPicture).visibility = View.GONE
                    // Same acceptance rule as above: a non-empty video that is not just the fixed
                    // base-address string.
                    if (!questionModelList[position].video.isNullOrEmpty() && questionModelList[position].video != "https://api.quizapp.example/") {
                        // Reset for a recycled long-answer row that may still show an earlier
                        // not-found message.
                        longAnswerViewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                            .findViewById<TextView>(R.id.tvUrlNotFound).visibility = View.GONE
                        // Only an index whose slot is still null gets a timer; a second bind of
                        // the same position reuses the stored helper.
                        if (exoPlayerHelperList[position] == null) {
                            //autoPlayer after pause...
                            val pause = (position - 1) % 2 * 1000L
                            // Same delay rule as the short-answer branch; for example position 5
                            // gives (4 % 2) * 1000 = 0 ms and position 6 gives 1000 ms.
                            val longAnswerTimer =
                                object : CountDownTimer(pause, pause) {
                                    override fun onTick(millisUntilFinished: Long) {}
                                    override fun onFinish() {
                                        // A holder now bound at another adapter position, or a
                                        // slot filled while the timer waited, ends the callback
                                        // without building a player.
                                        if (holder.adapterPosition != position || exoPlayerHelperList[position] != null) return
                                        // The PlayerView is looked up through viewLongAns when the
                                        // callback runs, so it belongs to the holder that started
                                        // this timer, which the position check above ties to the
                                        // same question.
                                        exoPlayerHelperList[position] = ExoPlayerHelper(
                                            context,
                                            questionModelList[position].video,
                                            longAnswerViewHolder.viewLongAns.findViewById<View>(
                                                R.id.includeVideoVieworImageView
                                            ).findViewById(R.id.vvResponse)
                                        )
                                    }
                                }
                            // Started only after the object is fully set up; a zero or negative
                            // length builds the helper before start() returns.
                            longAnswerTimer.start()
                        } else {
                            // Reuse path: the stored helper's player is attached to this row's
                            // PlayerView, which can be a different view from the one the helper
                            // was first built with.
                            longAnswerViewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView).findViewById<PlayerView>(R.id.vvResponse).player = exoPlayerHelperList[position]!!.getmPlayer()
                        }

                        //on FullScreen Mode
                        longAnswerViewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                            .findViewById<PlayerView>(R.id.vvResponse)
                            .setOnClickListener(object : DoubleClickListener() {
                                // Double tap only; the listener reads the list at tap time, using
                                // the position captured at this bind.
                                override fun onDoubleClick() {
                                    val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                    intent.putExtra("video", questionModelList[position].video)
                                    context.startActivity(intent)
                                }
                            })
                    } else {
                        // Long-answer rows with an empty or bare-base video show only the message,
                        // with no timer and no double-tap listener set here.
                        longAnswerViewHolder.viewLongAns.findViewById<View>(R.id.includeVideoVieworImageView)
                            .findViewById<TextView>(R.id.tvUrlNotFound).visibility = View.VISIBLE
                    }
                }
            }
        } else if (viewtype == QuestionTypes.MULTIPLE_CHOICE.value) {
            // The holder's onBind rebuilds the radio buttons for this question before the shared
            // media steps run.
            val multipleChoiceViewHolder = holder as MultipleChoiceViewHolder
            multipleChoiceViewHolder.onBind(questionModelList[position])
            //IncludeVideovieworImageview
            if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                // No image and no video text: the media area is hidden and no player step runs for
                // this choice question.
                multipleChoiceViewHolder.includeVideoVieworImageView.visibility = View.GONE
            } else {
                // Shown when either field has text; the image branch below takes priority over the
                // video.
                multipleChoiceViewHolder.includeVideoVieworImageView.visibility = View.VISIBLE
                //If image is available, show the image
                if (!questionModelList[position].image.isBlank()) {
                    // Image case: the player is hidden so only the picture is seen for this
                    // question.
                    multipleChoiceViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.GONE
                    multipleChoiceViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.VISIBLE
                    // The image string is parsed to a Uri and set directly on the picture view.
                    multipleChoiceViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture)
                        .setImageURI(Uri.parse(questionModelList[position].image))
                } else { //According to Position, show video player
                    //If video url is blank or only the base api url, show url not found
                    multipleChoiceViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.VISIBLE
                    // Video case: the picture is hidden and the player view stays visible even if
                    // the address check fails below.
                    multipleChoiceViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.GONE
                    // Accepts any non-empty video except the bare base-address string.
                    if (!questionModelList[position].video.isNullOrEmpty() && questionModelList[position].video != "https://api.quizapp.example/") {
                        // Cleared because a recycled multiple-choice row may carry the message
                        // from an earlier question.
                        multipleChoiceViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.GONE
                        // Null slot at this index: schedule a build; otherwise attach the stored
                        // player.
                        if (exoPlayerHelperList[position] == null) {
                            //autoPlayer after pause...
                            val pause = (position - 1) % 2 * 1000L
                            // Delay by position as in the other branches; for instance position 7
                            // waits (6 % 2) * 1000 = 0 ms and position 8 waits 1000 ms.
                            val multipleChoiceTimer =
                                object : CountDownTimer(pause, pause) {
                                    override fun onTick(millisUntilFinished: Long) {}
                                    override fun onFinish() {
                                        // Guards against a holder that moved to another position
                                        // and against a helper already built for this index by an
                                        // earlier timer.
                                        if (holder.adapterPosition != position || exoPlayerHelperList[position] != null) return
                                        // The new helper is stored at this index, keeping
                                        // exoPlayerHelperList aligned with questionModelList.
                                        exoPlayerHelperList[position] = ExoPlayerHelper(
                                            context,
                                            questionModelList[position].video,
                                            multipleChoiceViewHolder.includeVideoVieworImageView.findViewById(
                                                R.id.vvResponse
                                            )
                                        )
                                    }
                                }
                            // For a length of zero or less the callback runs within start(),
                            // before the listener below is set.
                            multipleChoiceTimer.start()
                        } else {
                            // A filled slot means the helper was built in an earlier bind; only
                            // its player is moved onto this PlayerView.
                            multipleChoiceViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).player = exoPlayerHelperList[position]!!.getmPlayer()
                        }

                        //on FullScreen Mode
                        multipleChoiceViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                            .setOnClickListener(object : DoubleClickListener() {
                                override fun onDoubleClick() {
                                    // Opens the full-screen player with the video string under the
                                    // "video" extra, read from the list when the tap happens.
                                    val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                    intent.putExtra("video", questionModelList[position].video)
                                    context.startActivity(intent)
                                }
                            })
                    } else {
                        // Multiple-choice rows without a usable video address show the message
                        // instead of building a player.
                        multipleChoiceViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.VISIBLE
                    }
                }
            }
        } else if (viewtype == QuestionTypes.CHECKBOXES.value) {
            // Checkbox rows rebuild their boxes in onBind, then go through the same media steps as
            // every other type.
            val checkboxesViewHolder = holder as CheckboxesViewHolder
            checkboxesViewHolder.onBind(questionModelList[position])
            //IncludeVideovieworImageview
            if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                // Both fields blank: the whole media area is hidden for this checkbox question.
                checkboxesViewHolder.includeVideoVieworImageView.visibility = View.GONE
            } else {
                // At least one field has text; the image, when present, is shown instead of any
                // video.
                checkboxesViewHolder.includeVideoVieworImageView.visibility = View.VISIBLE
                //If image is available, show the image
                if (!questionModelList[position].image.isBlank()) {
                    // Image case: hide the player, show the picture.
                    checkboxesViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.GONE
                    checkboxesViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.VISIBLE
                    // Loads the parsed image Uri into the picture view; no player helper is made
                    // for image questions.
                    checkboxesViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture)
                        .setImageURI(Uri.parse(questionModelList[position].image))
                } else { //According to Position, show video player
                    //If video url is blank or only the base api url, show url not found
                    checkboxesViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.VISIBLE
                    // Video case: player visible, picture hidden, whether or not the address
                    // passes the check below.
                    checkboxesViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.GONE
                    // An empty video or one equal to the bare base-address string falls to the
                    // not-found branch.
                    if (!questionModelList[position].video.isNullOrEmpty() && questionModelList[position].video != "https://api.quizapp.example/") {
                        // Hidden here so a recycled row does not keep an earlier not-found
                        // message.
                        checkboxesViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.GONE
                        // Only a null slot leads to a new helper; any stored helper is reused.
                        if (exoPlayerHelperList[position] == null) {
                            //autoPlayer after pause...
                            val pause = (position - 1) % 2 * 1000L
                            // Delay follows the same position rule; for example position 9 gives 0
                            // ms and position 10 gives 1000 ms.
                            val checkboxesTimer =
                                object : CountDownTimer(pause, pause) {
                                    override fun onTick(millisUntilFinished: Long) {}
                                    override fun onFinish() {
                                        // No build when the holder is now bound elsewhere or
                                        // another timer already filled this slot.
                                        if (holder.adapterPosition != position || exoPlayerHelperList[position] != null) return
                                        // Built with this holder's PlayerView and the question's
                                        // video, then kept at this index for later binds.
                                        exoPlayerHelperList[position] = ExoPlayerHelper(
                                            context,
                                            questionModelList[position].video,
                                            checkboxesViewHolder.includeVideoVieworImageView.findViewById(
                                                R.id.vvResponse
                                            )
                                        )
                                    }
                                }
                            // Begins the wait; zero or negative lengths finish at once.
                            checkboxesTimer.start()
                        } else {
                            // Reattaches the stored player so scrolling back to this checkbox
                            // question does not create a second helper.
                            checkboxesViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).player = exoPlayerHelperList[position]!!.getmPlayer()
                        }

                        //on FullScreen Mode
                        checkboxesViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                            .setOnClickListener(object : DoubleClickListener() {
                                override fun onDoubleClick() {
                                    // The tap reads questionModelList at the captured position
                                    // when it happens and opens the full-screen player with that
                                    // video.
                                    val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                    intent.putExtra("video", questionModelList[position].video)
                                    context.startActivity(intent)
                                }
                            })
                    } else {
                        // Shown when the video is empty or only the base-address string.
                        checkboxesViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.VISIBLE
                    }
                }
            }
        } else if (viewtype == QuestionTypes.DATE.value) {
            // Date rows bind only text, marker and icon in the holder; the media handling matches
            // the other branches.
            val dateViewHolder = holder as DateViewHolder
            dateViewHolder.onBind(questionModelList[position])
            //IncludeVideovieworImageview
            if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                // No image or video text: the date question shows no media area.
                dateViewHolder.includeVideoVieworImageView.visibility = View.GONE
            } else {
                // Either field has text; the image wins when both are set.
                dateViewHolder.includeVideoVieworImageView.visibility = View.VISIBLE
                //If image is available, show the image
                if (!questionModelList[position].image.isBlank()) {
                    // Image case for date questions: the player is hidden.
                    dateViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.GONE
                    dateViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.VISIBLE
                    // The picture is loaded from the image string parsed as a Uri.
                    dateViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture)
                        .setImageURI(Uri.parse(questionModelList[position].image))
                } else { //According to Position, show video player
                    //If video url is blank or only the base api url, show url not found
                    dateViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.VISIBLE
                    // Video case: the picture is hidden and the player shown before the address
                    // check.
                    dateViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.GONE
                    // Usable address: non-empty and not just the base-address string.
                    if (!questionModelList[position].video.isNullOrEmpty() && questionModelList[position].video != "https://api.quizapp.example/") {
                        // Reset so a recycled date row does not keep an earlier not-found message.
                        dateViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.GONE
                        // First bind with a usable video at this index schedules a helper; later
                        // binds reuse it.
                        if (exoPlayerHelperList[position] == null) {
                            //autoPlayer after pause...
                            val pause = (position - 1) % 2 * 1000L
                            // Same position rule; position 11 waits 0 ms and position 12 waits
                            // 1000 ms.
                            val dateTimer =
                                object : CountDownTimer(pause, pause) {
                                    override fun onTick(millisUntilFinished: Long) {}
                                    override fun onFinish() {
                                        // Ends early when the holder no longer shows this position
                                        // or a helper already exists for it.
                                        if (holder.adapterPosition != position || exoPlayerHelperList[position] != null) return
                                        // The stored helper becomes the one every later bind of
                                        // this position reuses.
                                        exoPlayerHelperList[position] = ExoPlayerHelper(
                                            context,
                                            questionModelList[position].video,
                                            dateViewHolder.includeVideoVieworImageView.findViewById(
                                                R.id.vvResponse
                                            )
                                        )
                                    }
                                }
                            // Starts the one-shot delay for this date row.
                            dateTimer.start()
                        } else {
                            // Attaches the stored player to the PlayerView of whichever holder is
                            // now bound at this position.
                            dateViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).player = exoPlayerHelperList[position]!!.getmPlayer()
                        }

                        //on FullScreen Mode
                        dateViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                            .setOnClickListener(object : DoubleClickListener() {
                                override fun onDoubleClick() {
                                    // Passes the video string under the "video" extra, read from
                                    // the list at tap time.
                                    val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                    intent.putExtra("video", questionModelList[position].video)
                                    context.startActivity(intent)
                                }
                            })
                    } else {
                        // An empty or bare-base video leaves this row with the message and no
                        // timer.
                        dateViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.VISIBLE
                    }
                }
            }
        } else if (viewtype == QuestionTypes.TIME.value) {
            // Time rows follow the same pattern: holder text first, then the media area.
            val timeViewHolder = holder as TimeViewHolder
            timeViewHolder.onBind(questionModelList[position])
            //IncludeVideovieworImageview
            if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                // Both fields blank: no media area for this time question.
                timeViewHolder.includeVideoVieworImageView.visibility = View.GONE
            } else {
                // Image or video text exists; an image suppresses the video.
                timeViewHolder.includeVideoVieworImageView.visibility = View.VISIBLE
                //If image is available, show the image
                if (!questionModelList[position].image.isBlank()) {
                    // Image case: the player is hidden for this time question.
                    timeViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.GONE
                    timeViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.VISIBLE
                    // Parsed image Uri goes straight into the picture view.
                    timeViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture)
                        .setImageURI(Uri.parse(questionModelList[position].image))
                } else { //According to Position, show video player
                    //If video url is blank or only the base api url, show url not found
                    timeViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.VISIBLE
                    // Video case: picture hidden, player visible even when the address then fails
                    // the check.
                    timeViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.GONE
                    // Same address rule: non-empty and different from the base-address string.
                    if (!questionModelList[position].video.isNullOrEmpty() && questionModelList[position].video != "https://api.quizapp.example/") {
                        // Cleared because a recycled row may still show the message.
                        timeViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.GONE
                        // A stored helper for this index is reused; otherwise a timer is
                        // scheduled.
                        if (exoPlayerHelperList[position] == null) {
                            //autoPlayer after pause...
                            val pause = (position - 1) % 2 * 1000L
                            // Delay from the same formula; position 13 gives 0 ms and position 14
                            // gives 1000 ms.
                            val timeTimer =
                                object : CountDownTimer(pause, pause) {
                                    override fun onTick(millisUntilFinished: Long) {}
                                    override fun onFinish() {
                                        // The position and null-slot checks keep a late timer from
                                        // attaching a player to a row that now shows another
                                        // question.
                                        if (holder.adapterPosition != position || exoPlayerHelperList[position] != null) return
                                        // The helper is kept at this index for reuse on the next
                                        // bind.
                                        exoPlayerHelperList[position] = ExoPlayerHelper(
                                            context,
                                            questionModelList[position].video,
                                            timeViewHolder.includeVideoVieworImageView.findViewById(
                                                R.id.vvResponse
                                            )
                                        )
                                    }
                                }
                            // With no wait the helper is built inside this call.
                            timeTimer.start()
                        } else {
                            // Scrolling back reuses the stored helper by moving its player onto
                            // this row's PlayerView.
                            timeViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).player = exoPlayerHelperList[position]!!.getmPlayer()
                        }

                        //on FullScreen Mode
                        timeViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                            .setOnClickListener(object : DoubleClickListener() {
                                override fun onDoubleClick() {
                                    // Full-screen player for the video at the captured position,
                                    // read when the tap occurs.
                                    val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                    intent.putExtra("video", questionModelList[position].video)
                                    context.startActivity(intent)
                                }
                            })
                    } else {
                        // The time question shows the message when its video is empty or only the
                        // base-address string.
                        timeViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.VISIBLE
                    }
                }
            }
        } else if (viewtype == QuestionTypes.IMAGE_GIF.value) {
            // IMAGE_GIF rows use the same media steps; whether an image or a video is shown
            // depends only on the question's image and video fields, not on its type.
            val imageViewHolder = holder as ImageViewHolder
            imageViewHolder.onBind(questionModelList[position])
            //IncludeVideovieworImageview
            if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                // Both fields blank: even an IMAGE_GIF question then shows no media area.
                imageViewHolder.includeVideoVieworImageView.visibility = View.GONE
            } else {
                // Either field has text; the image takes priority.
                imageViewHolder.includeVideoVieworImageView.visibility = View.VISIBLE
                //If image is available, show the image
                if (!questionModelList[position].image.isBlank()) {
                    // Image case: the player view is hidden.
                    imageViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.GONE
                    imageViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.VISIBLE
                    // The image string, parsed as a Uri, is set on the picture view.
                    imageViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture)
                        .setImageURI(Uri.parse(questionModelList[position].image))
                } else { //According to Position, show video player
                    //If video url is blank or only the base api url, show url not found
                    imageViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.VISIBLE
                    // Video case for this type: picture hidden and player shown.
                    imageViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.GONE
                    // Rejects an empty video and one equal to the bare base-address string.
                    if (!questionModelList[position].video.isNullOrEmpty() && questionModelList[position].video != "https://api.quizapp.example/") {
                        // Reset for a recycled row that may show an earlier message.
                        imageViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.GONE
                        // Schedules a helper only when this index has none yet.
                        if (exoPlayerHelperList[position] == null) {
                            //autoPlayer after pause...
                            val pause = (position - 1) % 2 * 1000L
                            // Position rule as elsewhere; position 15 gives 0 ms and position 16
                            // gives 1000 ms.
                            val imageTimer =
                                object : CountDownTimer(pause, pause) {
                                    override fun onTick(millisUntilFinished: Long) {}
                                    override fun onFinish() {
                                        // Skips the build when the holder was rebound to another
                                        // position or the slot was already filled.
                                        if (holder.adapterPosition != position || exoPlayerHelperList[position] != null) return
                                        // Stores the new helper at the question's index.
                                        exoPlayerHelperList[position] = ExoPlayerHelper(
                                            context,
                                            questionModelList[position].video,
                                            imageViewHolder.includeVideoVieworImageView.findViewById(
                                                R.id.vvResponse
                                            )
                                        )
                                    }
                                }
                            // Starts the delay; zero or negative lengths run onFinish at once.
                            imageTimer.start()
                        } else {
                            // The stored helper's player is moved onto the PlayerView now showing
                            // this position.
                            imageViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).player = exoPlayerHelperList[position]!!.getmPlayer()
                        }

                        //on FullScreen Mode
                        imageViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                            .setOnClickListener(object : DoubleClickListener() {
                                override fun onDoubleClick() {
                                    // Opens full screen with the video from the list at tap time.
                                    val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                    intent.putExtra("video", questionModelList[position].video)
                                    context.startActivity(intent)
                                }
                            })
                    } else {
                        // Empty or bare-base video: message shown, no player built.
                        imageViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.VISIBLE
                    }
                }
            }
        } else if (viewtype == QuestionTypes.SHORT_VIDEO.value) {
            // SHORT_VIDEO rows also take their media from the image and video fields; a set image
            // is shown instead of the video here too.
            val videoViewHolder = holder as VideoViewHolder
            videoViewHolder.onBind(questionModelList[position])
            //IncludeVideovieworImageview
            if (questionModelList[position].image.isBlank() && questionModelList[position].video.isBlank()) {
                // Both fields blank: even a SHORT_VIDEO question then shows no media area.
                videoViewHolder.includeVideoVieworImageView.visibility = View.GONE
            } else {
                // Either field has text; an image, if set, is shown in place of the video.
                videoViewHolder.includeVideoVieworImageView.visibility = View.VISIBLE
                //If image is available, show the image
                if (!questionModelList[position].image.isBlank()) {
                    // Image case: the player is hidden for this video-type question.
                    videoViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.GONE
                    videoViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.VISIBLE
                    // Loads the parsed image Uri into the picture view.
                    videoViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture)
                        .setImageURI(Uri.parse(questionModelList[position].image))
                } else { //According to Position, show video player
                    //If video url is blank or only the base api url, show url not found
                    videoViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility =
                        View.VISIBLE
                    // Video case: the picture is hidden and the player shown.
                    videoViewHolder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility =
                        View.GONE
                    // Same acceptance test on the video address as in every branch.
                    if (!questionModelList[position].video.isNullOrEmpty() && questionModelList[position].video != "https://api.quizapp.example/") {
                        // Clears an earlier not-found message on a recycled row.
                        videoViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.GONE
                        // Helper built once per index; this check sends later binds to the reuse
                        // path.
                        if (exoPlayerHelperList[position] == null) {
                            //autoPlayer after pause...
                            val pause = (position - 1) % 2 * 1000L
                            // Position rule again; position 17 gives 0 ms and position 18 gives
                            // 1000 ms.
                            val videoTimer =
                                object : CountDownTimer(pause, pause) {
                                    override fun onTick(millisUntilFinished: Long) {}
                                    override fun onFinish() {
                                        // A row moved to another position or an already filled
                                        // slot ends the callback with nothing built.
                                        if (holder.adapterPosition != position || exoPlayerHelperList[position] != null) return
                                        // The helper for this SHORT_VIDEO question is stored at
                                        // its index.
                                        exoPlayerHelperList[position] = ExoPlayerHelper(
                                            context,
                                            questionModelList[position].video,
                                            videoViewHolder.includeVideoVieworImageView.findViewById(
                                                R.id.vvResponse
                                            )
                                        )
                                    }
                                }
                            // Starts the wait for this row.
                            videoTimer.start()
                        } else {
                            // Reuses the stored helper's player on this row's PlayerView.
                            videoViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).player = exoPlayerHelperList[position]!!.getmPlayer()
                        }

                        //on FullScreen Mode
                        videoViewHolder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                            .setOnClickListener(object : DoubleClickListener() {
                                override fun onDoubleClick() {
                                    // Full-screen player for the captured position's video, read
                                    // at tap time.
                                    val intent = Intent(context, FullScreenVideoPlayer::class.java)
                                    intent.putExtra("video", questionModelList[position].video)
                                    context.startActivity(intent)
                                }
                            })
                    } else {
                        // Empty or bare-base video: only the message is shown.
                        videoViewHolder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility =
                            View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Views are looked up once when the holder is created. onBind sets only text, marker and icon;
     * the adapter drives includeVideoVieworImageView directly.
     */
    class ShortAnswerViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        val tvMandatory: TextView = itemView.findViewById(R.id.tvMandatory)
        val includeVideoVieworImageView: View = itemView.findViewById(R.id.includeVideoVieworImageView)

        /**
         * Sets the question text and marker; the marker visibility is written on every bind, so a
         * recycled row never keeps the marker of an earlier question.
         */
        fun onBind(questionModel: QuestionModel) {
            tvQuestion.text = questionModel.question
            if (questionModel.mandatory) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            // Only public questions get the drawable; a non-public question leaves the compound
            // drawables unchanged.
            if (questionModel.is_public) {
                // The drawable goes at the left of the question text at its intrinsic size; the
                // other three sides are cleared to null.
                val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_winner_start)
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }

        override fun clear() {}
    }

    /**
     * Keeps only the viewLongAns container; question text, marker and media are found by id inside
     * it on each use, which the adapter's long-answer branch depends on.
     */
    class LongAnswerViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val viewLongAns: View = itemView.findViewById(R.id.viewLongAns)

        /**
         * Each access repeats findViewById inside viewLongAns, so the texts and marker come from
         * views under that container.
         */
        fun onBind(questionModel: QuestionModel) {
            viewLongAns.findViewById<TextView>(R.id.tvQuestion).text = questionModel.question
            if (questionModel.mandatory) {
                viewLongAns.findViewById<TextView>(R.id.tvMandatory).visibility = View.VISIBLE
            } else {
                viewLongAns.findViewById<TextView>(R.id.tvMandatory).visibility = View.GONE
            }

            // Public questions get the drawable at the left of the question text; other questions
            // leave it as it is.
            if (questionModel.is_public) {
                val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_winner_start)
                viewLongAns.findViewById<TextView>(R.id.tvQuestion)
                    .setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }

        override fun clear() {}
    }

    /**
     * The choices sit in a RadioGroup, so checking one RadioButton in it unchecks the others.
     */
    class MultipleChoiceViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val rgMultipleChoice: RadioGroup = itemView.findViewById(R.id.rgMultipleChoice)
        /**
         * Reference reused by the loop in onBind; being lateinit, it is assigned only once a bind
         * has added at least one choice.
         */
        private lateinit var rbView: RadioButton
        private val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        private val tvMandatory: TextView = itemView.findViewById(R.id.tvMandatory)
        val includeVideoVieworImageView: View = itemView.findViewById(R.id.includeVideoVieworImageView)


        fun onBind(questionModel: QuestionModel) {
            tvQuestion.text = questionModel.question
            if (questionModel.mandatory) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            if (questionModel.is_public) {
                val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_winner_start)
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            // The buttons of an earlier bind are dropped. One RadioButton is inflated for each
            // entry in answer_choice, in list order, and an empty list adds none. After the loop,
            // rbView holds the last button added.
            rgMultipleChoice.removeAllViews()
            for (answer_choice in questionModel.answer_choice) {
                rbView =
                    LayoutInflater.from(itemView.context).inflate(R.layout.view_radiobutton, null) as RadioButton
                rbView.text = answer_choice
                rgMultipleChoice.addView(rbView)
            }
        }

        override fun clear() {}
    }

    /**
     * The choices sit in a plain LinearLayout of CheckBoxes, so unlike the radio group any number
     * of them can be checked together.
     */
    class CheckboxesViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val llCheckboxes: LinearLayout = itemView.findViewById(R.id.llCheckboxes)
        /**
         * Reference reused by the loop in onBind; lateinit, so it holds a box only after a bind
         * with at least one choice.
         */
        private lateinit var cbView: CheckBox
        private val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        private val tvMandatory: TextView = itemView.findViewById(R.id.tvMandatory)
        val includeVideoVieworImageView: View = itemView.findViewById(R.id.includeVideoVieworImageView)


        fun onBind(questionModel: QuestionModel) {
            tvQuestion.text = questionModel.question
            if (questionModel.mandatory) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            if (questionModel.is_public) {
                val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_winner_start)
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            // The boxes of an earlier bind are dropped. One CheckBox is added for each entry in
            // answer_choice, in list order, and an empty list adds none.
            llCheckboxes.removeAllViews()
            for (answer_choice in questionModel.answer_choice) {
                // Inflated with no parent, so the LinearLayout supplies default layout params when
                // the box is added.
                cbView = LayoutInflater.from(itemView.context).inflate(R.layout.view_checkbox, null) as CheckBox
                cbView.text = answer_choice
                llCheckboxes.addView(cbView)
            }
        }

        override fun clear() {}
    }

    /**
     * Binds only the question text, marker and public icon; no date input is set up in onBind.
     */
    class DateViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        val tvMandatory: TextView = itemView.findViewById(R.id.tvMandatory)
        val includeVideoVieworImageView: View = itemView.findViewById(R.id.includeVideoVieworImageView)


        /**
         * Marker visibility is written in both cases so recycling cannot carry it over.
         */
        fun onBind(questionModel: QuestionModel) {
            tvQuestion.text = questionModel.question
            if (questionModel.mandatory) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            if (questionModel.is_public) {
                val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_winner_start)
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }

        override fun clear() {}
    }

    /**
     * Binds only the question text, marker and public icon; no time input is set up in onBind.
     */
    class TimeViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        val tvMandatory: TextView = itemView.findViewById(R.id.tvMandatory)
        val includeVideoVieworImageView: View = itemView.findViewById(R.id.includeVideoVieworImageView)


        /**
         * Same text and marker binding as the date holder.
         */
        fun onBind(questionModel: QuestionModel) {
            tvQuestion.text = questionModel.question
            if (questionModel.mandatory) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            if (questionModel.is_public) {
                val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_winner_start)
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }

        override fun clear() {}
    }

    /**
     * Holder for IMAGE_GIF rows; its media area is filled by the adapter from the image and video
     * fields.
     */
    class ImageViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        val tvMandatory: TextView = itemView.findViewById(R.id.tvMandatory)
        val includeVideoVieworImageView: View = itemView.findViewById(R.id.includeVideoVieworImageView)


        /**
         * Sets text, marker and public icon, and nothing else in the row.
         */
        fun onBind(questionModel: QuestionModel) {
            tvQuestion.text = questionModel.question
            if (questionModel.mandatory) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            if (questionModel.is_public) {
                val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_winner_start)
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }

        override fun clear() {}
    }

    /**
     * Holder for SHORT_VIDEO rows; the adapter builds or reuses the player through
     * includeVideoVieworImageView.
     */
    class VideoViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val tvQuestion: TextView = itemView.findViewById(R.id.tvQuestion)
        val tvMandatory: TextView = itemView.findViewById(R.id.tvMandatory)
        val includeVideoVieworImageView: View = itemView.findViewById(R.id.includeVideoVieworImageView)


        /**
         * Sets the question text, marker and public icon; playback setup happens only in the
         * adapter.
         */
        fun onBind(questionModel: QuestionModel) {
            tvQuestion.text = questionModel.question
            if (questionModel.mandatory) {
                tvMandatory.visibility = View.VISIBLE
            } else {
                tvMandatory.visibility = View.GONE
            }

            if (questionModel.is_public) {
                val drawable = AppCompatResources.getDrawable(itemView.context, R.drawable.ic_winner_start)
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }

        override fun clear() {}
    }
}
