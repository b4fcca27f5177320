package com.brimetra.reels

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.ads.Ads
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Interstitial ads between reels: the backend gives the interval (get-ads-duration); an ad is due
 * when the viewer spent an interval on the same owner's reels.
 */
@Config(qualifiers = "w411dp-h891dp")
class AdsTest : AppTest() {

    // a new process starts with no ad cycle behind it
    @Before
    fun newProcess() {
        Ads.AD_DURATION = 60_000L
        Ads.FIXED_AD_DURATION = 60_000L
        Ads.IS_SHOW_AD = false
        Ads.CURRENT_USER_ID = "0"
        Ads.PREVIOUS_USER_ID = "0"
        Ads.PRE_CURRENT_USER_ID = "0"
        Ads.PRE_PREVIOUS_USER_ID = "0"
    }

    /** Lets [seconds] of the clock pass, a second at a time, until [until] holds. */
    private fun pass(seconds: Int, until: () -> Boolean = { false }): Boolean {
        repeat(seconds) {
            if (until()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        return until()
    }

    /** The reels of [owners]' competitions, watched by a new viewer, once the interval is in. */
    private fun watch(vararg owners: String): Activity {
        val ids = owners.map { logIn("04120017" + it.length + owners.indexOf(it), it).also { _ -> postCompetition(it) } }
        logIn("04120017" + owners.size + "9", "viewer" + owners.size)
        val main = start()
        waitFor { Ads.FIXED_AD_DURATION == 120_000L && Ads.CURRENT_USER_ID in ids }
        assertEquals(120_000L, Ads.FIXED_AD_DURATION)
        return main
    }

    @Test
    fun anAdFollowsAnIntervalSpentOnOneOwnersReels() {
        val main = watch("painter")
        val ad = main.findViewById<View>(R.id.adLayout)
        // the first interval has no earlier owner to compare with
        assertFalse(pass(121) { ad.isShown })
        assertTrue(pass(121) { ad.isShown })
        assertTrue(main.findViewById<TextView>(R.id.adsInCount).text.toString().toInt() in 1..4)
        // after the countdown the interstitial is asked for; once it is over the interval starts again
        assertTrue(pass(5) { !ad.isShown })
        pass(2)
        assertTrue(Ads.AD_DURATION > 110_000L)
    }

    @Test
    fun noAdWhenTheViewerMovedToAnotherOwner() {
        val main = watch("singer", "drummer")
        val ad = main.findViewById<View>(R.id.adLayout)
        assertFalse(pass(121) { ad.isShown })
        val reels = main.findViewById<ViewPager2>(R.id.vpDetailsFregment)
        val first = Ads.CURRENT_USER_ID
        reels.setCurrentItem(1, true)
        pass(2)
        assertTrue(Ads.CURRENT_USER_ID != first)
        assertFalse(pass(121) { ad.isShown })
    }
}
