/*
 * Runs the third step of a competition-posting wizard, where the user builds, reorders, edits and
 * previews a list of questions. The questions live in questionModelList, and after most changes
 * the whole list is pushed back into CompetitionQuestionsAdapter with addAllItems so the screen
 * follows the list. A new question goes FAB click → QuestionTypeDialog → onMenuOptionSelected →
 * AddQuestionDialog → onQuestionAdded, and an edit enters the same dialog through onEditQuestion.
 * The Next button turns the list into a JSON body plus multipart file parts, stores them in
 * requestBodyMap and questionFilePart, and then starts Step4. The adapter's video players are
 * paused, played and released here as the list scrolls and as the activity's lifecycle changes.
 */
package com.brimetra.post_competition.activities.wizard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView
import com.brimetra.R
import com.brimetra.compressttrim.trim.VideoTrimmerActivity
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.post_competition.activities.PostCompetitionBase
import com.brimetra.post_competition.activities.QuestionsPreview
import com.brimetra.post_competition.adapters.CompetitionQuestionsAdapter
import com.brimetra.post_competition.dialog.AddQuestionDialog
import com.brimetra.post_competition.dialog.QuestionTypeDialog
import com.brimetra.post_competition.models.QuestionModel

import java.io.File
import java.io.Serializable

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * Listens to the type menu, the add/edit dialog and the adapter's edit and delete events, so all
 * three report back into the one question list held here.
 */
class Step3 : PostCompetitionBase(),
    QuestionTypeDialog.OnQMenuSelectListener,
    AddQuestionDialog.OnQuestionAddListener,
    CompetitionQuestionsAdapter.OnCompetitionQuestionListener {

    // List to store questions
    private val questionModelList = ArrayList<QuestionModel>()
    /**
     * Index into questionModelList of the question being edited. onEditQuestion sets it and
     * onQuestionAdded reads it when isEdit is true, so it stays -1 until the first edit starts.
     */
    private var questionModelEditPosition = -1

    // Animation to rotate FAB
    private lateinit var clockWiseAnimation: Animation
    /**
     * Both animations are loaded once in init and reused: the FAB rotates forward when the type
     * menu opens and rotates back when the menu closes or a type is chosen.
     */
    private lateinit var antiClockWiseAnimation: Animation

    // Question type selection menu dialog
    private lateinit var questionTypeDialog: QuestionTypeDialog

    // Add question dialog
    private lateinit var addQuestionDialog: AddQuestionDialog

    // Adapter to show questions list
    private lateinit var competitionQuestionsAdapter: CompetitionQuestionsAdapter

    /**
     * The step's layout is inflated into the llContainer view, which must already exist after
     * super.onCreate. init has to run after this, because every findViewById in it looks for views
     * of the step layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wrapper: ViewGroup = findViewById(R.id.llContainer)
        View.inflate(this, R.layout.activity_post_competition_step_3, wrapper)
        init()
    }

    private fun init() {

        findViewById<ProgressBar>(R.id.pbWizard).progress = 3
        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.post_competition)
        findViewById<ImageButton>(R.id.ibtnPreview).visibility = View.VISIBLE

        // Recycler view for questions list
        competitionQuestionsAdapter = CompetitionQuestionsAdapter(this)
        findViewById<AutoPlayVideoRecyclerView>(R.id.rvCompetitionQuestions).run {
            layoutManager = LinearLayoutManager(this@Step3)
            adapter = competitionQuestionsAdapter
        }
        competitionQuestionsAdapter.setOnCompetitionQuestionListener(this)

        // Enable drag and drop of questions
        ItemTouchHelper(ithCallback).attachToRecyclerView(findViewById(R.id.rvCompetitionQuestions))

        // Acts only when scrolling stops. It takes the first visible position, pauses every player
        // in the adapter's exoPlayerHelperList and plays the one at that position if it is
        // prepared. For example, with first visible item 2 and four helpers, all four are paused
        // and helper 2 plays. Entries may be null, hence the safe calls.
        findViewById<AutoPlayVideoRecyclerView>(R.id.rvCompetitionQuestions).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // there is State_IDLE, State_DRAGGING and State_SETTLING state,
                // we only need know whether the final state
                // when it is idle, start to check visible position and play video.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // when recyclerview is idle, find the position which is visible to user
                    val position = currentItem
                    // With no helpers there is nothing to pause or play, so the listener returns
                    // early.
                    if (competitionQuestionsAdapter.exoPlayerHelperList.size == 0) {
                        return
                    }

                    // pause all players
                    for (exoPlayerHelper in competitionQuestionsAdapter.exoPlayerHelperList) {
                        exoPlayerHelper?.playerPause()
                    }

                    // then play the visible player
                    if (competitionQuestionsAdapter.exoPlayerHelperList.size > position && competitionQuestionsAdapter.exoPlayerHelperList[position] != null) {
                        // The size check keeps a position past the end of the helper list from
                        // being read, and an unprepared player is left paused.
                        if (competitionQuestionsAdapter.exoPlayerHelperList[position]!!.isPlayerPrepared)
                            competitionQuestionsAdapter.exoPlayerHelperList[position]!!.playerPlay()
                    }
                }
            }
        })

        // Clockwise animation
        clockWiseAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_forward)
        // Anti-clockwise animation
        antiClockWiseAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.rotate_backward)

        // Show question menu type dialog
        questionTypeDialog = QuestionTypeDialog(this)
        questionTypeDialog.setOnMenuSelectListener(this)

        // The FAB toggles the type menu: a click while it is open closes it. A click while it is
        // closed first builds a fresh AddQuestionDialog in add mode (null model, false), so a
        // later type choice fills an empty dialog rather than one left over from an earlier edit.
        findViewById<FloatingActionButton>(R.id.fabAddQuestion).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (questionTypeDialog.isShowing) {
                    findViewById<FloatingActionButton>(R.id.fabAddQuestion).startAnimation(antiClockWiseAnimation)
                    questionTypeDialog.dismiss()
                } else {

                    // Show question add dialog
                    addQuestionDialog = AddQuestionDialog(this@Step3, null, false)
                    addQuestionDialog.setQuestionAddListener(this@Step3)
                    findViewById<FloatingActionButton>(R.id.fabAddQuestion).startAnimation(clockWiseAnimation)
                    questionTypeDialog.show()
                }
            }

        })

        // Next button click
        findViewById<Button>(R.id.btnNext).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Next needs at least one question; otherwise the error_create_one_question
                // snackbar shows and nothing is built.
                if (questionModelList.size != 0) {

                    var isAllPublicQuestionsMandatory = true // to check whether all public questions are mandatory
                    for (i in questionModelList.indices) {

                        // True only when a question is public and not mandatory. The first such
                        // question stops the loop and keeps the user on this step.
                        if (questionModelList[i].is_public and !questionModelList[i].mandatory or questionModelList[i].is_public and !questionModelList[i].mandatory) {
                            isAllPublicQuestionsMandatory = false
                            break
                        }
                    }

                    if (isAllPublicQuestionsMandatory) {

                        // questionFilePart is rebuilt from scratch on each click, so pressing Next
                        // again does not add the same file part twice.
                        var jArr = JSONArray()

                        // Initializing Question files list
                        questionFilePart = arrayListOf<MultipartBody.Part>()

                        // Prepare list of questions
                        for (i in questionModelList.indices) {

                            // Each question becomes one object. mandatory and is_public go in as
                            // the strings "true" or "false", and an empty choice list is sent as
                            // an empty string rather than an empty array.
                            val jObj = JSONObject()
                            jObj.put("question", questionModelList[i].question)
                            jObj.put("answer_type", questionModelList[i].answer_type.ansTypeName)

                            if (questionModelList[i].answer_choice.size == 0) {
                                jObj.put("answer_choice", "")
                            } else {
                                val subArr = JSONArray()
                                for (ansc in questionModelList[i].answer_choice) {
                                    subArr.put(ansc)
                                }
                                jObj.put("answer_choice", subArr)
                            }

                            jObj.put("mandatory", questionModelList[i].mandatory.toString())
                            jObj.put("is_public", questionModelList[i].is_public.toString())
                            jObj.put("image", "")
                            jObj.put("video", "")

                            // The image wins over the video when both paths are set. The JSON name
                            // and the form part name share the question's 1-based place; for
                            // example, the third question with only a video gets question_video_3
                            // in both. The media type is a wildcard per kind, not the file's own
                            // type.
                            if (questionModelList[i].image.isNotBlank()) {
                                jObj.put("question_image", "question_image_${(i + 1)}")
                                jObj.put("question_video", "")
                                // Add image file for multipart/upload
                                val file = File(questionModelList[i].image)
                                val fileBody = file.asRequestBody("image/*".toMediaType())
                                val filePart = MultipartBody.Part.createFormData("question_image_${(i + 1)}", file.name, fileBody)
                                questionFilePart.add(filePart)
                            } else if (questionModelList[i].video.isNotBlank()) {
                                jObj.put("question_image", "")
                                jObj.put("question_video", "question_video_${(i + 1)}")
                                // Add video file for multipart/upload
                                val file = File(questionModelList[i].video)
                                val fileBody = file.asRequestBody("video/*".toMediaType())
                                val filePart = MultipartBody.Part.createFormData("question_video_${(i + 1)}", file.name, fileBody)
                                questionFilePart.add(filePart)
                            } else {
                                jObj.put("question_image", "")
                                jObj.put("question_video", "")
                            }

                            jArr.put(jObj)
                        }

                        // Adding questions with unique key in request body
                        val mainObj = JSONObject()
                        // The final body is {"questions": [...]} in list order, so the order the
                        // user dragged into is the order sent.
                        mainObj.put("questions", jArr)

                        // Stored under the key questions as an application/json body, which
                        // replaces any value left by an earlier click.
                        requestBodyMap["questions"] = mainObj.toString().toRequestBody("application/json".toMediaType())

                        Log.e("brimetra", requestBodyMap.toString() + "\n" + questionFilePart)

                        // Step4 is started only after the map and the parts are filled, so both
                        // are already set when it opens.
                        val intent = Intent(this@Step3, Step4::class.java)
                        startActivity(intent)
                    } else {

                        // Any public question that is not mandatory leads here, and the user stays
                        // on this step.
                        val snack = Snackbar.make(findViewById<ConstraintLayout>(R.id.contextView), R.string.error_public_question_is_always_mandatory, Snackbar.LENGTH_SHORT)
                        snack.show()
                    }
                } else {

                    val snack = Snackbar.make(findViewById<ConstraintLayout>(R.id.contextView), R.string.error_create_one_question, Snackbar.LENGTH_SHORT)
                    snack.show()

                }
            }

        })

        /*
    * Btn Preview click
    * */
        findViewById<ImageButton>(R.id.ibtnPreview).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no questions the preview shows an alert instead of opening. Otherwise the
                // whole list is passed under QuestionsData, which works as an extra because
                // ArrayList is Serializable.
                if (questionModelList.size == 0) {
                    showAlart()
                } else {

                    val intent = Intent(this@Step3, QuestionsPreview::class.java)
                    intent.putExtra("QuestionsData", questionModelList as Serializable)
                    startActivity(intent)

                }
            }
        })

    }
    /**
     * Builds a cancelable alert whose OK button just cancels it. The preview button uses it when
     * the list is empty.
     */
    fun showAlart(){
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.error_questions_not_found_new))
            .setCancelable(true)
            .setPositiveButton("OK", DialogInterface.OnClickListener { dialog, id ->
                dialog.cancel()
            })
        //Creating dialog box
        val alert = builder.create()
        alert.show()
    }
    // Enable drag and drop of questions
    private val ithCallback = object : ItemTouchHelper.Callback() {
        // Kept across onMove calls of one drag
        var dragFrom = -1
        var dragTo = -1

        // Rows other than view type 0 may move up or down but never swipe. When a view type 1 row
        // is asked for its flags while the list holds exactly one question, the code already runs
        // movedToUnpublic(1) and reloads the adapter, so that question loses is_public before any
        // drag.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

            // Items of view type 0 can't be dragged
            if (viewHolder.itemViewType == 0) {
                return makeMovementFlags(0, 0)
            } else if (viewHolder.itemViewType == 1) {
                if (questionModelList.size == 1) {
                    movedToUnpublic(1)
                    competitionQuestionsAdapter.addAllItems(questionModelList)
                }
            }

            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        // The code treats adapter position p as questionModelList[p - 1]. dragFrom holds the start
        // of a drag until a move to a different position is applied, and then both marks reset to
        // -1. A type 1 row moved onto position 2 is made non-public. A target of type 0 or 1 makes
        // the dragged question the only public one. Any other target is a plain reorder.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {

            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition

            if (viewHolder.itemViewType == 1 && toPosition == 2) {

                if (dragFrom == -1)
                    dragFrom = fromPosition

                dragTo = toPosition

                // For example, a type 1 row at position 1 moved onto position 2 gives dragFrom 1
                // and dragTo 2, so movedToUnpublic(1) runs and the marks reset.
                if (dragFrom != -1 && dragTo != -1 && dragFrom != dragTo) {

                    movedToUnpublic(dragFrom)

                    dragTo = -1
                    dragFrom = -1
                }

                competitionQuestionsAdapter.addAllItems(questionModelList)
            }

            // This test is separate from the one above, so one call can run both blocks when the
            // target is of type 0 or 1.
            if (target.itemViewType == 0 || target.itemViewType == 1) {

                if (dragFrom == -1)
                    dragFrom = fromPosition

                dragTo = toPosition

                if (dragFrom != -1 && dragTo != -1 && dragFrom != dragTo) {

                    movedToPublic(dragFrom)

                    dragTo = -1
                    dragFrom = -1
                }

                competitionQuestionsAdapter.addAllItems(questionModelList)


            } else {

                // A plain reorder: moving from position 3 to 5 removes questionModelList[2] and
                // inserts it at index 4, shifting the two questions between them up by one. The
                // adapter is then reloaded and told that all its data changed.
                val idxList = ArrayList<QuestionModel>()
                idxList.add(questionModelList[fromPosition - 1])
                questionModelList.remove(questionModelList[fromPosition - 1])
                questionModelList.add(toPosition - 1, idxList[0])
                competitionQuestionsAdapter.addAllItems(questionModelList)
                competitionQuestionsAdapter.notifyDataSetChanged()

                idxList.clear()

            }

            return true
        }

        // Marks the question at list index from - 1 public and every other question non-public,
        // then rebuilds the list with that question first and the rest in their old order. For
        // example, from 3 on [A,B,C] gives [C,A,B] with only C public, so after this at most one
        // question is public.
        private fun movedToPublic(from: Int) {

            val idxList = ArrayList<QuestionModel>()
            questionModelList[from - 1].is_public = true
            idxList.add(questionModelList[from - 1])

            for (i in 0 until questionModelList.size) {
                if (i != (from - 1)) {
                    questionModelList[i].is_public = false
                    idxList.add(questionModelList[i])
                }
            }

            questionModelList.clear()
            questionModelList.addAll(idxList)
        }

        // Reorders the same way as movedToPublic, but every question, the moved one included, ends
        // non-public. For example, from 2 on [A,B,C] gives [B,A,C] with none public.
        private fun movedToUnpublic(from: Int) {

            val idxList = ArrayList<QuestionModel>()
            questionModelList[from - 1].is_public = false
            idxList.add(questionModelList[from - 1])

            for (i in 0 until questionModelList.size) {
                if (i != (from - 1)) {
                    questionModelList[i].is_public = false
                    idxList.add(questionModelList[i])
                }
            }

            questionModelList.clear()
            questionModelList.addAll(idxList)

        }

        // Both returns in getMovementFlags give zero swipe flags, so there is nothing to handle
        // here.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    }

    /**
     * The first row at least partly visible, or RecyclerView.NO_POSITION when none is. The scroll
     * listener uses it as an index into the player list.
     */
    private val currentItem: Int
        get() {
            val playTargetPosition: Int
            val layoutManager = findViewById<AutoPlayVideoRecyclerView>(R.id.rvCompetitionQuestions).layoutManager as LinearLayoutManager
            playTargetPosition = layoutManager.findFirstVisibleItemPosition()

            return playTargetPosition
        }

    /**
     * NO_SELECTION only turns the FAB back. Any real type closes the menu if it is still open,
     * then shows the add dialog made on the last FAB click, set to that type.
     */
    override fun onMenuOptionSelected(questionType: QuestionTypes) {
        if (questionType == QuestionTypes.NO_SELECTION) {
            findViewById<FloatingActionButton>(R.id.fabAddQuestion).startAnimation(antiClockWiseAnimation)
        } else {
            if (questionTypeDialog.isShowing) {
                findViewById<FloatingActionButton>(R.id.fabAddQuestion).startAnimation(antiClockWiseAnimation)
                questionTypeDialog.dismiss()
            }

            // Show question add dialog

            addQuestionDialog.setViewType(questionType)
            addQuestionDialog.show()
        }
    }

    /**
     * The empty-view message is hidden in both cases, since either path leaves at least one
     * question. In edit mode each field is copied onto the stored model at
     * questionModelEditPosition, so the same object stays in the list, and the adapter is reloaded
     * whole. A new question is appended to the list and handed to the adapter on its own.
     */
    override fun onQuestionAdded(questionModel: QuestionModel, isEdit: Boolean) {
        // Hide empty view msg
        findViewById<TextView>(R.id.tvEmptyView).visibility = View.GONE

        if (isEdit) {
            questionModelList[questionModelEditPosition].answer_type = questionModel.answer_type
            questionModelList[questionModelEditPosition].question = questionModel.question
            questionModelList[questionModelEditPosition].mandatory = questionModel.mandatory
            questionModelList[questionModelEditPosition].image = questionModel.image
            questionModelList[questionModelEditPosition].video = questionModel.video
            questionModelList[questionModelEditPosition].answer_choice = questionModel.answer_choice
            questionModelList[questionModelEditPosition].question_image = questionModel.question_image
            questionModelList[questionModelEditPosition].question_video = questionModel.question_video
            questionModelList[questionModelEditPosition].is_public = questionModel.is_public
            competitionQuestionsAdapter.addAllItems(questionModelList)
        } else {
            questionModelList.add(questionModel)
            competitionQuestionsAdapter.addItem(questionModel)
        }
    }

    /**
     * Request code 1 returns an image path under "Image" and VIDEO_TRIM_REQUEST_CODE a video path
     * under "video". Both are handed to the dialog currently open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored, and a result without the expected extra leaves
        // the dialog unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    if (data.getStringExtra("Image") != null) {
                        val imagePath = data.getStringExtra("Image")!!
                        addQuestionDialog.loadImage(imagePath)
                    }
                }
            } else if (requestCode == VideoTrimmerActivity.VIDEO_TRIM_REQUEST_CODE) {
                if (data != null) {
                    if (data.getStringExtra("video") != null) {
                        val videoPath = data.getStringExtra("video")!!
                        addQuestionDialog.loadVideo(videoPath)
                    }
                }
            }
        }
    }

    /**
     * The question list is trimmed at the given position here, while the empty-view check reads
     * the adapter's own allQuestionList.
     */
    override fun onDeleteQuestion(position: Int) {
        questionModelList.removeAt(position)
        if (competitionQuestionsAdapter.allQuestionList.size == 0) {
            findViewById<TextView>(R.id.tvEmptyView).visibility = View.VISIBLE
        }
    }

    /**
     * Opens a fresh dialog in edit mode, filled from the tapped model, and remembers its position
     * so onQuestionAdded knows which stored question to overwrite.
     */
    override fun onEditQuestion(questionModel: QuestionModel, position: Int) {
        questionModelEditPosition = position
        addQuestionDialog = AddQuestionDialog(this@Step3, questionModel, true)
        addQuestionDialog.setQuestionAddListener(this@Step3)
        addQuestionDialog.setViewType(questionModel.answer_type)
        addQuestionDialog.show()
    }

    /**
     * Every player the adapter holds is released before the activity goes away; null entries are
     * skipped.
     */
    override fun onDestroy() {
        if (competitionQuestionsAdapter.exoPlayerHelperList.size != 0) {
            for (exoPlayerHelper in competitionQuestionsAdapter.exoPlayerHelperList) {
                exoPlayerHelper?.releasePlayer()
            }
        }
        super.onDestroy()
    }

    /**
     * Resuming plays every player in the list, not only the visible one.
     */
    override fun onResume() {
        if (competitionQuestionsAdapter.exoPlayerHelperList.size != 0) {
            for (exoPlayerHelper in competitionQuestionsAdapter.exoPlayerHelperList) {
                exoPlayerHelper?.playerPlay()
            }
        }
        super.onResume()
    }

    /**
     * Pausing stops every player so none keeps playing while the screen is hidden.
     */
    override fun onPause() {
        if (competitionQuestionsAdapter.exoPlayerHelperList.size != 0) {
            for (exoPlayerHelper in competitionQuestionsAdapter.exoPlayerHelperList) {
                exoPlayerHelper?.playerPause()
            }
        }
        super.onPause()
    }

}
