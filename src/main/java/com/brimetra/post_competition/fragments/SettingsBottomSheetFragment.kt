/*
 * Shows a bottom sheet of three competition setting checkboxes, fills them from a CompetitionData
 * and AppConstant flags, and passes their checked states to a listener on submit. The constructor
 * fixes the data, the listener and whether two of the boxes are hidden. onCreate sets the sheet
 * style, and onViewCreated calls init once onCreateView has inflated the layout. init fills the
 * boxes and wires the submit and close buttons; both buttons dismiss the sheet, and submit does so
 * only after the listener has run.
 */
package com.brimetra.post_competition.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.checkbox.MaterialCheckBox
import com.brimetra.R
import com.brimetra.model.CompetitionData
import com.brimetra.utils.AppConstant

/**
 * If competitionData is null, no box is set here, so each keeps its state from the layout. The
 * default listener ignores the submit, and visiblityGone true leaves only mcbTurnOffNoti visible.
 */
class SettingsBottomSheetFragment(
    private val competitionData: CompetitionData? = null,
    private val onSubmitClickListener: OnSubmitClickListener = object : OnSubmitClickListener {
        override fun onSubmitClick(oneResponce: Boolean, turnOffNoti: Boolean, turnOffComment: Boolean) {}
    },
    val visiblityGone: Boolean = false
) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        // A sheet the system re-creates has lost its settings and listener, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    // Needs the inflated view, because every lookup goes through requireView(). Both branches set
    // the notification box the same way and differ only in the other two boxes.
    private fun init() {
        if (visiblityGone) {
            if (competitionData!=null){
                // When AppConstant.IS_NOTIFICATION_SETTING_VALUE is true,
                // AppConstant.IS_NOTIFICATION_SETTING_CHNAGE wins over the competition's own flag.
                // Otherwise a turn_off_daily_notification of 1 checks the box, and any other
                // value, such as 0, leaves it unchecked.
                if (AppConstant.IS_NOTIFICATION_SETTING_VALUE){
                    requireView().findViewById<MaterialCheckBox>(R.id.mcbTurnOffNoti).isChecked=AppConstant.IS_NOTIFICATION_SETTING_CHNAGE
                }else{
                    requireView().findViewById<MaterialCheckBox>(R.id.mcbTurnOffNoti).isChecked=competitionData.turn_off_daily_notification==1
                }

            }
            // GONE only hides these boxes. They stay in the view, so submit still reads and
            // reports their checked state.
            requireView().findViewById<MaterialCheckBox>(R.id.mcbLimitToResponce).visibility= View.GONE
            requireView().findViewById<MaterialCheckBox>(R.id.mcbTurnOffComment).visibility= View.GONE
        }else{
            if (competitionData!=null){
                if (AppConstant.IS_NOTIFICATION_SETTING_VALUE){
                    requireView().findViewById<MaterialCheckBox>(R.id.mcbTurnOffNoti).isChecked=AppConstant.IS_NOTIFICATION_SETTING_CHNAGE
                }else{
                    requireView().findViewById<MaterialCheckBox>(R.id.mcbTurnOffNoti).isChecked=competitionData.turn_off_daily_notification==1
                }
                // An integer flag counts as checked only at exactly 1, so a one_response_per_ac of
                // 1 checks the box and 0 or 2 does not.
                requireView().findViewById<MaterialCheckBox>(R.id.mcbLimitToResponce).isChecked=competitionData.one_response_per_ac==1
                requireView().findViewById<MaterialCheckBox>(R.id.mcbTurnOffComment).isChecked=competitionData.turn_off_comment==1
            }

        }


        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The arguments follow the interface order: mcbLimitToResponce, then
                // mcbTurnOffNoti, then mcbTurnOffComment. A box that findViewById cannot find is
                // reported as false.
                onSubmitClickListener.onSubmitClick(
                    if (requireView().findViewById<MaterialCheckBox>(R.id.mcbLimitToResponce) != null) {
                        requireView().findViewById<MaterialCheckBox>(R.id.mcbLimitToResponce).isChecked
                    } else false,
                    if (requireView().findViewById<MaterialCheckBox>(R.id.mcbTurnOffNoti) != null) {
                        requireView().findViewById<MaterialCheckBox>(R.id.mcbTurnOffNoti).isChecked
                    } else false,
                    if (requireView().findViewById<MaterialCheckBox>(R.id.mcbTurnOffComment) != null) {
                        requireView().findViewById<MaterialCheckBox>(R.id.mcbTurnOffComment).isChecked
                    } else false
                )
                dismiss()
            }
        })
        requireView().findViewById<ImageButton>(R.id.ibtnClose)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    dismiss()
                }
            })
    }

    interface OnSubmitClickListener {
        fun onSubmitClick(oneResponce: Boolean, turnOffNoti: Boolean, turnOffComment: Boolean)
    }

}
