/*
 * Checks where a push notification leads. A data message is handed straight to
 * FirebaseNotificationService. The posted notification is then read back from the shadow
 * NotificationManager, and its tap intent is opened as MainActivity. Each routing case is
 * confirmed by the activity MainActivity starts next, or by the fragment it shows. tap() first
 * runs a foreground MainActivity, merges the base message with the case's own keys, checks the
 * posted title and text, and stops that activity before opening the tapped one. The other cases
 * cover a message with no body, one with no follow_id, and a tap after the preferences are
 * cleared.
 */
package com.brimetra.firebasenotification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.brimetra.AppTest
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.enter_competition.EnterCompetition
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.new_profile.activity.UserProfileReelsFragment
import com.brimetra.reels.AllCompCommentsBottomSheetFragment
import com.brimetra.reels.foryou.ForYouReelsFragment
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push notifications: FCM hands a data message to FirebaseNotificationService (here the test does,
 * as FCM would), which posts a notification; its tap routes MainActivity.
 */
@Config(qualifiers = "w411dp-h891dp")
class NotificationsTest : AppTest() {

    /**
     * Reads the shadow of the app's NotificationManager, so the list holds every notification the
     * service has posted in this test.
     */
    private fun posted(): List<Notification> =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Delivers a data message with [data] to the service, as FCM does. */
    private fun deliver(data: Map<String, String>) {
        // setupService builds a new service and runs its onCreate, so each delivery goes to a
        // fresh instance.
        val service = Robolectric.setupService(FirebaseNotificationService::class.java)
        // The builder needs a sender address. The data map becomes the message's data payload,
        // which onMessageReceived reads.
        service.onMessageReceived(RemoteMessage.Builder("brimetra@fcm.googleapis.com").setData(data).build())
        // The condition is already true, so this call is made for waitFor's own effect and not to
        // wait on anything.
        waitFor { true }
    }

    /** A plain message, as the backend sends one. */
    private val message = mapOf("title" to "Brimetra", "body" to "Something new", "competition_id" to "0", "answer_id" to "0",
        "is_new_entry" to "false", "is_new_comment" to "false", "is_competition_cmt" to "false", "follow_id" to "0")

    /** The app runs; a message with [data] arrives and the user taps its notification. */
    private fun tap(vararg data: Pair<String, String>): MainActivity {
        // setup runs MainActivity, built from launch()'s last intent, through create, start and
        // resume, so the app is in front when the message arrives.
        val running = Robolectric.buildActivity(MainActivity::class.java, launch().last()).setup()
        // Adding pairs to a map replaces equal keys and adds new ones. For example, ("follow_id"
        // to fan) replaces "0", and "is_entry_like" is added.
        deliver(message + data)
        // single fails on zero or several matches, so one delivery must post exactly one
        // notification with this title.
        val note = posted().single { it.extras.getString(Notification.EXTRA_TITLE) == "Brimetra" }
        assertEquals("Something new", note.extras.getString(Notification.EXTRA_TEXT))
        // the tap brings the app's screen to the front; the one running goes to the background
        running.pause().stop()
        // savedIntent is the intent inside the notification's PendingIntent, the one a tap would
        // fire. open starts it as a new activity.
        val main = open(shadowOf(note.contentIntent).savedIntent) as MainActivity
        // the service emptied the countries; MainActivity routes once it has them again
        waitFor { AppConstant.countryState.isNotEmpty() }
        return main
    }

    /**
     * nextStartedActivity removes the intent it returns, so a second call gives the next started
     * activity, not the same one.
     */
    private fun started(main: MainActivity): Intent = shadowOf(main).nextStartedActivity

    @Test
    fun aNewFollowerOpensTheirProfile() {
        // logIn's result for the first user becomes the follow_id. The second logIn makes another
        // user the one who receives the message.
        val fan = logIn("0412001601", "fan")
        logIn("0412001602", "painter")
        val main = tap("follow_id" to fan)
        val profile = started(main)
        assertEquals(OtherUserProfileScreen::class.java.name, profile.component!!.className)
        assertEquals(fan, profile.getStringExtra("user_id"))
    }

    @Test
    fun aLikeOpensTheLikedEntryInTheReels() {
        val painter = logIn("0412001603", "singer")
        postCompetition("Song")
        // Takes the first video on page 1 of the singer's profile as the entry that
        // postCompetition just made.
        val entry = api().getOtherUserProfileData(hashMapOf("user_id" to painter, "page" to 1)).execute().body()!!.data!!.videos!![0]
        logIn("0412001604", "listener")
        tap("answer_id" to entry.id.toString(), "is_entry_like" to "true")
        waitFor { ForYouReelsFragment.reelsVideosAnswers.isNotEmpty() }
        // The first reel shown must be the liked entry. Ids are compared as strings on both sides.
        assertEquals(entry.id.toString(), ForYouReelsFragment.reelsVideosAnswers.first().id)
    }

    @Test
    fun aCompetitionCommentOpensTheComments() {
        logIn("0412001605", "host")
        postCompetition("Jokes")
        logIn("0412001606", "reader")
        val main = tap("is_competition_cmt" to "true")
        // Looks two levels deep, among the child fragments of MainActivity's fragments, for the
        // comments sheet.
        waitFor { main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is AllCompCommentsBottomSheetFragment } }
        assertTrue(main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is AllCompCommentsBottomSheetFragment })
    }

    @Test
    fun anInvitationOpensThatCompetition() {
        logIn("0412001607", "organiser")
        // Two competitions are posted, so the route must pick the first by its id.
        val first = postCompetition("Paint")
        postCompetition("Sculpt")
        logIn("0412001608", "artist")
        val main = tap("competition_id" to first.toString(), "is_competition_redirection" to "true")
        val enter = started(main)
        assertEquals(EnterCompetition::class.java.name, enter.component!!.className)
        val screen = open(enter) as EnterCompetition
        // competition_id is set on the screen later, so the test waits before comparing it.
        waitFor { screen.competition_id == first }
        assertEquals(first, screen.competition_id)
    }

    @Test
    fun anEntryOnMyProfileOpensMyReel() {
        val me = logIn("0412001609", "dancer")
        postCompetition("Moves")
        val entry = api().getOtherUserProfileData(hashMapOf("user_id" to me, "page" to 1)).execute().body()!!.data!!.videos!![0]
        // The entry belongs to the logged-in user, which is what notification_to_own_profile_reel
        // names.
        val main = tap("answer_id" to entry.id.toString(), "notification_to_own_profile_reel" to "true")
        val reel = started(main)
        assertEquals(UserProfileReelsFragment::class.java.name, reel.component!!.className)
    }

    @Test
    fun aMessageWithoutItsTextPostsNothing() {
        logIn("0412001610", "quiet")
        // This message has a title but no body, so no notification may be posted.
        deliver(mapOf("title" to "Brimetra", "competition_id" to "0", "answer_id" to "0"))
        assertTrue(posted().isEmpty())
    }

    /** A message that names no follower (most do not) is posted all the same. */
    @Test
    fun aMessageWithoutAFollowerIsPosted() {
        logIn("0412001611", "plain")
        // Map minus a key drops follow_id from the otherwise plain message.
        deliver(message - "follow_id")
        val note = posted().single { it.extras.getString(Notification.EXTRA_TITLE) == "Brimetra" }
        assertEquals("Something new", note.extras.getString(Notification.EXTRA_TEXT))
    }

    /** A notification tapped after logging out opens the main screen, signed out. */
    @Test
    fun aNotificationTappedAfterLogoutOpensTheMainScreen() {
        logIn("0412001612", "leaver")
        deliver(message)
        // The preferences are cleared after the notification is posted but before it is tapped.
        AppPreference(app).clearPreference()
        val note = posted().single { it.extras.getString(Notification.EXTRA_TITLE) == "Brimetra" }
        // Unlike tap(), no MainActivity is running when the notification is opened.
        val main = open(shadowOf(note.contentIntent).savedIntent) as MainActivity
        waitFor { AppConstant.countryState.isNotEmpty() }
        // A visible bottom navigation bar is how the test tells the main screen was reached.
        assertTrue(main.findViewById<View>(R.id.nav_view).isShown)
    }
}
