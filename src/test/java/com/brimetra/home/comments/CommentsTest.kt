package com.brimetra.home.comments

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brimetra.AppTest
import com.brimetra.R
import com.brimetra.openReel
import com.brimetra.postReelCompetition
import com.brimetra.reels.AllCompCommentsBottomSheetFragment
import com.brimetra.reels.MainReelsFragment
import com.brimetra.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Comments and replies on an entry (from its reel) and on a competition (from the reels' bar). */
class CommentsTest : AppTest() {

    private fun comments(answer: String) = api().getResponseComments(answer, "0").execute().body()!!.data!!

    private fun reelId() = api().getReelsVideos(hashMapOf("user_id" to "0")).execute().body()!!.data!![0].answers!![0].id

    private fun send(sheet: View, text: String) {
        sheet.findViewById<EditText>(R.id.etAddComment).setText(text)
        sheet.findViewById<View>(R.id.ibtnSend).performClick()
    }

    private fun row(sheet: View, list: Int = R.id.rvComments, at: Int = 0): View {
        val rv = sheet.findViewById<RecyclerView>(list)
        // once the sheet's loader is gone, every answer it waits for has come in; the user scrolls to the row
        waitFor { rv.scrollToPosition(at); rv.findViewHolderForAdapterPosition(at) != null && ShadowDialog.getLatestDialog()?.isShowing != true }
        return rv.findViewHolderForAdapterPosition(at)!!.itemView
    }

    @Test
    fun entryCommentIsPostedRepliedLikedAndDeleted() {
        logIn("0412001401", "singer")
        postReelCompetition("Sing along")
        val id = reelId()
        val (screen, reel) = openReel("listener", "0412001402")
        reel.findViewById<View>(R.id.imgResponse_comments).performClick()
        waitFor { screen.shown<CommentsBottomSheetFragment>() != null }
        val sheet = screen.shown<CommentsBottomSheetFragment>()!!.requireView()
        val list = screen.shown<CommentsBottomSheetFragment>()!!.commentsAdapter

        send(sheet, "Lovely voice")
        waitFor { comments(id).isNotEmpty() }
        assertTrue(texts(row(sheet)).contains("Lovely voice"))
        row(sheet).findViewById<View>(R.id.tvReply).performClick()
        send(sheet, "Agreed")
        // each tap waits for the app's answer to the one before, as a user sees it come back
        waitFor { list.items[0].comment_reply.isNotEmpty() }
        assertEquals("Agreed", comments(id)[0].comment_reply[0].comment)
        // a second comment reloads the list and binds its rows again: newest first, the second
        // comment is row 0 and the first (replied) one row 1, whose own like is tapped next
        send(sheet, "Great tune")
        waitFor { list.items.size == 2 }
        row(sheet, at = 1).findViewById<View>(R.id.ibtnLike).performClick()
        waitFor { list.items[1].like_status == "1" }
        assertEquals("1", comments(id)[1].like_status)
        assertEquals("0", comments(id)[1].comment_reply[0].like_status)

        // each row shows its own comment, and the reply shows inside the first comment's row
        val reply = row(row(sheet, at = 1), R.id.rvCommentsReply)
        // the texts shown under a view, less the list [skip], the ages (they tick) and the action words
        fun seen(v: View, skip: View? = null): List<String> = if (v === skip) emptyList()
            else if (v is ViewGroup && v.isShown) (0 until v.childCount).flatMap { seen(v.getChildAt(it), skip) }
            else texts(v).filterNot { it.matches(Regex("\\d+[smhd]|Reply|Delete")) }
        // (in any order: the order is the layout's); the second comment has no replies to show
        assertEquals(listOf("Great tune", "listener"), seen(row(sheet)).sorted())
        assertEquals(listOf("1 Like", "Lovely voice", "listener"), row(sheet, at = 1).let { seen(it, it.findViewById(R.id.rvCommentsReply)) }.sorted())
        assertEquals(listOf("Agreed", "listener"), seen(reply).sorted())
        reply.findViewById<View>(R.id.ibtnLike).performClick()
        waitFor { list.items[1].comment_reply[0].like_status == "1" }
        assertEquals("1", comments(id)[1].comment_reply[0].like_status)
        reply.findViewById<View>(R.id.tvDelete).performClick()
        waitFor { list.items[1].comment_reply.isEmpty() }
        assertTrue(comments(id)[1].comment_reply.isEmpty())
        row(sheet, at = 1).findViewById<View>(R.id.tvDelete).performClick()
        waitFor { comments(id).size == 1 }
        assertEquals("Great tune", comments(id).single().comment)
    }

    @Test
    fun anEmptyCommentIsNotSent() {
        logIn("0412001411", "quiet")
        postReelCompetition("Silent film")
        val (screen, reel) = openReel("shy", "0412001412")
        reel.findViewById<View>(R.id.imgResponse_comments).performClick()
        waitFor { screen.shown<CommentsBottomSheetFragment>() != null }
        val sheet = screen.shown<CommentsBottomSheetFragment>()!!.requireView()
        send(sheet, "")
        assertEquals("This field can't be empty", sheet.findViewById<EditText>(R.id.etAddComment).error)
    }

    @Test
    fun competitionCommentFromTheReelsBar() {
        logIn("0412001421", "host")
        val competition = postReelCompetition("Open talk")
        val (screen, _) = openReel("guest", "0412001422")
        screen.shown<MainReelsFragment>()!!.requireView().findViewById<View>(R.id.tvComments).performClick()
        waitFor { screen.shown<AllCompCommentsBottomSheetFragment>() != null }
        send(screen.shown<AllCompCommentsBottomSheetFragment>()!!.requireView(), "Who is in?")
        waitFor { api().getCompetitionComments("$competition", "0").execute().body()!!.data!!.isNotEmpty() }
        assertEquals("Who is in?", api().getCompetitionComments("$competition", "0").execute().body()!!.data!![0].comment)
    }

    /** Opens the reels bar's competition comments as [viewer] once [count] comments are posted there; returns the sheet. */
    private fun competitionComments(competition: Int, count: Int, viewer: String, mobile: String): AllCompCommentsBottomSheetFragment {
        val (screen, _) = openReel(viewer, mobile)
        (1..count).forEach { api().doPostCompetitionComment(hashMapOf("competition_id" to "$competition", "comment" to "Comment $it")).execute() }
        screen.shown<MainReelsFragment>()!!.requireView().findViewById<View>(R.id.tvComments).performClick()
        waitFor { screen.shown<AllCompCommentsBottomSheetFragment>()?.commentsAdapter?.items?.isNotEmpty() == true }
        return screen.shown<AllCompCommentsBottomSheetFragment>()!!
    }

    @Test
    fun competitionCommentAnswersComeAfterTheReplyBarOrSheetIsClosed() {
        logIn("0412001441", "latehost")
        val competition = postReelCompetition("Late talk")
        val comments = competitionComments(competition, 1, "lateguest", "0412001442")
        val sheet = comments.requireView()
        val rv = sheet.findViewById<RecyclerView>(R.id.rvComments)
        waitFor { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvReply).performClick()
        send(sheet, "Me too")
        sheet.findViewById<View>(R.id.ivCloseReplies).performClick()
        waitFor { comments.commentsAdapter.items[0].comment_reply.isNotEmpty() }
        assertEquals("Me too", comments.commentsAdapter.items[0].comment_reply[0].comment)

        send(sheet, "Bye")
        // the sheet is gone before the post's answer comes in
        sheet.findViewById<View>(R.id.ivClose).performClick()
        comments.parentFragmentManager.executePendingTransactions()
        waitFor { api().getCompetitionComments("$competition", "0").execute().body()!!.data!!.size == 2 }
        assertEquals("Bye", api().getCompetitionComments("$competition", "0").execute().body()!!.data!![0].comment)
    }

    @Test
    fun competitionCommentsPageOnAfterALikeReloadsTheFirstPage() {
        logIn("0412001451", "longhost")
        val competition = postReelCompetition("Long talk")
        val comments = competitionComments(competition, 25, "longguest", "0412001452")
        val rv = comments.requireView().findViewById<RecyclerView>(R.id.rvComments)
        // the user flings to the end of the list, and the next page comes in
        fun scrollOn() {
            val shown = comments.commentsAdapter.items.size
            rv.smoothScrollBy(0, 100_000)
            waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); comments.commentsAdapter.items.size > shown }
        }
        val sheet = comments.requireView()
        scrollOn()
        scrollOn()
        // a reply begun on the last comment, which the reload leaves out, is given up
        row(sheet, at = 24).findViewById<View>(R.id.tvReply).performClick()
        row(sheet).findViewById<View>(R.id.ibtnLike).performClick()
        waitFor { comments.commentsAdapter.items.size == 10 }
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.rlReplies).visibility)
        scrollOn()
        assertEquals((25 downTo 6).map { "Comment $it" }, comments.commentsAdapter.items.map { it.comment })

        // a reply begun before a reload that brings a newer comment still goes to its own comment
        row(sheet, at = 1).findViewById<View>(R.id.tvReply).performClick()
        api().doPostCompetitionComment(hashMapOf("competition_id" to "$competition", "comment" to "Comment 26")).execute()
        row(sheet).findViewById<View>(R.id.ibtnLike).performClick()
        waitFor { comments.commentsAdapter.items[0].comment == "Comment 26" }
        send(sheet, "Re")
        waitFor { comments.commentsAdapter.items.size == 10 && comments.commentsAdapter.items[2].comment_reply.isNotEmpty() }
        assertEquals("Comment 24", comments.commentsAdapter.items[2].comment)
        assertEquals(listOf("Re"), comments.commentsAdapter.items[2].comment_reply.map { it.comment })
    }

    @Test
    fun commentsTurnedOffByTheCompetitionAreRefused() {
        logIn("0412001431", "strict")
        postReelCompetition("No talk", turnOffComment = 1)
        val id = reelId()
        val (screen, reel) = openReel("chatty", "0412001432")
        reel.findViewById<View>(R.id.imgResponse_comments).performClick()
        waitFor { screen.shown<CommentsBottomSheetFragment>() != null }
        val sheet = screen.shown<CommentsBottomSheetFragment>()!!.requireView()
        send(sheet, "Hello?")
        waitFor { texts(sheet.rootView).contains("Comments are turned off for this competition") }
        assertTrue(texts(sheet.rootView).contains("Comments are turned off for this competition"))
        assertTrue(comments(id).isEmpty())
    }
}
