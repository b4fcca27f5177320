/*
 * Shows the entries for one competition and handles the actions on each entry. onViewCreated
 * decodes the competition from its arguments, builds the shared adapter and loads the entries; the
 * adapter calls back into the ResponseItemClickListener methods for like, comment, share and the
 * overflow menu. Each server action goes through restInterface wrapped in RestCallback, shows the
 * loader first and dismisses it in every callback. The local AnswerData and its row change only
 * after a "success" status. The entry share posts a share count to the server and then opens the
 * system share sheet.
 */
package com.brimetra.my_posts.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.databinding.FragmentMyPostResponsesBinding
import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.home.competition.ReportBottomSheetFragment
import com.brimetra.model.APIResponse
import com.brimetra.model.AnswerData
import com.brimetra.model.CompetitionData
import com.brimetra.model.CompetitionResponseResponce
import com.brimetra.my_posts.adapters.MyPostResponsesAdapter
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

import java.io.File

/**
 * The "Entries" tab of MyPostDetail: the entries to the public question of one competition,
 * passed in as JSON, with like, comment, share and a report / save / notify menu per entry.
 */
class MyPostResponsesFragment : Fragment(), MyPostResponsesAdapter.ResponseItemClickListener {

    companion object {
        /**
         * Shared with MyPostResponsesAdapter, which reads and fills this list, and with
         * CommentClickListener, which updates a row of the adapter.
         */
        var answersList = ArrayList<AnswerData>()
        /**
         * Set in onViewCreated before any request is sent; reading it earlier throws because it is
         * lateinit. Being in the companion, it is replaced by each new instance of this fragment.
         */
        lateinit var responseAdapter: MyPostResponsesAdapter

        /**
         * Takes the competition serialized as JSON under the same "CompetetionData" key as
         * MyPostDetailsFragment.
         */
        fun newInstance(competitionData: String) = MyPostResponsesFragment().apply {
            // The key must match the one read in onViewCreated, spelling included, or the decoded
            // competition is null and nothing is loaded.
            arguments = Bundle().apply {
                putString("CompetetionData", competitionData)
            }
        }
    }

    /**
     * Created in onViewCreated; every request checks isShowing first, so two calls in a row do not
     * show it twice.
     */
    lateinit var loading: BrimetraLoaderDialog
    private lateinit var binding: FragmentMyPostResponsesBinding
    private var competitionData: CompetitionData? = null
    private var restInterface: RestInterface? = null

    /**
     * The entry whose menu was opened last; a saved file is shared as this entry.
     */
    private var menuAnswer: AnswerData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMyPostResponsesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loading = BrimetraLoaderDialog(requireContext())
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        // requireArguments throws when no bundle was set; a missing key gives a null string, which
        // Gson decodes to null, and the request below is then skipped.
        competitionData = Gson().fromJson(
            requireArguments().getString("CompetetionData"),
            CompetitionData::class.java
        )
        // The adapter is built before the request because onSuccess writes straight into
        // responseAdapter.
        responseAdapter = MyPostResponsesAdapter(requireActivity(), this, competitionData)
        binding.rvMyPostResponses.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMyPostResponses.adapter = responseAdapter
        if (competitionData != null) {
            doGetCompetitionResponces()
        }
    }

    /**
     * A signed-out user is sent as "0". The first public question gives the label and the
     * entries; without one, the no-data label shows.
     */
    private fun doGetCompetitionResponces() {
        if (!loading.isShowing) loading.show()
        // "0" is also what shareCompetitionResponce sends when no user data is stored.
        var userId = "0"
        if (AppPreference(requireContext()).getIsLogin()) {
            userId = AppPreference(requireContext()).getUserData()!!.id
        }
        // competitionData is known non-null here, since the only caller checks it first.
        restInterface!!.getCompetitionResponce(competitionData!!.id.toString(), userId).enqueue(
            RestCallback(requireContext(), object :
                RestCallback.OnResponseListener<CompetitionResponseResponce> {
                override fun onSuccess(body: CompetitionResponseResponce) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        // Clearing runs before the public-question check, so a reload that finds
                        // no public question leaves the list empty.
                        responseAdapter.clear()
                        // A null data list and a list with no public question both lead to the
                        // no-data branch. The match ignores case, so "TRUE" counts as public.
                        val publicResponse = body.data?.firstOrNull { it.is_public.equals("true", true) }
                        if (publicResponse == null) {
                            binding.tvQuestionLabel.visibility = View.GONE
                            binding.tvQuestion.visibility = View.GONE
                            binding.tvNoData.visibility = View.VISIBLE
                            return
                        }
                        binding.tvQuestion.text = publicResponse.question
                        // View type 1 for image/GIF answers, 2 for short video, 0 for anything
                        // else; for example a text answer type falls through to 0.
                        if (publicResponse.answer_type.equals(QuestionTypes.IMAGE_GIF.ansTypeName, true)) {
                            responseAdapter.setViewType(1)
                        } else if (publicResponse.answer_type.equals(QuestionTypes.SHORT_VIDEO.ansTypeName, true)) {
                            responseAdapter.setViewType(2)
                        } else {
                            responseAdapter.setViewType(0)
                        }
                        // The question stays visible even when there are no entries; only the
                        // no-data label changes.
                        if (publicResponse.answers.isNullOrEmpty()) {
                            binding.tvNoData.visibility = View.VISIBLE
                        } else {
                            binding.tvNoData.visibility = View.GONE
                            responseAdapter.addItems(publicResponse.answers!!)
                        }
                    } else {
                        // A non-success status leaves the list cleared and shows the server
                        // message.
                        Snackbar.make(binding.contextView, body.message, Snackbar.LENGTH_SHORT).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(binding.contextView, error, Snackbar.LENGTH_SHORT).show()
                }

                // Same as onError, and then starts the re-login flow from the hosting activity.
                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(binding.contextView, error, Snackbar.LENGTH_SHORT).show()
                    MainActivity().reLogin(requireActivity())
                }
            })
        )
    }

    /**
     * Required by ResponseItemClickListener; a view tap does nothing in this screen.
     */
    override fun onViewClick() {

    }

    /**
     * Local counts change only after the server reports success; only that row is redrawn.
     */
    override fun onLikeClick(answerData: AnswerData?, isLike: Int, position: Int) {
        // isLike is sent as is, together with the device ID from AppConstant.
        if (!loading.isShowing) loading.show()
        val params = HashMap<String, Any>()
        params["answer_id"] = answerData!!.id
        params["is_like"] = isLike
        params["device_number"] = AppConstant.getDeviceId(requireContext())
        restInterface!!.doLikeorDislikeResponce(params).enqueue(
            RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        answerData.user_like_status = isLike.toString()
                        // answer_likes must hold a whole number as text. With "5", isLike 1 gives
                        // "6" and isLike 0 gives "4".
                        answerData.answer_likes = (answerData.answer_likes.toInt() + if (isLike == 1) 1 else -1).toString()
                        responseAdapter.updateItemOfLikeAndIcon(position)
                    } else {
                        Snackbar.make(binding.contextView, body.message, Snackbar.LENGTH_SHORT).show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(binding.contextView, error, Snackbar.LENGTH_SHORT).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(binding.contextView, error, Snackbar.LENGTH_SHORT).show()
                    MainActivity().reLogin(requireActivity())
                }
            })
        )
    }

    override fun onShareClick(answerData: AnswerData?, position: Int) {
        shareEntry(answerData!!)
    }

    /**
     * Only a turn_off_comment of 1 disables comments; CommentClickListener writes the new count
     * back into the row.
     */
    override fun onCommentClick(answerData: AnswerData?, position: Int) {
        if (competitionData!!.turn_off_comment != 1) {
            // The sheet is shown with the child fragment manager, so it is tied to this fragment;
            // the answer ID must parse as an Int.
            CommentsBottomSheetFragment(answerData!!.id.toInt(), false, CommentClickListener(position))
                .show(childFragmentManager, "")
        } else {
            Snackbar.make(binding.contextView, getString(R.string.Commenting_is_disabled), Snackbar.LENGTH_SHORT)
                .setBackgroundTint(ContextCompat.getColor(requireContext(), R.color.colorBlue))
                .show()
        }
    }

    /**
     * Image and video entries get a save item besides report and notify, as in
     * CompetitionResponseFragment.
     */
    override fun onReportMenuClick(ibtnReport: ImageButton?, answerData: AnswerData?) {
        menuAnswer = answerData
        // The themed wrapper styles the popup; ibtnReport is the anchor and must be non-null.
        val popup = PopupMenu(ContextThemeWrapper(activity, R.style.OverflowMenuStyle), ibtnReport!!)
        if (answerData!!.answer_type.equals(QuestionTypes.IMAGE_GIF.ansTypeName, true)) {
            popup.inflate(R.menu.competition_popup_menu_image)
        } else if (answerData.answer_type.equals(QuestionTypes.SHORT_VIDEO.ansTypeName, true)) {
            popup.inflate(R.menu.competition_popup_menu_video)
        } else {
            popup.inflate(R.menu.competition_popup_text)
        }
        // Every menu resource used here must contain action_notify, or findItem returns null and
        // setting the title throws.
        popup.menu.findItem(R.id.action_notify).title = getString(
            if (answerData.entry_notification_on) R.string.turn_off_notifications else R.string.turn_on_notifications
        )
        // Any item that is not report or one of the two saves toggles notifications, so an added
        // menu item would land there too.
        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                // The report sheet goes to the activity's fragment manager, unlike the comments
                // sheet.
                R.id.action_report -> ReportBottomSheetFragment(false, answerData.id, false)
                    .show(requireActivity().supportFragmentManager, "")
                R.id.save_image -> save(answerData.image_url, false)
                R.id.save_video -> save(answerData.video_url, true)
                else -> doTurnOnOfNotificaiton(answerData)
            }
            // Returning true marks the click as handled.
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }

    /**
     * Android 11 and above save through MediaStore; older versions need storage access first.
     * The save shares the entry once the file is written.
     */
    private fun save(url: String, isVideo: Boolean) {
        // Only the last path segment is kept, so "media/2/clip.mp4" saves as "clip.mp4".
        val fileName = File(url).name
        // From Android 11 the file is written without asking for storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            saveForAbove11InBackground(url, isVideo, fileName)
        } else {
            // Both storage permissions are requested together; the save starts only if all are
            // granted, otherwise a toast shows the denial.
            TedPermission.with(requireContext())
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        saveInBackground(url, isVideo, fileName)
                    }

                    override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                        Toast.makeText(requireContext(), getString(R.string.error_permission_denied), Toast.LENGTH_SHORT).show()
                    }
                })
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .check()
        }
    }

    /**
     * The uri does not enter the share; the link is built from menuAnswer, which must still be set
     * from the menu that started the save.
     */
    fun shareVideo(uri: Uri) {
        shareEntry(menuAnswer!!)
    }

    fun shareImage(uri: Uri) {
        shareEntry(menuAnswer!!)
    }

    /**
     * The share is recorded with the server, then the entry's link goes to the system share
     * sheet.
     */
    private fun shareEntry(answerData: AnswerData) {
        // The server call is only queued here, so the share sheet opens without waiting for its
        // result.
        shareCompetitionResponce(answerData)
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(
            Intent.EXTRA_TEXT,
            AppConstant.getSharingUrl(competitionData!!.id.toString(), answerData.id) + AppConstant.shartext
        )
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, resources.getString(R.string.share_chooser_text)))
    }

    private fun shareCompetitionResponce(answerData: AnswerData) {
        val params = HashMap<String, Any>()
        params["answer_id"] = answerData.id
        // A signed-out user, or one with no stored data, is sent as "0".
        params["user_id"] = AppPreference(requireContext()).getUserData()?.id ?: "0"
        restInterface!!.doShareCompetitionResponse(params).enqueue(
            RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    if (body.status.equals("success", true)) {
                        answerData.answer_shares = (answerData.answer_shares.toInt() + 1).toString()
                        // The row is found by the entry's position in the shared answersList,
                        // since the adapter position is not passed in here.
                        responseAdapter.notifyItemChanged(answersList.indexOf(answerData))
                    }
                }

                override fun onError(error: String) {
                    Snackbar.make(binding.contextView, error, Snackbar.LENGTH_SHORT).show()
                }

                override fun onUnauthorized(error: String) {
                    Snackbar.make(binding.contextView, error, Snackbar.LENGTH_SHORT).show()
                    MainActivity().reLogin(requireActivity())
                }
            })
        )
    }

    /**
     * Sends the wanted state (currently on sends 0); the local flag flips only on success.
     */
    private fun doTurnOnOfNotificaiton(answerData: AnswerData) {
        if (!loading.isShowing) loading.show()
        val params = HashMap<String, Any>()
        params["answer_id"] = answerData.id
        // 0 asks the server to turn notifications off, 1 to turn them on.
        params["on_or_off"] = if (answerData.entry_notification_on) 0 else 1
        restInterface!!.doTurnOnNotificationForEntry(params).enqueue(
            RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    loading.dismiss()
                    if (body.status.equals("success", true)) {
                        answerData.entry_notification_on = !answerData.entry_notification_on
                    }
                    // The server message is shown whether the status was success or not.
                    Snackbar.make(binding.contextView, body.message, Snackbar.LENGTH_SHORT).show()
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Snackbar.make(binding.contextView, error, Snackbar.LENGTH_SHORT).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(binding.contextView, error, Snackbar.LENGTH_SHORT).show()
                    MainActivity().reLogin(requireActivity())
                }
            })
        )
    }
}
