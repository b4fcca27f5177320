/*
 * Shows a header row followed by one row per question in a RecyclerView, where question rows offer
 * delete, edit and a mandatory toggle, plus an image or an inline video player when the question
 * has media. Adapter position 0 is the header, and position p shows questionModelList[p-1]. Only
 * position 1 may use the public-question layout, and only when the first question is public.
 * exoPlayerHelperList runs parallel to questionModelList, holding one nullable player per question
 * at the same index, and addAllItems, addItem and removeItem keep both lists the same length.
 * Players are built lazily on first bind after a staggered timer and reused on later binds, while
 * delete and edit taps go to the registered OnCompetitionQuestionListener.
 */
package com.brimetra.post_competition.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.brimetra.ExoPlayerHelper.ExoPlayerHelper
import com.brimetra.ExoPlayerHelper.ExoPlayerListener
import com.brimetra.FullScreenVideoPlayer
import com.brimetra.R
import com.brimetra.post_competition.models.QuestionModel
import com.brimetra.utils.BaseViewHolder
import com.brimetra.utils.DoubleClickListener

import java.util.ArrayList

/**
 * context is used both to build video players and to start the full-screen video activity.
 */
class CompetitionQuestionsAdapter(val context: Context) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * These values are also fed back through getItemViewType in onCreateViewHolder, where 0, 1 and
     * 2 are read as positions.
     */
    companion object {
        const val HEADERVIEW = 0
        const val PUBLICQUESTION = 1
        const val LISTVIEW = 2
    }

    /**
     * Holds the player built most recently. Each player is also stored in exoPlayerHelperList, and
     * later binds and releases go through that list.
     */
    internal var exoPlayerHelper: ExoPlayerHelper? = null

    /**
     * Index i of this list is shown at adapter position i+1, because the header takes position 0.
     */
    internal val questionModelList: ArrayList<QuestionModel> = ArrayList()
    /**
     * Slot i holds the player for question i, or null if none has been built yet. Its length must
     * always match questionModelList.
     */
    var exoPlayerHelperList =  ArrayList<ExoPlayerHelper?>()

    /**
     * Returns the adapter's own backing list, not a copy, so any change made through it skips the
     * player list and the change notifications.
     */
    val allQuestionList: ArrayList<QuestionModel>
        get() = questionModelList

    /**
     * Stays null until setOnCompetitionQuestionListener is called. Delete and edit taps
     * dereference it with !!, so a tap before registration throws a NullPointerException.
     */
    private var onClick: OnCompetitionQuestionListener? = null

    /**
     * This replaces all contents. The players made so far are released and each question gets a
     * null player slot, so players are created again when items are next bound.
     */
    fun addAllItems(questionList: ArrayList<QuestionModel>) {
        questionModelList.clear()
        exoPlayerHelperList.forEach { it?.releasePlayer() }
        exoPlayerHelperList.clear()
        questionModelList.addAll(questionList)

        // One null slot per question keeps the player list aligned with the model list by index.
        for (item in questionList){
            exoPlayerHelperList.add(null)
        }
        // A full refresh is needed because the header row and the type of position 1 can both
        // change with the new contents.
        notifyDataSetChanged()
    }

    fun addItem(optionValue:QuestionModel){
        questionModelList.add(optionValue)
        exoPlayerHelperList.add(null)
        // After the add, a size of n puts the new question at list index n-1, which is adapter
        // position n because of the header. For example, a third question sits at index 2 and
        // adapter position 3.
        notifyItemInserted(questionModelList.size)
    }

    /**
     * position is a list index, not an adapter position. Both lists are trimmed at the same index
     * so they stay aligned, and the removed slot's player, if there is one, is released.
     */
    private fun removeItem(position: Int){
        questionModelList.removeAt(position)
        exoPlayerHelperList.removeAt(position)?.releasePlayer()
        notifyItemRemoved(position)
        // The full refresh rebinds every visible row, so click listeners that captured an old
        // position are replaced with ones using the current positions.
        notifyDataSetChanged()
    }

   /**
    * Only position 1 can be a public question. With questions [public, private], the types are 0
    * header, 1 public and 2 list. A public question at a later index still shows as LISTVIEW.
    */
   override fun getItemViewType(position: Int): Int {
        return when (position){
            0 -> HEADERVIEW
            1 -> {
                // For position 1 this reads index 0, and the size check keeps that read from
                // running on an empty list.
                if(questionModelList.size==0 || !questionModelList[position-1].is_public){
                    LISTVIEW
                }else{
                    PUBLICQUESTION
                }
            }
            else -> LISTVIEW
        }
    }

    /**
     * The header is counted only when there is at least one question. Three questions give 4 rows,
     * and no questions give 0 rows with no header.
     */
    override fun getItemCount(): Int {
        if (questionModelList.isEmpty()){
            return 0
        }
        return questionModelList.size+1
    }

    fun setOnCompetitionQuestionListener(onCompetitionQuestionListener: OnCompetitionQuestionListener) {
        this.onClick = onCompetitionQuestionListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var holder: BaseViewHolder? = null

        // The view type is passed through getItemViewType as if it were a position. 0 gives
        // HEADERVIEW, 2 gives LISTVIEW, and 1 gives PUBLICQUESTION while the first question is
        // public, otherwise LISTVIEW.
        val postType = getItemViewType(viewType)
        when(postType){
            HEADERVIEW -> {
                val view: View =LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_competition_question_header,
                    parent, false
                )
                holder =  HeaderViewHoler(view)
            }
            PUBLICQUESTION -> {
                val view: View =LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_competition_public_question,
                    parent, false
                )
                holder =  PublicQueViewHolder(view)
            }
            LISTVIEW -> {
                val view: View =LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_competition_question,
                    parent, false
                )
                holder =  QuestionViewHolder(view)
            }
        }
        // holder is still null here, and the !! throws, only when the mapped type matches none of
        // the three branches.
        return holder!!
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int){
        when(getItemViewType(position)){
            HEADERVIEW -> {
                val headerViewHolder: HeaderViewHoler = holder as HeaderViewHoler
                // The drag-and-drop area shows unless the first question is public.
                if (questionModelList.size==0 || !questionModelList[0].is_public){
                    headerViewHolder.llDragDrop.visibility= View.VISIBLE
                }else {
                    headerViewHolder.llDragDrop.visibility= View.GONE
                }}
            PUBLICQUESTION -> {
                val publicViewHolder: PublicQueViewHolder = holder as PublicQueViewHolder
                // position-1 turns the adapter position into the list index used by every listener
                // below.
                publicViewHolder.bindData(questionModelList[position-1])
                publicViewHolder.viewPublicQue.findViewById<ImageButton>(R.id.ivDelete).setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The model and its player are removed from the adapter first, and then
                        // the listener receives the removed list index.
                        removeItem(position-1)
                        onClick!!.onDeleteQuestion(position-1)
                    }
                })
                publicViewHolder.viewPublicQue.findViewById<ImageButton>(R.id.ibtnEdit).setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The model is read at tap time from the index captured at bind time.
                        onClick!!.onEditQuestion(questionModelList[position-1],position-1)
                    }
                })
                holder.viewPublicQue.findViewById<SwitchMaterial>(R.id.smMandatory).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The flag is flipped on the model itself and the row is rebound, so
                        // bindData resets the switch from the model.
                        questionModelList!![position - 1].mandatory = !questionModelList!![position - 1].mandatory
                        notifyItemChanged(position)
                    }
                })
            }
            LISTVIEW -> {
                val questionViewHolder: QuestionViewHolder = holder as QuestionViewHolder
                questionViewHolder.bindData(questionModelList[position-1])
                questionViewHolder.ivDelete.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(v: View?) {
                        removeItem(position-1)
                        onClick!!.onDeleteQuestion(position-1)
                    }
                })
               questionViewHolder.ibtnEdit.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        onClick!!.onEditQuestion(questionModelList[position-1],position-1)
                    }
                })

                holder.smMandatory.setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        questionModelList[position-1].mandatory= !questionModelList[position-1].mandatory
                        notifyItemChanged(position)
                    }
                })
                // The media box is hidden when the question has neither an image nor a video. When
                // an image is set, it is shown even if a video is also set.
                if ((questionModelList[position-1].image.isBlank()) &&
                    (questionModelList[position-1].video.isBlank())){
                    (questionViewHolder.includeVideoVieworImageView).visibility= View.GONE

                }else{
                    (questionViewHolder.includeVideoVieworImageView).visibility= View.VISIBLE
                    if (!questionModelList[position-1].image.isBlank()){
                        holder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility=View.GONE
                        holder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility= View.VISIBLE
                        // The stored image string is parsed as a URI and loaded straight into the
                        // ImageView.
                        holder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).setImageURI(Uri.parse(questionModelList[position-1].image))
                    }
                    else{
                        holder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).visibility = View.VISIBLE
                        holder.includeVideoVieworImageView.findViewById<ImageView>(R.id.ivPicture).visibility= View.GONE
                        val videoUrl = questionModelList[position - 1].video
                        // A video is attached only when its URL is non-empty and not exactly the
                        // fixed base-address string. Otherwise the not-found text is shown
                        // instead.
                        if (!(videoUrl.isNullOrEmpty()) && !(questionModelList[position-1].video.equals("https://api.contest-host.example/"))) {

                            holder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility = View.GONE

                            // A null slot means no player has been built yet for this question.
                            if (exoPlayerHelperList[position-1]==null) {

                                // Staggers player creation so neighbouring items don't prepare at once
                                val timerDuration = ((position-1) % 2) * 1000L
                                // The question object is captured so onFinish can tell whether the
                                // list changed during the delay.
                                val question = questionModelList[position-1]

                                // The interval equals the total duration, so only onFinish does
                                // any work. Index 0 or 2 waits 0 ms, and index 1 or 3 waits 1000
                                // ms.
                                object : CountDownTimer(timerDuration, timerDuration) {
                                    override fun onTick(millisUntilFinished: Long) {

                                    }
                                    override fun onFinish() {
                                        // Skips building a player when the index is now out of
                                        // range or holds a different question object, such as
                                        // after a delete or addAllItems during the wait. The check
                                        // compares identity, so an equal but newly created object
                                        // also counts as different.
                                        if (position - 1 >= questionModelList.size || questionModelList[position - 1] !== question) return
                                        // The player is attached to the PlayerView of the holder
                                        // captured at bind time.
                                        exoPlayerHelper = ExoPlayerHelper.Builder(
                                            context
                                            , (holder as QuestionViewHolder).includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse)
                                        )
                                            .addMuteButton(true, true)
                                            .setExoPlayerEventsListener(object : ExoPlayerListener {
                                                override fun onPlayerStateEnded(currentWindowIndex: Int) {

                                                }

                                                override fun onPlayerStateIdle(currentWindowIndex: Int) {

                                                }

                                                override fun onPlayerBuffering(currentWindowIndex: Int) {

                                                }

                                                override fun onPlayerPlaying(currentWindowIndex: Int) {

                                                }

                                                override fun onPlayerPaused(currentWindowIndex: Int) {

                                                }

                                                override fun onPlayerError(errorString: String) {

                                                }

                                                override fun onMuteStateChanged(isMuted: Boolean) {

                                                }

                                                override fun onVideoTapped() {

                                                }

                                                // Only this callback does anything. It opens the
                                                // full-screen player with the question's video URL
                                                // under the "video" extra.
                                                override fun onFullScreenBtnTap() {

                                                    val s = Intent(context, FullScreenVideoPlayer::class.java)
                                                    s.putExtra("video", questionModelList[position - 1].video)
                                                    context.startActivity(s)
                                                }

                                                override fun onLoadingStatusChanged(
                                                    isLoading: Boolean,
                                                    bufferedPosition: Long,
                                                    bufferedPercentage: Int
                                                ) {

                                                }

                                                override fun onTracksChanged(
                                                    currentWindowIndex: Int,
                                                    nextWindowIndex: Int,
                                                    isPlayBackStateReady: Boolean
                                                ) {

                                                }

                                                override fun onVideoResumeDataLoaded(
                                                    window: Int,
                                                    position: Long,
                                                    isResumeWhenReady: Boolean
                                                ) {

                                                }

                                                override fun onPlayBtnTap(): Boolean {
                                                    return false
                                                }

                                                override fun onPauseBtnTap(): Boolean {
                                                    return false
                                                }

                                                override fun createExoPlayerCalled(isToPrepare: Boolean) {

                                                }

                                                override fun releaseExoPlayerCalled() {

                                                }
                                            })
                                            .setVideoUrls(questionModelList[position - 1].video)
                                            .setUiControllersVisibility(true)
                                            .setFullScreenBtnVisible()
                                            .addMuteButton(true, true)
                                            .createAndPrepare()
                                        // The player is stored under the index captured at bind
                                        // time. The check at the start of onFinish confirms that
                                        // index still holds the same question.
                                        exoPlayerHelperList.set(position-1, exoPlayerHelper)
                                    }

                                }.start()
                            } else {
                                // A recycled row shows the player already made for its question.
                                holder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).player = exoPlayerHelperList[position-1]!!.getmPlayer()
                            }

                            // A double tap on the player opens the same full-screen screen as the
                            // full-screen button.
                            holder.includeVideoVieworImageView.findViewById<PlayerView>(R.id.vvResponse).setOnClickListener(object:DoubleClickListener(){
                                override fun onDoubleClick() {
                                    val s = Intent(context, FullScreenVideoPlayer::class.java)
                                    s.putExtra("video", questionModelList[position - 1].video)
                                    context.startActivity(s)
                                }
                            })

                        }else{
                            // Shown when the video URL is empty or is exactly the base-address
                            // string.
                            holder.includeVideoVieworImageView.findViewById<TextView>(R.id.tvUrlNotFound).visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    class PublicQueViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Every child view of the public row is looked up inside this container on each bind.
         */
        val viewPublicQue: View = view.findViewById<View>(R.id.viewPublicQue)

        fun bindData(questionModel: QuestionModel) {

            viewPublicQue.findViewById<TextView>(R.id.tvQuestion).text = questionModel.question
            //checking if it is public question than making icon
            viewPublicQue.findViewById<TextView>(R.id.tvQuestion).setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.ic_winner_start
                ), null, null, null
            )
            // The answer-type icon and label both come from the question's answer_type.
            viewPublicQue.findViewById<TextView>(R.id.tvAnswerType).setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    itemView.context,
                    questionModel.answer_type.ansTypeIcon
                ), null, null, null
            )
            viewPublicQue.findViewById<TextView>(R.id.tvAnswerType).setText(questionModel.answer_type.ansTypeName)

            (viewPublicQue.findViewById<SwitchMaterial>(R.id.smMandatory)).isChecked = questionModel.mandatory
        }

        /**
         * Nothing is reset on clear, because every bind sets all the fields it uses.
         */
        override fun clear() {}
    }

    class QuestionViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Views are looked up once, when the holder is created, and reused on every later bind of
         * this holder.
         */
        private val tvQuestion : TextView = view.findViewById<TextView>(R.id.tvQuestion)
        private val tvAnswerType : TextView= view.findViewById<TextView>(R.id.tvAnswerType)
        /**
         * These views are public so onBindViewHolder can attach click listeners and show or hide
         * the media area.
         */
        val smMandatory: SwitchMaterial = view.findViewById<SwitchMaterial>(R.id.smMandatory)
        val ivDelete: ImageButton = view.findViewById<ImageButton>(R.id.ivDelete)
        val ibtnEdit: ImageButton = view.findViewById<ImageButton>(R.id.ibtnEdit)
        val includeVideoVieworImageView: View = view.findViewById<View>(R.id.includeVideoVieworImageView)

        /**
         * Sets only the text, the answer type and the switch state. Click listeners and media are
         * handled in onBindViewHolder.
         */
        fun bindData(questionModel: QuestionModel) {
            tvQuestion.text = questionModel.question

            tvAnswerType.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(
                    itemView.context,
                    questionModel.answer_type.ansTypeIcon
                ), null, null, null
            )
            tvAnswerType.setText(questionModel.answer_type.ansTypeName)
            (smMandatory).isChecked = questionModel.mandatory
        }

        override fun clear() {}
    }

    class HeaderViewHoler(view: View) : BaseViewHolder(view) {
        /**
         * Its visibility is set in onBindViewHolder, based on whether the first question is
         * public.
         */
        val llDragDrop: LinearLayout = view.findViewById<LinearLayout>(R.id.llDragDrop)

        override fun clear() {}
    }

    /**
     * Both callbacks receive list indexes, not adapter positions. onDeleteQuestion is called after
     * the question has already been removed from the adapter.
     */
    interface OnCompetitionQuestionListener{
        fun onDeleteQuestion(position: Int)
        fun onEditQuestion(questionModel: QuestionModel, position: Int)
    }


}
