/*
 * Tests withdrawing winnings from the earnings screen as a user who won 100 in a competition that
 * has ended. logInWinner builds that state once per class and keeps the winner's number in the
 * companion, so later tests only log in. withdraw opens the form from the profile's total-win tab,
 * fills it and taps the button. history reads the amounts on page 1 of the backend's withdrawal
 * history.
 */
package com.brimetra.new_profile.withdraw

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.AppTest
import com.brimetra.R
import com.google.android.material.tabs.TabLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.Date

/** Withdraw winnings from my profile's earnings: balance, minimum, transactions. */
class WithdrawTest : AppTest() {

    /**
     * Kept in the companion because JUnit makes a new test instance for each test, while the
     * competition must be set up only once.
     */
    companion object {
        // one won competition serves the class: it must run to its end (the next whole minute)
        private var winner: String? = null
    }

    /** Logs in a user who won 100 in a competition that has ended. */
    private fun logInWinner() {
        if (winner == null) {
            logIn("0412009801", "host")
            val now = System.currentTimeMillis()
            // Rounds up to a whole minute, always leaving at least 15 seconds. At 30 s into a
            // minute the end is the next minute, 30 s away; at 50 s into a minute it is the minute
            // after, 70 s away.
            val end = (now / 60_000 + if (now % 60_000 < 45_000) 1 else 2) * 60_000
            val id = postCompetition("Quick race", end = Date(end))
            logIn("0412009802", "runner")
            // The runner answers the one short-answer question (id 0). The fields go as plain-text
            // multipart parts, with no file parts.
            val fields = mapOf("competition_id" to "$id", "answers" to """{"answers":[{"question_id":0,"answer_type":"Short Answer","answer":"Me"}]}""")
                .mapValues { it.value.toRequestBody("text/plain".toMediaType()) }
            api().competitionResponce(ArrayList<MultipartBody.Part>(), fields).execute()
            // Sleeps until one second past the end, so the competition is over before any test
            // reads the balance.
            Thread.sleep(end - System.currentTimeMillis() + 1_000)
            // winner is set only after the wait. If anything fails earlier, it stays null and the
            // next test repeats the setup.
            winner = "0412009802"
        }
        logIn(winner!!, "runner")
    }

    private fun withdraw(amount: String): Activity {
        val main = openProfile()
        main.findViewById<View>(R.id.tabTotalWin).performClick()
        val withdraw = next(main)
        // The balance text fills in later, and the form is filled only once it has.
        waitFor { withdraw.findViewById<TextView>(R.id.tvBalanceValue).text.isNotEmpty() }
        withdraw.findViewById<EditText>(R.id.tietPhoneNumber).setText("runner@example.org")
        withdraw.findViewById<EditText>(R.id.tietProfileName).setText(amount)
        withdraw.findViewById<View>(R.id.btnStartWinning).performClick()
        return withdraw
    }

    /**
     * Amounts come back as strings with two decimals, such as "40.00".
     */
    private fun history() = api().getWithdrawalHistory(hashMapOf("page" to 1)).execute().body()!!.data.map { it.amount }

    @Test
    fun withdrawalIsRecordedAndListed() {
        logInWinner()
        val withdraw = withdraw("40")
        // The total earning shows the whole 100 won.
        assertEquals("100.00", withdraw.findViewById<TextView>(R.id.tvTotalEarningValue).text.toString())
        waitFor { history().contains("40.00") }
        assertEquals(listOf("40.00"), history())
        withdraw.findViewById<TabLayout>(R.id.tlMyVideos).getTabAt(1)!!.select()
        waitFor { withdraw.findViewById<RecyclerView>(R.id.rvTransaction)?.adapter?.itemCount == 1 }
        assertEquals(1, withdraw.findViewById<RecyclerView>(R.id.rvTransaction).adapter!!.itemCount)
    }

    @Test
    fun withdrawalBelowTheMinimumIsRefused() {
        logInWinner()
        val withdraw = withdraw("20")
        // 20 lies below the minimum. The refusal puts field_balance_another_issue on the amount
        // field, disables the button and records no withdrawal.
        assertEquals(app.getString(R.string.field_balance_another_issue), withdraw.findViewById<EditText>(R.id.tietProfileName).error.toString())
        assertFalse(withdraw.findViewById<View>(R.id.btnStartWinning).isEnabled)
        assertFalse(history().contains("20.00"))
    }
}
