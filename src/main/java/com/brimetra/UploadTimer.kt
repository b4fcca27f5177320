package com.brimetra

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.brimetra.model.APIResponse
import com.brimetra.model.QuestionData
import com.brimetra.network.ProgressRequestBody
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.offlinemodels.SubmitBoostVideoModel
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.utils.AppConstant
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Waits while the answer videos are compressed, then posts the entry to competition-response: the
 * answers as JSON plus one part per image and video, whose bytes are reported to the activity as
 * upload progress. videoTypePositionList holds the indices of the short-video answers. The result
 * shows as the done or fail animation; a posted video is then offered a boost.
 */
class UploadTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val activity: MainActivity,
    private val compatition_id: String,
    private val music_id: String,
    private val entered_by: String,
    private val answersList: ArrayList<QuestionData>,
    private val website_url: String,
    private val fa: FirebaseAnalytics,
    private val videoTypePositionList: ArrayList<Int>
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        activity.findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.VISIBLE
        activity.findViewById<RelativeLayout>(R.id.rlCompressingVideo).visibility = View.GONE

        val requestBodyMap = HashMap<String, RequestBody>()
        val filePart = ArrayList<MultipartBody.Part>()
        requestBodyMap["competition_id"] = compatition_id.toRequestBody("text/plain".toMediaType())
        requestBodyMap["entered_by"] = entered_by.toRequestBody("text/plain".toMediaType())
        // Music and website link go only when given.
        if (music_id.isNotEmpty()) {
            requestBodyMap["music_id"] = music_id.toRequestBody("text/plain".toMediaType())
        }
        if (website_url.isNotEmpty()) {
            requestBodyMap["website_url"] = website_url.toRequestBody("text/plain".toMediaType())
        }

        val ansarray = JSONArray()
        for (i in answersList.indices) {
            val answer = answersList[i].answers ?: continue
            val ansJsonObject = JSONObject()
            ansJsonObject.put("question_id", answersList[i].id)
            ansJsonObject.put("answer_type", answersList[i].answer_type)
            ansJsonObject.put("answer", answer.answer)
            ansJsonObject.put("selected_answer", if (answer.selected_answer.size == 0) "" else JSONArray(answer.selected_answer))
            ansJsonObject.put("tags", answer.tags)
            // A file travels as a part named answer_image_N / answer_video_N (N = index + 1), and
            // the JSON names that part. A short video sends its thumbnail as the image.
            ansJsonObject.put("answer_image", "")
            ansJsonObject.put("answer_video", "")
            // a video without a chosen cover frame goes without a picture
            if (answersList[i].answer_type == QuestionTypes.IMAGE_GIF.ansTypeName || i in videoTypePositionList && File(answer.answer_image).exists()) {
                ansJsonObject.put("answer_image", "answer_image_${i + 1}")
                filePart.add(filePart("answer_image_${i + 1}", File(answer.answer_image), "image"))
                if (i !in videoTypePositionList) logEvent("image_submitted")
            }
            if (i in videoTypePositionList && File(answer.answer_video).exists()) {
                ansJsonObject.put("answer_video", "answer_video_${i + 1}")
                filePart.add(filePart("answer_video_${i + 1}", File(answer.answer_video), "video"))
                logEvent("video_submitted")
            }
            ansarray.put(ansJsonObject)
        }
        val jsonObject = JSONObject()
        jsonObject.put("answers", ansarray)
        requestBodyMap["answers"] = jsonObject.toString().toRequestBody("application/json".toMediaType())

        RestClient.getClient(activity).create(RestInterface::class.java)
            .competitionResponce(filePart, requestBodyMap)
            .enqueue(RestCallback(activity, object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    if (body.status == "success") {
                        activity.setEndTimer(R.raw.done_gif)
                        if (videoTypePositionList.isNotEmpty()) {
                            activity.startBoostDialogTimer(SubmitBoostVideoModel(body.data.answer_id, body.data.competition_id))
                        }
                    } else {
                        activity.setEndTimer(R.raw.fail_gif)
                        Toast.makeText(activity, body.message, Toast.LENGTH_LONG).show()
                    }
                }

                override fun onError(error: String) {
                    activity.setEndTimer(R.raw.fail_gif)
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                }

                override fun onUnauthorized(error: String) {
                    activity.setEndTimer(R.raw.fail_gif)
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                }
            }))
    }

    /**
     * The file's size and the file are added to the shared totals the progress is counted
     * against.
     */
    private fun filePart(name: String, file: File, type: String): MultipartBody.Part {
        AppConstant.totalFileSize = AppConstant.totalFileSize + file.length()
        AppConstant.filesList.add(file)
        return MultipartBody.Part.createFormData(name, file.name, ProgressRequestBody(file, type, activity))
    }

    private fun logEvent(event: String) {
        val bundle = Bundle()
        bundle.putString(event, event)
        fa.logEvent(event, bundle)
    }
}
