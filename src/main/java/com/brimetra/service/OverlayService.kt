/*
 * Floats a full-width overlay over other apps while a set of competition answers is compressed and
 * uploaded, then shows a done or failed animation and removes itself. onStartCommand reads the
 * answer list and ids from the intent and passes them to doSubmitAnswers. doSubmitAnswers picks a
 * thumbnail, starts video compression, waits a fixed time per video and then posts one multipart
 * request. Upload progress returns through onProgressUpdate, and the server reply ends in
 * setEndTimer, whose six-second countdown removes the overlay and stops the service. The close,
 * confirm and done buttons wired in onCreate share the same window, the endTimer field and the
 * stored cancel-dialog preference.
 */
package com.brimetra.service

import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.home.activities.VideoDetails
import com.brimetra.model.APIResponse
import com.brimetra.model.QuestionData
import com.brimetra.network.ImageUploadCallback
import com.brimetra.network.ProgressRequestBody
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.compressttrim.compress.VideoCompressor
import com.brimetra.compressttrim.interfaces.VideoTrimListener
import com.brimetra.compressttrim.utils.StorageUtil
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ProgressWheel

import java.io.File

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

import pl.droidsonroids.gif.GifImageView

/**
 * Acts as the ImageUploadCallback for its own uploads, so each ProgressRequestBody built below
 * reports its percentages back into this overlay.
 */
class OverlayService : Service(), ImageUploadCallback {
    /**
     * Inflated once in onCreate and added to wm; every handler looks its child views up on this
     * same view by id.
     */
    lateinit var screenOverlyView: View

    lateinit var wm: WindowManager
    lateinit var params: WindowManager.LayoutParams
    /**
     * Set only by setEndTimer, so it stays null until the server has replied; the close paths use
     * a safe call, and cancelling before a reply does nothing.
     */
    var endTimer: CountDownTimer? = null

    private var restInterface: RestInterface? = null
    /**
     * Multipart file parts and text fields for the single answer upload; both are cleared when
     * each upload is built, so nothing from an earlier submission is sent again.
     */
    private var filePart = ArrayList<MultipartBody.Part>()
    private var requestBodyMap = HashMap<String, RequestBody>()
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    //params
    var ans_id = 0
    /**
     * Copied from the "from" extra; the done button acts only when it equals "CompatitionAnswer",
     * ignoring case.
     */
    var from: String? = ""
    var compatition_id: String? = ""
    var entered_by: String? = ""
    var music_id: String? = ""
    private var publicQuestion = false
    private var publicQuestionAnswerType: String? = ""
    /**
     * Corner radius handed to Glide's RoundedCorners for the thumbnail, in pixels.
     */
    var roundCornerImage: Int = 20

    override fun onCreate() {
        super.onCreate()

        // Inflated with no parent because the root is attached directly to the window manager
        // rather than to a view hierarchy.
        screenOverlyView = LayoutInflater.from(this).inflate(R.layout.screen_overlay_view, null)

        wm = this.getSystemService(WINDOW_SERVICE) as WindowManager
        params = generateFullScreenParams()
        wm.addView(screenOverlyView, params)

        // Created here so that doSubmitAnswers can use the non-null assertion when it enqueues the
        // call.
        restInterface = RestClient.getClient(this).create(
                RestInterface::class.java
        )

        // Close button: with the confirmation preference on, it only reveals the dialog; with it
        // off, it tears down at once in the same order as the Yes button.
        screenOverlyView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (AppPreference(this@OverlayService).isShowScreenOverlyCancelDialog()) {
                    if (screenOverlyView.findViewById<CardView>(R.id.cvCloseDialog).visibility != View.VISIBLE) {
                        screenOverlyView.findViewById<CardView>(R.id.cvCloseDialog).visibility = View.VISIBLE
                    }
                } else {
                    // Cancelling first stops a pending end timer from calling removeView again on
                    // a view that is already detached.
                    endTimer?.cancel()
                    wm.removeView(screenOverlyView)
                    stopSelf()
                }
            }
        })

        // Confirms closing: cancels any end timer, detaches the overlay and stops the service.
        screenOverlyView.findViewById<TextView>(R.id.tvYes).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                endTimer?.cancel()
                wm.removeView(screenOverlyView)
                stopSelf()
            }
        })

        // Hides the confirmation dialog again, leaving the overlay and any pending timer as they
        // were.
        screenOverlyView.findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (screenOverlyView.findViewById<CardView>(R.id.cvCloseDialog).visibility == View.VISIBLE) {
                    screenOverlyView.findViewById<CardView>(R.id.cvCloseDialog).visibility = View.GONE
                }
            }
        })

        // Stores the opposite of the box's state: ticking "don't show again" saves false, so the
        // next close skips the dialog.
        screenOverlyView.findViewById<CheckBox>(R.id.chbDontShowAgain).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var appPreference = AppPreference(applicationContext)
                appPreference.setShowScreenOverlyCancelDialog(!screenOverlyView.findViewById<CheckBox>(R.id.chbDontShowAgain).isChecked)
            }
        })

        // Done button: does nothing unless the overlay was started for competition answers;
        // otherwise it closes the overlay first and then opens MainActivity.
        screenOverlyView.findViewById<ImageView>(R.id.ivDone).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (from.equals("CompatitionAnswer", true)) {
                    endTimer?.cancel()
                    wm.removeView(screenOverlyView)
                    stopSelf()

                    if (publicQuestion) {
                        Log.e("::HARDIK::", "==overlay Screen Done btn Click 111")
                        // Only the public-question branch sets VideoDetails.redirectAtHome and
                        // AppConstant.IS_FROM_VIDEOPOST_OVERLAY; the other branch starts the same
                        // activity with the same flags.
                        VideoDetails.redirectAtHome = false

                        val intent = Intent(this@OverlayService, MainActivity::class.java)
                        AppConstant.IS_FROM_VIDEOPOST_OVERLAY = true
                        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a
                        // service context, and CLEAR_TASK together with it replaces the app's
                        // existing task stack.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    } else {
                        Log.e("::HARDIK::", "==overlay Screen Done btn Click 222")
                        val intent = Intent(this@OverlayService, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * Switches the overlay from progress to result: it hides the wheel and percentage, shows
     * ivDone playing the given raw GIF, then starts the countdown that closes the overlay. The
     * three reply handlers call it with done_gif or fail_gif.
     */
    fun setEndTimer(loadGIF: Int) {
        screenOverlyView.findViewById<ProgressWheel>(R.id.pbLoading).visibility = View.GONE
        screenOverlyView.findViewById<TextView>(R.id.tvProgress).visibility = View.GONE
        screenOverlyView.findViewById<ImageView>(R.id.ivDone).visibility = View.VISIBLE
        screenOverlyView.findViewById<GifImageView>(R.id.clickanim).visibility = View.VISIBLE
        Glide.with(this).load(loadGIF).into(screenOverlyView.findViewById<ImageView>(R.id.ivDone))

        // 6000 ms total with 1000 ms ticks; only onFinish does work, so the overlay closes about
        // six seconds after the reply.
        endTimer = object : CountDownTimer(6000, 1000) {
            override fun onFinish() {
                try {
                    // While the confirmation dialog is open the view stays attached for the user
                    // to answer, but the service still stops; the try block keeps a failing
                    // removeView from crashing the timer callback.
                    if (screenOverlyView.findViewById<CardView>(R.id.cvCloseDialog).visibility != View.VISIBLE) {
                        wm.removeView(screenOverlyView)
                    }
                    stopSelf()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTick(p0: Long) {
            }
        }

        endTimer!!.start()
    }

    /**
     * Analytics is fetched on every start command, before anything else, because doSubmitAnswers
     * logs events through it. Since START_STICKY is returned, the system may restart the service
     * with a null intent, and then nothing is submitted.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        if (intent != null) {
            from = intent?.getStringExtra("from")
            // An upload starts only when all of these hold: from is CompatitionAnswer, a list
            // extra exists, compatition_id and entered_by are non-empty, and the list has at least
            // one item. Otherwise the overlay stays up with nothing running.
            if (intent.getStringExtra("from").equals("CompatitionAnswer", true)) {
                if (intent.getSerializableExtra("list") != null) {
                    // Unchecked cast: the extra must be the serialized ArrayList<QuestionData>
                    // that the caller put in.
                    val list = intent.getSerializableExtra("list") as ArrayList<QuestionData>

                    compatition_id = intent!!.getStringExtra("compatition_id")
                    entered_by = intent!!.getStringExtra("entered_by")
                    music_id = intent!!.getStringExtra("music_id")
                    publicQuestion = intent!!.getBooleanExtra("publicQuestion", false)
                    publicQuestionAnswerType = intent!!.getStringExtra("answers_type")

                    if (!compatition_id.isNullOrEmpty()) {
                        if (!entered_by.isNullOrEmpty()) {
                            if (list.size > 0)
                                doSubmitAnswers(list, compatition_id!!, entered_by!!)
                        }
                    }
                }
            }
        }

        return START_STICKY
    }


    /**
     * Runs in three phases on the calling thread. It takes a thumbnail from the first image or
     * video answer, starts compressing each short video, then after a countdown builds and
     * enqueues one multipart request. Answers whose answers field is null are skipped throughout.
     */
    private fun doSubmitAnswers(answersList: ArrayList<QuestionData>, compatition_id: String, entered_by: String) {
        // Indices into answersList of the short-video answers; for example, types [TEXT,
        // SHORT_VIDEO, IMAGE_GIF, SHORT_VIDEO] give [1, 3], and the thumbnail comes from index 1.
        var totalvideo = ArrayList<Int>()
        // Ensures that only the first image or video answer, in list order, loads into
        // ivThumbNail.
        var imageLoaded = false

        for (i in answersList.indices) {
            if (answersList[i].answers != null) {

                if (answersList[i].answer_type == QuestionTypes.IMAGE_GIF.ansTypeName) {
                    var file = File(answersList[i].answers!!.answer_image!!)
                    if (!imageLoaded) {
                        imageLoaded = true
                        Glide.with(this)
                                .load(file)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(roundCornerImage)))
                                .into(screenOverlyView.findViewById(R.id.ivThumbNail))
                    }
                }

                if (answersList[i].answer_type == QuestionTypes.SHORT_VIDEO.ansTypeName) {
                    totalvideo.add(i)
                    var file = File(answersList[i].answers!!.answer_video!!)
                    if (!imageLoaded) {
                        imageLoaded = true
                        Glide.with(this)
                                .load(file)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(roundCornerImage)))
                                .into(screenOverlyView.findViewById(R.id.ivThumbNail))
                    }
                }
            }
        }

        var startTime = System.currentTimeMillis()
        // Start compressing every short video answer and log how long it takes.
        runBlocking {
            // runBlocking returns only after every launched child finishes, and the children share
            // the calling thread, so the time logged below covers how long the compress calls took
            // to return.
            for (i in 0 until totalvideo.size) {
                launch {
                    val workerId = i
                    Log.i("VideoCompressor", "$workerId, delaying in ${Thread.currentThread().name}")
                    if (answersList[totalvideo[i]].answers != null) {
                        if (answersList[totalvideo[i]].answer_type == QuestionTypes.SHORT_VIDEO.ansTypeName) {
                            // Each output gets a timestamped file name inside
                            // StorageUtil.cacheDir.
                            val fileName = "compress_${System.currentTimeMillis()}.mp4"
                            val destPath = StorageUtil.cacheDir + File.separator + fileName

                            VideoCompressor.compress(
                                    this@OverlayService,
                                    answersList[totalvideo[i]].answers!!.answer_video!!,
                                    destPath,
                                    object : VideoTrimListener {
                                        override fun onStartTrim() {
                                            Log.i("VideoCompressor", "==>onStartTrim")
                                        }

                                        // Swaps the answer's video path for the compressed file.
                                        // The upload reads answer_video when the countdown ends,
                                        // so only a path replaced by then is sent; with a null url
                                        // the source path stays.
                                        override fun onFinishTrim(url: String?) {
                                            Log.i("VideoCompressor", "==>onFinishTrim")
                                            if (url != null) {
                                                answersList[totalvideo[i]].answers!!.answer_video = url
                                            }
                                        }

                                        override fun onCancel() {
                                            Log.i("VideoCompressor", "==>onCancel")
                                        }
                                    }
                            )
                        }
                    }

                    Log.i("VideoCompressor", "$workerId, done in ${Thread.currentThread().name}")
                }
            }
        }
        Log.i("VideoCompressor", "Took ${System.currentTimeMillis() - startTime} ms")

        // Shows the compressing panel in place of the progress panel until the countdown ends;
        // onFinish swaps them back.
        screenOverlyView.findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.GONE
        screenOverlyView.findViewById<RelativeLayout>(R.id.rlCompressingVideo).visibility = View.VISIBLE
        // Give the compression 2.5 seconds per video before uploading the answers.
        object : CountDownTimer((totalvideo.size * 2500).toLong(), 1000) {
            /**
             * With two videos the wait is 5000 ms; with none it is 0, so the upload is built as
             * soon as the timer runs.
             */
            override fun onFinish() {
                screenOverlyView.findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.VISIBLE
                screenOverlyView.findViewById<RelativeLayout>(R.id.rlCompressingVideo).visibility = View.GONE

                // Resets the request state and the AppConstant totals, so a later submission from
                // this service starts empty. totalFileSize then sums every attached file, e.g. a 2
                // MB image plus an 8 MB video gives 10 MB.
                filePart.clear()
                requestBodyMap.clear()
                AppConstant.totalFileSize = 0
                AppConstant.filesList.clear()
                // Text fields go as text/plain parts, and music_id is sent only when it is
                // non-empty.
                requestBodyMap.put("competition_id", compatition_id.toRequestBody("text/plain".toMediaType()))
                if (!music_id.isNullOrEmpty()) {
                    requestBodyMap.put("music_id", music_id!!.toRequestBody("text/plain".toMediaType()))
                }
                requestBodyMap.put("entered_by", entered_by.toRequestBody("text/plain".toMediaType()))

                // Holds one JSON object per answered question. Part names use the list index plus
                // one, not the position in this array: if index 1 has null answers, index 2 is
                // still named answer_image_3.
                val ansarray = JSONArray()
                for (i in answersList.indices) {
                    if (answersList[i].answers != null) {
                        var ansJsonObject = JSONObject()
                        ansJsonObject.put("question_id", answersList[i].id)
                        ansJsonObject.put("answer_type", answersList[i].answer_type)
                        ansJsonObject.put("answer", answersList[i].answers!!.answer)
                        // An empty selection is sent as an empty string rather than an empty
                        // array; otherwise the ids go as a JSON array such as [4, 7].
                        if (answersList[i].answers!!.selected_answer.size == 0) {
                            ansJsonObject.put("selected_answer", "")
                        } else {
                            var tempArray = JSONArray()
                            for (ansId in answersList[i].answers!!.selected_answer) {
                                tempArray.put(ansId)
                            }
                            ansJsonObject.put("selected_answer", tempArray)
                        }
                        ansJsonObject.put("tags", answersList[i].answers!!.tags)

                        // Image answers always attach their file, and answer_image holds the name
                        // of the part that carries it, e.g. answer_image_1 for index 0.
                        if (answersList[i].answer_type == QuestionTypes.IMAGE_GIF.ansTypeName) {
                            ansJsonObject.put("answer_image", "answer_image_${i + 1}")
                            Log.e("::HARDIK::", "==IMAGE_GIF===" + answersList[i].answers!!.answer_image!!)
                            ansJsonObject.put("answer_video", "")
                            val file = File(answersList[i].answers!!.answer_image!!)
                            AppConstant.totalFileSize = AppConstant.totalFileSize + file.length()
                            AppConstant.filesList.add(file)
                            val progressImageRequestBody = ProgressRequestBody(file, "image", this@OverlayService)
                            val ImageByteFile = MultipartBody.Part.createFormData("answer_image_${i + 1}", file.name, progressImageRequestBody)

                            val bundle = Bundle()
                            bundle.putString("image_submitted", "image_submitted")
                            mFirebaseAnalytics.logEvent("image_submitted", bundle)

                            filePart.add(ImageByteFile)
                        } else if (answersList[i].answer_type == QuestionTypes.SHORT_VIDEO.ansTypeName) {
                            // For video answers, an image part is attached only when the
                            // answer_image path exists on disk, and the video part only when its
                            // file exists; otherwise that field is sent as an empty string.
                            var file = File(answersList[i].answers!!.answer_image!!)
                            // a video picked for the answer has no picture of its own: then only
                            // the video goes
                            if (file.exists()) {
                                ansJsonObject.put("answer_image", "answer_image_${i + 1}")
                                AppConstant.totalFileSize = AppConstant.totalFileSize + file.length()
                                AppConstant.filesList.add(file)
                                val progressImageRequestBody = ProgressRequestBody(file, "image", this@OverlayService)
                                val ImageByteFile = MultipartBody.Part.createFormData("answer_image_${i + 1}", file.name, progressImageRequestBody)
                                filePart.add(ImageByteFile)
                            } else {
                                ansJsonObject.put("answer_image", "")
                            }

                            // Reads answer_video at this moment, so it picks up the compressed
                            // path if onFinishTrim has already replaced it.
                            var fileVideo = File(answersList[i].answers!!.answer_video!!)
                            if (fileVideo.exists()) {
                                AppConstant.totalFileSize = AppConstant.totalFileSize + fileVideo.length()
                                AppConstant.filesList.add(fileVideo)
                                ansJsonObject.put("answer_video", "answer_video_${i + 1}")
                                val progressVideoRequestBody = ProgressRequestBody(fileVideo, "video", this@OverlayService)
                                val VideoByteFile = MultipartBody.Part.createFormData("answer_video_${i + 1}", fileVideo.name, progressVideoRequestBody)

                                val bundle = Bundle()
                                bundle.putString("video_submitted", "video_submitted")
                                mFirebaseAnalytics.logEvent("video_submitted", bundle)

                                filePart.add(VideoByteFile)
                            } else {
                                ansJsonObject.put("answer_video", "")
                            }
                        } else {
                            // Any other answer type sends both file fields empty and attaches no
                            // file.
                            ansJsonObject.put("answer_image", "")
                            ansJsonObject.put("answer_video", "")
                        }
                        ansarray.put(ansJsonObject)
                    }
                }
                val jsonObject = JSONObject()
                jsonObject.put("answers", ansarray)

                Log.e("::HARDIK::", "==UPLOAD VIDEO ANSWER DATA===" + ansarray)

                //when answering any question call this api
                val body = jsonObject.toString().toRequestBody("application/json".toMediaType())
                // The whole answer array goes as one application/json part named answers,
                // alongside the files in filePart.
                requestBodyMap.put("answers", body)

                // Enqueued through RestCallback; all three outcomes end in setEndTimer, so the
                // overlay closes once a reply or an error arrives.
                val call = restInterface!!.competitionResponce(filePart, requestBodyMap)
                call.enqueue(RestCallback(this@OverlayService, object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        if (body.status == "success") {
                            // ans_id keeps the participated id from a successful reply.
                            ans_id = body.data.participated_id
                            setEndTimer(R.raw.done_gif)
                        } else {
                            setEndTimer(R.raw.fail_gif)
                            var toast = Toast.makeText(this@OverlayService, body.message, Toast.LENGTH_LONG)
                            // getView can return null; the safe call and the as? cast then skip
                            // the recolouring, and the toast is still shown.
                            var toastMessage = toast.getView()?.findViewById<View>(android.R.id.message) as? TextView
                            toastMessage?.setTextColor(Color.RED)
                            toast.show()
                        }
                    }

                    override fun onError(error: String) {
                        setEndTimer(R.raw.fail_gif)
                        Toast.makeText(this@OverlayService, error, Toast.LENGTH_LONG).show()
                    }

                    override fun onUnauthorized(error: String) {
                        setEndTimer(R.raw.fail_gif)
                        Toast.makeText(this@OverlayService, error, Toast.LENGTH_LONG).show()
                    }
                }))
            }

            override fun onTick(p0: Long) {
            }
        }.start()

    }

    /**
     * Builds params for a window that spans the screen width and wraps its height, placed at x 50,
     * y 250 from the top-left corner. TYPE_PHONE is used below Android O and
     * TYPE_APPLICATION_OVERLAY from O on, since apps may not use the older type there.
     * NOT_FOCUSABLE keeps key input with the window underneath, and NOT_TOUCH_MODAL lets touches
     * outside the overlay pass through.
     */
    fun generateFullScreenParams(): WindowManager.LayoutParams {

        val LAYOUT_FLAG: Int
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
        val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                50,
                250,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT)

        params.gravity = Gravity.TOP or Gravity.LEFT
        return params
    }

    /**
     * Fed by the ProgressRequestBody parts that received this service as their callback. It shows
     * the raw percentage, e.g. 42%, and at exactly 100 replaces it with the nearly_done text.
     */
    override fun onProgressUpdate(percentage: Int) {
        screenOverlyView.findViewById<TextView>(R.id.tvProgress).text = "$percentage%"
        if (percentage == 100) {
            screenOverlyView.findViewById<TextView>(R.id.tvProgress).text = getString(R.string.nearly_done)
        }
    }

    /**
     * A start-only service: binding returns null, so no client can bind.
     */
    override fun onBind(p0: Intent?): IBinder? {
        return null
    }
}
