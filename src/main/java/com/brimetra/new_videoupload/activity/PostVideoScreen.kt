/*
 * Shows an answer video recorded for a competition and lets the user pick a cover frame from a
 * carousel of thumbnails, then submits the entry. The competition is read as JSON from
 * AppPreference. init runs only when that decoding yields data, and it reads the first question's
 * answer video. It extracts evenly spaced frames on a background thread and posts each one to the
 * adapter on the UI thread. A chosen frame is written to a PNG in the cache, and its path becomes
 * the first question's answer_image. On submit, some answer types just open MainActivity or
 * VideoDetails with the data attached; the others get a multipart request built from
 * requestBodyMap and filePart and posted by doSubmitAnswers.
 */
package com.brimetra.new_videoupload.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.WebViewActivity
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.compressttrim.trim.VideoTrimmerUtil
import com.brimetra.compressttrim.utils.StorageUtil
import com.brimetra.compressttrim.widget.ZVideoView
import com.brimetra.home.activities.VideoDetails
import com.brimetra.model.APIResponse
import com.brimetra.model.CompetitionData
import com.brimetra.model.QuestionData
import com.brimetra.network.ImageUploadCallback
import com.brimetra.network.ProgressRequestBody
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_videoupload.adapter.RecyclerviewFrameDataAdapter
import com.brimetra.new_videoupload.fragment.AddSoundFragment
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.TextViewClickMovement

import iknow.android.utils.callback.SingleCallback
import iknow.android.utils.thread.BackgroundExecutor

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call

class PostVideoScreen :  AppCompatActivity(), TextViewClickMovement.OnTextViewClickMovementListener,
    ImageUploadCallback, RecyclerviewFrameDataAdapter.OnItemClickListener {

    /**
     * Shown before each network call and dismissed in every branch of its callback.
     */
    private lateinit var loading: BrimetraLoaderDialog
    /**
     * Created in onCreate. Later `!!` uses rely on onCreate having run first.
     */
    private var restInterface: RestInterface? = null
    /**
     * Decoded from the JSON string saved in AppPreference, not from intent extras. While it stays
     * null, init is skipped and no click handlers are attached.
     */
    private var competitionData: CompetitionData? = null
    var videoUri: Uri? = null
    /**
     * Text parts of the multipart upload, keyed by form field name: competition_id, entered_by and
     * answers.
     */
    private val requestBodyMap = HashMap<String, RequestBody>()
    /**
     * Set in init when any question's answer type equals the SHORT_VIDEO or IMAGE_GIF name,
     * ignoring case. When true, submit opens another screen instead of uploading from here.
     */
    private var imageVideo: Boolean = false
    /**
     * File parts sent with requestBodyMap: one per image answer, and one per video answer whose
     * file exists on disk.
     */
    private var filePart: ArrayList<MultipartBody.Part> = ArrayList()
    var bmp: Bitmap? = null
    /**
     * Number of frames to extract. It is set in init before getThumNails reads it.
     */
    private var mThumbsTotalCount: Int? = 0

    private lateinit var recyclerviewFrameDataAdapter: RecyclerviewFrameDataAdapter

    /**
     * All questions, in their original order. Each index becomes the suffix of the matching
     * multipart field name.
     */
    private var questionModelList = ArrayList<QuestionData>()

    companion object{
        // Shared by all instances because it lives in the companion object. It holds the carousel
        // index last tapped, and onCreate resets it to 0.
        var carouselItemPosition: Int? = null
    }

    /**
     * Together with publicQuestionAnswerType, this comes from the first question whose is_public
     * string equals "true". If no question matches, the answer type stays empty and submit takes
     * the last else branch.
     */
    private var publicQuestion: Boolean = true
    private var publicQuestionAnswerType: String = ""
    var totalDuration: Int? = 0

    /**
     * Reads the competition from preferences, builds the screen through init, and resets the
     * shared carousel position.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_video_upload)
        loading = BrimetraLoaderDialog(this)
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)

        if (intent != null) {
            competitionData = Gson().fromJson(
                AppPreference(applicationContext).getCompitationData(),
                CompetitionData::class.java
            )
        }
        if (competitionData != null) {
            init()
        }
        // Runs after init. The thumbnails are still being extracted in the background at this
        // point, so the carousel starts with index 0.
        carouselItemPosition=0
    }

    /**
     * Taken from the first question's answer. The value 6 shows the URL field and turns on URL
     * checking in submit.
     */
    var video_type_id:Int?=0
    /**
     * Sets up the carousel, the video, the thumbnail extraction, the question flags and all click
     * handlers. It reads questions[0] before checking that the list is non-empty, so an empty list
     * throws there.
     */
    private fun init() {
        // The activity is also the item click listener, so taps on frames arrive in
        // onSelectedPosition.
        recyclerviewFrameDataAdapter = RecyclerviewFrameDataAdapter(this,this)
        val layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val recyclerview = findViewById<RecyclerView>(R.id.carouselRecyclerview)
        recyclerview.setLayoutManager(layoutManager)
        val recyclerview1 = findViewById<RecyclerView>(R.id.carouselRecyclerview)
        recyclerview1.setAdapter(recyclerviewFrameDataAdapter)


        Log.e(":::MIRA:::","okhttp =postVideo URI=== TEST .. "+competitionData)
        videoUri = Uri.parse(competitionData!!.queustions.get(0).answers?.answer_video)
        video_type_id= competitionData!!.queustions.get(0).answers?.video_type_id

        findViewById<ZVideoView>(R.id.videoLoader).setVideoURI(videoUri)
        Log.e(":::MIRA:::","okhttp =postVideo URI==="+videoUri+"  video_type_id  "+video_type_id)
        totalDuration = VideoTrimmerUtil.getTotalDuration(videoUri.toString()).toInt()

        // The prepared callback only logs the player's duration and changes no state.
        findViewById<ZVideoView>(R.id.videoLoader).setOnPreparedListener(
            object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(p0: MediaPlayer) {
                    Log.e(":::TOMAS:::","==DURATION==="+findViewById<ZVideoView>(R.id.videoLoader).getDuration())
                }
            })

        if (video_type_id == 6) {
            findViewById<TextInputLayout>(R.id.tilVideoURL).visibility = View.VISIBLE
        }

        totalDuration=totalDuration!!.times(1000)
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(videoUri.toString())
        val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        mediaMetadataRetriever.release()

        // About one thumbnail per second, at least 30
       if(totalDuration!! <= 30000 ){
           mThumbsTotalCount = 30
       }else{
           // Example: 45000 ms gives (45000 / 30000) * 30 = 45 thumbnails, one per second.
           mThumbsTotalCount = ((totalDuration!! *1f/ 30000f) * 30).toInt()
       }

        Log.e(":::MIRA:::","==postVideo totalDuration==="+totalDuration)

        // Returns at once. Bitmaps reach the adapter later, one at a time, through runOnUiThread.
        getThumNails()


        if(competitionData!!.queustions.isNotEmpty()){
            Log.d("PostVideoScreenji",competitionData!!.queustions.size.toString())
            // Only the first public question counts, because the loop breaks on the first match.
            for (it in 0 until competitionData!!.queustions.size) {
                if(competitionData!!.queustions[it].is_public=="true"){
                    publicQuestion=true
                    Log.e("PostVideoScreenji","publicQuestionAnswerType=="+competitionData!!.queustions[it].answer_type)
                    publicQuestionAnswerType=competitionData!!.queustions[it].answer_type
                    break
                }
            }
            (0 until competitionData!!.queustions.size).forEach {
                if (competitionData!!.queustions[it].answer_type.equals(QuestionTypes.SHORT_VIDEO.ansTypeName, true)
                    || competitionData!!.queustions[it].answer_type.equals(QuestionTypes.IMAGE_GIF.ansTypeName, true) ){
                    imageVideo = true
                }
            }
            // The list holds the same question objects as competitionData, so later edits to
            // answers show up in both.
            questionModelList.addAll(competitionData!!.queustions)
        }

        findViewById<MaterialCheckBox>(R.id.mcbTurnOffComment)
            .setOnCheckedChangeListener { _, _ -> }

        findViewById<MaterialCheckBox>(R.id.mcbTurnOffNoti)
            .setOnCheckedChangeListener { _, _ -> }

        findViewById<TextView>(R.id.tvToolbarTitle).text = getString(R.string.postvideo)
        findViewById<ImageButton>(R.id.ibtnBack).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // TextViewClickMovement passes the tapped link text to onLinkClicked. That method compares
        // it with this exact anchor text, so changing the wording here changes which page opens.
        findViewById<TextView>(R.id.tvTermsofCompitation).isClickable = true
        findViewById<TextView>(R.id.tvTermsofCompitation).movementMethod =
            TextViewClickMovement(this, this)
        findViewById<TextView>(R.id.tvTermsofCompitation).text = Html.fromHtml(
            "<font color=#007fff><a href=\"https://Google.termsofservices.com\">Terms and Conditions of the competition</a></font>",
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        findViewById<TextView>(R.id.tvdetailsparticipation).isClickable = true
        findViewById<TextView>(R.id.tvdetailsparticipation).movementMethod =
            TextViewClickMovement(this, this)
        findViewById<TextView>(R.id.tvdetailsparticipation).setText(
            Html.fromHtml(
                "<font color=#007fff><a href=\"https://Google.detailofparticipation.com\">Details of Participation</a></font>",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )

        // Submit stays disabled and dimmed (alpha 0.24) until both boxes are checked. Each
        // listener reads the other box, so the order in which they are ticked does not matter.
        findViewById<MaterialCheckBox>(R.id.mcbTerms)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    if (isChecked && findViewById<MaterialCheckBox>(R.id.mcbdetails).isChecked) {
                        findViewById<Button>(R.id.btnSubmit).alpha = 1f
                        findViewById<Button>(R.id.btnSubmit).isEnabled = true
                    } else {
                        findViewById<Button>(R.id.btnSubmit).isEnabled = false
                        findViewById<Button>(R.id.btnSubmit).alpha = 0.24f
                    }

                }

            })
        findViewById<MaterialCheckBox>(R.id.mcbdetails)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    if (isChecked && findViewById<MaterialCheckBox>(R.id.mcbTerms).isChecked) {
                        findViewById<Button>(R.id.btnSubmit).alpha = 1f
                        findViewById<Button>(R.id.btnSubmit).isEnabled = true
                    } else {
                        findViewById<Button>(R.id.btnSubmit).isEnabled = false
                        findViewById<Button>(R.id.btnSubmit).alpha = 0.24f
                    }
                }

            })

        findViewById<TextInputEditText>(R.id.tietVideoTags).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Validates the optional URL, stores tags and the cover image on the first question, and
        // refuses to start while another upload runs. It then either opens another screen or
        // builds and sends the upload.
        findViewById<Button>(R.id.btnSubmit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val urlValidate: Boolean = URLUtil.isValidUrl(
                    findViewById<TextInputEditText>(R.id.tietVideoURL).text.toString().trim())
                val isValidate: Boolean = Patterns.WEB_URL.matcher(
                    findViewById<TextInputEditText>(R.id.tietVideoURL).text.toString().trim())
                    .matches()

                // The check blocks only for video type 6 with a non-empty invalid URL. For
                // example, "abc" sets the field error and returns, while an empty field continues.
                if (urlValidate == false && video_type_id==6) {
                    if (findViewById<TextInputEditText>(R.id.tietVideoURL).text.toString().length > 0) {
                        if (URLUtil.isValidUrl(findViewById<TextInputEditText>(R.id.tietVideoURL).text.toString().trim()) == false) {
                            findViewById<TextInputEditText>(R.id.tietVideoURL).error =
                                getString(R.string.err_website_not_valid)
                            return
                        }

                    }

                }
                // Restores the music stream to the level saved in AppConstant.currentVolume.
                setVolumeDefault()
                // The safe call skips silently when the first question has no answers object.
                competitionData!!.queustions[0].answers?.tags =
                    findViewById<TextInputEditText>(R.id.tietVideoTags).text.toString()
                Log.e("::TOMAS:::",
                    "===CLICK SUBMIT===" + competitionData!!.queustions[0].answers?.answer_image
                )
                Log.e("::TOMAS:::",
                    "===CLICK SUBMIT=111==" + AppPreference(this@PostVideoScreen)
                        .DefaultThumbnailPath()
                )
                // A non-empty default thumbnail path from preferences replaces any frame chosen in
                // the carousel.
                if(AppPreference(this@PostVideoScreen).DefaultThumbnailPath().toString().length>0){
                    competitionData!!.queustions[0].answers?.answer_image = AppPreference(
                        this@PostVideoScreen
                    ).DefaultThumbnailPath().toString()
                }

                // Resets the shared upload totals. The direct-upload branch below fills them again
                // with each attached file's length.
                if (!AppConstant.filesList.isNullOrEmpty()) {
                    AppConstant.filesList.clear()
                }
                AppConstant.totalFileSize= 0
                AppConstant.totalFileUploaded=0
                // While MainActivity reports an upload in progress, only a toast near the top of
                // the screen appears. Nothing is sent and the screen stays open.
                if (MainActivity.isUploadInProgress) {
                    val layout = LayoutInflater.from(this@PostVideoScreen).inflate(R.layout.custom_toast_layout, null)
                    val text: TextView = layout.findViewById(R.id.custom_toast_text) as TextView
                    text.text = "Please wait until your first video is finished uploading."
                    val toast = Toast(this@PostVideoScreen)
                    toast.view = layout
                    toast.setGravity(Gravity.TOP or Gravity.CENTER, 0, 100)
                    toast.show()
                    return
                } else {
                    // In this branch no request is sent from this screen. The questions and
                    // settings travel as intent extras instead.
                    if (imageVideo) {
                        AppConstant.IS_FROM_VIDEOPOST = true
                        if (publicQuestion) {
                            if (publicQuestionAnswerType.equals(QuestionTypes.SHORT_VIDEO.ansTypeName,true)) {

                                Log.e("PostVideoJi","1205")
                                Log.e("PostVideoScreenji","publicQuestionAnswerType=="+publicQuestionAnswerType)
                                // CLEAR_TASK together with NEW_TASK starts MainActivity on an
                                // empty back stack, and finish closes this screen.
                                val intent =
                                    Intent(this@PostVideoScreen, MainActivity::class.java)
                                intent.putExtra("Position", AppConstant.POSITION1)
                                intent.putExtra("IS_FROM_NOTIFICATION", false)
                                intent.putExtra("competition_id",competitionData!!.id.toString())
                                intent.putExtra( "is_new_entry", true)
                                intent.putExtra( "is_competition_cmt", false)
                                intent.putExtra( "answer_id", 0)
                                intent.putExtra( "is_new_comment", false)
                                intent.putExtra( "is_competition_cmt",false)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.putExtra("compatition_id", competitionData!!.id.toString())
                                intent.putExtra("from", "CompatitionAnswer")
                                intent.putExtra("entered_by", AppConstant.SCREEN_COMES.toString())
                                intent.putExtra("publicQuestion", publicQuestion)
                                intent.putExtra("video_type_id", video_type_id)
                                intent.putExtra(
                                    "website_url",
                                    findViewById<TextInputEditText>(R.id.tietVideoURL).text.toString()
                                )
                                intent.putExtra("answers_type", publicQuestionAnswerType)
                                intent.putExtra(
                                    "music_id",
                                    AddSoundFragment.musicid
                                )
                                intent.putExtra(
                                    "list",
                                    questionModelList as Serializable
                                )
                                startActivity(intent)
                                finish()
                            }
                          else if (publicQuestionAnswerType.equals(QuestionTypes.IMAGE_GIF.ansTypeName,true)) {
                                // Writes competitionData back to preferences first, so the tags
                                // and image set above are stored. This screen is not finished
                                // here.
                                val intent =
                                    Intent(this@PostVideoScreen, VideoDetails::class.java)
                                Log.d("PostVideoJi","1230")
                                intent.putExtra("response_type", 0)
                                intent.putExtra("redirect_at_home", true)
                                intent.putExtra("Position", 0)
                                AppPreference(applicationContext).setCompitationData(
                                    Gson().toJson(
                                        competitionData
                                    ).toString()
                                )
                                intent.putExtra("top_position", 0)
                                startActivity(intent)
                            }
                            else {
                                Log.d("PostVideoJi","else 1249")
                                val intent =
                                    Intent(this@PostVideoScreen, MainActivity::class.java)
                                intent.putExtra("Position", AppConstant.POSITION1)
                                intent.putExtra("IS_FROM_NOTIFICATION", true)
                                intent.putExtra("competition_id",competitionData!!.id.toString())
                                intent.putExtra( "is_new_entry", true)
                                intent.putExtra( "is_competition_cmt", false)
                                intent.putExtra( "answer_id", 0)
                                intent.putExtra( "is_new_comment", false)
                                intent.putExtra( "is_competition_cmt",false)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                finish()
                            }
                        } else {
                            Log.d("PostVideoJi","else 1270")
                            val intent =
                                Intent(this@PostVideoScreen, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(intent)
                            finish()
                        }
                    } else {

                        // Upload path: text parts go in requestBodyMap, files go in filePart, and
                        // the answers go as a JSON array.
                        Log.d("PostVideoJi","else 1266")
                        if (!AppConstant.filesList.isNullOrEmpty()) {
                            AppConstant.filesList.clear()
                        }
                        AppConstant.totalFileSize = 0
                        AppConstant.totalFileUploaded=0
                        requestBodyMap["competition_id"] =
                            competitionData!!.id.toString().toRequestBody("text/plain".toMediaType())
                        requestBodyMap["entered_by"] =
                            AppConstant.SCREEN_COMES.toString().toRequestBody("text/plain".toMediaType())

                        // Only questions with a non-null answers object are included. Example: an
                        // image answer at index 1 gets "answer_image_2" both as its JSON value and
                        // as its multipart part name, which ties the two together.
                        val formDataArray = JSONArray()
                        questionModelList.forEachIndexed { index, it ->
                            if(it.answers!=null){
                                val jobj = JSONObject()
                                jobj.put("question_id", it.id)
                                jobj.put("answer_type", it.answer_type)
                                jobj.put("answer", it.answers!!.answer)
                                Log.e(":::TOMAS:::","====URI==333="+it.answers?.answer_image)
                                // An empty or null selection is sent as an empty string rather
                                // than an empty array.
                                if(!it.answers!!.selected_answer.isNullOrEmpty()) {
                                    val selectedanswer: JSONArray = JSONArray()
                                    for (items in it.answers!!.selected_answer) {
                                        selectedanswer.put(items)
                                    }
                                    jobj.put("selected_answer", selectedanswer)
                                }else{
                                    jobj.put("selected_answer","")
                                }

                                jobj.put("tags", it.answers!!.tags)

                                // Unlike the checks in init, these comparisons are case-sensitive.
                                if (it.answer_type == QuestionTypes.IMAGE_GIF.ansTypeName) {
                                    jobj.put("answer_image", "answer_image_" + (index + 1))
                                    jobj.put("answer_video","")
                                    // The image path is not checked for existence. File.length
                                    // returns 0 for a missing file.
                                    val file = File(it.answers!!.answer_image)
                                    AppConstant.totalFileSize = AppConstant.totalFileSize + file.length()

                                    AppConstant.filesList.add(file)
                                    val requestFile = ProgressRequestBody(file, "image", this@PostVideoScreen)
                                    val fileItem = MultipartBody.Part.createFormData("answer_image_" + (index + 1), file.name, requestFile)
                                    val bundle = Bundle()
                                    bundle.putString("image_submitted", "image_submitted")

                                    filePart.add(fileItem)
                                } else if(it.answer_type==QuestionTypes.SHORT_VIDEO.ansTypeName){
                                    jobj.put("answer_image","")

                                    val file = File(it.answers!!.answer_video)
                                    // A missing video file is not attached, and its JSON entry
                                    // carries an empty answer_video.
                                    if (file.exists()) {
                                        AppConstant.totalFileSize = AppConstant.totalFileSize + file.length()
                                        AppConstant.filesList.add(file)

                                        jobj.put("answer_video", "answer_video_" + (index + 1))
                                        val requestFileVideo =
                                            ProgressRequestBody(file, "video", this@PostVideoScreen)
                                        val VideofileItem = MultipartBody.Part.createFormData(
                                            "answer_video_" + (index + 1),
                                            file.name,
                                            requestFileVideo
                                        )
                                        val bundleV = Bundle()
                                        bundleV.putString("video_submitted", "video_submitted")

                                        filePart.add(VideofileItem)
                                    }
                                    else{
                                        jobj.put("answer_video","")
                                    }
                                }else {
                                    jobj.put("answer_image","")
                                    jobj.put("answer_video","")
                                }
                                formDataArray.put(jobj)
                            }
                        }


                        // The server receives {"answers":[...]} as one application/json part.
                        val sendObj = JSONObject()
                        sendObj.put("answers", formDataArray)
                        requestBodyMap["answers"] =
                            sendObj.toString().toRequestBody("application/json".toMediaType())

                        doSubmitAnswers()
                    }
                }
            }
        })

        // Appends " #" and moves the cursor to the end. For example, "fun" becomes "fun #".
        findViewById<TextView>(R.id.tvHastags).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!findViewById<TextInputEditText>(R.id.tietVideoTags).isFocusable) {
                    findViewById<TextInputEditText>(R.id.tietVideoTags).isFocusable = true
                }
                findViewById<TextInputEditText>(R.id.tietVideoTags).setText(
                    findViewById<TextInputEditText>(R.id.tietVideoTags).text.toString() + " #"
                )
                findViewById<TextInputEditText>(R.id.tietVideoTags).setSelection(
                    findViewById<TextInputEditText>(
                        R.id.tietVideoTags
                    ).text.toString().length
                )
            }
        })
    }

    /**
     * Accepts an optional http or https scheme, then a host of letters, digits, dots and hyphens,
     * a dot with 2 to 6 letters, and optional slash-separated segments. A query string such as
     * "?x=1" does not match, because '?' is not allowed in a segment.
     */
    fun isValidUrl(url: String): Boolean {
        return Pattern.compile(
            "^(https?://)?([a-zA-Z0-9.-]+)\\.([a-zA-Z]{2,6})(/[a-zA-Z0-9_.-]+)*(/)?$"
        ).matcher(url).matches()
    }
    @Suppress("DEPRECATION")
    private fun setVolumeDefault() {
        Log.e("::TOMAS::", "===CURRENT volume_level 222222=====" + AppConstant.currentVolume)
        val audioManager: AudioManager? =
            getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, AppConstant.currentVolume, 0)

    }

    /**
     * Upload progress is not shown on this screen.
     */
    override fun onProgressUpdate(percentage: Int) {

    }

    /**
     * Extracts mThumbsTotalCount frames between 1 ms and totalDuration. Each bitmap is posted to
     * the UI thread before the adapter is touched, because the callback runs on the background
     * thread.
     */
    private fun getThumNails() {
        Log.e(":::MIRA:::","==postVideo videoUri==="+videoUri!!)
        Log.e(":::MIRA:::","==postVideo totalDuration==="+totalDuration!!)
        shootVideoThumbInBackground(this, videoUri!!,  mThumbsTotalCount!!
            ,1L ,totalDuration!!.toLong() , object : SingleCallback<Bitmap, Int> {
                override fun onSingleCallback(bitmap: Bitmap?, interval: Int?) {
                    if (bitmap != null) {
                        runOnUiThread { recyclerviewFrameDataAdapter.addBitmaps(bitmap) }
                    }
                }
            })
}
    /**
     * Runs on BackgroundExecutor and calls callback once for each frame it decodes, on that same
     * background thread. Frames that cannot be decoded are skipped, so fewer callbacks than
     * totalThumbsCount can arrive.
     */
    fun shootVideoThumbInBackground(context: Context?,
                                    videoUri: Uri?,
                                    totalThumbsCount: Int,
                                    startPosition: Long, endPosition: Long,
                                    callback: SingleCallback<Bitmap, Int>) {
        BackgroundExecutor.execute(object : BackgroundExecutor.Task("", 0L, "") {
            override fun execute() {
                val retriever = MediaMetadataRetriever()
                try {
                    // Any failure, including a null context or a count of 0 (division by zero), is
                    // caught below. The retriever is still released.
                    retriever.setDataSource(context, videoUri)
                    // Frames are taken at even steps between start and end (in ms)
                    val interval = (endPosition - startPosition) / totalThumbsCount
                    // The height of a thumbnail cell (80dp) in pixels
                    val height = (80 * context!!.resources.displayMetrics.density).toInt()
                    for (i in 0 until totalThumbsCount) {
                        // Example: start 1, end 45000, count 45 gives an interval of 44999 / 45 =
                        // 999 ms. Frames are taken at 1, 1000, 1999 … ms, multiplied by 1000
                        // because getFrameAtTime expects microseconds.
                        val frameTime = startPosition + interval * i
                        // CLOSEST_SYNC returns the nearest keyframe, so neighbouring thumbnails
                        // can show the same image.
                        val frame = retriever.getFrameAtTime(
                            frameTime * 1000,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                        ) ?: continue
                        // Only a copy as tall as a thumbnail cell is kept, not the full-size
                        // frame.
                        val bitmap = Bitmap.createScaledBitmap(frame, frame.width * height / frame.height, height, true)
                        // The width keeps the aspect ratio. For example, a 1920×1080 frame at
                        // density 3 becomes 240 px tall and 1920 × 240 / 1080 = 426 px wide.
                        callback.onSingleCallback(bitmap, interval.toInt())
                    }
                } catch (e: Throwable) {
                    Log.e(":::MIRA:::", "==postVideo thumbnail extraction failed", e)
                    e.printStackTrace()
                } finally {
                    // Runs on both success and failure, so the native retriever is always freed.
                    retriever.release()
                }
            }
        })
    }

    /**
     * Posts filePart and requestBodyMap in one call. Only a status of exactly "success"
     * (case-sensitive) leads on to the watermark request and MainActivity; any other status shows
     * the server message and keeps the screen open.
     */
    private fun doSubmitAnswers() {
        if (!loading.isShowing) {
            loading.show()
        }
        val call: Call<APIResponse> = restInterface!!.competitionResponce(filePart, requestBodyMap)
        call.enqueue(RestCallback(this, object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(apiResponse: APIResponse) {
                loading.dismiss()
                if (apiResponse.status.equals("success")) {
                    // A follow-up request with the new participated_id. All of its callbacks are
                    // empty, so its result never affects navigation.
                    restInterface!!.setAnsvideoWatermark(apiResponse.data.participated_id.toString()).enqueue(RestCallback(this@PostVideoScreen,
                        object : RestCallback.OnResponseListener<Any> {
                            override fun onSuccess(body: Any) {
                            }

                            override fun onError(error: String) {
                            }

                            override fun onUnauthorized(error: String) {
                            }
                        }))
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.message_entry_submission),
                        Toast.LENGTH_LONG
                    ).show()

                    val intent = Intent(this@PostVideoScreen, MainActivity::class.java)
                    intent.putExtra("Position", AppConstant.POSITION1)
                    intent.putExtra("IS_FROM_NOTIFICATION", true)
                    intent.putExtra("competition_id",competitionData!!.id.toString())
                    intent.putExtra( "is_new_entry", true)
                    intent.putExtra( "is_competition_cmt", false)
                    intent.putExtra( "answer_id", 0)
                    intent.putExtra( "is_new_comment", false)
                    intent.putExtra( "is_competition_cmt",false)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finish()

                } else {
                    Snackbar.make(
                        findViewById(R.id.mainContextscrollview),
                        apiResponse.message, Snackbar.LENGTH_SHORT
                    ).show()

                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(
                    findViewById(R.id.mainContextscrollview),
                    error, Snackbar.LENGTH_SHORT
                ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(
                    findViewById(R.id.mainContextscrollview),
                    error, Snackbar.LENGTH_SHORT
                ).show()
                MainActivity().reLogin(this@PostVideoScreen)
            }

        }
        ))
    }

    /**
     * Only the exact anchor text of the terms link opens the terms page. Every other text,
     * including null, opens the participation details page.
     */
    override fun onLinkClicked(text: String?, linkType: TextViewClickMovement.LinkType?) {

        if (text != null && text == "Terms and Conditions of the competition") {
            startActivity(
                Intent(
                    this,
                    WebViewActivity::class.java
                ).putExtra("title", text)
                    .putExtra("id", competitionData!!.id.toString())
                    .putExtra("agreefor", "competitionTerms")
            )
        } else {
            startActivity(
                Intent(
                    this,
                    WebViewActivity::class.java
                ).putExtra("title", text.toString())
                    .putExtra("id", competitionData!!.id.toString())
                    .putExtra("agreefor", "Details of Participation")
            )
        }

    }
    /**
     * Long presses on the links are ignored.
     */
    override fun onLongClick(text: String?) {

    }

    @SuppressLint("SetTextI18n")
    private fun turnOnorOffCommentingShareing(turnOffNoti: Boolean, turnOffComment: Boolean) {
        Log.e("::::TurnOff::::", "turnOnorOffCommentingShareing: "+turnOffComment.toString() )
        Log.e("::::TurnOff::::", "turnOnorOff: "+turnOffNoti.toString() )
        Toast.makeText(this,"Notiification: "+turnOffNoti.toString(),Toast.LENGTH_SHORT).show()
        AppConstant.IS_NOTIFICATION_SETTING_VALUE = true

        if (!loading.isShowing) {
            loading.show()
        }
        val data: HashMap<String, Any> = HashMap()
        data["competition_id"] = competitionData!!.id
        data["turn_off_daily_notification"] = if(turnOffNoti) "1" else "0"
        data["turn_off_comment"]= if(turnOffComment) "1" else "0"
        data["one_response_per_ac"]= "0"

        val response: Call<APIResponse> = restInterface!!.competitionUpdateSetting(data)
        response.enqueue(RestCallback(this, object : RestCallback.OnResponseListener<APIResponse> {

            override fun onSuccess(apiResponse: APIResponse) {
                loading.dismiss()
                if (apiResponse.status.equals("success", true)) {
                    // This flag is raised only on a success status, compared ignoring case. On
                    // errors it keeps its previous value.
                    AppConstant.IS_NOTIFICATION_SETTING_CHNAGE = true
                    val snackbar = Snackbar.make(
                        findViewById(R.id.mainContextscrollview),
                        apiResponse.message, Snackbar.LENGTH_SHORT
                    )
                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            this@PostVideoScreen,
                            R.color.colorBlue
                        )
                    )
                    snackbar.show()

                } else {
                    Snackbar.make(
                        findViewById(R.id.mainContextscrollview),
                        apiResponse.message, Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(
                    findViewById(R.id.mainContextscrollview),
                    error, Snackbar.LENGTH_SHORT
                ).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(
                    findViewById(R.id.mainContextscrollview),
                    error, Snackbar.LENGTH_SHORT
                ).show()
            }

        }))
    }

    /**
     * Stores the tapped index and redraws the carousel, then saves the frame as a PNG in the
     * cache. Example: position 3 writes "bitImage3.png". Its path replaces the first question's
     * answer_image only when the write succeeds.
     */
    override fun onSelectedPosition(position: Int, imageBitmap: Bitmap) {
        carouselItemPosition=position
        recyclerviewFrameDataAdapter.notifyDataSetChanged()
        val fileCache = bitmapToFile(imageBitmap,"bitImage"+(position)+".png")
        if (fileCache != null) competitionData!!.queustions[0].answers?.answer_image = fileCache.absoluteFile.toString()
    }

    /**
     * Returns null when building or writing the file fails. createNewFile returns false for an
     * existing file, and the stream then overwrites it.
     */
    fun bitmapToFile(bitmap:Bitmap, fileNameToSave:String): File? { // File name like "image.png"
        var file: File? = null
        return try {
            // Files go directly into StorageUtil.cacheDir, so the same name always points at the
            // same file.
            file = File(StorageUtil.cacheDir.toString() + File.separator + fileNameToSave)

            file!!.createNewFile()

            //Convert bitmap to byte array
            val bos =  ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, bos)
            val bitmapdata: ByteArray = bos.toByteArray()

            //write the bytes in file
            FileOutputStream(file.absoluteFile).use { fos ->
                fos.write(bitmapdata)
                fos.flush()
            }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
