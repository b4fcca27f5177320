/*
 * Shows the user's participated competitions in a paged list filtered by the ongoing and finished
 * checkboxes, and lets each row be liked, bookmarked and shared, along with the user's own first
 * response to a question. doGetParticipated builds the filter and asks a new MyPostsFragment to
 * fetch a page, whose reply comes back through a generation-checked listener into myPosts, which
 * fills the adapter and works out the page count. currentPage, isLoading and isLastPage are shared
 * between myPosts, the click handlers and the PaginationListener. Each action posts to
 * RestInterface and, only on a "success" status, patches the adapter row at the given position and
 * redraws it.
 */
package com.brimetra.my_posts.fragments

import android.content.Intent
import android.content.pm.LabeledIntent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.model.CompetitionData
import com.brimetra.model.MyCompetitionResponce
import com.brimetra.my_posts.adapters.MyPostParticipatedAdapter
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.PaginationListener
import com.brimetra.utils.RecyclerViewScrollListener
import kotlinx.android.synthetic.main.fragment_my_post_competition.*
import org.json.JSONArray
import retrofit2.Call

class MyPostParticipatedFragment : Fragment(), MyPostsFragment.MyPostsListener,
    MyPostParticipatedAdapter.OnCompetitionItemClickListener {
    /**
     * Held at class level by the companion, so every instance of this fragment shares one list;
     * doGetParticipated swaps in a new empty list on each page-1 request.
     */
    companion object {
        var competitionDataList: ArrayList<CompetitionData> = ArrayList()
    }

    /**
     * Overwritten by myPosts with the page count derived from the reply's total.
     */
    private var totalPage: Int = 1
    /**
     * One-based page of the latest request: raised by the scroll listener, reset to 1 by the
     * checkboxes and onResume, and stepped back by myPosts when a later page fails.
     */
    private var currentPage: Int = 1
    /**
     * Sent as the page size and used as the divisor when myPosts derives the page count.
     */
    private var recordsPerPage: Int = 10

    // Raised on every page-1 request, so responses to earlier requests are ignored.
    private var requestGeneration = 0
    /**
     * Set before each scroll-triggered request and cleared by myPosts on any reply, so the
     * PaginationListener does not ask for the same page twice while one is in flight.
     */
    private var isLoading = false
    /**
     * Set once the last page or an empty later page has arrived, which stops further scroll loads
     * until a page-1 reload resets it.
     */
    private var isLastPage = false

    private lateinit var participantAdapter: MyPostParticipatedAdapter
    /**
     * Id of the competition whose share count shareCompetition posts, saved so its asynchronous
     * callback can still find the row.
     */
    private var shareCompetetionID = ""
    /**
     * Adapter row for whole-competition shares; not the same field as shareCompetitionPosition
     * below, which is used only for response shares.
     */
    private var shareCompetetionPosition = -1
    /**
     * Answer id posted by shareCompetitionResponce and placed in the shared link.
     */
    private var shareAnswerID = ""
    private var shareCompetitionPosition = -1
    private var shareAnswerPosition = -1
    private lateinit var scrollListener: RecyclerViewScrollListener
    /**
     * Set in onViewCreated; every action method dereferences it with !!.
     */
    private var restInterface: RestInterface? = null
    /**
     * One dialog shared by all actions; each shows it only if it is not already showing, and every
     * callback path dismisses it.
     */
    lateinit var loading: BrimetraLoaderDialog


    /**
     * The REST client and loader dialog are created before init, because init starts the first
     * load and the adapter can trigger actions that use both.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(requireContext())
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_post_competition, container, false)
    }

    /**
     * Builds the adapter and layout manager, attaches the paging and autoplay scroll listeners,
     * hides the under-review checkbox, wires the two filter checkboxes and then requests page 1.
     */
    private fun init() {

        participantAdapter =
            MyPostParticipatedAdapter(requireContext(), childFragmentManager)
        val layoutManager = LinearLayoutManager(requireContext())
        rvMyCompetition.layoutManager = layoutManager
        rvMyCompetition.adapter = participantAdapter



        // loadMoreItems raises the page and sets isLoading before the request, so a second
        // callback arriving before the reply is turned away by the isLoading check.
        rvMyCompetition.addOnScrollListener(object : PaginationListener(layoutManager) {
            override fun loadMoreItems() {
                if (!isLoading) {
                    currentPage += 1
                    isLoading = true

                    doGetParticipated()
                }
            }

            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }
        })
        // Plays the player at the first visible row and pauses the previous one; an index of -1 is
        // mapped to row 0.
        scrollListener = object : RecyclerViewScrollListener() {
            override fun onItemIsFirstVisibleItem(index: Int) {
                Log.e("visible_index", index.toString())
                if (index != -1)
                    participantAdapter.playIndexThenPausePreviousPlayer(index)
                else
                    participantAdapter.playIndexThenPausePreviousPlayer(0)
            }
        }
        rvMyCompetition.addOnScrollListener(scrollListener)

        participantAdapter.setOnCommentItemClickListener(this)
        mcbUnderReview.visibility = View.GONE
        // A filter change restarts paging: page 1, not last, empty adapter, then a request
        // carrying the new checkbox state.
        mcbOnGoing.setOnClickListener {
            currentPage = 1
            isLastPage = false
            participantAdapter.clear()
            doGetParticipated()
        }
        mcbFinished.setOnClickListener {
            currentPage = 1
            isLastPage = false
            participantAdapter.clear()
            doGetParticipated()
        }
        doGetParticipated()

    }

    /**
     * Uses !! on the layout manager, so it must only be called after init has set one.
     */
    private fun getCurrentItem(): Int {
        return (rvMyCompetition.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
    }

    /**
     * Requests the current page under the checked filters. A page-1 request raises
     * requestGeneration and its listener keeps the new value: tapping Ongoing and then Finished
     * gives generations 1 and 2, and the late reply for 1 is dropped. Later pages reuse the
     * current generation, so they are delivered unless a page-1 request has been sent since.
     */
    fun doGetParticipated() {
        if (currentPage == 1) requestGeneration++
        val generation = requestGeneration
        val listener = object : MyPostsFragment.MyPostsListener {
            override fun myPosts(body: MyCompetitionResponce?, isSuccess: Boolean) {
                if (generation == requestGeneration) this@MyPostParticipatedFragment.myPosts(body, isSuccess)
            }
        }
        // Serialised as a JSON array string such as ["ongoing","finished"], or [] when neither box
        // is checked.
        var filter = JSONArray()
        if (mcbOnGoing.isChecked) {
            filter.put("ongoing")
        }
        if (mcbFinished.isChecked) {
            filter.put("finished")
        }
        // On page 1 the shared list is replaced and handed to the adapter before the request goes
        // out.
        if (currentPage == 1) {
            competitionDataList = ArrayList()
            participantAdapter.addItems(competitionDataList)
        }

        // The type string is passed exactly as written, along with a first-page flag, the page
        // size and the page number.
        MyPostsFragment().getMyPostsData(
            requireContext(), contextView, filter.toString(), "particpated_competition",
            listener, currentPage == 1, recordsPerPage, currentPage
        )
    }

    /**
     * Handles one page reply. isLoading is cleared first so a failed or empty reply does not block
     * the next scroll.
     */
    override fun myPosts(body: MyCompetitionResponce?, isSuccess: Boolean) {

        isLoading = false
        if (isSuccess) {

            // The body is dereferenced with !! whenever isSuccess is true, so a success reply must
            // carry a body; the rows branch runs only when the nested data list is non-empty.
            if (body!!.data != null && body!!.data.data != null && body.data.data.size != 0) {
                // The synthetic views throw once the fragment's view is gone, so stop before
                // touching any views.
                if (view == null) {
                    return
                }
                tvNoData.visibility = View.GONE
                rvMyCompetition.visibility = View.VISIBLE
                // Players are released before the rows change, so no player stays tied to a row
                // that is about to be cleared or shifted.
                participantAdapter.releaseAllPlayers()

                totalPage = body.data.total
                // A later page always removes the footer added by the previous reply. On page 1
                // the footer is removed only when the total is at most 4.
                if (currentPage != 1) {
                    participantAdapter.removeLoading()
                } else if (currentPage == 1 && body!!.data.total <= 4) {
                    participantAdapter.removeLoading()
                }
                // The page count is the ceiling of total over page size: with a total of 23 and 10
                // per page, 23/10 = 2 with 3 left over, giving 3 pages.
                var totalPages = body!!.data.total / (recordsPerPage)
                val leftData = body!!.data.total % (recordsPerPage)
                // Page 1 clears before adding, so it replaces the list rather than appending to
                // it.
                if (currentPage == 1)
                    participantAdapter.clear()
                participantAdapter.addItems(body!!.data.data)
                if (leftData > 0) {
                    totalPages = totalPages + 1
                }

                totalPage = totalPages

                // With 3 pages, pages 1 and 2 add a loading footer for the next load, and page 3
                // sets isLastPage.
                if (currentPage < totalPages) {
                    participantAdapter.addLoading()
                } else {
                    isLastPage = true
                }

            } else if (currentPage != 1) {
                // An empty later page keeps the rows already shown and ends paging.
                participantAdapter.removeLoading()
                isLastPage = true
            } else if (view != null) {
                // An empty first page swaps the list for the no-data text, but only while the view
                // exists.
                tvNoData.visibility = View.VISIBLE
                rvMyCompetition.visibility = View.GONE
            }
        } else if (currentPage != 1) {
            // A failed later page keeps the rows and its loading footer, which the retry's reply
            // removes, and is asked for again on the next scroll.
            currentPage--
        } else if (view != null) {
            // A failed first page shows the same no-data state as an empty one.
            tvNoData.visibility = View.VISIBLE
            rvMyCompetition.visibility = View.GONE
        }
    }

    override fun setCompetitionLike(competitionData: CompetitionData, isLike: Boolean, position: Int) {
        doLikeorDislikeCompetition(competitionData, isLike, position)
    }

    /**
     * Sends is_like as "1" or "0". The local row is changed only after a "success" status: liking
     * a row with 5 likes sets like_status to 1 and total_likes to 6, unliking sets 0 and 4.
     * MyPostsFragment.isChangeLoad is then set. Position is the adapter index passed in by the
     * caller.
     */
    private fun doLikeorDislikeCompetition(competitionData: CompetitionData, isLike: Boolean, position: Int) {

        if (!loading.isShowing) {
            loading.show()
        }
        val map: HashMap<String, Any> = HashMap()
        map["competition_id"] = competitionData.id
        map["is_like"] = if (isLike) "1" else "0"
        val call: Call<APIResponse> = restInterface!!.doLikeorDislikeCompetition(map)
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                if (body.status.equals("success", ignoreCase = true)) {
                    if (isLike) {
                        participantAdapter.getList()[position].like_status = 1
                        participantAdapter.getList()[position].total_likes = (participantAdapter.getList()[position].total_likes + 1)
                    } else {
                        participantAdapter.getList()[position].like_status = 0
                        participantAdapter.getList()[position].total_likes = (participantAdapter.getList()[position].total_likes - 1)
                    }
                    participantAdapter.notifyItemChanged(position)
                    MyPostsFragment.isChangeLoad = true
                } else {
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        body.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(requireView().findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT)
                    .show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(requireView().findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT)
                    .show()
                // After showing the message, reLogin is called with the host activity.
                MainActivity().reLogin(requireActivity())
            }

        }))

    }

    override fun setCompetitionBookmark(
        competitionData: CompetitionData,
        isBookmark: Boolean,
        position: Int
    ) {
        doSetCompetitionBookmark(competitionData, isBookmark, position)
    }

    /**
     * Same flow as the like request, with the is_favorite flag, which is written to the row only
     * after a "success" status.
     */
    private fun doSetCompetitionBookmark(competitionData: CompetitionData, isBookmark: Boolean, position: Int) {

        if (!loading.isShowing) {
            loading.show()
        }
        val map: HashMap<String, Any> = HashMap()
        map["competition_id"] = competitionData.id
        map["is_favorite"] = if (isBookmark) "1" else "0"
        val call: Call<APIResponse> = restInterface!!.doSetFavoriteCompetition(map)
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                if (body.status.equals("success", ignoreCase = true)) {
                    if (isBookmark) {
                        participantAdapter.getList()[position].is_favorite = 1
                    } else {
                        participantAdapter.getList()[position].is_favorite = 0
                    }
                    participantAdapter.notifyItemChanged(position)
                    MyPostsFragment.isChangeLoad = true
                } else {
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        body.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(requireView().findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT)
                    .show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(requireView().findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT)
                    .show()
                MainActivity().reLogin(requireActivity())
            }

        }))
    }

    /**
     * Records the row and id, posts the share count request, then opens a plain-text send chooser
     * with the competition's sharing URL. The count request is sent when the chooser opens,
     * whichever target the user picks. The extra initial-intents array is empty, so the chooser
     * lists only the standard targets.
     */
    override fun setCompetitionShare(competitionData: CompetitionData, position: Int) {
        shareCompetetionPosition = position
        shareCompetetionID = competitionData.id.toString()
        shareCompetition()
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT, AppConstant.getSharingUrl(
                shareCompetetionID
            )
        )
        sharingIntent.type = "text/plain"

        val pm = requireContext().packageManager
        val shareintent = Intent(Intent.ACTION_SEND)
        shareintent.type = "text/plain"
        val resInfo = pm.queryIntentActivities(shareintent, 0)

        val chooserIntent = Intent.createChooser(sharingIntent, resources.getString(R.string.share_chooser_text))

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<LabeledIntent>())

        startActivity(chooserIntent)
    }

    /**
     * On a "success" status, adds one to total_share of the row saved in shareCompetetionPosition.
     * isChangeLoad is set after any reply that reaches onSuccess, including one without a
     * "success" status.
     */
    private fun shareCompetition() {
        if (!loading.isShowing) {
            loading.show()
        }
        val map: HashMap<String, Any> = HashMap()
        map["competition_id"] = shareCompetetionID
        val call: Call<APIResponse> = restInterface!!.doShareCompetition(map)
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                if (body.status.equals("success", ignoreCase = true)) {
                    participantAdapter.getList()[shareCompetetionPosition].total_share += 1
                    participantAdapter.notifyItemChanged(shareCompetetionPosition)
                } else {
                    Snackbar.make(requireView().findViewById(R.id.contextView), body.message, Snackbar.LENGTH_SHORT)
                        .show()
                }
                MyPostsFragment.isChangeLoad = true
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(requireView().findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(requireView().findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
                MainActivity().reLogin(requireActivity())
            }

        }))
    }

    /**
     * Toggles the like on the user's first response to the given question, so my_response must be
     * non-empty. A status of "0" sends "1" and any other value sends "0", together with the device
     * id. On success answer_likes, which is stored as a string, is parsed, changed by one and
     * written back, so "7" becomes "8" on a like. Success and error messages go to the container
     * view; the unauthorized message goes to contextView.
     */
    override fun setCompetitionResponceLike(
        competitionData: CompetitionData,
        competitionPosition: Int,
        questionPosition: Int
    ) {
        if (!loading.isShowing) {
            loading.show()
        }
        val map: HashMap<String, Any> = HashMap()
        map["answer_id"] = (competitionData.queustions[questionPosition].my_response[0]).id
        map["is_like"] =
            if ((competitionData.queustions[questionPosition].my_response[0]).answer_like_status == "0") "1" else "0"
        map["device_number"] = AppConstant.getDeviceId(requireContext())
        val call: Call<APIResponse> = restInterface!!.doLikeorDislikeResponce(map)
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                if (body.status.equals("success", ignoreCase = true)) {
                    // The status is re-read from the competitionData passed in, and the change is
                    // written to the adapter's row at competitionPosition.
                    if ((competitionData.queustions[questionPosition].my_response[0]).answer_like_status == "0") {
                        (participantAdapter.getList()[competitionPosition]).queustions[questionPosition].my_response[0].answer_like_status =
                            "1"
                        (participantAdapter.getList()[competitionPosition]).queustions[questionPosition].my_response[0].answer_likes =
                            (((participantAdapter.getList()[competitionPosition]).queustions[questionPosition].my_response[0].answer_likes).toInt() + 1).toString()
                    } else {
                        (participantAdapter.getList()[competitionPosition]).queustions[questionPosition].my_response[0].answer_like_status =
                            "0"
                        (participantAdapter.getList()[competitionPosition]).queustions[questionPosition].my_response[0].answer_likes =
                            (((participantAdapter.getList()[competitionPosition]).queustions[questionPosition].my_response[0].answer_likes).toInt() - 1).toString()
                    }
                    participantAdapter.notifyItemChanged(competitionPosition)
                } else {
                    Snackbar.make(
                        requireView().findViewById(R.id.container),
                        body.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(requireView().findViewById(R.id.container), error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(requireView().findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT)
                    .show()
                MainActivity().reLogin(requireActivity())
            }
        }))
    }

    /**
     * Saves the first response's answer id and both positions for the share count callback, posts
     * the count, then opens a chooser whose link is built from the competition id and that answer
     * id.
     */
    override fun setCompetitionResponceShare(
        competitionData: CompetitionData,
        competitionPosition: Int,
        questionPosition: Int
    ) {
        shareAnswerID = (competitionData.queustions[questionPosition].my_response[0]).id
        shareCompetitionPosition = competitionPosition
        shareAnswerPosition = questionPosition
        shareCompetitionResponce()
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.action = Intent.ACTION_SEND
        sharingIntent.putExtra(
            Intent.EXTRA_TEXT, AppConstant.getSharingUrl(
                competitionData.id.toString(),
                shareAnswerID
            )
        )
        sharingIntent.type = "text/plain"

        val pm = requireContext().packageManager
        val shareintent = Intent(Intent.ACTION_SEND)
        shareintent.type = "text/plain"
        val resInfo = pm.queryIntentActivities(shareintent, 0)

        val chooserIntent = Intent.createChooser(sharingIntent, resources.getString(R.string.share_chooser_text))
        val intentList: MutableList<LabeledIntent> = ArrayList()

// convert intentList to array
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())

        startActivity(chooserIntent)
    }

    /**
     * Sends user_id "0" when no user data is stored, otherwise the stored user's id. On a
     * "success" status, the string answer_shares of the saved response is parsed, raised by one
     * and written back, for example "2" to "3".
     */
    private fun shareCompetitionResponce() {
        if (!loading.isShowing) {
            loading.show()
        }
        val map: HashMap<String, Any> = HashMap()
        map["answer_id"] = shareAnswerID
        if (AppPreference(requireContext()).getUserData() == null) {
            map["user_id"] = "0"
        } else {
            map["user_id"] = ((AppPreference(requireContext()).getUserData())!!.id).toString()
        }
        val call: Call<APIResponse> = restInterface!!.doShareCompetitionResponse(map)
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
            override fun onSuccess(body: APIResponse) {
                loading.dismiss()
                if (body.status.equals("success", ignoreCase = true)) {
                    (participantAdapter.getList()[shareCompetitionPosition]).queustions[shareAnswerPosition].my_response[0].answer_shares =
                        (((participantAdapter.getList()[shareCompetitionPosition]).queustions[shareAnswerPosition].my_response[0].answer_shares).toInt() + 1).toString()
                    participantAdapter.notifyItemChanged(shareCompetitionPosition)
                } else {
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        body.message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onError(error: String) {
                loading.dismiss()
                Snackbar.make(requireView().findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
            }

            override fun onUnauthorized(error: String) {
                loading.dismiss()
                Snackbar.make(requireView().findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
                MainActivity().reLogin(requireActivity())
            }

        }))
    }

    /**
     * Releases players and redraws all rows each time the fragment becomes visible; this depends
     * on onViewCreated having already set the lateinit adapter.
     */
    override fun onStart() {
        participantAdapter.releaseAllPlayers()
        participantAdapter.notifyDataSetChanged()
        super.onStart()
    }

    /**
     * Releases players so no video keeps playing while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        participantAdapter.releaseAllPlayers()
    }

    /**
     * When the shared flag is set, it is cleared first and the list is reloaded from page 1, so
     * one flag set causes one reload.
     */
    override fun onResume() {
        super.onResume()
        if (AppConstant.IS_NOTIFICATION_SETTING_VALUE) {
            AppConstant.IS_NOTIFICATION_SETTING_VALUE = false
            currentPage = 1
            isLastPage = false
            participantAdapter.clear()
            doGetParticipated()
        }
    }
}
