/*
 * Shows a bottom sheet of actions on the user held in answers: report, block, share, send message
 * and cancel. onCreate sets the sheet style, then onViewCreated calls init, which builds the REST
 * interface and loader that doBlockUser later needs and wires a click listener on each row. The
 * block row's label also serves as state: init sets it from answers.blockedUser, and each tap
 * reads it back to choose between a confirmation dialog and an already-blocked snackbar. A
 * confirmed block calls doBlockUser, which posts the user id and, on success, changes both the
 * label and the flag in answers.
 */
package com.brimetra.new_profile

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.home.competition.ReportBottomSheetFragment
import com.brimetra.model.AnswerUserData
import com.brimetra.model.LoginResponce
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.utils.AppConstant

import retrofit2.Call

/**
 * answers supplies the id used for reporting, blocking and the share link, and doBlockUser sets
 * its blockedUser flag on the same object the caller passed in.
 */
class UserProfileBottomSheetFragment(val answers: AnswerUserData = AnswerUserData()) : BottomSheetDialogFragment()
{
    /**
     * Stays null until init runs; doBlockUser dereferences it with !!, so it may only run after
     * onViewCreated.
     */
    private var restInterface: RestInterface? = null
    /**
     * Assigned in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loading: BrimetraLoaderDialog
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it has no effect on the
        // sheet.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogThemeNew)
        // A sheet the system re-creates has lost its user, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?
    {
        // attachToRoot is false because the dialog fragment attaches the returned view to its own
        // window.
        return inflater.inflate(R.layout.bottom_sheet_fragment_settingmenu_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init()
    {
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
        loading = BrimetraLoaderDialog(requireContext())

        // The report sheet is shown on the activity's fragment manager, so it stays up after this
        // sheet dismisses itself.
        requireView().findViewById<LinearLayout>(R.id.ly_Report).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View)
            {
                ReportBottomSheetFragment(
                        false,
                        answers.id.toString(),
                        true
                ).show(activity?.supportFragmentManager!!, "")
                dismiss()
            }
        })
        // The label set here is what the block listener compares against later, so it must match
        // the flag when the sheet opens.
        if (answers.blockedUser)
        {
            requireView().findViewById<TextView>(R.id.tvBlockUser).text = (getString(R.string.blocked_user))
        }
        else
        {
            requireView().findViewById<TextView>(R.id.tvBlockUser).text = (getString(R.string.block_user))
        }
        requireView().findViewById<LinearLayout>(R.id.ly_Block).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View)
            {
                // Matches only while the label reads block_user; once a block succeeds the label
                // becomes blocked_user and later taps fall to the snackbar.
                if (requireView().findViewById<TextView>(R.id.tvBlockUser).text.equals(getString(R.string.block_user)))
                {
                    // Yes runs doBlockUser and leaves the sheet open; Cancel dismisses the whole
                    // sheet, not just the alert.
                    AppConstant.showAlertDialog(
                            requireContext(),
                            getString(R.string.block_user),
                            getString(R.string.block_user_desc),
                            "Yes",
                            object : DialogInterface.OnClickListener
                            {
                                override fun onClick(arg0: DialogInterface, arg1: Int)
                                {
                                    doBlockUser()
                                }
                            },
                            "Cancel",
                            object : DialogInterface.OnClickListener
                            {
                                override fun onClick(arg0: DialogInterface, arg1: Int)
                                {
                                    dismiss()
                                }
                            })
                }
                else
                {
                    Snackbar.make(
                            requireView().findViewById(R.id.mainViewContext),
                            getString(R.string.blocked_user_already),
                            Snackbar.LENGTH_SHORT
                    ).show()
                }

            }
        })
        requireView().findViewById<LinearLayout>(R.id.ly_Share).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View)
            {
                // The shared text is shareProfileURL with the id appended, e.g. an id of 42 gives
                // shareProfileURL followed by "42".
                val sendIntent: Intent = Intent()
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppConstant.shareProfileURL + answers.id)
                sendIntent.type = "text/plain"

                val pm: PackageManager = requireContext().getPackageManager()
                val shareIntent: Intent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"

                val chooserIntent = Intent.createChooser(
                        sendIntent,
                        resources.getString(R.string.share_chooser_text)
                )
                // No extra targets are added; the chooser gets an empty initial list
                val targetShareIntents:MutableList<LabeledIntent> = ArrayList()

                val extraIntents = targetShareIntents.toTypedArray()
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents)

                // The chooser is started before dismiss, since startActivity needs the fragment to
                // still be attached.
                startActivity(chooserIntent)
                dismiss()
            }
        })
        requireView().findViewById<LinearLayout>(R.id.ly_sendMessage).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View)
            {
                // Sending a message only shows a blue-tinted snackbar; the sheet stays open.
                Snackbar.make(requireView().findViewById<LinearLayout>(R.id.ly_sendMessage), "Under Development", Snackbar.LENGTH_SHORT)
                        .setBackgroundTint(
                                ContextCompat.getColor(
                                        requireContext(),
                                        R.color.colorBlue
                                )
                        )
                        .show()
            }

        })
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener
        {
            override fun onClick(view: View)
            {
                dismiss()
            }
        })
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package the package manager cannot find,
     * which is turned into false; flags 0 requests no extra package details.
     */
    fun isAppInstalled(packageName: String, context: Context): Boolean
    {
        return try
        {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        }
        catch (e: PackageManager.NameNotFoundException)
        {
            false
        }
    }

    fun doBlockUser()
    {

        // The check keeps a second tap from calling show on a loader that is already visible.
        if (!loading.isShowing) loading.show()
        val params: HashMap<String, Any> = HashMap()
        // The server reads the target user from the block_user_id key of this map.
        params["block_user_id"] = answers.id
        val call: Call<LoginResponce> = restInterface!!.doBlockUser(params)
        // Each of the three outcomes below dismisses the loader first, so it never stays up after
        // the call ends.
        call.enqueue(RestCallback(requireContext(), object : RestCallback.OnResponseListener<LoginResponce>
        {
            override fun onSuccess(responce: LoginResponce)
            {
                loading.dismiss()
                // The status match ignores case, so "SUCCESS" or "Success" also counts as a block.
                if (responce.status.equals("success", true))
                {
                    // The safe calls skip the UI update when the response arrives after the
                    // sheet's view is gone, while the flag on answers is still set.
                    view?.findViewById<TextView>(R.id.tvBlockUser)?.setText(R.string.blocked_user)
                    answers.blockedUser = true
                }
                else
                {
                    // A non-success status shows the server's message on mainViewContext, and the
                    // label stays unchanged so the user can try again.
                    view?.let { Snackbar.make(it.findViewById(R.id.mainViewContext), responce.message, Snackbar.LENGTH_SHORT).show() }
                }
            }
            override fun onError(error: String)
            {
                loading.dismiss()
                // Network or parsing failures surface their error text the same way, and the block
                // state is left as it was.
                view?.let { Snackbar.make(it.findViewById(R.id.mainViewContext), error, Snackbar.LENGTH_SHORT).show() }
            }
            override fun onUnauthorized(error: String)
            {
                loading.dismiss()
                // An unauthorized response is handled here like any other error: the loader closes
                // and the message is shown.
                view?.let { Snackbar.make(it.findViewById(R.id.mainViewContext), error, Snackbar.LENGTH_SHORT).show() }
            }
        }))
    }
}
