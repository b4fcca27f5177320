/*
 * Shows the comment thread for one competition or response in a bottom sheet, where the user can
 * read, post, reply to, like and delete comments and replies. Taps on rows come from
 * CommentsAdapter through the OnCommentItemClickListener overrides. Each becomes a RestInterface
 * call enqueued with a RestCallback, whose listener dismisses the shared loader and then updates
 * commentsAdapter in place, reloads the list or shows a Snackbar. At every step the
 * isCompetitionComments flag picks between a competition set of endpoints and a response set, and
 * the two sets use different request keys. Every step reads widgets through requireView, so
 * nothing may run before onViewCreated. commentReplyPosition links the tapped comment to the reply
 * that the send button posts later.
 */
package com.brimetra.home.comments

import android.annotation.SuppressLint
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
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.model.CommentReply
import com.brimetra.model.CommentsData
import com.brimetra.model.CommentsReplyResponce
import com.brimetra.model.CommentsResponce
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ImageHelper

/**
 * id is the item whose comments are listed; it is sent as text in every load and top-level post.
 * The flag selects the endpoint set, onListener receives comment counts, and state is applied to
 * the sheet in onStart. All four live only in this instance's constructor and not in a saved
 * Bundle.
 */
class CommentsBottomSheetFragment(
    private val id: Int = 0,
    private val isCompetitionComments: Boolean = false,
    private val onListener: CommentCallBackListener = object : CommentCallBackListener {
        /**
         * The default listener ignores counts, so callers that have no use for the total can leave
         * it out.
         */
        override fun onCommentCallback(totalComments: Int) {}
    },
    // 111 opens the sheet fully expanded
    private val state: Int? = 111
) : BottomSheetDialogFragment(), CommentsAdapter.OnCommentItemClickListener {


    // Built in onViewCreated from RestClient. Every load, post, like and delete goes through it,
    // so none of them may run before the view exists.
    private lateinit var restInterface: RestInterface
    // One loader is shared by all requests. Each request shows it only when it is not already
    // showing, and every callback branch dismisses it. When requests overlap they share one
    // dialog, and the first response to arrive hides it.
    lateinit var loading: BrimetraLoaderDialog
    // A single adapter for the whole sheet. Its items and repliesView lists are kept
    // index-aligned, which is why deletes remove the same position from both.
    val commentsAdapter = CommentsAdapter()
    // Index in commentsAdapter.items of the comment being replied to; -1 means none. replyComment
    // sets it, shiftReplyTarget adjusts it on deletes, and it is reset when the reply bar is
    // closed or a reply is posted.
    var commentReplyPosition: Int = -1

    // Records an event after each successful post or reply, with the server message as its
    // parameter.
    lateinit var mFirebaseAnalytics : FirebaseAnalytics

    // Applies the sheet theme. setStyle has to run here, before the dialog is built, or the style
    // would not be used.
    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        // A sheet the system re-creates has lost its item and listener, so it closes.
        if (savedInstanceState != null) dismiss()

    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated with attachToRoot false because the dialog fragment attaches the view itself.
        return inflater.inflate(R.layout.bottom_sheet_fragment_comments, container, false)


    }

    // The loader, analytics and REST client are created before init, because init starts the first
    // load at once and that load uses all three.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loading = BrimetraLoaderDialog(requireContext())
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        init()

    }

    // Makes the sheet able to fill the screen, then sets its resting height and initial state once
    // layout is done.
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val bottomSheet =
                dialog.findViewById(R.id.design_bottom_sheet) as View
            // design_bottom_sheet is the container the Material dialog wraps the content in.
            // Setting its height to MATCH_PARENT lets the expanded sheet cover the full screen
            // instead of wrapping its content.
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        val myView = requireView()
        // post defers this until the view is attached and laid out, so that its parent carries the
        // CoordinatorLayout params that hold the BottomSheetBehavior.
        myView.post {
            val parent = myView.parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val bottomSheetBehavior = params.behavior as BottomSheetBehavior<*>?
            // peekHeight is the height shown while the sheet rests, here half the screen
            val displayMetrics = resources.displayMetrics
            val screenHeight = displayMetrics.heightPixels
            // Example: a display 2400 pixels high gives a peek height of 1200 pixels.
            bottomSheetBehavior!!.peekHeight = screenHeight / 2
            if (state!==null&&state == 111) {
                // open fully expanded
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                // Any other value goes to the behavior unchanged, so it must be one of the
                // BottomSheetBehavior state constants, such as STATE_COLLAPSED.
                bottomSheetBehavior.state = state!!
            }

        }
    }

    // Wires the list, the close buttons and the send button, then starts the first load. The
    // avatar is loaded, with a placeholder drawable, only when the stored user has a profile
    // picture.
    @SuppressLint("SetTextI18n")
    private fun init() {
        if (AppPreference(requireContext()).getUserData()?.profile_pic != null)
            ImageHelper.load(
                requireView().findViewById(R.id.ivProfilePic),
                AppPreference(requireContext()).getUserData()?.profile_pic,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_placeholder), null
            )

        // A vertical LinearLayoutManager shows rows in adapter order. The load methods fix that
        // order by reversing or sorting before addItems.
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvComments).layoutManager =
            layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvComments).adapter = commentsAdapter
        // Sends like, delete, reply and profile taps from the rows back to the override methods of
        // this fragment.
        commentsAdapter.setOnCommentItemClickListener(this)

        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // Cancels a pending reply. Clearing the index, hiding the reply bar and restoring the hint
        // puts the send button back into top-level comment mode.
        requireView().findViewById<ImageView>(R.id.ivCloseReplies).setOnClickListener {
            commentReplyPosition = -1
            requireView().findViewById<RelativeLayout>(R.id.rlReplies).visibility = View.GONE
            requireView().findViewById<EditText>(R.id.etAddComment)
                .hint = getString(R.string.add_comment)
        }
        requireView().findViewById<ImageButton>(R.id.ibtnSend).setOnClickListener {
            // Empty text only sets an error on the field. Text of one or more characters is sent,
            // even if it is only spaces.
            if (requireView().findViewById<EditText>(R.id.etAddComment) != null && requireView().findViewById<EditText>(R.id.etAddComment).text.toString().length > 0) {
                requireView().findViewById<EditText>(R.id.etAddComment).error = null
                // The visibility of the reply bar, not commentReplyPosition, decides whether send
                // posts a reply. replyComment shows the bar, and each place here that sets the
                // index to -1 also hides it.
                if (requireView().findViewById<RelativeLayout>(R.id.rlReplies).visibility == View.VISIBLE) {
                    if (isCompetitionComments)
                        doPostCompetitionCommentReply()
                    else
                        doPostResponceCommentReply()
                } else {
                    if (isCompetitionComments)
                        doPostCompetitionComment()
                    else
                        doPostResponceComment()
                }
            } else {
                requireView().findViewById<EditText>(R.id.etAddComment).error =
                    getString(R.string.field_can_not_blank)
            }
        }

        // First load of the list for the current item, chosen by mode.
        if (isCompetitionComments)
            getCompetitionComments()
        else
            getResponseComments()
    }

    // Loads competition comments and replaces the adapter contents. A guest sends user id "0" and
    // a logged-in user sends the stored id.
    private fun getCompetitionComments() {
        if (!loading.isShowing)
            loading.show()
        // The !! relies on a logged-in state always having stored user data.
        val userID = if (AppPreference(requireContext()).getIsLogin())
            AppPreference(requireContext()).getUserData()!!.id
        else "0"
        val call = restInterface.getCompetitionComments(
            id.toString(),
            userID
        )
        call.enqueue(
            RestCallback(requireContext(),
                object : RestCallback.OnResponseListener<CommentsResponce> {
                    override fun onSuccess(body: CommentsResponce) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {
                            Log.e("body.data", body.data.toString())
                            // A null data list shows the server message in a blue Snackbar. An
                            // empty list changes nothing, so the adapter keeps its old rows and
                            // onListener is not called.
                            if (body.data != null) {
                                if (body.data.size != 0) {
                                    commentsAdapter.clear()
                                    // Reverses the server's order in place before display: [A, B,
                                    // C] is shown as C, B, A.
                                    body.data.reverse()
                                    commentsAdapter.addItems(body.data)
                                    // Reports the number of loaded top-level comments so that the
                                    // host can update its total.
                                    onListener.onCommentCallback(body.data.size)
                                }
                            } else {
                                Snackbar.make(
                                    requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                                    body.message, Snackbar.LENGTH_SHORT
                                )
                                    .setBackgroundTint(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.colorBlue
                                        )
                                    )
                                    .show()
                            }


                        } else {
                            // A non-success status empties the list before the message is shown.
                            commentsAdapter.clear()
                            Snackbar.make(
                                requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                                body.message, Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            error, Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            error, Snackbar.LENGTH_SHORT
                        ).show()
                        // After the message, reLogin is called on a new MainActivity object with
                        // the hosting activity; every request in this fragment ends its
                        // unauthorized branch this way.
                        MainActivity().reLogin(requireActivity())
                    }

                })
        )
    }

    // Same flow as getCompetitionComments, but for response comments. The list is sorted by date
    // instead of reversed, and a non-success status leaves the current rows in place.
    private fun getResponseComments() {
        if (!loading.isShowing)
            loading.show()
        val userID = if (AppPreference(requireContext()).getIsLogin())
            AppPreference(requireContext()).getUserData()!!.id
        else "0"
        val call = restInterface.getResponseComments(
            id.toString(),
            userID
        )
        call.enqueue(
            RestCallback(requireContext(),
                object : RestCallback.OnResponseListener<CommentsResponce> {
                    override fun onSuccess(body: CommentsResponce) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {
                            if (body.data != null) {
                                if (body.data.size != 0) {
                                    commentsAdapter.clear()
                                    // newest first
                                    body.data.sortWith(Comparator { first, second ->
                                        second!!.added_date.compareTo(first!!.added_date)
                                    })
                                    commentsAdapter.addItems(body.data)
                                    onListener.onCommentCallback(body.data.size)
                                }
                            } else {
                                Snackbar.make(
                                    requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                                    body.message, Snackbar.LENGTH_SHORT
                                )
                                    .setBackgroundTint(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.colorBlue
                                        )
                                    )
                                    .show()
                            }
                        } else {
                            Snackbar.make(
                                requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                                body.message, Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            error, Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            error, Snackbar.LENGTH_SHORT
                        ).show()
                        MainActivity().reLogin(requireActivity())
                    }

                })
        )
    }


    // Posts a top-level competition comment with the keys competition_id and comment. On success
    // it clears the input and reloads the whole list instead of inserting a row, so the new
    // comment lands in server order and onListener gets the new count from the reload.
    private fun doPostCompetitionComment() {
        if (!loading.isShowing)
            loading.show()
        val map = HashMap<String, Any>()
        map["competition_id"] = id.toString()
        map["comment"] = requireView().findViewById<EditText>(R.id.etAddComment).text.toString()
        val call = restInterface.doPostCompetitionComment(map)
        call.enqueue(
            RestCallback(requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {
                            requireView().findViewById<EditText>(R.id.etAddComment).setText("")
                            getCompetitionComments()


                            val bundle = Bundle()
                            bundle.putString("new_comment_inCompetition", body.message.toString())
                            // Logged only after the server confirms the post.
                            mFirebaseAnalytics.logEvent("new_comment_inCompetition", bundle)
                        } else {
                            Snackbar.make(
                                requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                                body.message, Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            error, Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            error, Snackbar.LENGTH_SHORT
                        ).show()
                        MainActivity().reLogin(requireActivity())
                    }

                })
        )
    }

    // Response version of doPostCompetitionComment. The item id goes under answer_id, and a
    // successful post reloads through getResponseComments.
    private fun doPostResponceComment() {
        if (!loading.isShowing)
            loading.show()
        val map = HashMap<String, Any>()
        map["answer_id"] = id.toString()
        map["comment"] = requireView().findViewById<EditText>(R.id.etAddComment).text.toString()
        val call = restInterface.doPostResponseComment(map)
        call.enqueue(
            RestCallback(requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        loading.dismiss()
                        if (body.status.equals("success", true)) {
                            requireView().findViewById<EditText>(R.id.etAddComment).setText("")
                            getResponseComments()

                            val bundle = Bundle()
                            bundle.putString("new_comment_inEntry", body.message.toString())
                            mFirebaseAnalytics.logEvent("new_comment_inEntry", bundle)
                        } else {
                            Snackbar.make(
                                requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                                body.message, Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            error, Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            error, Snackbar.LENGTH_SHORT
                        ).show()
                        MainActivity().reLogin(requireActivity())
                    }

                })
        )

    }


    // Like toggles go to the endpoint set for the sheet's mode. position is the comment's index in
    // commentsAdapter.items.
    override fun setCommentLike(commentsData: CommentsData, isLike: Boolean, position: Int) {
        if (isCompetitionComments)
            doLikeorDislikeCompetitionComments(commentsData, isLike, position)
        else
            doLikeorDislikeResponseComments(commentsData, isLike, position)
    }

    // Deletion is dispatched the same way, and the row is removed only after the server confirms.
    override fun deleteComment(commentsData: CommentsData, position: Int) {
        if (isCompetitionComments)
            doDeleteCompetitionComment(commentsData, position)
        else
            doDeleteResponceComment(commentsData, position)
    }

    // Enters reply mode for the tapped comment. It stores the comment's index, shows the reply bar
    // labelled with the author's nickname, or the first name when the nickname is null or empty,
    // and swaps the hint. The reply itself is sent later from the send button.
    override fun replyComment(commentsData: CommentsData, position: Int) {
        commentReplyPosition = position
        requireView().findViewById<RelativeLayout>(R.id.rlReplies).visibility = View.VISIBLE
        val name = commentsData.user.first_name + "  " + commentsData.user.last_name
        if (commentsData.user.nickname.isNullOrEmpty())
            requireView().findViewById<TextView>(R.id.tvReplyTo).text =
                "Replying to " + commentsData.user.first_name
        else
            requireView().findViewById<TextView>(R.id.tvReplyTo).text =
                "Replying to " + commentsData.user.nickname
        requireView().findViewById<EditText>(R.id.etAddComment).hint =
            getString(R.string.write_reply)
    }

    // Keeps commentReplyPosition on the same comment after the comment at index removed is
    // deleted. With a target of 3: removing 1 shifts it to 2, removing 3 clears it to -1 and
    // leaves reply mode, and removing 5 leaves it at 3. With no target (-1) nothing changes, since
    // -1 is never greater than or equal to a valid index.
    private fun shiftReplyTarget(removed: Int) {
        if (commentReplyPosition > removed) {
            commentReplyPosition--
        } else if (commentReplyPosition == removed) {
            commentReplyPosition = -1
            requireView().findViewById<RelativeLayout>(R.id.rlReplies).visibility = View.GONE
            requireView().findViewById<EditText>(R.id.etAddComment).hint = getString(R.string.add_comment)
        }
    }


    // Deletes a competition comment by comment_id and, on success, removes index position locally
    // instead of reloading.
    private fun doDeleteCompetitionComment(commentsData: CommentsData, position: Int) {
        if (!loading.isShowing)
            loading.show()
        val map = HashMap<String, Any>()
        map["comment_id"] = commentsData.id
        val call = restInterface.doDeleteCompetitionComment(map)

        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        // Both aligned lists lose the same index before shiftReplyTarget runs, so
                        // the reply target is corrected against the shortened list.
                        // notifyDataSetChanged then redraws every row, since all positions after
                        // the removed one have moved.
                        commentsAdapter.items.removeAt(position)
                        commentsAdapter.repliesView.removeAt(position)
                        shiftReplyTarget(position)
                        commentsAdapter.notifyDataSetChanged()
                        // The count passed on is the list size after removal: 5 comments minus one
                        // gives 4.
                        onListener.onCommentCallback(commentsAdapter.items.size)
                    } else {
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            body.message, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }

    // Response version of doDeleteCompetitionComment, keyed by answer_comment_id. position must
    // still point at the row the server deleted, because the local removal is by index.
    private fun doDeleteResponceComment(commentsData: CommentsData, position: Int) {
        if (!loading.isShowing)
            loading.show()
        val map = HashMap<String, Any>()
        map["answer_comment_id"] = commentsData.id
        val call = restInterface.doDeleteResponceComment(map)
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        commentsAdapter.items.removeAt(position)
                        commentsAdapter.repliesView.removeAt(position)
                        shiftReplyTarget(position)
                        commentsAdapter.notifyDataSetChanged()
                        onListener.onCommentCallback(commentsAdapter.items.size)
                    } else {
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            body.message, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }


    // Sends is_like as "1" or "0" and, on success, updates the row locally without reloading.
    private fun doLikeorDislikeResponseComments(
        commentsData: CommentsData,
        isLike: Boolean,
        position: Int
    ) {
        if (!loading.isShowing)
            loading.show()
        val map = HashMap<String, Any>()
        map["answer_comment_id"] = commentsData.id
        map["is_like"] = if (isLike) "1" else "0"
        val call = restInterface.doLikeorDislikeResponceComments(map)

        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        if (isLike) {

                            // The like count is held as text, so it is parsed, adjusted and
                            // written back: "4" becomes "5" on a like, or "3" on an unlike. Text
                            // that is not a whole number makes toInt throw.
                            commentsAdapter.items[position].like_status = "1"
                            commentsAdapter.items[position].comment_like =
                                (commentsAdapter.items[position].comment_like.toInt() + 1).toString()
                        } else {

                            commentsAdapter.items[position].like_status = "0"
                            commentsAdapter.items[position].comment_like =
                                (commentsAdapter.items[position].comment_like.toInt() - 1).toString()
                        }
                        // Only the changed row is rebound.
                        commentsAdapter.notifyItemChanged(position)
                    } else {
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            body.message, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }

    // Same as the response version, but keyed by competition_comment_id, and it also reloads the
    // full list after the local update.
    private fun doLikeorDislikeCompetitionComments(
        commentsData: CommentsData,
        isLike: Boolean,
        position: Int
    ) {
        if (!loading.isShowing)
            loading.show()
        val map = HashMap<String, Any>()
        map["competition_comment_id"] = commentsData.id
        map["is_like"] = if (isLike) "1" else "0"
        val call = restInterface.doLikeorDislikeCompetitionComments(map)
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        if (isLike) {

                            commentsAdapter.items[position].like_status = "1"
                            commentsAdapter.items[position].comment_like =
                                (commentsAdapter.items[position].comment_like.toInt() + 1).toString()
                        } else {

                            commentsAdapter.items[position].like_status = "0"
                            commentsAdapter.items[position].comment_like =
                                (commentsAdapter.items[position].comment_like.toInt() - 1).toString()
                        }
                        commentsAdapter.notifyItemChanged(position)
                        // The reload replaces the locally adjusted row with server data and calls
                        // onListener again with the count.
                        getCompetitionComments()
                    } else {
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            body.message, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }

    // position is the reply's index inside the comment's comment_reply list, and commentPosition
    // is the comment's index in the adapter. Both are passed on unchanged.
    override fun setCommentReplyLike(
        commentReply: CommentReply,
        isLike: Boolean,
        position: Int,
        commentPosition: Int
    ) {
        if (isCompetitionComments)
            doLikeorDislikeCompetitionCommentsReply(commentReply, isLike, position, commentPosition)
        else
            doLikeorDislikeResponseCommentsReply(commentReply, isLike, position, commentPosition)
    }

    // Opens another user's profile, passing the id as the user_id extra. Guests get nothing, and
    // neither does a tap on the signed-in user's own id. The parameter id hides the fragment's id
    // field inside this method.
    override fun goToProfile(id: String) {
        if (AppPreference(requireContext()).getIsLogin())
            if (AppPreference(requireContext()).getUserData()!!.id != id) {
                val intent =
                    Intent(
                        requireContext(),
                        OtherUserProfileScreen::class.java
                    )
                intent.putExtra("user_id", id)
                startActivity(intent)
            }
    }

    // Reply deletion is dispatched by mode with the same pair of indices.
    override fun deleteCommentReply(
        commentReply: CommentReply,
        position: Int,
        commentPosition: Int
    ) {
        if (isCompetitionComments)
            doDeleteCompetitionCommentsReply(commentReply, position, commentPosition)
        else
            doDeleteResponceCommentReply(commentReply, position, commentPosition)
    }

    // Likes or unlikes a competition reply keyed by reply_comment_id. It updates likes and
    // like_status on the nested reply, rebinds the parent comment's row, then reloads the list.
    private fun doLikeorDislikeCompetitionCommentsReply(
        commentReply: CommentReply,
        isLike: Boolean,
        position: Int,
        commentPosition: Int
    ) {
        if (!loading.isShowing)
            loading.show()
        val map = HashMap<String, Any>()
        map["reply_comment_id"] = commentReply.id
        map["is_like"] = if (isLike) "1" else "0"
        val call = restInterface.doLikeorDislikeCompetitionCommentsReply(map)
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        if (isLike) {

                            commentsAdapter.items[commentPosition].comment_reply[position].like_status =
                                "1"
                            // likes is text as well: "0" becomes "1" on a like, and an unlike
                            // subtracts one the same way.
                            commentsAdapter.items[commentPosition].comment_reply[position].likes =
                                (commentsAdapter.items[commentPosition].comment_reply[position].likes.toInt() + 1).toString()
                        } else {

                            commentsAdapter.items[commentPosition].comment_reply[position].like_status =
                                "0"
                            commentsAdapter.items[commentPosition].comment_reply[position].likes =
                                (commentsAdapter.items[commentPosition].comment_reply[position].likes.toInt() - 1).toString()
                        }
                        // A reply has no row of its own here, so the parent comment's row is
                        // rebound to redraw it.
                        commentsAdapter.notifyItemChanged(commentPosition)
                        getCompetitionComments()
                    } else {
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            body.message, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }

    // Removes the reply at position from its parent's comment_reply list once the server confirms,
    // then rebinds the parent row. No count is sent to onListener, because that count covers
    // top-level comments only.
    private fun doDeleteCompetitionCommentsReply(
        commentReply: CommentReply,
        position: Int,
        commentPosition: Int
    ) {
        if (!loading.isShowing)
            loading.show()
        val map = HashMap<String, Any>()
        map["reply_comment_id"] = commentReply.id
        val call = restInterface.doDeleteCompetitionCommentsReply(map)
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        commentsAdapter.items[commentPosition].comment_reply.removeAt(position)
                        commentsAdapter.notifyItemChanged(commentPosition)
                    } else {
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            body.message, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }

    // Response version of doLikeorDislikeCompetitionCommentsReply. It updates the reply locally
    // but does not reload.
    private fun doLikeorDislikeResponseCommentsReply(
        commentReply: CommentReply,
        isLike: Boolean,
        position: Int,
        commentPosition: Int
    ) {
        if (!loading.isShowing)
            loading.show()
        val map = HashMap<String, Any>()
        map["reply_comment_id"] = commentReply.id
        map["is_like"] = if (isLike) "1" else "0"
        val call = restInterface.doLikeorDislikeResponceCommentsReply(map)
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        if (isLike) {

                            commentsAdapter.items[commentPosition].comment_reply[position].like_status =
                                "1"
                            commentsAdapter.items[commentPosition].comment_reply[position].likes =
                                (commentsAdapter.items[commentPosition].comment_reply[position].likes.toInt() + 1).toString()
                        } else {

                            commentsAdapter.items[commentPosition].comment_reply[position].like_status =
                                "0"
                            commentsAdapter.items[commentPosition].comment_reply[position].likes =
                                (commentsAdapter.items[commentPosition].comment_reply[position].likes.toInt() - 1).toString()
                        }
                        commentsAdapter.notifyItemChanged(commentPosition)
                    } else {
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            body.message, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }

    // Response version of doDeleteCompetitionCommentsReply, using the same reply_comment_id key.
    private fun doDeleteResponceCommentReply(
        commentReply: CommentReply,
        position: Int,
        commentPosition: Int
    ) {
        if (!loading.isShowing)
            loading.show()
        val map = HashMap<String, Any>()
        map["reply_comment_id"] = commentReply.id
        val call = restInterface.doDeleteResponceCommentReply(map)
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        commentsAdapter.items[commentPosition].comment_reply.removeAt(position)
                        commentsAdapter.notifyItemChanged(commentPosition)
                    } else {
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            body.message, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }


    // Posts the input text as a reply to the comment at commentReplyPosition, so replyComment must
    // already have set a valid index. The send button calls this only while the reply bar is
    // visible.
    private fun doPostCompetitionCommentReply() {
        if (!loading.isShowing)
            loading.show()
        val map = HashMap<String, Any>()
        map["competition_comment_id"] = commentsAdapter.items[commentReplyPosition].id
        map["comment"] = requireView().findViewById<EditText>(R.id.etAddComment).text.toString()
        val call = restInterface.doPostCompetitionCommentReply(map)
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<CommentsReplyResponce> {
                override fun onSuccess(body: CommentsReplyResponce) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        requireView().findViewById<EditText>(R.id.etAddComment).setText("")
                        // The returned reply is appended to its parent while the index is still
                        // set, because both the add and the rebind need it. Reply mode is cleared
                        // only afterwards. The full reload that follows then replaces the list
                        // with server data.
                        commentsAdapter.items[commentReplyPosition].comment_reply.add(body.data)
                        commentsAdapter.notifyItemChanged(commentReplyPosition)
                        commentReplyPosition = -1
                        requireView().findViewById<RelativeLayout>(R.id.rlReplies).visibility =
                            View.GONE
                        requireView().findViewById<EditText>(R.id.etAddComment)
                            .hint = getString(R.string.add_comment)
                        getCompetitionComments()


                        val bundle = Bundle()
                        bundle.putString("comment_reply_inCompetition", body.message.toString())
                        mFirebaseAnalytics.logEvent("comment_reply_inCompetition", bundle)


                    } else {
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            body.message, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }

    // Response version of doPostCompetitionCommentReply, keyed by answer_comment_id, with the same
    // order of add, reset and reload.
    private fun doPostResponceCommentReply() {
        if (!loading.isShowing)
            loading.show()
        val map = HashMap<String, Any>()
        map["answer_comment_id"] = commentsAdapter.items[commentReplyPosition].id
        map["comment"] = requireView().findViewById<EditText>(R.id.etAddComment).text.toString()
        val call = restInterface.doPostResponseCommentReply(map)
        call.enqueue(RestCallback(requireContext(),
            object : RestCallback.OnResponseListener<CommentsReplyResponce> {
                override fun onSuccess(body: CommentsReplyResponce) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        requireView().findViewById<EditText>(R.id.etAddComment).setText("")
                        commentsAdapter.items[commentReplyPosition].comment_reply.add(body.data)
                        commentsAdapter.notifyItemChanged(commentReplyPosition)
                        commentReplyPosition = -1
                        requireView().findViewById<RelativeLayout>(R.id.rlReplies).visibility =
                            View.GONE
                        requireView().findViewById<EditText>(R.id.etAddComment)
                            .hint = getString(R.string.add_comment)
                        getResponseComments()


                        val bundle = Bundle()
                        bundle.putString("comment_reply_inEntry", body.message.toString())
                        mFirebaseAnalytics.logEvent("comment_reply_inEntry", bundle)


                    } else {
                        Snackbar.make(
                            requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                            body.message, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById<CoordinatorLayout>(R.id.contextView),
                        error, Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }

    // Lets the host learn the comment count after a load or a top-level delete. totalComments is
    // the adapter's item count, so replies are not included.
    interface CommentCallBackListener {
        fun onCommentCallback(totalComments: Int)
    }
}
