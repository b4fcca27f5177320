/*
 * Shows a bottom sheet of four share targets and reports the tapped one to a listener as an
 * integer code. The listener comes in through the constructor. onCreateView inflates the layout,
 * then onViewCreated wires the close icon and each target row; a row tap dismisses the sheet first
 * and then passes that row's companion constant to the listener.
 */
package com.brimetra.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brimetra.R

/**
 * The default listener does nothing, so a sheet built without one still opens, but its rows only
 * close it.
 */
class ShareBottomSheetFragment(val onClick: OnShareClickListener = object : OnShareClickListener {
    override fun onshareVia(shareVia: Int) {}
}) : BottomSheetDialogFragment() {

    // Codes handed to onshareVia; listeners tell the targets apart only by these values, 1 to 4.
    companion object {
        const val ShareViaFacebook = 1
        const val ShareViaWhatsApp = 2
        const val ShareViaInstagram = 3
        const val ShareViaHangout = 4
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        // A sheet the system re-creates has only the no-op listener, so it closes rather than
        // offer share taps that reach nobody.
        if (savedInstanceState != null) dismiss()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_fragment_share, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    // requireView works only once onCreateView has returned a view, which is why onViewCreated
    // calls this.
    private fun init() {
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<RelativeLayout>(R.id.rlViaFacebook).setOnClickListener {
            dismiss()
            onClick.onshareVia(ShareViaFacebook)

        }
        requireView().findViewById<RelativeLayout>(R.id.rlViaWhatsApp).setOnClickListener {
            dismiss()
            onClick.onshareVia(ShareViaWhatsApp)

        }
        requireView().findViewById<RelativeLayout>(R.id.rlViaInstagram).setOnClickListener {
            dismiss()
            onClick.onshareVia(ShareViaInstagram)

        }
        requireView().findViewById<RelativeLayout>(R.id.rlViaHangout).setOnClickListener {
            dismiss()
            onClick.onshareVia(ShareViaHangout)
        }
    }


    // Receives one of the companion codes after dismiss has been requested.
    interface OnShareClickListener {
        fun onshareVia(shareVia: Int)
    }
}
