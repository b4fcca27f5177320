/*
 * Shows a bottom sheet that lists competition comments page by page and lets the user post
 * comments and replies, like or unlike comments and replies, delete them, and open other users'
 * profiles. The sheet opens at full height with a half-screen peek. init wires the list, the send
 * button and a scroll listener that asks for the next page once the list can scroll no further
 * down. Every network call goes through RestClient and RestCallback, and each handler returns
 * early once the sheet's view is gone. The shared state is the adapter's item list, pageNumber and
 * commentReplyPosition, which must stay an index into that list while the reply bar is shown;
 * reloads, deletes and posted replies all keep the two in step, and most successful changes end by
 * reloading page 0, which replaces the whole list.
 */
package com.brimetra.reels

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.home.comments.CommentsAdapter
import com.brimetra.model.APIResponse
import com.brimetra.model.CommentReply
import com.brimetra.model.CommentsData
import com.brimetra.model.CommentsReplyResponce
import com.brimetra.model.CommentsResponce
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ImageHelper
import de.hdodenhof.circleimageview.CircleImageView
import java.util.HashMap

/**
 * comp_id is sent only as competition_id when a top-level comment is posted; the list request
 * carries the user id and the page instead. state is the BottomSheetBehavior state applied in
 * onStart. As CommentsAdapter's listener, the fragment receives like, delete, reply and profile
 * taps together with the item's position in the adapter's list.
 */
class AllCompCommentsBottomSheetFragment(private var comp_id: Int = 0, private val state: Int? = 111) : BottomSheetDialogFragment(), CommentsAdapter.OnCommentItemClickListener {

    /**
     * Zero-based index of the last page requested. It is advanced before the request and stepped
     * back when that page brings nothing, so the next scroll asks for the same page again. A
     * reload of page 0 that brings comments sets it back to 0.
     */
    var pageNumber = 0
    /**
     * Owns the comment list that every handler below indexes into. Positions from its callbacks
     * and commentReplyPosition both refer to this list, so any change to items must keep them
     * valid.
     */
    val commentsAdapter: CommentsAdapter = CommentsAdapter()
    /**
     * Assigned in onViewCreated, before init wires the send button whose success handlers log
     * through this lateinit field.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        // A sheet the system re-creates has lost its competition, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_allcomp_comments, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before init, since the post handlers that init makes reachable read this
        // field.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        init()
    }

    override fun onStart() {
        super.onStart()
        // The design_bottom_sheet container is stretched to the parent's full height, so an
        // expanded sheet fills the screen instead of wrapping its content.
        dialog?.apply {
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet).apply {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        requireView().apply {
            // The behavior is read inside post so this runs after the view has been placed in the
            // sheet's CoordinatorLayout parent. The peek height is half the screen: a display 2400
            // pixels tall gives a 1200-pixel peek.
            post {
                (parent as View).apply {
                    val behavior =
                        (layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
                    behavior.peekHeight = this@AllCompCommentsBottomSheetFragment.resources.displayMetrics.heightPixels / 2
                    // 111 is the default marker for opening fully expanded; any other value is applied as the sheet state
                    if (state == 111)
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    else
                        behavior.state = state!!
                }
            }
        }
    }

    /**
     * Index in commentsAdapter.items of the comment being replied to, or -1 while the reply bar is
     * closed. replyComment sets it, shiftReplyTarget and the reload handler keep it in step with
     * list changes, and doPostCompetitionCommentReply reads it when sending.
     */
    var commentReplyPosition = -1

    /**
     * Wires the sheet once its view exists: the user's avatar, the list and its adapter, the
     * close, close-replies and send buttons, and the paging scroll listener. It ends by loading
     * page 0.
     */
    private fun init(){
        // The avatar is set only for a stored user. A user without a picture gets an empty path
        // along with the same placeholder drawable.
        if(AppPreference(requireContext()).getUserData() != null){
            if(AppPreference(requireContext()).getUserData()?.profile_pic != null)
                ImageHelper.load(requireView().findViewById<CircleImageView>(R.id.ivProfilePic),
                    AppPreference(requireContext()).getUserData()?.profile_pic,
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_placeholder)!!,
                    null
                );
            else
                ImageHelper.load(requireView().findViewById<CircleImageView>(R.id.ivProfilePic),
                    "",
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_placeholder)!!,
                    null
                );
        }

        val commentsLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvComments).layoutManager = commentsLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvComments).adapter = commentsAdapter
        // Row actions come back to this fragment through setCommentLike, deleteComment,
        // replyComment and the reply callbacks further down.
        commentsAdapter.setOnCommentItemClickListener(this)

        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // Closing the reply bar clears the target and restores the comment hint, so the next send
        // posts a top-level comment.
        requireView().findViewById<ImageView>(R.id.ivCloseReplies).setOnClickListener {
            commentReplyPosition = -1
            requireView().findViewById<RelativeLayout>(R.id.rlReplies).visibility = View.GONE
            requireView().findViewById<EditText>(R.id.etAddComment).hint = getString(R.string.add_comment)
        }
        // The send path depends on whether the reply bar is visible. replyComment shows the bar
        // and sets commentReplyPosition in the same step, and the reply post then indexes with
        // that position. Blank text only puts an error on the field and sends nothing.
        requireView().findViewById<ImageButton>(R.id.ibtnSend).setOnClickListener {
            if(requireView().findViewById<EditText>(R.id.etAddComment) != null &&
                requireView().findViewById<EditText>(R.id.etAddComment).text.toString().isNotEmpty()){
                requireView().findViewById<EditText>(R.id.etAddComment).error = null
                if(requireView().findViewById<RelativeLayout>(R.id.rlReplies).visibility == View.VISIBLE){
                    doPostCompetitionCommentReply();
                }else{
                    doPostCompetitionComment();
                }
            }else{
                requireView().findViewById<EditText>(R.id.etAddComment).error = getString(R.string.field_can_not_blank)
            }
        }

        // Paging: when the scroll state changes and the list cannot scroll further down, the next
        // page is requested. The loading layout also serves as an in-flight flag, so another
        // settle at the bottom while a page is loading requests nothing. For example, with
        // pageNumber at 1, reaching the bottom requests page 2.
        requireView().findViewById<RecyclerView>(R.id.rvComments).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (!recyclerView.canScrollVertically(1)) {
                    if (requireView().findViewById<View>(R.id.layoutLoading).visibility != View.VISIBLE) {
                        pageNumber += 1
                        requireView().findViewById<View>(R.id.layoutLoading).visibility = View.VISIBLE

                        getCompetitionComments(pageNumber)
                        Log.d("onLastItemVisiblePageNumber", pageNumber.toString())
                    }
                }
            }
        })

        // The first load asks for page 0, which takes the success branch that replaces the list
        // rather than appending to it.
        getCompetitionComments(0)
    }

    /**
     * Requests one page of comments for the logged-in user, or for user id "0" when nobody is
     * logged in, and merges the result into the adapter. The parameter shadows the pageNumber
     * field. The handlers test the requested page and change the field through this@ to roll it
     * back.
     */
    private fun getCompetitionComments(pageNumber: Int) {

        // While the adapter is empty only the loader shows; the success handler makes the list
        // visible again.
        if (commentsAdapter.items.isEmpty())
            requireView().findViewById<RecyclerView>(R.id.rvComments).visibility = View.GONE
        requireView().findViewById<View>(R.id.layoutLoading).visibility = View.VISIBLE
        var userId: String? = "0"
        if(AppPreference(requireContext()).getIsLogin()){
            // A logged-in state is expected to come with stored user data, which is read here with
            // !!.
            userId = AppPreference(requireContext()).getUserData()!!.id
        }

        val api = RestClient.getClient(requireContext())!!
            .create(RestInterface::class.java)

        // The page goes out as a string, so page 3 is sent as "3".
        val call = api.getAllCompetitionComments(userId!!, pageNumber.toString())
        call!!.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<CommentsResponce> {
                    override fun onSuccess(result: CommentsResponce) {
                        // The handler stops early once the sheet's view is gone or if the layout
                        // has no contextView, so the Snackbars below always have an anchor.
                        if (view?.findViewById<RelativeLayout>(R.id.contextView) == null)
                            return

                        requireView().findViewById<View>(R.id.layoutLoading).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.rvComments).visibility = View.VISIBLE


                        // Status is compared ignoring case. Within a success status, a null data
                        // list rolls the counter back and shows the server's message in a
                        // blue-tinted Snackbar, while an empty list only rolls the counter back.
                        if (result.status.equals("success", true)) {
                            Log.e("body.data", result.data.toString())

                            if (result.data != null) {
                                if (result.data.size != 0) {
                                    // The reply target's id is read before page 0 clears the list,
                                    // since commentReplyPosition still points into the old items.
                                    val replyId = commentsAdapter.items.getOrNull(commentReplyPosition)?.id
                                    // Page 0 replaces the list instead of appending,
                                    // and the scroll listener pages on from it again.
                                    // removeAllViews drops child views still bound to the old
                                    // items.
                                    if (pageNumber == 0) {
                                        this@AllCompCommentsBottomSheetFragment.pageNumber = 0
                                        commentsAdapter.clear()
                                        requireView().findViewById<RecyclerView>(R.id.rvComments).layoutManager?.removeAllViews()
                                    }
                                    // Pages after 0 are appended below what is already shown.
                                    commentsAdapter.addItems(result.data)
                                    // The reply target is found again by its id; a target left out
                                    // of the new list closes the reply bar.
                                    if (replyId != null) {
                                        commentReplyPosition = commentsAdapter.items.indexOfFirst { it.id == replyId }
                                        if (commentReplyPosition == -1) shiftReplyTarget(-1)
                                    }
                                } else {
                                    // Page 0 is never rolled back, because there is no earlier
                                    // page to return to. For example, with the counter moved from
                                    // 2 to 3 and page 3 empty, the counter goes back to 2 and the
                                    // next scroll to the bottom asks for page 3 again.
                                    if (pageNumber != 0)
                                        this@AllCompCommentsBottomSheetFragment.pageNumber -= 1
                                }
                            } else {
                                if(pageNumber != 0)
                                    this@AllCompCommentsBottomSheetFragment.pageNumber -= 1
                                Snackbar.make(requireView().findViewById(R.id.contextView),
                                    result.message, Snackbar.LENGTH_SHORT).setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.colorBlue)).show()
                            }
                        } else {
                            // A non-success status empties the list even when a later page failed,
                            // and closes the reply bar, while the page counter is still rolled back.
                            commentsAdapter.clear()
                            // Passing the target's own index takes the equal branch of
                            // shiftReplyTarget, which clears the target whatever its value.
                            shiftReplyTarget(commentReplyPosition)
                            if(pageNumber != 0)
                                this@AllCompCommentsBottomSheetFragment.pageNumber -= 1
                            Snackbar.make(requireView().findViewById(R.id.contextView),
                                result.message, Snackbar.LENGTH_SHORT).show()
                        }

                    }

                    // On a transport failure the loader is hidden and the counter is rolled back
                    // as for an empty page, so the next scroll to the bottom retries the same
                    // page.
                    override fun onError(message: String) {
                        if (view == null) return
                        requireView().findViewById<View>(R.id.layoutLoading).visibility = View.GONE
                        if(pageNumber != 0)
                            this@AllCompCommentsBottomSheetFragment.pageNumber -= 1
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                    }

                    // Does the same as onError, then hands the hosting activity to reLogin.
                    override fun onUnauthorized(message: String) {
                        if (view == null) return
                        requireView().findViewById<View>(R.id.layoutLoading).visibility = View.GONE
                        if(pageNumber != 0)
                            this@AllCompCommentsBottomSheetFragment.pageNumber -= 1
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(requireActivity())
                    }
                }

            )
        )
    }

    /**
     * Posts the typed text as a new top-level comment on comp_id. The keyboard is hidden whatever
     * the outcome. On success, page 0 is reloaded so the new comment appears, and an analytics
     * event carries the server's message.
     */
    private fun doPostCompetitionComment() {
        val map: HashMap<String, Any> = HashMap()
        map["competition_id"] = comp_id.toString()
        map["comment"] = requireView().findViewById<EditText>(R.id.etAddComment).text.toString()

        val api = RestClient.getClient(requireContext())!!
            .create(RestInterface::class.java)

        val call = api.doPostCompetitionComment(map)
        call!!.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(result: APIResponse) {
                        if (view == null) return
                        AppConstant.hideKeyboardFrom(requireView().findViewById(R.id.etAddComment), requireContext())
                        if (result.status.equals("success", true)) {
                            // The field is cleared only on success, so a failed post keeps the
                            // text for another try.
                            requireView().findViewById<EditText>(R.id.etAddComment).setText("")
                            getCompetitionComments(0)

                            val bundle = Bundle()
                            bundle.putString("new_comment_inCompetition", result.message.toString())
                            mFirebaseAnalytics.logEvent("new_comment_inCompetition", bundle)
                        } else {
                            Snackbar.make(requireView().findViewById(R.id.contextView),
                                result.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(message: String) {
                        if (view == null) return
                        AppConstant.hideKeyboardFrom(requireView().findViewById(R.id.etAddComment), requireContext())
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(message: String) {
                        if (view == null) return
                        AppConstant.hideKeyboardFrom(requireView().findViewById(R.id.etAddComment), requireContext())
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(requireActivity())
                    }
                }

            )
        )
    }

    /**
     * Adapter callback. The row changes only after the server confirms the like or unlike.
     */
    override fun setCommentLike(commentsData: CommentsData, isLike: Boolean, position: Int) {
        doLikeorDislikeCompetitionComments(commentsData, isLike, position);
    }

    /**
     * Adapter callback. The row stays in the list until the server confirms the delete.
     */
    override fun deleteComment(commentsData: CommentsData, position: Int) {
        doDeleteCompetitionComment(commentsData, position);

    }

    /**
     * Opens the reply bar for the tapped comment and stores its position as the reply target. The
     * label uses the nickname, or the first name when the nickname is null or empty; the comment's
     * user must be non-null.
     */
    override fun replyComment(commentsData: CommentsData, position: Int) {
        commentReplyPosition = position
        requireView().findViewById<RelativeLayout>(R.id.rlReplies).visibility = View.VISIBLE
        if(commentsData.user!!.nickname.isNullOrEmpty())
            requireView().findViewById<TextView>(R.id.tvReplyTo).text = "Replying to " + commentsData.user!!.first_name
        else
            requireView().findViewById<TextView>(R.id.tvReplyTo).text = "Replying to " + commentsData.user!!.nickname
        requireView().findViewById<EditText>(R.id.etAddComment).hint = getString(R.string.write_reply)
    }

    /**
     * Keeps commentReplyPosition on the same comment after the item at index removed leaves the
     * list. A target after it moves up by one, so target 5 becomes 4 when index 2 is removed. A
     * target equal to removed is cleared and the reply bar is closed, and an earlier target stays
     * as it is. With both values at -1, the call only closes the bar, which the reload handler
     * relies on.
     */
    private fun shiftReplyTarget(removed: Int) {
        if (commentReplyPosition > removed) {
            commentReplyPosition--
        } else if (commentReplyPosition == removed) {
            commentReplyPosition = -1
            requireView().findViewById<RelativeLayout>(R.id.rlReplies).visibility = View.GONE
            requireView().findViewById<EditText>(R.id.etAddComment).hint = getString(R.string.add_comment)
        }
    }

    /**
     * Deletes a top-level comment by its id. position is the adapter index from the tap and is
     * used only after the server confirms.
     */
    private fun doDeleteCompetitionComment(commentsData: CommentsData, position: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["comment_id"] = commentsData.id

        val api = RestClient.getClient(requireContext())!!
            .create(RestInterface::class.java)

        val call = api.doDeleteCompetitionComment(map)
        call!!.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(result: APIResponse) {
                        if (view == null) return

                        if (result.status.equals("success", true)) {
                            // items and repliesView are removed at the same index so they stay
                            // aligned, and the reply target is shifted before the full rebind.
                            commentsAdapter.items.removeAt(position)
                            commentsAdapter.repliesView.removeAt(position)
                            shiftReplyTarget(position)
                            commentsAdapter.notifyDataSetChanged()
                        } else {
                            Snackbar.make(requireView().findViewById(R.id.contextView),
                                result.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(message: String) {
                        if (view == null) return
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(message: String) {
                        if (view == null) return
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(requireActivity())
                    }
                }

            )
        )
    }

    /**
     * Sends a like or unlike for a comment, with is_like set to "1" or "0".
     */
    private fun doLikeorDislikeCompetitionComments(commentsData: CommentsData, isLike: Boolean, position: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["competition_comment_id"] = commentsData.id
        map["is_like"] = if(isLike) "1" else "0"

        val api = RestClient.getClient(requireContext())!!
            .create(RestInterface::class.java)

        val call = api.doLikeorDislikeCompetitionComments(map)
        call!!.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(result: APIResponse) {
                        if (view == null) return

                        if (result.status.equals("success", true)) {
                            // Counts are kept as strings: a like turns "4" into "5" and an unlike
                            // turns "5" into "4". The row is rebound right away, then the page 0
                            // reload replaces it with the server's counts.
                            if(isLike){
                                commentsAdapter.items[position].like_status = "1"
                                commentsAdapter.items[position].comment_like = (commentsAdapter.items[position].comment_like.toInt() + 1).toString()
                            }else{
                                commentsAdapter.items[position].like_status = "0"
                                commentsAdapter.items[position].comment_like = (commentsAdapter.items[position].comment_like.toInt() - 1).toString()
                            }
                            commentsAdapter.notifyItemChanged(position)
                            getCompetitionComments(0)
                        } else {
                            Snackbar.make(requireView().findViewById(R.id.contextView),
                                result.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(message: String) {
                        if (view == null) return
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(message: String) {
                        if (view == null) return
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(requireActivity())
                    }
                }

            )
        )
    }

    /**
     * Callback type for passing a total comment count to whoever implements it.
     */
    interface CommentCallBackListener {
        fun onCommentCallback(totalComments: Int)
    }

    /**
     * Adapter callback for a reply's like; position is the reply's index and commentPosition its
     * parent comment's index.
     */
    override fun setCommentReplyLike(commentReply: CommentReply, isLike: Boolean, position: Int, commentPosition: Int) {
        doLikeorDislikeCompetitionCommentsReply(commentReply, isLike, position, commentPosition)
    }

    /**
     * Opens another user's profile. Logged-out users, and taps on the user's own id, do nothing.
     */
    override fun goToProfile(id: String) {
        if(!AppPreference(requireContext()).getIsLogin()
            || AppPreference(requireContext()).getUserData()!!.id == id) return
        val intent = Intent(requireContext(), OtherUserProfileScreen::class.java)
        intent.putExtra("user_id", id)
        startActivity(intent)
    }

    override fun deleteCommentReply(commentReply: CommentReply, position: Int, commentPosition: Int) {
        doDeleteCompetitionCommentsReply(commentReply, position, commentPosition)
    }

    /**
     * Follows the same flow as the comment like, applied to the reply at position inside the
     * comment at commentPosition. The parent row is the one rebound, and page 0 is then reloaded.
     */
    private fun doLikeorDislikeCompetitionCommentsReply(commentReply: CommentReply, isLike: Boolean, position: Int, commentPosition: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["reply_comment_id"] = commentReply.id
        map["is_like"] = if(isLike) "1" else "0"

        val api = RestClient.getClient(requireContext())!!
            .create(RestInterface::class.java)

        val call = api.doLikeorDislikeCompetitionCommentsReply(map)
        call!!.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(result: APIResponse) {
                        if (view == null) return

                        if (result.status.equals("success", true)) {
                            if(isLike){
                                commentsAdapter.items[commentPosition].comment_reply[position].like_status = "1"
                                commentsAdapter.items[commentPosition].comment_reply[position].likes = (commentsAdapter.items[commentPosition].comment_reply[position].likes.toInt() + 1).toString()
                            }else{
                                commentsAdapter.items[commentPosition].comment_reply[position].like_status = "0"
                                commentsAdapter.items[commentPosition].comment_reply[position].likes = (commentsAdapter.items[commentPosition].comment_reply[position].likes.toInt() - 1).toString()
                            }
                            commentsAdapter.notifyItemChanged(commentPosition)
                            getCompetitionComments(0)
                        } else {
                            Snackbar.make(requireView().findViewById(R.id.contextView),
                                result.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(message: String) {
                        if (view == null) return
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(message: String) {
                        if (view == null) return
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(requireActivity())
                    }
                }

            )
        )
    }

    /**
     * Deletes one reply. On success it leaves its parent's comment_reply list and only that parent
     * row is rebound, with no reload.
     */
    private fun doDeleteCompetitionCommentsReply(commentReply: CommentReply, position: Int, commentPosition: Int) {
        val map: HashMap<String, Any> = HashMap()
        map["reply_comment_id"] = commentReply.id

        val api = RestClient.getClient(requireContext())!!
            .create(RestInterface::class.java)

        val call = api.doDeleteCompetitionCommentsReply(map)
        call!!.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(result: APIResponse) {
                        if (view == null) return

                        if (result.status.equals("success", true)) {
                            commentsAdapter.items[commentPosition].comment_reply.removeAt(position)
                            commentsAdapter.notifyItemChanged(commentPosition)
                        } else {
                            Snackbar.make(requireView().findViewById(R.id.contextView),
                                result.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(message: String) {
                        if (view == null) return
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(message: String) {
                        if (view == null) return
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(requireActivity())
                    }
                }

            )
        )
    }

    /**
     * Posts the typed text as a reply to the comment at commentReplyPosition, which must be a
     * valid index; the send button reaches this method only while the reply bar is shown. replyTo
     * keeps the item object itself, so the success handler can still reach it after the list
     * changes.
     */
    private fun doPostCompetitionCommentReply() {
        val map: HashMap<String, Any> = HashMap()
        val replyTo = commentsAdapter.items[commentReplyPosition]
        map["competition_comment_id"] = replyTo.id
        map["comment"] = requireView().findViewById<EditText>(R.id.etAddComment).text.toString()

        val api = RestClient.getClient(requireContext())!!
            .create(RestInterface::class.java)

        val call = api.doPostCompetitionCommentReply(map)
        call!!.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<CommentsReplyResponce> {
                    override fun onSuccess(result: CommentsReplyResponce) {
                        if (view == null) return
                        AppConstant.hideKeyboardFrom(requireView().findViewById(R.id.etAddComment), requireContext())
                        if (result.status.equals("success", true)) {
                            requireView().findViewById<EditText>(R.id.etAddComment).setText("")
                            // The reply is shown under the comment it was sent for, even if the
                            // reply bar was closed or the list changed while the request was pending.
                            replyTo.comment_reply.add(result.data)
                            // The captured comment is looked up in the current list. A result of
                            // -1 means it is no longer there, and no row is rebound.
                            val replyPosition = commentsAdapter.items.indexOf(replyTo)
                            if (replyPosition != -1) commentsAdapter.notifyItemChanged(replyPosition)
                            commentReplyPosition = -1
                            requireView().findViewById<RelativeLayout>(R.id.rlReplies).visibility = View.GONE
                            requireView().findViewById<EditText>(R.id.etAddComment).hint = getString(R.string.add_comment)
                            // The reload then replaces the whole list, including the reply just
                            // added here, with page 0 from the server.
                            getCompetitionComments(0)

                            val bundle = Bundle()
                            bundle.putString("comment_reply_inCompetition", result.message.toString())
                            mFirebaseAnalytics.logEvent("comment_reply_inCompetition", bundle)
                        } else {
                            Snackbar.make(requireView().findViewById(R.id.contextView),
                                result.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(message: String) {
                        if (view == null) return
                        AppConstant.hideKeyboardFrom(requireView().findViewById(R.id.etAddComment), requireContext())
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(message: String) {
                        if (view == null) return
                        AppConstant.hideKeyboardFrom(requireView().findViewById(R.id.etAddComment), requireContext())
                        Snackbar.make(requireView().findViewById(R.id.contextView),
                            message, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(requireActivity())
                    }
                }

            )
        )
    }

}
