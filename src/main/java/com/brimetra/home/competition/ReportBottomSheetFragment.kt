/*
 * Shows a bottom sheet where the user picks one of three report reasons, optionally types a
 * comment, and sends a report to one of three REST endpoints. The constructor flags choose the
 * endpoint and the key under which `id` is sent. `init` wires the listeners once the view exists,
 * and the reason views' `isSelected` state is the only record of the chosen reason. On submit,
 * `valid` gates one of three near-identical methods. Each builds a map from that selection,
 * enqueues a Retrofit call through `RestCallback`, and updates the sheet from the callbacks. The
 * loader dialog is shown before each call and dismissed at the start of every callback.
 */
package com.brimetra.home.competition

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.APIResponse
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppPreference
import retrofit2.Call

/**
 * `fromCompetition` is checked before `isUserReport` on submit, so it wins when both are true.
 * When both are false, the sheet reports a competition response. `id` is sent as `competition_id`,
 * `reported_user_id` or `answer_id` to match that choice.
 */
class ReportBottomSheetFragment(private val fromCompetition:Boolean = false, val id:String = "", val  isUserReport:Boolean = false) :
    BottomSheetDialogFragment() {
    /**
     * Stays null until `init` runs. The report methods dereference it with `!!`, and they are
     * reachable only from the submit listener that `init` installs after creating it.
     */
    private var  restInterface: RestInterface? = null
    /**
     * Assigned in `init`. Every callback dismisses it, so it must exist before any request is
     * enqueued.
     */
    lateinit var loading: BrimetraLoaderDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `setStyle` takes effect only when called before the dialog is built, so it belongs in
        // `onCreate` rather than in a later view callback.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogThemeNew)
        // A sheet the system re-creates has lost what it reports, so it closes.
        if (savedInstanceState != null) dismiss()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `attachToRoot` is false because the fragment machinery attaches the returned view to the
        // dialog itself.
        return inflater.inflate(R.layout.bottom_sheet_fragment_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `init` calls `requireView()` throughout. That call throws until `onCreateView` has
        // returned a view, so the wiring cannot move earlier than this callback.
        init()
    }

    /**
     * Creates the REST interface and loader, retitles the sheet for user reports, and installs
     * every click listener. It must run once per created view, since the listeners hang off views
     * that are rebuilt with it.
     */
    private fun init(){
        restInterface =RestClient.getClient(requireContext()).create(
            RestInterface::class
                .java
        )
        loading= BrimetraLoaderDialog(requireContext())
        // The report methods send the tapped label's text as `report`. So for a user report,
        // tapping the first reason sends the `inapprop_user` string rather than the layout's
        // default text.
        if (isUserReport){
            requireView().findViewById<TextView>(R.id.tvReport).text =getString(R.string.report_this_user)
            requireView().findViewById<TextView>(R.id.tvReportingReason).text =getString(R.string.why_are_you_reporting_user)
            requireView().findViewById<TextView>(R.id.tvReviewDescription).text =getString(R.string.our_team_reviewing_user)
            requireView().findViewById<TextView>(R.id.tvInAppropriateContent).text =getString(R.string.inapprop_user)
        }
        requireView().findViewById<ImageButton>(R.id.ibtnClose).setOnClickListener {
            dismiss()
        }
        // The comment field is single-line text that capitalises the first letter of each
        // sentence.
        requireView().findViewById<TextInputEditText>(R.id.tietOtherIssue).inputType=InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        // Each reason listener selects its own view and clears the other two, so at most one
        // reason is selected at a time. Before any tap none is selected, and `valid` rejects that.
        // `INVISIBLE` hides the comment box but keeps its layout space, so the sheet does not
        // change height when switching reasons.
        requireView().findViewById<TextView>(R.id.tvInAppropriateContent).setOnClickListener {
            requireView().findViewById<TextInputLayout>(R.id.tilOtherIssue).visibility=View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvInAppropriateContent).isSelected=true
            requireView().findViewById<TextView>(R.id.tvCopyRightViolation).isSelected=false
            requireView().findViewById<TextView>(R.id.tvOther).isSelected=false
        }
        requireView().findViewById<TextView>(R.id.tvCopyRightViolation).setOnClickListener {
            requireView().findViewById<TextInputLayout>(R.id.tilOtherIssue).visibility=View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvInAppropriateContent).isSelected=false
            requireView().findViewById<TextView>(R.id.tvCopyRightViolation).isSelected=true
            requireView().findViewById<TextView>(R.id.tvOther).isSelected=false
        }
        // Choosing Other reveals the comment box, then focuses it before asking for the keyboard,
        // so the keyboard opens on that field.
        requireView().findViewById<TextView>(R.id.tvOther).setOnClickListener {
            requireView().findViewById<TextInputLayout>(R.id.tilOtherIssue).visibility=View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvInAppropriateContent).isSelected=false
            requireView().findViewById<TextView>(R.id.tvCopyRightViolation).isSelected=false
            requireView().findViewById<TextView>(R.id.tvOther).isSelected=true
            requireView().findViewById<TextInputEditText>(R.id.tietOtherIssue).requestFocus()
            openKeybord()
        }

        // Nothing is sent unless `valid` passes. With `fromCompetition` true the competition
        // endpoint is used whatever `isUserReport` holds.
        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            if (valid()){
                if (fromCompetition){
                    doReportOnCompetition()
                }else if(isUserReport){
                    doReportOnUser()
                }else{
                    doReportOnCompetitionResponse()
                }
            }

        }
    }

    /**
     * Looks up the input method service through the host activity and asks it to show the keyboard
     * for the comment field. `SHOW_IMPLICIT` marks the request as not explicitly forced by the
     * user.
     */
    private fun openKeybord(){
        val imm =activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.showSoftInput(requireView().findViewById<TextInputEditText>(R.id.tietOtherIssue), InputMethodManager.SHOW_IMPLICIT)
    }
    /**
     * Reports a competition response under `answer_id`. Example: Other selected with comment
     * "spam" sends `{answer_id: id, report: <Other label text>, other_comment: "spam"}`. The other
     * two reasons send only `answer_id` and `report`.
     */
    private fun doReportOnCompetitionResponse() {
        // The loader is shown only if it is not already showing.
        loading.let {
            if (!it.isShowing) it.show()
        }
        val args: HashMap<String, Any> =HashMap<String, Any>()
        args["answer_id"]= id
        // Because `valid` passed and the listeners keep the reasons exclusive, exactly one branch
        // here matches, so `report` is set. `other_comment` is added only on the Other branch,
        // even if text is left in the hidden field.
        if (requireView().findViewById<TextView>(R.id.tvInAppropriateContent).isSelected){
            args["report"]= requireView().findViewById<TextView>(R.id.tvInAppropriateContent).text.toString()
        }else if (requireView().findViewById<TextView>(R.id.tvCopyRightViolation).isSelected){
            args["report"]= requireView().findViewById<TextView>(R.id.tvCopyRightViolation).text.toString()
        }else if (requireView().findViewById<TextView>(R.id.tvOther).isSelected){
            args["report"]= requireView().findViewById<TextView>(R.id.tvOther).text.toString()
            args["other_comment"]= requireView().findViewById<TextInputEditText>(R.id.tietOtherIssue).text.toString()
        }
        val call: Call<APIResponse> =
            restInterface!!.doReportOnCompetitionResponse(args)
        // `enqueue` returns at once. The listener below runs when the response arrives, by which
        // time the sheet may already be closed.
        call.enqueue(
            RestCallback(
                requireContext(),
                object :
                    RestCallback.OnResponseListener<APIResponse> {
                    override fun onSuccess(body: APIResponse) {
                        // Dismissed before the view check, so the spinner closes even when the
                        // sheet's view is gone.
                        loading.let {
                            it.dismiss()
                        }
                        // `view` becomes null once the sheet's view is destroyed, for example when
                        // the sheet is closed mid-request. Returning here keeps `requireView()`
                        // below from throwing `IllegalStateException`.
                        if (this@ReportBottomSheetFragment.view == null) return
                        // The status compare ignores case, so "success", "Success" and "SUCCESS"
                        // all count as success. Any other status shows the server message instead.
                        if (body.status.equals("success", true)) {
                            Toast.makeText(
                                requireContext(),
                                body.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            // On success the form is swapped for a confirmation. Seven form views
                            // are removed with `GONE`, and the logo, thank-you text and review
                            // description are shown. The sheet stays open until the user closes
                            // it.
                            requireView().findViewById<TextView>(R.id.tvReport).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tvReportingReason).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tvInAppropriateContent).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tvCopyRightViolation).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tvOther).visibility=View.GONE
                            requireView().findViewById<TextInputLayout>(R.id.tilOtherIssue).visibility=View.GONE
                            requireView().findViewById<Button>(R.id.btnSubmit).visibility=View.GONE
                            requireView().findViewById<ImageView>(R.id.ivLogo).visibility=View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvThankYou).visibility=View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvReviewDescription).visibility=View.VISIBLE
                        } else {

                            // On a non-success status the form and the current selection stay in
                            // place, so the user can tap submit again.
                            Snackbar
                                .make(
                                    requireView().findViewById<ConstraintLayout>(R.id.contextView),
                                    body.message,
                                    Snackbar.LENGTH_SHORT
                                )
                                .show()
                        }
                    }



                    // Transport or server errors only show the error text, leaving the form as it
                    // was for a retry.
                    override fun onError(error: String) {
                        loading.let {
                            it.dismiss()
                        }
                        if (this@ReportBottomSheetFragment.view == null) return
                        Snackbar
                            .make(
                                requireView().findViewById<ConstraintLayout>(R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT
                            )
                            .show()
                    }

                    // Shows the message first, then hands the host activity to `reLogin`. That
                    // call uses `requireActivity()`, so it runs only after the view check has
                    // passed.
                    override fun onUnauthorized(error: String) {
                        loading.let {
                            it.dismiss()
                        }
                        if (this@ReportBottomSheetFragment.view == null) return
                        Snackbar
                            .make(
                                requireView().findViewById<ConstraintLayout>(R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT
                            )
                            .show()
                        MainActivity().reLogin(requireActivity())
                    }
                })
        )
    }
    /**
     * Same flow as the response report, but the id goes under `competition_id` and the call goes
     * to `doReportOnCompetition`. A change to one of the three methods usually needs the same
     * change in the other two.
     */
    private fun doReportOnCompetition() {
        loading.let {
            if (!it.isShowing) it.show()
        }
        val args: HashMap<String, Any> =HashMap<String, Any>()
        args["competition_id"]= id
        // The reason is read from the views at send time, not stored in a field. So whatever is
        // selected when submit is tapped is what gets sent.
        if (requireView().findViewById<TextView>(R.id.tvInAppropriateContent).isSelected){
            args["report"]= requireView().findViewById<TextView>(R.id.tvInAppropriateContent).text.toString()
        }else if (requireView().findViewById<TextView>(R.id.tvCopyRightViolation).isSelected){
            args["report"]= requireView().findViewById<TextView>(R.id.tvCopyRightViolation).text.toString()
        }else if (requireView().findViewById<TextView>(R.id.tvOther).isSelected){
            args["report"]= requireView().findViewById<TextView>(R.id.tvOther).text.toString()
            args["other_comment"]= requireView().findViewById<TextInputEditText>(R.id.tietOtherIssue).text.toString()
        }
        val call: Call<APIResponse> =
            restInterface!!.doReportOnCompetition(args)
        call.enqueue(
            RestCallback(
                requireContext(),
                object :
                    RestCallback.OnResponseListener<APIResponse> {
                    // A success status leads to the same thank-you swap as the other two methods.
                    override fun onSuccess(body: APIResponse) {
                        loading.let {
                            it.dismiss()
                        }
                        // Guards every `requireView()` below against a sheet closed during the
                        // request.
                        if (this@ReportBottomSheetFragment.view == null) return
                        if (body.status.equals("success", true)) {
                            Toast.makeText(
                                requireContext(),
                                body.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            requireView().findViewById<TextView>(R.id.tvReport).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tvReportingReason).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tvInAppropriateContent).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tvCopyRightViolation).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tvOther).visibility=View.GONE
                            requireView().findViewById<TextInputLayout>(R.id.tilOtherIssue).visibility=View.GONE
                            requireView().findViewById<Button>(R.id.btnSubmit).visibility=View.GONE
                            requireView().findViewById<ImageView>(R.id.ivLogo).visibility=View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvThankYou).visibility=View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvReviewDescription).visibility=View.VISIBLE
                        } else {

                            Snackbar
                                .make(
                                    requireView().findViewById<ConstraintLayout>(R.id.contextView),
                                    body.message,
                                    Snackbar.LENGTH_SHORT
                                )
                                .show()
                        }

                    }



                    override fun onError(error: String) {
                        loading.let {
                            it.dismiss()
                        }
                        if (this@ReportBottomSheetFragment.view == null) return
                        Snackbar
                            .make(
                                requireView().findViewById<ConstraintLayout>(R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT
                            )
                            .show()
                    }

                    // An unauthorized response shows the message and then starts the re-login flow
                    // with the current activity.
                    override fun onUnauthorized(error: String) {
                        loading.let {
                            it.dismiss()
                        }
                        if (this@ReportBottomSheetFragment.view == null) return
                        Snackbar
                            .make(
                                requireView().findViewById<ConstraintLayout>(R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT
                            )
                            .show()
                        MainActivity().reLogin(requireActivity())
                    }

                })
        )
    }

    /**
     * Reports a user. Besides the shared reason fields, it sends the stored user's id as `user_id`
     * and the target as `reported_user_id`. Stored user data must exist, because `getUserData()`
     * is dereferenced with `!!`.
     */
    private fun doReportOnUser() {
        loading.let {
            if (!it.isShowing) it.show()
        }
        val args: HashMap<String, Any> =HashMap<String, Any>()
        // A stored user whose `id` is null is sent as `user_id` "0". Otherwise the stored id is
        // sent, read again through a second `AppPreference`.
        if (AppPreference(requireContext()).getUserData()!!.id == null ){
            args["user_id"]= "0"
        }else{
            args["user_id"]= AppPreference(requireContext()).getUserData()!!.id
        }

        // For this endpoint the constructor `id` names the user being reported, not a competition
        // or answer.
        args["reported_user_id"]= id
        if (requireView().findViewById<TextView>(R.id.tvInAppropriateContent).isSelected){
            args["report"]= requireView().findViewById<TextView>(R.id.tvInAppropriateContent).text.toString()
        }else if (requireView().findViewById<TextView>(R.id.tvCopyRightViolation).isSelected){
            args["report"]= requireView().findViewById<TextView>(R.id.tvCopyRightViolation).text.toString()
        }else if (requireView().findViewById<TextView>(R.id.tvOther).isSelected){
            args["report"]= requireView().findViewById<TextView>(R.id.tvOther).text.toString()
            args["other_comment"]= requireView().findViewById<TextInputEditText>(R.id.tietOtherIssue).text.toString()
        }
        val call: Call<APIResponse> =
            restInterface!!.doReportOnUser(args)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    // Success and failure handling match the competition methods: a thank-you swap
                    // on a success status, a snackbar otherwise.
                    override fun onSuccess(body: APIResponse) {
                        loading.let {
                            it.dismiss()
                        }
                        // Closing the sheet mid-request makes `view` null, and this return then
                        // skips all UI updates.
                        if (this@ReportBottomSheetFragment.view == null) return
                        if (body.status.equals("success", true)) {
                            Toast.makeText(
                                requireContext(),
                                body.message,
                                Toast.LENGTH_SHORT
                            ).show()
                            requireView().findViewById<TextView>(R.id.tvReport).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tvReportingReason).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tvInAppropriateContent).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tvCopyRightViolation).visibility=View.GONE
                            requireView().findViewById<TextView>(R.id.tvOther).visibility=View.GONE
                            requireView().findViewById<TextInputLayout>(R.id.tilOtherIssue).visibility=View.GONE
                            requireView().findViewById<Button>(R.id.btnSubmit).visibility=View.GONE
                            requireView().findViewById<ImageView>(R.id.ivLogo).visibility=View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvThankYou).visibility=View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tvReviewDescription).visibility=View.VISIBLE
                        } else {

                            Snackbar
                                .make(
                                    requireView().findViewById<ConstraintLayout>(R.id.contextView),
                                    body.message,
                                    Snackbar.LENGTH_SHORT
                                )
                                .show()
                        }
                    }

                    // Errors leave the form and selection in place, so the user can retry.
                    override fun onError(error: String) {
                        loading.let {
                            it.dismiss()
                        }
                        if (this@ReportBottomSheetFragment.view == null) return
                        Snackbar
                            .make(
                                requireView().findViewById<ConstraintLayout>(R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT
                            )
                            .show()
                    }

                    // The loader is dismissed before the view check, so an unauthorized reply
                    // never leaves it spinning.
                    override fun onUnauthorized(error: String) {
                        loading.let {
                            it.dismiss()
                        }
                        if (this@ReportBottomSheetFragment.view == null) return
                        Snackbar
                            .make(
                                requireView().findViewById<ConstraintLayout>(R.id.contextView),
                                error,
                                Snackbar.LENGTH_SHORT
                            )
                            .show()
                        MainActivity().reLogin(requireActivity())
                    }

                })
        )
    }

    // A reason must be selected; "other" also needs a non-empty comment.
    private fun valid(): Boolean {
        if (requireView().findViewById<TextView>(R.id.tvInAppropriateContent).isSelected){
            return true
        }else if (requireView().findViewById<TextView>(R.id.tvCopyRightViolation).isSelected){
            return true
        }else if (requireView().findViewById<TextView>(R.id.tvOther).isSelected){
            // `isNotEmpty` accepts whitespace, so a comment of "  " passes. Setting `error` to
            // null on success clears a message left from an earlier failed attempt.
            if(requireView().findViewById<TextInputEditText>(R.id.tietOtherIssue)!=null
                && requireView().findViewById<TextInputEditText>(R.id.tietOtherIssue).text.toString().isNotEmpty()){
                requireView().findViewById<TextInputEditText>(R.id.tietOtherIssue).error=null
                return true
            }else{
                // The message appears on the comment field itself. `valid` then falls through to
                // return false, and no request is made.
                requireView().findViewById<TextInputEditText>(R.id.tietOtherIssue).error=getString(R.string.field_can_not_blank)
            }
        }

        // Reached when no reason is selected, or when Other is selected with an empty comment.
        return false
    }

}
