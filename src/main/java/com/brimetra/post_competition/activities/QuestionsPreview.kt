/*
 * Shows the QuestionModel list passed in the "QuestionsData" extra through QuestionsPreviewAdapter
 * in a vertical RecyclerView. When scrolling stops, it pauses every player helper the adapter
 * exposes and then plays the one at the first visible position if that player is prepared. If the
 * list is empty, it shows tvNoData and closes itself after four seconds. On destroy it unregisters
 * its connectivity receiver, gives up the static listener slot if it still holds it, and releases
 * every player.
 */
package com.brimetra.post_competition.activities

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.R
import com.brimetra.post_competition.adapters.QuestionsPreviewAdapter
import com.brimetra.post_competition.models.QuestionModel
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import kotlinx.android.synthetic.main.activity_questions_preview.*

class QuestionsPreview : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener {
    private val receiver: NetworkReceiver = NetworkReceiver()
    private var questionsPreviewAdapter: QuestionsPreviewAdapter? = null
    // This stays empty unless the intent extra replaces it, and an empty list leads to the no-data
    // branch below.
    private var questionModelList: ArrayList<QuestionModel> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_questions_preview)
        // Listen for connectivity changes
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, intentFilter)
        init()
    }

    private fun init() {
        if (intent != null) {
            if (intent.getSerializableExtra("QuestionsData") != null) {
                questionModelList =
                    intent.getSerializableExtra("QuestionsData") as ArrayList<QuestionModel>
            }
        }
        ibtnBack.visibility = View.GONE
        tvToolbarTitle.text = getString(R.string.questions_preview)
        ibtnClose.visibility = View.VISIBLE
        questionsPreviewAdapter = QuestionsPreviewAdapter(this)
        rvQuestions.layoutManager = LinearLayoutManager(this)
        rvQuestions.adapter = questionsPreviewAdapter
        rvQuestions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The index is read once, when scrolling settles. For example, if rows 2 and 3
                    // are partly visible, it is 2.
                    val currentPlayerIndex = currentItem
                    // Pause every player, then resume the one at the first visible position
                    questionsPreviewAdapter?.let {
                        if (it.exoPlayerHelperList.size != 0) {
                            for (exoPlayerHelper in it.exoPlayerHelperList) {
                                exoPlayerHelper?.playerPause()
                            }
                            // The first visible position is used directly as an index into
                            // exoPlayerHelperList. A missing helper or one that is not yet
                            // prepared stays paused.
                            if (it.exoPlayerHelperList[currentPlayerIndex] != null && it.exoPlayerHelperList[currentPlayerIndex]!!.isPlayerPrepared) {
                                it.exoPlayerHelperList[currentPlayerIndex]!!.playerPlay()
                            }
                        }
                    }
                }
            }
        })
        if (questionModelList.size != 0) {
            tvNoData.visibility = View.GONE
            // The whole list goes to the adapter in a single call, and the no-data label is hidden
            // first.
            questionsPreviewAdapter!!.addAllItems(questionModelList)
        } else {
            tvNoData.visibility = View.VISIBLE
            // Posting to the main looper lets the no-data message stay visible for 4000 ms before
            // the activity closes.
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 4000)
        }
        ibtnClose.setOnClickListener {
            finish()
        }
    }

    // This is recomputed on each read from the layout manager, so it reflects the current scroll
    // position.
    private val currentItem: Int
        get() {
            return (rvQuestions.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }

    override fun onResume() {
        // This takes the shared static listener slot. A later resumed screen replaces it.
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        // Players are released before super.onDestroy, and null entries in the list are skipped.
        questionsPreviewAdapter?.let {
            if (it.exoPlayerHelperList.size != 0) {
                for (exoPlayerHelper in it.exoPlayerHelperList) {
                    exoPlayerHelper?.releasePlayer()
                }
            }
        }
        super.onDestroy()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a disconnect shows the alert. A reconnect triggers nothing here.
        if (!isConnected) {
            AppConstant.showNetworkAlertDialog(this)
        }
    }
}
