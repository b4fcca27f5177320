/*
 * Shows the details of one competition handed in as JSON, and lets the user like, bookmark, share,
 * comment on and enter it. newInstance stores the JSON in the arguments, onViewCreated decodes it
 * into the companion-held CompetitionData, and init binds every view and click handler from that
 * object. The like, share and bookmark handlers each post to the server through RestInterface. On
 * a success status they change the shared object and redraw only the affected view. The enter
 * button's alpha is computed once in init from ownership, the one-response rule, the status and
 * the start and end time, and that alpha later decides whether a tap on it does anything.
 */
package com.brimetra.my_posts.fragments

import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.activities.ParticipantPersonalDetails
import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.home.fragments.CompetitionDetailsFragment
import com.brimetra.model.APIResponse
import com.brimetra.model.CompetitionData
import com.brimetra.model.CompetitionResponseResponce
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.profile.activities.SignUp
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ImageHelper

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call

/**
 * Must be created through newInstance, since onViewCreated calls requireArguments, which throws
 * when no arguments bundle was set.
 */
class MyPostDetailsFragment : Fragment() {
    companion object {

        /**
         * Lives in the companion object, so one value is shared by every instance of this
         * fragment. Each onViewCreated overwrites it, and the click handlers and server callbacks
         * all read and mutate this same object.
         */
        private var competitionData: CompetitionData? = null

        /**
         * The key must match the one read in onViewCreated, spelling included; the JSON is decoded
         * only after the view exists, not here.
         */
        fun newInstance(competitionData: String) = MyPostDetailsFragment().apply {
            arguments = Bundle().apply {
                putString("CompetetionData", competitionData)
            }
        }

        /**
         * Returns the shared object itself, so writes such as total_likes += 1 made through it
         * change what every reader sees.
         */
        fun getCompetitionData():CompetitionData?{
            return competitionData
        }

        /**
         * Replaces the shared object for all instances; the listeners bound in init read through
         * getCompetitionData on each tap, so they pick up the new value.
         */
        fun setCompetitionData(data:CompetitionData?){
            competitionData=data
        }
    }

    /**
     * Created in init; every server request shows it and the reply dismisses it, so these requests
     * depend on init having run first.
     */
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Also built in init; the request methods dereference it with !!, so they too depend on init
     * having run.
     */
    private var restInterface: RestInterface? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching; every later lookup goes through requireView, which is valid
        // only while this view exists.
        return inflater.inflate(R.layout.fragment_my_post_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gson returns null when the argument is absent, and in that case init is skipped and the
        // layout keeps its default content.
        competitionData = Gson().fromJson(
            requireArguments().getString("CompetetionData"),
            CompetitionData::class.java
        )
        if(competitionData!=null){
            init()
        }
    }

    /**
     * Binds the whole screen in one pass: image, texts, counters, prize rows, bookmark and like
     * icons, the enter button state and all click listeners. Counters and icons set here are later
     * refreshed only by loadLikes, loadComment, loadShare and loadBookMark, which must draw them
     * by the same rules.
     */
    private fun init() {
        loading = BrimetraLoaderDialog(requireContext())
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        // The image is loaded only when a title file exists; otherwise the image view keeps
        // whatever the layout gives it.
        if (competitionData?.title_file != null) {
            ImageHelper.load(
                requireView().findViewById(R.id.ivvCompetition),
                competitionData?.title_file,
                ContextCompat.getDrawable(requireContext(), R.color.colorImagePlaceholder)!!,
                null
            )
        }

        requireView().findViewById<TextView>(R.id.tvCompetitionTitle).text =
            competitionData!!.title

        requireView().findViewById<TextView>(R.id.tvAbout).text = competitionData!!.description

        // Written here as the plain number, while loadLikes later writes it through
        // AppConstant.withSuffix; the comment and share counters follow the same pattern.
        requireView().findViewById<TextView>(R.id.tvLike).text =
            competitionData!!.total_likes.toString()

        // Bound once per init; because it reads through getCompetitionData on each tap, it always
        // acts on the current like state.
        requireView().findViewById<TextView>(R.id.tvLike)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // like_status 0 means not yet liked, so the request asks for a like; any other
                    // value asks to remove it. For example, with like_status 0 and 10 likes, a
                    // successful reply sets like_status to 1 and shows 11.
                    doLikeorDislikeCompetition(
                        getCompetitionData()!!.id,
                        getCompetitionData()!!.like_status == 0,
                        CompetitionDetailsFragment.position
                    )
                }
            })

        // With comments turned off, the counter is dimmed to 0.24 alpha and shows 0 regardless of
        // total_comment; loadComment repeats this exact rule.
        if (competitionData!!.turn_off_comment == 1) {
            requireView().findViewById<TextView>(R.id.tvComment).apply {
                alpha = .24f
            }
            requireView().findViewById<TextView>(R.id.tvComment).apply {
                text = "0"
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvComment).apply {
                alpha = 1.0f
            }
            requireView().findViewById<TextView>(R.id.tvComment).apply {
                text = competitionData!!.total_comment.toString()
            }
        }

        requireView().findViewById<TextView>(R.id.tvComment)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Checked again at tap time, so while comments are off a snackbar appears in
                    // contextView instead of the sheet.
                    if (getCompetitionData()!!.turn_off_comment == 1) {
                        Snackbar.make(
                            requireView().findViewById(R.id.contextView),
                            resources.getString(R.string.Commenting_is_disabled),
                            Snackbar.LENGTH_SHORT
                        ).setBackgroundTint(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorBlue
                            )
                        )
                            .show()
                    } else {
                        // The sheet gets the competition id and reports back the new total through
                        // the callback, which stores it on the shared object and redraws the
                        // counter through loadComment.
                        val fragment =
                            CommentsBottomSheetFragment(
                                getCompetitionData()!!.id,
                                true,
                                object : CommentsBottomSheetFragment.CommentCallBackListener {
                                    override fun onCommentCallback(totalComments: Int) {
                                        getCompetitionData()!!.total_comment = totalComments
                                        loadComment()
                                    }
                                })
                        // Shown on childFragmentManager, so the sheet is tied to this fragment;
                        // the empty tag means it is never looked up by tag.
                        fragment.show(childFragmentManager, "")
                    }
                }
            })

        // Share count; shareCompetition adds one only after the server confirms, and loadShare
        // then redraws it.
        requireView().findViewById<TextView>(R.id.tvShare).text =
            competitionData!!.total_share.toString()

        requireView().findViewById<TextView>(R.id.tvShare)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Count the share on the server, then open the system share sheet
                    shareCompetition()
                    // The request started above runs asynchronously, so this intent is built and
                    // the chooser opens without waiting for its reply. The shared text is the URL
                    // AppConstant.getSharingUrl builds from the competition id, sent as plain
                    // text.
                    val sharingIntent = Intent()
                    sharingIntent.action = Intent.ACTION_SEND
                    sharingIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        AppConstant.getSharingUrl(getCompetitionData()!!.id.toString())
                    )
                    sharingIntent.type = "text/plain"
                    val packageManager: PackageManager = requireContext().packageManager
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"

                    // Wraps the send intent with the localized chooser title; the count sent to
                    // the server does not depend on whether the user picks a target.
                    val chooserIntent = Intent.createChooser(
                        sharingIntent,
                        resources.getString(R.string.share_chooser_text)
                    )
                    packageManager.queryIntentActivities(intent, 0)
                    val targetedSharingIntents = ArrayList<LabeledIntent>()

                    chooserIntent.putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        targetedSharingIntents.toTypedArray()
                    )
                    startActivity(chooserIntent)
                }
            })

        // Joins end_date and end_time into one string in the pattern yyyy-MM-dd HH:mm:ss. It has
        // AppConstant.toCustomDate render that string as day, short month, year and 12-hour time
        // with the competition's timezone, then appends the timezone text itself after a space.
        requireView().findViewById<TextView>(R.id.tvCloseDate).text = AppConstant.toCustomDate(
                competitionData!!.end_date + " " + competitionData!!.end_time,
                "yyyy-MM-dd HH:mm:ss",
                "dd MMM yyyy hh:mm a",
                competitionData!!.timezone
            ) + " " + competitionData!!.timezone

        // The start line uses the date alone, in and out, so no time is shown for it.
        requireView().findViewById<TextView>(R.id.tvStartedDate).text =
            AppConstant.toCustomDate(
                competitionData!!.start_date,
                "yyyy-MM-dd",
                "dd MMM yyyy",
                competitionData!!.timezone
            )
        // Cleared first so prize rows never pile up if init binds this same view again.
        requireView().findViewById<LinearLayout>(R.id.llPrizes).removeAllViews()
        // One row per prize in list order; an empty prices list leaves the container empty.
        for (i in 0 until competitionData!!.prices.size) {
            // Inflated without a parent, so the row's layout parameters come from llPrizes at
            // addView; the root of view_textview must be a TextView for the cast below.
            val v: View =
                LayoutInflater.from(getContext()).inflate(R.layout.view_textview, null, false)
            (v as TextView).text = competitionData!!.prices[i].offer_prize
            // The icon depends on position only: indexes 0, 1 and 2 get the first, second and
            // third winner icons, and every later index gets the generic one. With five prizes,
            // for example, the last two rows share the generic icon.
            v.setCompoundDrawablesWithIntrinsicBounds(
                when (i) {
                    0 -> AppCompatResources.getDrawable(requireContext(), R.drawable.ic_first_winner)
                    1 -> AppCompatResources.getDrawable(requireContext(),R.drawable.ic_second_winner)
                    2 -> AppCompatResources.getDrawable(requireContext(),R.drawable.ic_third_winner)
                    else -> AppCompatResources.getDrawable(requireContext(),R.drawable.ic_winner_start)
                }, null, null, null
            )
            requireView().findViewById<LinearLayout>(R.id.llPrizes).addView(v)
        }

        // is_favorite 0 draws the white bookmark and any other value the blue one; loadBookMark
        // applies the same rule after a change.
        requireView().findViewById<TextView>(R.id.tvBookmark)
            .setCompoundDrawablesWithIntrinsicBounds(
                if (competitionData!!.is_favorite == 0) AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_bookmark_white
                )
                else AppCompatResources.getDrawable(requireContext(), R.drawable.ic_bookmark_blue),
                null,
                null,
                null
            )
        // Like the other listeners, it reads the shared object at tap time rather than the value
        // seen when init ran.
        requireView().findViewById<TextView>(R.id.tvBookmark)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Passes the shared object itself, which the success callback mutates, and
                    // asks to bookmark when is_favorite is 0 and to remove the bookmark otherwise.
                    doSetCompetitionBookmark(
                        getCompetitionData()!!,
                        getCompetitionData()!!.is_favorite == 0,
                        CompetitionDetailsFragment.position
                    )
                }
            })

        // Same icon rule as loadLikes: white for like_status 0, blue for anything else.
        requireView().findViewById<TextView>(R.id.tvLike)
            .setCompoundDrawablesWithIntrinsicBounds(
                if (competitionData!!.like_status == 0) {
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_white)
                } else {
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_blue)
                }, null, null, null
            )

        // The enter button stays dimmed unless the competition is open to this user right now
        if (AppPreference(requireContext()).getUserData() != null && AppPreference(
                requireContext()
            ).getUserData()!!.id == competitionData!!.user_id.toString()
        ) {
            // The logged-in user's id is compared with the competition's user_id as strings; for
            // the owner the button is only dimmed and keeps its layout text.
            requireView().findViewById<Button>(R.id.btnEnter).apply {
                alpha = .24f
            }
        } else {
            // This rule applies only when one_response_per_ac is 1; otherwise the outer else
            // branch runs the same status and time checks without looking at already_participate.
            if (competitionData!!.one_response_per_ac == 1) {
                // A user who already took part under the one-response rule gets the
                // already-entered text and a dimmed button before status or time are checked.
                if (competitionData!!.already_participate == 1) {
                    requireView().findViewById<Button>(R.id.btnEnter).apply {
                        text = getString(R.string.You_have_already_entered)
                    }
                    requireView().findViewById<Button>(R.id.btnEnter).apply {
                        alpha = .24f
                    }
                } else {
                    // Status strings are compared exactly, so any other value, including a
                    // different case, falls through to the time check. Both finished and under
                    // review dim the button, but only finished changes its text to the ended
                    // label.
                    if (competitionData!!.competition_status == "finished" || competitionData!!.competition_status == "under review") {
                        requireView().findViewById<Button>(R.id.btnEnter).apply {
                            alpha = .24f
                        }
                        if (competitionData!!.competition_status == "finished") {
                            requireView().findViewById<Button>(R.id.btnEnter).apply {
                                text = getString(R.string.ended)
                            }
                        }
                    } else {
                        // Parses with the device's default locale. The start and end strings go
                        // through AppConstant.toCustomDate with the same pattern for input and
                        // output plus the competition's timezone, and each result is parsed back
                        // here into a Date.
                        val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        try {
                            // date2 is the start moment and date3 the end; a null from
                            // toCustomDate or from parse throws at the !!, and the catch below
                            // absorbs it.
                            val date2: Date = sdf2.parse(
                                AppConstant.toCustomDate(
                                    competitionData!!.start_date + " " + competitionData!!.start_time,
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy-MM-dd HH:mm:ss",
                                    competitionData!!.timezone
                                )!!
                            )!!
                            val date3: Date = sdf2.parse(
                                AppConstant.toCustomDate(
                                    competitionData!!.end_date + " " + competitionData!!.end_time,
                                    "yyyy-MM-dd HH:mm:ss",
                                    "yyyy-MM-dd HH:mm:ss",
                                    competitionData!!.timezone
                                )!!
                            )!!
                            val different = Calendar.getInstance().time.time
                            val differentDate = Calendar.getInstance().time

                            // Before the start the button reads coming up soon and is dimmed;
                            // after the end it reads ended and is dimmed. The inner millisecond
                            // comparison sends the exact start moment to coming up soon as well,
                            // so full alpha is given only after the start and up to and including
                            // the end.
                            if (differentDate.before(date2)) {
                                requireView().findViewById<Button>(R.id.btnEnter).apply {
                                    alpha = .24f
                                }
                                requireView().findViewById<Button>(R.id.btnEnter).apply {
                                    text = getString(R.string.Coming_up_soon)
                                }
                            } else if (differentDate.after(date3)) {
                                requireView().findViewById<Button>(R.id.btnEnter).apply {
                                    alpha = .24f
                                }
                                requireView().findViewById<Button>(R.id.btnEnter).apply {
                                    text = getString(R.string.ended)
                                }

                            } else {
                                if (different <= date2.time) {
                                    requireView().findViewById<Button>(R.id.btnEnter).apply {
                                        alpha = .24f
                                    }

                                    requireView().findViewById<Button>(R.id.btnEnter).apply {
                                        text = getString(R.string.Coming_up_soon)
                                    }
                                } else {
                                    requireView().findViewById<Button>(R.id.btnEnter)
                                        .apply { alpha = 1f }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            // A parse or null failure only prints the stack trace, leaving the
                            // button's alpha and text as the layout set them.
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                // Without the one-response rule, earlier participation never dims the button; only
                // the status check and the time window below decide it.
                if (competitionData!!.competition_status == "finished" || competitionData!!.competition_status == "under review") {
                    requireView().findViewById<Button>(R.id.btnEnter).apply {
                        alpha = .24f
                    }

                    if (competitionData!!.competition_status == "finished") {
                        requireView().findViewById<Button>(R.id.btnEnter).apply {
                            text = getString(R.string.ended)
                        }
                    }
                } else {
                    // Same parsing and window as the one-response branch: coming up soon until the
                    // start, ended after the end, and full alpha in between.
                    val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    try {
                        val date2: Date = sdf2.parse(
                            AppConstant.toCustomDate(
                                competitionData!!.start_date + " " + competitionData!!.start_time,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd HH:mm:ss",
                                competitionData!!.timezone
                            )!!
                        )!!
                        val date3: Date = sdf2.parse(
                            AppConstant.toCustomDate(
                                competitionData!!.end_date + " " + competitionData!!.end_time,
                                "yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd HH:mm:ss",
                                competitionData!!.timezone
                            )!!
                        )!!
                        val different = Calendar.getInstance().time.time
                        val differentDate = Calendar.getInstance().time
                        if (differentDate.before(date2)) {
                            requireView().findViewById<Button>(R.id.btnEnter).apply {
                                alpha = .24f
                            }
                            requireView().findViewById<Button>(R.id.btnEnter).apply {
                                text = getString(R.string.Coming_up_soon)
                            }
                        } else if (differentDate.after(date3)) {
                            requireView().findViewById<Button>(R.id.btnEnter).apply {
                                alpha = .24f
                            }
                            requireView().findViewById<Button>(R.id.btnEnter).apply {
                                text = getString(R.string.ended)
                            }
                        } else {
                            if (different <= date2.time) {
                                requireView().findViewById<Button>(R.id.btnEnter).apply {
                                    alpha = .24f
                                }

                                requireView().findViewById<Button>(R.id.btnEnter).apply {
                                    text = getString(R.string.Coming_up_soon)
                                }
                            } else {
                                requireView().findViewById<Button>(R.id.btnEnter)
                                    .apply { alpha = 1f }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }

        requireView().findViewById<Button>(R.id.btnEnter)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // Alpha doubles as the enabled flag: the tap acts only when the state code
                    // above has set exactly 1f, which it does only inside the open window. Any
                    // dimmed state ignores the tap without a message.
                    if (requireView().findViewById<Button>(R.id.btnEnter).alpha == 1f) {
                        // A guest is sent to SignUp with the registration and callback extras
                        // instead of entering.
                        if (!AppPreference(requireContext()).getIsLogin()) {
                            val intent = Intent(requireContext(), SignUp::class.java)
                            intent.putExtra("from_screen", "registration")
                            intent.putExtra("callback", true)
                            startActivity(intent)
                        } else {
                            // A logged-in user goes to ParticipantPersonalDetails with the current
                            // shared data re-encoded as JSON under the same key spelling used in
                            // this fragment's arguments.
                            val intent = Intent(requireActivity(), ParticipantPersonalDetails::class.java)
                            intent.putExtra(
                                "CompetetionData",
                                Gson().toJson(getCompetitionData())
                            )
                            intent.putExtra("response_type", requireArguments().getInt("Position"))
                            startActivity(intent)
                        }
                    }
                }

            })

    }

    private fun doGetCompetitionResponces() {
        if (!loading.isShowing) {
            loading.show()
        }
        var userId = "0"
        if (AppPreference(requireContext()).getIsLogin()) {
            userId = AppPreference(requireContext()).getUserData()!!.id
        }
        Log.e(
            ":::ROBIN:::",
            "===CALL Get Compitation API===" + competitionData!!.id.toString() + "======" + userId
        )
        restInterface!!.getCompetitionResponce(competitionData!!.id.toString(), userId).enqueue(
            RestCallback(requireContext(), object :
                RestCallback.OnResponseListener<CompetitionResponseResponce> {
                override fun onSuccess(body: CompetitionResponseResponce) {
                    loading.dismiss()
                    if (body.status.equals("success", ignoreCase = true)) {
                        if (body.data != null && body.data.size != 0) {
                            for (responce in body.data) {
                                Log.e(
                                    ":::ROBIN:::",
                                    "===CALL Get Compitation API RESPONSE===" + body.data
                                )
                            }
                        }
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
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }

    /**
     * Posts the like toggle; on a success status it updates like_status and total_likes on the
     * shared object and redraws through loadLikes.
     */
    private fun doLikeorDislikeCompetition(
        competitionID: Int,
        isLike: Boolean,
        position: Int
    ) {
        if (!loading.isShowing) {
            loading.show()
        }
        // is_like is sent as the string 1 or 0, while competition_id goes as the Int id.
        val call: Call<APIResponse> =
            restInterface!!.doLikeorDislikeCompetition(
                java.util.HashMap<String, Any>().apply {
                    put("competition_id", competitionID)
                    put("is_like", if (isLike) "1" else "0")
                })

        call.enqueue(
            RestCallback(requireContext(), object : RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    // The reply can arrive after the view is gone, so the loader is dismissed only
                    // while a view exists; the data change below still happens without a view, so
                    // any later reader of the shared object sees the new count.
                    if (view != null) loading.dismiss()
                    // Status is compared with success ignoring case; any other status shows the
                    // server's message and leaves the data unchanged.
                    if (body.status.equals("success", ignoreCase = true)) {
                        if (isLike) {
                            getCompetitionData()!!.like_status = 1
                            // Counts change locally by one instead of being reloaded, so 10
                            // becomes 11 on a like and 11 goes back to 10 on an unlike.
                            getCompetitionData()!!.total_likes += 1
                        } else {
                            getCompetitionData()!!.like_status = 0
                            getCompetitionData()!!.total_likes -= 1
                        }

                        // Stops before touching views when the fragment has none, since
                        // requireView would throw.
                        if (view == null) return
                        loadLikes()
                    } else {
                        if (view == null) return
                        Snackbar.make(
                            requireView().findViewById(R.id.contextView),
                            body.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                // A transport or server error leaves the shared object unchanged; the error text
                // appears only while the view still exists.
                override fun onError(error: String) {
                    if (view == null) return
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    if (view == null) return
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }

    /**
     * Redraws only the like counter and icon from the shared object, with the count shortened by
     * AppConstant.withSuffix.
     */
    private fun loadLikes() {
        // Sets a shared AppConstant flag to true, as loadComment, loadShare and a successful
        // bookmark change also do; nothing in this fragment reads it.
        AppConstant.IS_NOTIFICATION_SETTING_VALUE = true
        requireView().findViewById<TextView>(R.id.tvLike).apply {
            text = AppConstant.withSuffix(getCompetitionData()!!.total_likes)
        }
        requireView().findViewById<TextView>(R.id.tvLike)
            .setCompoundDrawablesWithIntrinsicBounds(
                if (getCompetitionData()!!.like_status == 0) {
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_white)
                } else {
                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_like_blue)
                }, null, null, null
            )
    }

    /**
     * Visible within the module; applies the same comments-off rule as init, but passes the count
     * through AppConstant.withSuffix.
     */
    internal fun loadComment() {
        AppConstant.IS_NOTIFICATION_SETTING_VALUE = true
        if (competitionData!!.turn_off_comment == 1) {
            requireView().findViewById<TextView>(R.id.tvComment).apply {
                alpha = .24f
            }
            requireView().findViewById<TextView>(R.id.tvComment).apply {
                text = "0"
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvComment).apply {
                alpha = 1.0f
            }
            requireView().findViewById<TextView>(R.id.tvComment).apply {
                text = AppConstant.withSuffix(getCompetitionData()!!.total_comment)
            }
        }
    }

    /**
     * Posts one share for the current competition; on success it adds one to total_share and
     * redraws through loadShare. The share click starts it just before the chooser opens.
     */
    private fun shareCompetition() {
        if (!loading.isShowing) {
            loading.show()
        }
        // Here the id goes as a String, unlike the Int sent by the like and bookmark requests.
        val call: Call<APIResponse> =
            restInterface!!.doShareCompetition(
                java.util.HashMap<String, Any>().apply {
                    put("competition_id", competitionData!!.id.toString())
                })

        call.enqueue(
            RestCallback(requireContext(), object :
                RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    if (view != null) loading.dismiss()
                    if (body.status.equals("success", ignoreCase = true)) {
                        // Incremented even when the view is gone, so the shared object keeps the
                        // new count for whoever shows it next.
                        getCompetitionData()!!.total_share += 1
                        if (view == null) return
                        loadShare()
                    } else {
                        if (view == null) return
                        Snackbar.make(
                            requireView().findViewById(R.id.contextView),
                            body.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    if (view == null) return
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    if (view == null) return
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }

    /**
     * Writes the shortened share count, where init wrote the plain number.
     */
    private fun loadShare() {
        AppConstant.IS_NOTIFICATION_SETTING_VALUE = true
        requireView().findViewById<TextView>(R.id.tvShare).apply {
            text = AppConstant.withSuffix(getCompetitionData()!!.total_share)
        }
    }

    /**
     * Unlike the like request, this one receives the competition object and mutates it directly.
     * Because the click passes the shared object, loadBookMark, which reads the companion field,
     * shows the same change.
     */
    private fun doSetCompetitionBookmark(
        competition: CompetitionData,
        isBookMark: Boolean,
        position: Int
    ) {
        if (!loading.isShowing) {
            loading.show()
        }
        val call: Call<APIResponse> =
            restInterface!!.doSetFavoriteCompetition(
                java.util.HashMap<String, Any>().apply {
                    put("competition_id", competition.id)
                    // is_favorite is sent as the string 1 or 0, matching the choice made from
                    // is_favorite at tap time.
                    put("is_favorite", if (isBookMark) "1" else "0")
                })

        call.enqueue(
            RestCallback(requireContext(), object :
                RestCallback.OnResponseListener<APIResponse> {
                override fun onSuccess(body: APIResponse) {
                    if (view != null) loading.dismiss()
                    // Only a success status flips is_favorite to 1 or 0; any other status leaves
                    // it as it was and shows the server's message.
                    if (body.status.equals("success", ignoreCase = true)) {
                        AppConstant.IS_NOTIFICATION_SETTING_VALUE = true
                        if (isBookMark) {
                            competition.is_favorite = 1
                        } else {
                            competition.is_favorite = 0
                        }

                        if (view == null) return
                        loadBookMark()
                    } else {
                        if (view == null) return
                        Snackbar.make(
                            requireView().findViewById(R.id.contextView),
                            body.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onError(error: String) {
                    if (view == null) return
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }

                override fun onUnauthorized(error: String) {
                    if (view == null) return
                    loading.dismiss()
                    Snackbar.make(
                        requireView().findViewById(R.id.contextView),
                        error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                    MainActivity().reLogin(requireActivity())
                }

            })
        )
    }

    /**
     * Reads the companion field, not the object given to the bookmark request, so it reflects that
     * change only while both are the same object.
     */
    private fun loadBookMark() {
        requireView().findViewById<TextView>(R.id.tvBookmark)
            .setCompoundDrawablesWithIntrinsicBounds(
                if (competitionData!!.is_favorite == 0) AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_bookmark_white
                )
                else AppCompatResources.getDrawable(requireContext(), R.drawable.ic_bookmark_blue),
                null,
                null,
                null
            )
    }
}
