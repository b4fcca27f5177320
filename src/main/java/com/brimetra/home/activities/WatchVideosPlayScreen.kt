/*
 * Plays the answers from the stored competition data as paged videos. init creates a loader dialog
 * and a REST interface, parses the saved competition JSON, points the shared answersList at the
 * answers of the last competition and binds a WatchPlayPagerAdapter to the pager. When other code
 * sets the companion flag reLoad, the next onResume runs init again. Back navigation updates
 * AppConstant flags that the screen being returned to can read.
 */
package com.brimetra.home.activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.adapters.WatchPlayPagerAdapter
import com.brimetra.model.AnswerData
import com.brimetra.model.CompetitionData
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

import unnamed.CompetitionResponse

class WatchVideosPlayScreen : AppCompatActivity() {
    lateinit var loading: BrimetraLoaderDialog
    private var restInterface: RestInterface? = null

    var reelsVideoPagerAdapter: WatchPlayPagerAdapter? = null
    var mCurrentPosition = 0
    var lastPageIndex = 0
    var position = 0

    /**
     * Shared across instances; onResume consumes reLoad and clears it before rebuilding.
     */
    companion object {
        var reLoad = false
        var competitionList: CompetitionData? = null
        var answersList = ArrayList<AnswerData>()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.for_you_reels_fragment)
        init()
    }

    override fun onResume() {
        super.onResume()
        if (reLoad){
            reLoad = false
            init()
        }
    }

    fun init() {
        loading = BrimetraLoaderDialog(this)
        restInterface = RestClient.getClient(this).create(
                RestInterface::class.java
        )

        val gson = Gson()
        competitionList = gson.fromJson(
                AppPreference(this.applicationContext).getCompitationData(),
                CompetitionData::class.java
        )

        var response: CompetitionResponse
        // Clears the list from the previous load. The loop then assigns each competition's answers
        // in turn, so the last competition wins, and an empty competition list leaves answersList
        // empty.
        answersList.clear()
        for (i in competitionList!!.competitionResponce!!.iterator()) {
            response = i
            answersList = response.answers!!
        }
        if (answersList != null) {
            reelsVideoPagerAdapter =
                    WatchPlayPagerAdapter(this, answersList)
        }

        val vpDetails = findViewById<ViewPager2>(R.id.vpDetailsFregment)
        vpDetails.adapter = reelsVideoPagerAdapter
        // Equals -1 when there are no answers.
        lastPageIndex = answersList.size -1
        vpDetails.currentItem = position
        // Keeps up to ten pages on each side of the current one alive, so nearby videos are
        // already prepared while swiping.
        vpDetails.offscreenPageLimit = 10
        findViewById<ViewPager2>(R.id.vpDetailsFregment).registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Records one less than the selected page, so page 0 stores -1.
                mCurrentPosition = position -1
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
    }

    override fun onBackPressed() {
        // When not coming from the reels user profile, this sets IS_FROM_VIDEOPOST_OVERLAY;
        // otherwise it only clears the profile flag.
        if (!AppConstant.IS_FROM_REELS_USERPROFILE){
            AppConstant.IS_FROM_VIDEOPOST_OVERLAY =  true
        }else{
            AppConstant.IS_FROM_REELS_USERPROFILE = false
        }
        super.onBackPressed()
    }

}
