/*
 * Shows one competition from HomeFragment.competitionList in a tabbed pager, on top of the
 * toolbar, report menu and connectivity handling of CompetitionDetailsBase. onCreate reads the
 * list position and flags from the intent extras, decides whether a second tab exists, builds a
 * CompetitionPagerAdapter and may open straight on that tab. The options menu holds a notification
 * toggle whose title follows competition_notification_on. Selecting it posts the opposite state to
 * the server, and on success it flips the flag on the shared list entry and retitles the item.
 * Back navigation opens MainActivity instead of returning to the previous screen.
 */
package com.brimetra.home.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.adapters.CompetitionPagerAdapter
import com.brimetra.home.fragments.CompetitionResponseFragment
import com.brimetra.home.fragments.HomeFragment
import com.brimetra.model.APIResponse
import com.brimetra.model.CompetitionData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.utils.CallBackListener

class CompetitionDetails : CompetitionDetailsBase(), CallBackListener {

    private lateinit var restInterface: RestInterface

    lateinit var loading: BrimetraLoaderDialog

    /**
     * Same object as the chosen entry in HomeFragment.competitionList, so toggling
     * competition_notification_on here also changes that shared entry. Stays null when the
     * activity starts without extras.
     */
    private var competitionData: CompetitionData? = null
    /**
     * Kept from onCreateOptionsMenu so the network callback can retitle the notify item after the
     * request returns; null until the menu is created.
     */
    var optionMenu: Menu? = null
    /**
     * True only when the second tab exists because the winner is declared rather than because a
     * question is public; passed to the pager adapter.
     */
    private var isPrivate = false
    /**
     * Either 1 or 2: the number of pages the adapter is told to create.
     */
    private var tabsCount = 1
    /**
     * Checked after the lines that set it below: this and the following flags are filled from
     * intent extras by checkIfCommentOpen. isCommentScreenOpen, entryId, isNewComment and
     * IS_ENTRY_LIKE go to the adapter, while entryId, isNewEntry and isAnsType decide whether the
     * pager opens on page 1.
     */
    var isCommentScreenOpen: Boolean = false
    var entryId: Int = 0
    /**
     * Page-1 fragment taken from the adapter at the end of onCreate and refreshed by the scroll
     * listener; it stays null if setup fails before that point.
     */
    var competitionResponseFragment: CompetitionResponseFragment? = null
    private var isAnsType: Boolean = false
    private var isNewEntry: Boolean = false
    private var isNewComment: Boolean = false
    var IS_ENTRY_LIKE: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because the base onCreate sets the layout that contains llContainer, and
        // this screen's layout is inflated into it.
        super.onCreate(savedInstanceState)
        val llContainer = findViewById<ViewGroup>(R.id.llContainer)
        layoutInflater.inflate(R.layout.activity_competition_details, llContainer)
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(this)
        try {
            val bundle = intent.extras
            // Without extras nothing below runs, so the pager gets no adapter and competitionData
            // stays null.
            if (bundle != null) {
                // Takes the entry from the shared list by index. An out-of-range position throws,
                // and the catch below swallows it, leaving the screen without a pager.
                competitionData =
                    HomeFragment.competitionList[bundle.getInt("Position")]
                Log.e("competition", "competitionDetail Screen:-" + competitionData?.id)
                // A second tab is shown when any question is public or the winner is declared
                if (HomeFragment.competitionList.size > 0) {
                    if (HomeFragment.competitionList[bundle.getInt("Position")].queustions.size != 0) {
                        for (question in
                        HomeFragment.competitionList[bundle.getInt("Position")].queustions) {
                            // Case-insensitive match, so "True" and "TRUE" count as public.
                            // Example: flags "false" and "TRUE" give tabsCount 2 with isPrivate
                            // still false.
                            if (question.is_public.equals("true", true)) {
                                tabsCount = 2
                                break
                            }
                        }
                    }
                }

                // Only reached when no question is public. A declared winner also adds the tab but
                // marks it private, and with neither condition tabsCount stays 1.
                // is_winner_declared must not be null here, since !! would throw and the catch
                // would skip the rest of setup.
                if (tabsCount == 1) {
                    if (HomeFragment.competitionList[bundle.getInt("Position")].is_winner_declared!!) {
                        tabsCount = 2
                        isPrivate = true
                    }
                }


                // Must run before the adapter is built, because the adapter receives the flags it
                // sets.
                checkIfCommentOpen()

                val adapter = CompetitionPagerAdapter(
                    supportFragmentManager,
                    bundle.getInt("Position"),
                    tabsCount,
                    isPrivate,
                    isCommentScreenOpen,
                    entryId,
                    isNewComment,
                    IS_ENTRY_LIKE
                )
                val vpComType = findViewById<ViewPager>(R.id.vpCompetition)
                vpComType.adapter = adapter

                val tpTabs = findViewById<TabLayout>(R.id.tlCompetition)
                // Creates one tab per adapter page, with titles taken from the adapter.
                tpTabs.setupWithViewPager(findViewById(R.id.vpCompetition))

                findViewById<ViewPager>(R.id.vpCompetition).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        // onPageScrolled reports the left-most visible page, so this fires on
                        // every scroll callback while page 1 is shown or being dragged. The field
                        // is read at scroll time, so assigning it after the listener is registered
                        // still takes effect.
                        if (position == 1 && competitionResponseFragment != null) {
                            competitionResponseFragment!!.notifyData()
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {

                    }


                    override fun onPageSelected(position: Int) {

                    }

                })
                // Example: answer_id 42 gives entryId 42, so the pager opens on page 1. With
                // answer_id absent and both flags false, it stays on page 0.
                if (entryId > 0 || isNewEntry || isAnsType) {
                    val vpComType1 = findViewById<ViewPager>(R.id.vpCompetition)
                    vpComType1.currentItem = 1

                }
                // The cast throws if item 1 is not a CompetitionResponseFragment, and the catch
                // below then leaves the field null.
                competitionResponseFragment =
                    adapter.getItem(1) as CompetitionResponseFragment
            }
        } catch (ex: Exception) {
            // Any failure during setup is only logged, and the activity stays open with whatever
            // was built before the failure.
            Log.e("Exception", ex.toString())
        }
    }

    /**
     * Each extra is read only when present, so an absent key leaves the field's default in place.
     * is_competition_cmt can only set isCommentScreenOpen to true, never back to false.
     */
    private fun checkIfCommentOpen() {
        if (intent.hasExtra("is_competition_cmt") && intent.getBooleanExtra(
                "is_competition_cmt",
                false
            )
        ) {
            isCommentScreenOpen = true
        }
        if (intent.hasExtra("answer_id")) {
            entryId = intent.getIntExtra("answer_id", 0)
        }
        if (intent.hasExtra("is_new_entry")) {
            isNewEntry = intent.getBooleanExtra("is_new_entry", false)
        }
        if (intent.hasExtra("is_ans_type_text")) {
            isAnsType = intent.getBooleanExtra("is_ans_type_text", false)
        }
        if (intent.hasExtra("is_new_comment")) {
            isNewComment = intent.getBooleanExtra("is_new_comment", false)
        }
        if (intent.hasExtra("is_entry_like")) {
            IS_ENTRY_LIKE = intent.getBooleanExtra("is_entry_like", false)
        }

    }

    /**
     * Marks the outcome as RESULT_OK for whatever started this activity, without a data intent.
     */
    fun setResult() {
        setResult(Activity.RESULT_OK)
    }

    /**
     * Replaces the base version instead of calling it, and inflates the same menu. The notify
     * title reflects the current flag, and when competitionData is null the title from the menu
     * resource stays.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.competition_popup_menu, menu)
        optionMenu = menu
        if (menu != null) {
            val item = menu.findItem(R.id.action_notify)
            if (competitionData != null) {
                if (competitionData!!.competition_notification_on) {
                    item.title = getString(R.string.turn_off_notifications)
                } else {
                    item.title = getString(R.string.turn_on_notifications)
                }
            }
        }
        return true
    }

    /**
     * Overrides the base version, which only finishes. The toolbar back button also reaches this
     * through the base's listener, so both routes open MainActivity and close this screen.
     */
    override fun onBackPressed() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notify -> {
                doTurnOnOfNotificaiton()
            }
        }
        // Calling super lets the base handle action_report; the base's own branch for
        // action_notify does nothing.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Requests the opposite of the current state: on_or_off is 0 when notifications are on and 1
     * when off. Example: a true flag sends competition_id with on_or_off 0, and after a success
     * response the flag becomes false and the item reads turn on.
     */
    private fun doTurnOnOfNotificaiton() {
        if (!loading.isShowing) {
            loading.show()
        }
        if (competitionData == null) return
        val map = HashMap<String, Any>()
        map["competition_id"] = competitionData!!.id
        if (competitionData!!.competition_notification_on) {
            map["on_or_off"] = 0
        } else {
            map["on_or_off"] = 1
        }

        restInterface
            .doTurnOnNotificationForCompetition(map)
            .enqueue(RestCallback(this, object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()
                    // Status is compared case-insensitively. The local flag is flipped only on
                    // this branch, so a non-success status or an error callback leaves the flag
                    // and menu title unchanged.
                    if (body.status.equals("success", true)) {
                        competitionData!!.competition_notification_on =
                            !competitionData!!.competition_notification_on
                        if (optionMenu != null) {
                            val item = optionMenu!!.findItem(R.id.action_notify)
                            if (competitionData != null) {
                                if (competitionData!!.competition_notification_on) {
                                    showTurnOnMessage()
                                    item.title = getString(R.string.turn_off_notifications)
                                } else {
                                    showTurnOfMessage()
                                    item.title = getString(R.string.turn_on_notifications)
                                }
                            }
                        }
                    } else {
                        Snackbar.make(findViewById<LinearLayout>(R.id.contextView), body.message, Snackbar.LENGTH_SHORT).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(findViewById<LinearLayout>(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(findViewById<LinearLayout>(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
                    MainActivity().reLogin(this@CompetitionDetails)
                }
            }))
    }

    /**
     * Picks the message by response type: short video, then image or GIF, otherwise the general
     * text. The Snackbar is tinted with colorAccent, and showTurnOnMessage mirrors this for the on
     * state.
     */
    private fun showTurnOfMessage() {
        var message = getString(R.string.notification_turn_off_competition_message)
        if (competitionData != null) {
            if (competitionData!!.question_response_type == QuestionTypes.SHORT_VIDEO.ansTypeName) {
                message = getString(R.string.notification_turn_off_competition_message_video)
            } else if (competitionData!!.question_response_type == QuestionTypes.IMAGE_GIF.ansTypeName) {
                message = getString(R.string.notification_turn_off_competition_message_image)
            }
        }
        val snackbar = Snackbar.make(
            findViewById<LinearLayout>(R.id.contextView),
            message,
            Snackbar.LENGTH_SHORT
        )
        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.colorAccent))
        snackbar.show()
    }

    private fun showTurnOnMessage() {
        var message = getString(R.string.notification_turn_on_competition_message)
        if (competitionData != null) {
            if (competitionData!!.question_response_type == QuestionTypes.SHORT_VIDEO.ansTypeName) {
                message = getString(R.string.notification_turn_on_competition_message_video)
            } else if (competitionData!!.question_response_type == QuestionTypes.IMAGE_GIF.ansTypeName) {
                message = getString(R.string.notification_turn_on_competition_message_image)
            }
        }
        val snackbar = Snackbar.make(
            findViewById<LinearLayout>(R.id.contextView),
            message,
            Snackbar.LENGTH_SHORT
        )
        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.colorAccent))
        snackbar.show()
    }

    /**
     * Called through CallBackListener to move the pager to page 1, the same page the intent flags
     * can open.
     */
    override fun onCallBack() {
        val vpComType1 = findViewById<ViewPager>(R.id.vpCompetition)
        vpComType1.currentItem = 1
    }

    override fun onDestroy() {
        // Clears the static adapter held by CompetitionResponseFragment before super.onDestroy
        // unregisters the network receiver in the base.
        CompetitionResponseFragment.responseAdapter = null
        super.onDestroy()
    }
}
