/*
 * Each test posts a reel competition as a fresh user, opens that user's video list and drives the
 * boost dialog. It then asks the backend through mine() whether the video ended up boosted. The
 * field me ties mine() to the current test's nickname, so it is set right after logIn. A payment
 * result is placed on PaymentSheet.nextResult before StripeCheckout is opened with next. The last
 * test boosts through the API directly and checks the countdown shown for a boosted video.
 */
package com.brimetra.boostvideo

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.laidOutRow
import com.brimetra.model.AnswerData
import com.brimetra.openMyVideos
import com.brimetra.postReelCompetition
import com.brimetra.stripe.StripeCheckout
import com.brimetra.utils.AppConstant
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Boosting an own video from the profile's video list. */
class BoostVideoTest : AppTest() {

    /**
     * The nickname of the user logged in by the current test; mine() matches authors against it.
     */
    private var me = ""

    /** The logged-in user's video as the backend has it. */
    private fun mine(): AnswerData = api().getReelsVideos(hashMapOf("user_id" to "0")).execute().body()!!.data!!
        .map { it.answers!![0] }.first { it.answer_user.nickname == me }

    /** The boost dialog opened from the first own video, once the backend's plans are listed. */
    private fun boostDialog(nickname: String, mobile: String): Pair<FragmentActivity, Dialog> {
        logIn(mobile, nickname)
        me = nickname
        postReelCompetition("Boost me $nickname")
        val (screen, list) = openMyVideos()
        laidOutRow(list.findViewById(R.id.rvVideos)).findViewById<View>(R.id.rlBoost).performClick()
        // The boost dialog is the newest dialog right after the click; the plans fill its list
        // later, hence the wait on the adapter's count.
        val dialog = ShadowDialog.getLatestDialog()
        waitFor { (dialog.findViewById<RecyclerView>(R.id.rvList).adapter?.itemCount ?: 0) > 0 }
        return screen to dialog
    }

    /** Taps plan [at] of the backend's list: 0 no thanks, 1 a reward ad, 2 a paid day (AU). */
    private fun choose(dialog: Dialog, at: Int) {
        val list = dialog.findViewById<RecyclerView>(R.id.rvList)
        // A RecyclerView has child views only for positions near the screen, so the row is
        // scrolled in before it is looked up and tapped.
        list.scrollToPosition(at)
        laidOutRow(list, at).performClick()
    }

    @Test
    fun noThanksClosesTheDialogUnboosted() {
        val (_, dialog) = boostDialog("modest", "0412001601")
        choose(dialog, 0)
        waitFor { !dialog.isShowing }
        assertTrue(!dialog.isShowing)
        assertEquals(0, mine().is_boosted)
    }

    @Test
    fun unpaidBoostIsNotApplied() {
        val (screen, dialog) = boostDialog("saver", "0412001611")
        choose(dialog, 2)
        // No payment result is set in this test, and the checkout is expected to finish without
        // the video being boosted.
        val checkout = next(screen) as StripeCheckout
        waitFor { checkout.isFinishing }
        assertTrue(checkout.isFinishing)
        assertEquals(0, mine().is_boosted)
    }

    @Test
    fun failedPaymentClosesTheCheckoutUnboosted() {
        val (screen, dialog) = boostDialog("declined", "0412001651")
        choose(dialog, 2)
        // The declined result is set before the checkout is opened, so its sheet returns the
        // failure.
        PaymentSheet.nextResult = PaymentSheetResult.Failed(Exception("Your card was declined."))
        val checkout = next(screen) as StripeCheckout
        waitFor { checkout.isFinishing }
        assertTrue(checkout.isFinishing)
        assertEquals(0, mine().is_boosted)
    }

    @Test
    fun paidBoostIsApplied() {
        val (screen, dialog) = boostDialog("spender", "0412001621")
        choose(dialog, 2)
        PaymentSheet.nextResult = PaymentSheetResult.Completed
        next(screen)
        waitFor { mine().is_boosted == 1 }
        assertEquals(1, mine().is_boosted)
        // The success dialog's texts are expected in this order: message first, then its button.
        assertEquals(listOf("Your video is boosted!", "Ok"), texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun rewardAdWithoutAnAdNetworkIsNotApplied() {
        val (_, dialog) = boostDialog("watcher", "0412001641")
        choose(dialog, 1)
        // the ad SDK answers its load on a delayed post: without its dex (no ad network here) that is an error
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { !dialog.isShowing }
        // After the ad error the boost dialog closes, and a newer dialog shows the reason.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("Ads not available Reason ") })
        assertEquals(0, mine().is_boosted)
    }

    @Test
    fun boostedVideoShowsTheCountdownToItsEnd() {
        logIn("0412001631", "booster")
        me = "booster"
        val competition = postReelCompetition("Boosted already")
        // boost_type_id 1 with is_success 1 and the current UTC time as start marks the video
        // boosted without going through the dialog.
        api().boostVideo(hashMapOf("boost_type_id" to 1, "answer_id" to mine().id, "competition_id" to competition,
            "boosted_start_time_utc" to AppConstant.getCurrentUTC()!!, "is_success" to 1, "description" to "boost by ads")).execute()
        val (_, list) = openMyVideos()
        val row = laidOutRow(list.findViewById(R.id.rvVideos))
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.rlBoosted).visibility)
        row.findViewById<View>(R.id.rlBoosted).performClick()
        // The countdown fills after the dialog opens; with the start time just sent, the remaining
        // time is expected to begin with 00:59.
        waitFor { texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("00:59:") } }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.startsWith("00:59:") })
    }
}
