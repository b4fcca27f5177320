/*
 * Shows the answers of the first stored competition as swipeable video pages. onCreate registers a
 * connectivity receiver, then init reads the intent extras and parses the saved competition JSON
 * with Gson into the shared answersList. When there are answers it binds a VideoPagerAdapter that
 * opens on the requested page; otherwise it reveals a no-data panel with a back button. The
 * companion fields are static, so answersList and the flags outlive this screen. Leaving either
 * returns to MainActivity in a fresh task or finishes normally, and onDestroy undoes what onCreate
 * registered.
 */
package com.brimetra.home.activities

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.home.adapters.VideoPagerAdapter
import com.brimetra.model.AnswerData
import com.brimetra.model.CompetitionData
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.service.VideoPreLoadingService
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

import unnamed.CompetitionResponse

open class VideoDetails : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener {
    private var position = 0
    var videoPagerAdapter: VideoPagerAdapter? = null
    /**
     * Created with the activity and registered in onCreate; onDestroy must unregister this same
     * instance.
     */
    val receiver = NetworkReceiver()
    var isNewComment = false


    /**
     * Companion values are shared by every instance and survive between launches, so answersList
     * keeps its old contents unless init finds fresh answers.
     */
    companion object {
        var redirectAtHome = false
        var ifonCreatecall = false
        var videoDetailPagePouse = false
        var competitionList: CompetitionData? = null
        var countingPoints = true
        var idFirstTimeLoad = true
        var answersList = ArrayList<AnswerData>()
        var targetVideoSize = 10
    }

    var mCurrentPosition = 0
    var lastPageIndex = 0
    var winnerVideoPlay = false
    /**
     * Stays -1 when the intent has no answer_id extra.
     */
    var entryId = -1

    /**
     * Only records RESULT_OK for the launching activity; it does not finish this screen.
     */
    fun setResult() {
        setResult(RESULT_OK);
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_details)
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(receiver, filter)


        // Reset here because init then overrides it from the CountingPoints extra, defaulting to
        // true.
        countingPoints = true

        init()
    }

    private fun init() {
        if (intent != null) {
            redirectAtHome = intent.getBooleanExtra("redirect_at_home", false)
            countingPoints = intent.getBooleanExtra("CountingPoints", true)
            position = intent.getIntExtra("Position", 0)
            isNewComment = intent.getBooleanExtra("is_new_comment",false)
            val topPosition = intent.getIntExtra("top_position", 0)
            if (intent.hasExtra("answer_id")){
                entryId = intent.getIntExtra("answer_id", 0)
            }

            if (intent.hasExtra("fromAdeptor")){
                winnerVideoPlay = intent.getBooleanExtra("fromAdeptor", false)
            }
            val gson = Gson()
            competitionList = gson.fromJson(
                    AppPreference(this@VideoDetails.applicationContext).getCompitationData(),
                    CompetitionData::class.java
            )

            var response: CompetitionResponse

            // answersList is cleared and refilled only when that competition is public and has a
            // non-empty answers list; otherwise it keeps what an earlier launch left in it.
            for (i in competitionList!!.competitionResponce!!.iterator()) {
                response = i
                if (response.is_public.equals("true", ignoreCase = true)) {
                    if (response.answers != null && response.answers!!.size != 0) {
                        answersList.clear()
                        for (k in 0 until response.answers!!.size) {
                            answersList.add(response.answers!!.get(k))
                        }
                    }
                }
                // only the first competition is read
                break
            }

            // Each sort is stable, so applying them in this order puts winners first, then
            // ascending winner_rank, then higher won_by_upvote among equal ranks; for example, two
            // winners with ranks 2 and 1 end with rank 1 first.
            if (competitionList!!.is_winner_declared && winnerVideoPlay && !answersList.isEmpty()) {
                if (answersList.size > 1)
                    answersList.sortByDescending { it.won_by_upvote }
                if (answersList.size > 1)
                    answersList.sortBy { it.winner_rank }
                if (answersList.size > 1)
                    answersList.sortByDescending { it.is_winner }
            }

            if (!answersList.isEmpty()) {

                val rlNoData = findViewById<RelativeLayout>(R.id.rlNoData)
                rlNoData.visibility = View.GONE

                Log.e(":::DEVLOG::", "====LIST SIZE===" + answersList.size)
                videoPagerAdapter = VideoPagerAdapter(
                        this, intent.getIntExtra("response_type", 0), topPosition,
                        answersList, isNewComment, position
                )

                val vpDetails = findViewById<ViewPager2>(R.id.vpDetails)
                vpDetails.adapter = videoPagerAdapter
                // Index of the final page, for example 4 for five answers.
                lastPageIndex = answersList.size - 1
                // Set after the adapter is attached, so the pager opens at the page from the
                // Position extra.
                vpDetails.currentItem = position
                ifonCreatecall = true
                findViewById<ViewPager2>(R.id.vpDetails).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Stores one less than the selected page, so page 0 records -1.
                        mCurrentPosition = position - 1
                    }

                    override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                    ) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                    }
                })

            } else {
                val rlNoData = findViewById<RelativeLayout>(R.id.rlNoData)
                rlNoData.visibility = View.VISIBLE

                findViewById<ImageButton>(
                        R.id.ibtnNoDataBack
                ).setOnClickListener {
                    onBackPressed()
                }
            }
        }
    }

    override fun onResume() {
        // Set on each resume so that connectivity callbacks reach the instance now in the
        // foreground.
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }


    override fun onDestroy() {
        // isFinishing separates a real exit from a configuration change, so the home screen is not
        // reopened on rotation.
        if (redirectAtHome && isFinishing) {
            backToMainScreen()
        }
        // The receiver registered in onCreate is removed, the notification flag
        // is restored and the preloading service is stopped.
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        unregisterReceiver(receiver)
        AppConstant.IS_NOTIFICATION_SETTING_VALUE = true
        stopService(Intent(applicationContext, VideoPreLoadingService::class.java))
        super.onDestroy()
    }


    override fun onBackPressed() {
        // With redirect_at_home the task is replaced by MainActivity instead of returning to the
        // previous screen.
        if (redirectAtHome) {
            backToMainScreen()
        } else {
            AppConstant.IS_NOTIFICATION_SETTING_VALUE = true
            super.onBackPressed()
        }
    }

    fun backToMainScreen() {
        // Cleared first so that, once finish triggers onDestroy, its redirect check does not
        // launch MainActivity a second time.
        redirectAtHome = false
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("Position", AppConstant.POSITION1)
        // CLEAR_TASK combined with NEW_TASK starts MainActivity in a new task and removes this
        // screen and everything under it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Only a lost connection shows the alert; reconnecting does nothing.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            AppConstant.showNetworkAlertDialog(this)
        }
    }

    /**
     * Applies the same stable three-pass ordering as init to the shared answersList.
     */
    fun sorting() {
        if (answersList.size > 1)
            answersList.sortByDescending { it.won_by_upvote }
        if (answersList.size > 1)
            answersList.sortBy { it.winner_rank }
        if (answersList.size > 1)
            answersList.sortByDescending { it.is_winner }
    }

}
