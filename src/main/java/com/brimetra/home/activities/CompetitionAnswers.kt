package com.brimetra.home.activities

import android.app.Dialog
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.hoanganhtuan95ptit.autoplayvideorecyclerview.AutoPlayVideoRecyclerView
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.WebViewActivity
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.compressttrim.trim.VideoTrimmerActivity
import com.brimetra.home.adapters.QuestionsAdapter
import com.brimetra.model.APIResponse
import com.brimetra.model.CompetitionData
import com.brimetra.network.ImageUploadCallback
import com.brimetra.network.ProgressRequestBody
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.service.OverlayService
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.RecyclerViewScrollListener
import com.brimetra.utils.TextViewClickMovement

import java.io.File
import java.io.Serializable

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

/**
 * Receives link taps from the agreement text through TextViewClickMovement, and upload progress
 * through ImageUploadCallback, because each ProgressRequestBody built here gets this activity as
 * its callback.
 */
class CompetitionAnswers : CompetitionDetailsBase(), TextViewClickMovement.OnTextViewClickMovementListener,ImageUploadCallback {

    /**
     * Shown by doSubmitAnswers and dismissed in every one of its callbacks. Assigned in onCreate
     * before any click can reach it.
     */
    private lateinit var loading: BrimetraLoaderDialog
    /**
     * Stays null when the stored JSON gives no object. In that case init never runs, so the screen
     * stays empty and questionsAdapter is never assigned.
     */
    private var competitionData: CompetitionData? = null
    /**
     * Set when any question has is_public equal to "true". It picks the disclaimer text and
     * decides where the app navigates after the upload is handed to the service.
     */
    private var publicQuestion: Boolean = false
    /**
     * Set when any question expects a short video or an image/GIF answer. Submissions with this
     * flag go through OverlayService instead of the direct multipart call.
     */
    private var imageVideo: Boolean = false
    /**
     * Nullable because RestClient.getClient is called through a safe call. doSubmitAnswers
     * dereferences it with !!.
     */
    private var restInterface: RestInterface? = null

    /**
     * Logs one image_submitted or video_submitted event for each file part built for the direct
     * submission.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Owns the question list and the answers typed into it, which isValid and the Continue handler
     * read back. It is assigned only inside init, so the lifecycle methods check isInitialized
     * first.
     */
    private lateinit var questionsAdapter: QuestionsAdapter
    private lateinit var scrollListener: RecyclerViewScrollListener

    /**
     * Collects one form part for each image answer and each video answer whose file exists. It is
     * filled in the Continue handler and sent by doSubmitAnswers.
     */
    private var filePart: ArrayList<MultipartBody.Part> = ArrayList()
    /**
     * Holds the text parts sent next to the files: competition_id, entered_by and the answers
     * JSON.
     */
    private var requestBodyMap: HashMap<String, RequestBody> = HashMap()
    /**
     * Answer type of the first public question found. It stays empty when no question is public.
     */
    private var publicQuestionAnswerType: String = ""


    /**
     * Inflates this screen into llContainer after super.onCreate, so that the container is already
     * part of the view hierarchy when it is looked up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewGroup.inflate(this, R.layout.activity_competition_answers, findViewById<ViewGroup>(R.id.llContainer))
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        loading = BrimetraLoaderDialog(this)
        restInterface = RestClient.getClient(this)?.create(RestInterface::class.java)
        if (intent != null) {
            // The competition comes from the JSON saved in AppPreference, not from intent extras.
            // The intent check only guards the read.
            competitionData = Gson().fromJson(
                AppPreference(applicationContext).getCompitationData(),
                CompetitionData::class.java
            )
        }
        // Without competition data nothing is bound and no button gets a listener.
        if (competitionData != null) {
            init()
        }
    }



    /**
     * Binds the question list and the buttons. It must run only once, because it creates the
     * adapter and attaches a new scroll listener each time it is called.
     */
    private fun init() {
        val rvCompetitionAnswers = findViewById<AutoPlayVideoRecyclerView>(R.id.rvCompetitionAnswers)
        questionsAdapter = QuestionsAdapter(this, supportFragmentManager)
        rvCompetitionAnswers.layoutManager = LinearLayoutManager(this)
        rvCompetitionAnswers.adapter = questionsAdapter
        // Each time the first visible row changes, that row's player starts and the previous one
        // pauses. An index of -1 means no row is visible, and the first row is played instead.
        scrollListener = object : RecyclerViewScrollListener() {
            override fun onItemIsFirstVisibleItem(index: Int) {
                Log.e("visible_index", index.toString())
                if (index != -1) {
                    questionsAdapter.playIndexThenPausePreviousPlayer(index)
                } else {
                    questionsAdapter.playIndexThenPausePreviousPlayer(0)
                }
            }
        }
        rvCompetitionAnswers.addOnScrollListener(scrollListener)
        // An empty question list shows tvNoData and leaves the adapter empty, so isValid later
        // returns true for it.
        if (competitionData!!.queustions.size != 0) {
            findViewById<TextView>(R.id.tvNoData).visibility = View.GONE
            // Stops at the first public question, so only that question's answer type is kept. For
            // [text, public video, public image] the kept type is the video type.
            for (i in 0 until competitionData!!.queustions.size) {
                if (competitionData!!.queustions[i].is_public == "true") {
                    publicQuestion = true
                    publicQuestionAnswerType = competitionData!!.queustions[i].answer_type
                    break
                }
            }
            // Has no break, because one matching question anywhere in the list is enough. The
            // comparison ignores case.
            for (i in 0 until competitionData!!.queustions.size) {
                if (competitionData!!.queustions[i].answer_type.equals(
                        QuestionTypes.SHORT_VIDEO.ansTypeName,
                        ignoreCase = true
                    ) || competitionData!!.queustions[i].answer_type.equals(
                        QuestionTypes.IMAGE_GIF.ansTypeName,
                        ignoreCase = true
                    )
                ) {
                    imageVideo = true
                }
            }
            // The adapter keeps this list, and later reads of getallQuestionList see the answers
            // filled in from it.
            questionsAdapter.addAllItems(competitionData!!.queustions)
        } else {
            findViewById<TextView>(R.id.tvNoData).visibility = View.VISIBLE
        }


        findViewById<Button>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // The upload runs in an overlay service, so the overlay permission is requested first
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(it.context)) {
                val permissionIntent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:$packageName")
                )
                // Request code 101 is handled in onActivityResult, which repeats the validation
                // and the disclaimer dialog once the permission screen returns with the permission
                // granted.
                startActivityForResult(permissionIntent, 101)
            } else {
                // Reached below API 23 or when the overlay permission is already granted. The same
                // sequence is repeated in onActivityResult for request code 101, so the two must
                // be kept in step.
                if (isValid()) {
                    if (publicQuestion) {
                        // Public competitions show the disclaimer text. Random ones pass true,
                        // which hides the description view.
                        showCopyrightTerms(
                            getString(R.string.public_competition_disclaimer),
                            false
                        )
                    } else {
                        showCopyrightTerms(
                            getString(R.string.random_competition_disclaimer),
                            true
                        )
                    }

                } else {
                    // Validation failed. Every row is rebound, and nothing is submitted.
                    questionsAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Returns the first visible adapter position, or -1 (RecyclerView.NO_POSITION) when no row is
     * visible.
     */
    private fun getCurrentItem(): Int {
        val rvCompetitionAnswers = findViewById<AutoPlayVideoRecyclerView>(R.id.rvCompetitionAnswers)
        val layoutManager = rvCompetitionAnswers.layoutManager as LinearLayoutManager

        return layoutManager.findFirstVisibleItemPosition()
    }

    /**
     * Returns false as soon as any question has a null answers object, even an optional one.
     * Mandatory questions also need isFilledup. For example, an optional question with answers set
     * but not filled up passes, while one with answers null fails. An empty list returns true.
     */
    private fun isValid(): Boolean {
        for (data in questionsAdapter.getallQuestionList()) {
            if (data.answers == null) {
                return false
            } else {
                if (data.mandatory.equals("true", ignoreCase = true)) {
                    if (!data.answers!!.isFilledup) {
                        return false
                    }
                }

            }
        }
        return true
    }

    /**
     * Builds a dialog that cannot be cancelled and whose Continue button stays disabled until the
     * agreement box is checked. When israndomCompetition is true, competitionDesc is not shown.
     */
    private fun showCopyrightTerms(
        competitionDesc: String,
        israndomCompetition: Boolean
    ) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_competition_join_copyright)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tvResponseDescription = dialog.findViewById<TextView>(R.id.tvResponseDescription)
        val tvCopyrightsAgreement = dialog.findViewById<TextView>(R.id.tvTerms)

        if (israndomCompetition) {
            tvResponseDescription.visibility = View.GONE
        } else {
            tvResponseDescription.visibility = View.VISIBLE
            tvResponseDescription.text = competitionDesc
        }



        tvCopyrightsAgreement.isClickable = true
        // Sends taps on the anchor to onLinkClicked. The anchor text "Details of Participation"
        // must match the string compared there exactly.
        tvCopyrightsAgreement.movementMethod =
            TextViewClickMovement(this, this)
        tvCopyrightsAgreement.text = Html.fromHtml(
            "<font color=#C0C2C4>I own the copyright of the content in my entry and allow Brimetra to use my entry, my information, and my content in this entry for commercial purposes, and I understand Brimetra may remove or disqualify my entry if found violating the</font> " +
                    "<font color=#007fff><a href=\"https://participation.example\">Details of Participation</a></font> <font color=#C0C2C4> or for other reasons.</font>",
            Html.FROM_HTML_MODE_COMPACT
        )

        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }


        val agreementCheckBox = dialog.findViewById<MaterialCheckBox>(R.id.mcbTerms)
        val tvContinue = dialog.findViewById<TextView>(R.id.tvContinue)

        // Alpha 0.24 marks Continue as disabled. The checkbox listener below switches alpha and
        // isEnabled together.
        tvContinue.alpha = 0.24f
        tvContinue.isEnabled = false
        agreementCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                tvContinue.alpha = 1.0f
                tvContinue.isEnabled = true
            } else {
                tvContinue.isEnabled = false
                tvContinue.alpha = 0.24f
            }
        }

        // Resets the shared upload counters first, so sizes left from an earlier submission are
        // not added to this one.
        tvContinue.setOnClickListener {
            dialog.dismiss()

            if (!AppConstant.filesList.isNullOrEmpty()) {
                AppConstant.filesList.clear()
            }
            AppConstant.totalFileSize = 0
            AppConstant.totalFileUploaded = 0
            // This global flag blocks a second submission. While it is true, only the toast
            // appears and the dialog is already gone.
            if (MainActivity.isUploadInProgress) {
                val layout: View = LayoutInflater.from(this).inflate(R.layout.custom_toast_layout, null)
                val text: TextView = layout.findViewById(R.id.custom_toast_text)
                text.text = "Please wait until your first video is finished uploading."
                var toast = Toast(this)
                toast.view = layout
                toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 100)
                toast.show()
            } else {
                // The full question list, answers included, is serialized into the service intent.
                // The flag is set before startService, so any later tap sees the upload in
                // progress. This screen then navigates away without waiting for the service.
                if (imageVideo) {
                    Intent(it.context, OverlayService::class.java).also { intent ->
                        intent.putExtra("from","CompatitionAnswer")
                        intent.putExtra("compatition_id",competitionData!!.id.toString())
                        intent.putExtra("entered_by",AppConstant.SCREEN_COMES.toString())
                        intent.putExtra("publicQuestion",publicQuestion)
                        intent.putExtra("answers_type",publicQuestionAnswerType)
                        intent.putExtra("list", questionsAdapter.getallQuestionList() as Serializable)
                        MainActivity.isUploadInProgress = true
                        startService(intent)
                    }
                    // Navigation after the hand-off depends on the public answer type. A short
                    // video opens VideoDetails with response_type 1. An image opens it with
                    // response_type 0. Any other public type restarts MainActivity with the
                    // competition extras. A non-public competition restarts MainActivity without
                    // extras. Only the MainActivity branches call finish().
                    if (publicQuestion){
                        if (publicQuestionAnswerType.equals(
                                QuestionTypes.SHORT_VIDEO.ansTypeName,
                                ignoreCase = true
                            )
                        ) {
                            val intent = Intent(this, VideoDetails::class.java)
                            intent.putExtra("response_type",1)
                            intent.putExtra("redirect_at_home",true)
                            intent.putExtra("Position", 0)
                            // Writes the competition JSON back to preferences before VideoDetails
                            // starts, in the same slot this screen reads from in onCreate.
                            AppPreference(applicationContext).setCompitationData(Gson().toJson(competitionData))
                            intent.putExtra("top_position", 0)
                            startActivity(intent)
                        } else if (publicQuestionAnswerType.equals(
                                QuestionTypes.IMAGE_GIF.ansTypeName,
                                ignoreCase = true
                            )
                        ) {
                            val intent = Intent(this, VideoDetails::class.java)
                            intent.putExtra("response_type",0)
                            intent.putExtra("redirect_at_home",true)
                            intent.putExtra("Position", 0)
                            AppPreference(applicationContext).setCompitationData(Gson().toJson(competitionData))
                            intent.putExtra("top_position", 0)
                            startActivity(intent)
                        }else{
                            val intent = Intent(this, MainActivity::class.java)
                            intent.putExtra("Position",AppConstant.POSITION1)
                            intent.putExtra("IS_FROM_NOTIFICATION", true)
                            intent.putExtra("competition_id",competitionData!!.id.toString())
                            intent.putExtra("is_new_entry",true)
                            intent.putExtra("is_competition_cmt",false)
                            intent.putExtra("answer_id",0)
                            intent.putExtra("is_new_comment",false)
                            intent.putExtra("is_competition_cmt",false)
                            // These three flags together clear the whole task and start
                            // MainActivity in a new one, so Back cannot return to this screen.
                            intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        }
                    }else{
                        val intent = Intent(this, MainActivity::class.java)
                        intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                        intent.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finish()
                    }
                }else{
                    if (!AppConstant.filesList.isNullOrEmpty()) {
                        AppConstant.filesList.clear()
                    }
                    AppConstant.totalFileSize = 0
                    AppConstant.totalFileUploaded = 0
                    // Without images or videos the answers are sent directly. Competition id and
                    // entry source go as text/plain parts.
                    requestBodyMap["competition_id"]= competitionData!!.id.toString().toRequestBody("text/plain".toMediaType());
                    requestBodyMap["entered_by"]= AppConstant.SCREEN_COMES.toString().toRequestBody("text/plain".toMediaType());
                    val answerJsonArr = JSONArray()
                    // i counts every question, including those skipped for null answers, so part
                    // names follow list position. An image on the third question becomes part
                    // "answer_image_3", and the JSON field answer_image carries that same name so
                    // each file can be matched to its answer.
                    for (i in 0 until questionsAdapter.getallQuestionList().size) {
                        val data = questionsAdapter.getallQuestionList()[i]
                        if (data.answers != null) {
                            val obj = JSONObject()
                            obj.put("question_id", data.id)
                            obj.put("answer_type", data.answer_type)
                            obj.put("answer", data.answers!!.answer)
                            // An empty selection is sent as an empty string. Otherwise
                            // selected_answer is sent as a JSON array.
                            if (data.answers!!.selected_answer.size == 0) {
                                obj.put("selected_answer", "")
                            } else {
                                val selectedAnsArr = JSONArray()
                                for (ans in data.answers!!.selected_answer) {
                                    selectedAnsArr.put(ans)
                                }
                                obj.put("selected_answer", selectedAnsArr)
                            }
                            obj.put("tags", data.answers!!.tags)
                            // Uses exact == on the type name, unlike init, so only the exact
                            // ansTypeName spelling gets a file part.
                            if (data.answer_type == QuestionTypes.IMAGE_GIF.ansTypeName) {
                                obj.put("answer_image", "answer_image_" + (i + 1))
                                obj.put("answer_video", "")

                                val file = File(data.answers!!.answer_image)
                                // Adds each image file's length to the total size and lists the
                                // file in filesList.
                                AppConstant.totalFileSize = AppConstant.totalFileSize + file.length()
                                AppConstant.filesList.add(file)

                                // The wrapper reports progress for this file to onProgressUpdate,
                                // because this activity is passed as its callback.
                                val fileBody =
                                    ProgressRequestBody(
                                        file,
                                        "image",
                                        this
                                    )
                                val part = MultipartBody.Part.createFormData(
                                    "answer_image_" + (i + 1),
                                    file.name,
                                    fileBody
                                )
                                val bundle = Bundle().apply {
                                    putString("image_submitted", "image_submitted")
                                }
                                mFirebaseAnalytics.logEvent("image_submitted", bundle)
                                filePart.add(part)
                            } else if (data.answer_type == QuestionTypes.SHORT_VIDEO.ansTypeName) {
                                obj.put("answer_image", "")

                                val file = File(data.answers!!.answer_video)
                                // A video whose file is missing sends an empty answer_video and no
                                // part. Its size is not counted.
                                if (file.exists()) {
                                    AppConstant.totalFileSize = AppConstant.totalFileSize + file.length()
                                    AppConstant.filesList.add(file)
                                    obj.put("answer_video", "answer_video_" + (i + 1))
                                    val fileBody =
                                        ProgressRequestBody(
                                            file,
                                            "video",
                                            this
                                        )
                                    val part = MultipartBody.Part.createFormData(
                                        "answer_video_" + (i + 1),
                                        file.name,
                                        fileBody
                                    )
                                    val bundle = Bundle().apply {
                                        putString("video_submitted", "video_submitted")
                                    }
                                    mFirebaseAnalytics.logEvent("video_submitted", bundle)

                                    filePart.add(part)
                                } else {
                                    obj.put("answer_video", "")
                                }
                            } else {
                                obj.put("answer_image", "")
                                obj.put("answer_video", "")
                            }
                            answerJsonArr.put(obj)
                        }
                    }
                    Log.i("chekingg", "==>TotalFile size : " + AppConstant.totalFileSize)
                    // The array is wrapped as {"answers":[...]} and sent as one application/json
                    // part.
                    val requestBody = JSONObject()
                    requestBody.put("answers", answerJsonArr)
                    requestBodyMap["answers"] =
                        requestBody.toString().toRequestBody("application/json".toMediaType())
                    doSubmitAnswers()
                }

            }
        }
        dialog.show()
    }


    /**
     * Releases every player and rebinds all rows before the screen becomes visible again. It skips
     * this when init never ran.
     */
    override fun onStart() {
        if (::questionsAdapter.isInitialized) {
            questionsAdapter.releaseAllPlayers()
            questionsAdapter.notifyDataSetChanged()
        }
        super.onStart()
    }

    /**
     * Frees all video players once the screen is hidden.
     */
    override fun onStop() {
        super.onStop()
        if (::questionsAdapter.isInitialized) {
            questionsAdapter.releaseAllPlayers()
        }
    }


    /**
     * Upload percentages from ProgressRequestBody are only logged.
     */
    override fun onProgressUpdate(percentage: Int) {
        Log.i("onProgressUpdate", "=Progress=>${percentage}")
    }
    /**
     * Sends the collected parts in one multipart call. On status "success" it starts a watermark
     * request for the returned participated_id, shows a toast and restarts MainActivity on the new
     * entry. Any other status shows the server message and keeps the user on this screen.
     */
    private fun doSubmitAnswers() {
        // Checking isShowing keeps a second call from stacking another show on the loader.
        if (!loading.isShowing) {
            loading.show()
        }
        restInterface!!.competitionResponce(filePart, requestBodyMap).enqueue(
            RestCallback(
                this@CompetitionAnswers,
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onError(error: String) {
                        loading.dismiss()
                        Snackbar.make(findViewById<ConstraintLayout>(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onSuccess(body: APIResponse) {
                        loading.dismiss()
                        if (body.status == "success") {
                            // The result of this request is ignored. All three callbacks are
                            // empty, and navigation goes ahead at once.
                            restInterface!!.setAnsvideoWatermark(
                                body.data.participated_id.toString()
                            ).enqueue(
                                RestCallback(
                                    this@CompetitionAnswers,
                                    object : RestCallback.OnResponseListener<Any> {
                                        override fun onError(error: String) {}
                                        override fun onSuccess(body: Any) {}
                                        override fun onUnauthorized(error: String) {}
                                    })
                            )
                            Toast.makeText(
                                applicationContext,
                                getString(R.string.message_entry_submission),
                                Toast.LENGTH_LONG
                            ).show()
                            // Uses the same extras and flags as the public branch of the Continue
                            // handler that opens MainActivity, so both open MainActivity on the
                            // new entry for this competition.
                            val intent = Intent(this@CompetitionAnswers, MainActivity::class.java)
                            intent.putExtra("Position", AppConstant.POSITION1)
                            intent.putExtra("IS_FROM_NOTIFICATION", true)
                            intent.putExtra("competition_id", competitionData!!.id.toString())
                            intent.putExtra("is_new_entry", true)
                            intent.putExtra("is_competition_cmt", false)
                            intent.putExtra("answer_id", 0)
                            intent.putExtra("is_new_comment", false)
                            intent.putExtra("is_competition_cmt", false)
                            intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        } else {
                            Snackbar.make(findViewById<ConstraintLayout>(R.id.contextView), body.message, Snackbar.LENGTH_SHORT)
                                .show()
                        }
                    }

                    // Shows the error, then calls reLogin with this activity.
                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(findViewById<ConstraintLayout>(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(this@CompetitionAnswers)
                    }

                })
        )
    }

    /**
     * Returning false means no options menu is shown on this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return false
    }

    /**
     * Request codes: 1 returns an image path in "Image", VIDEO_TRIM_REQUEST_CODE a video path in
     * "video", and 101 returns from the overlay permission screen. Results other than RESULT_OK are
     * ignored for those two; 101 continues only if the overlay permission is granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 101 passes whatever the result code is, because the permission check itself
        // is repeated below.
        if (RESULT_OK == resultCode || requestCode == 101) {
            if (requestCode == 1) {
                if (data != null && data.getStringExtra("Image") != null) {
                    val path = data.getStringExtra("Image")!!
                    // Passes the image path to the adapter. loadVideo does the same for trimmed
                    // videos.
                    questionsAdapter.loadImage(path)
                }
            } else if (requestCode == VideoTrimmerActivity.VIDEO_TRIM_REQUEST_CODE) {
                if (data != null && data.getStringExtra("video") != null) {
                    val path = data.getStringExtra("video")!!
                    questionsAdapter.loadVideo(path)
                }
            }
            else if (requestCode == 101 && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this))) {
                // Repeats the same validation and dialog choice as the Submit button in init.
                if (isValid()) {
                    if (publicQuestion) {
                        showCopyrightTerms(
                            getString(R.string.public_competition_disclaimer),
                            false
                        )
                    } else {
                        showCopyrightTerms(
                            getString(R.string.random_competition_disclaimer),
                            true
                        )
                    }

                } else {
                    questionsAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Only the "Details of Participation" link does anything. It opens WebViewActivity with that
     * title, the competition id and an "agreefor" value.
     */
    override fun onLinkClicked(linkText: String?, linkType: TextViewClickMovement.LinkType?) {
        if (linkText.equals("Details of Participation")) {
            Intent(this, WebViewActivity::class.java)
                .also { intent ->
                    intent.putExtra("title", linkText)
                    intent.putExtra("id", competitionData!!.id.toString())
                    intent.putExtra(
                        "agreefor",
                        "Details of Participation"
                    )
                    startActivity(intent)
                }
        }
    }

    /**
     * Long presses on the agreement text are ignored.
     */
    override fun onLongClick(text: String?) {}
}
