/*
 * Shows a bottom sheet that lists suggested profiles through SearchProfileAdapter and reports back
 * when it closes. The list and the callback arrive only through the constructor. They default to
 * an empty list and a callback that does nothing. onViewCreated binds the list into rvUserlist,
 * and the close icon calls dismiss. onDismiss forwards every close to the callback, so the caller
 * decides in one place what happens next.
 */
package com.brimetra.reels.followingyou

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brimetra.R
import com.brimetra.model.ProfileModel
import com.brimetra.search.adapter.SearchProfileAdapter

class FollowMoreBottomSheet(private var list: List<ProfileModel> = emptyList(), var callback: onCallBack = object : onCallBack {
    override fun onDismiss() {}
}): BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applies MyBottomSheetDialogTheme to the dialog. setStyle has to run before the dialog is
        // built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL,R.style.MyBottomSheetDialogTheme)
        // A sheet the system re-creates has lost its list and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        
        return inflater.inflate(R.layout.bottom_sheet_followmore,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        val linearLayoutManager= LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvUserlist).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvUserlist).adapter = SearchProfileAdapter(requireContext(),list)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after each dismissal, whether from the close icon or from any other close, once the
        // dialog's own handling is done.
        callback.onDismiss()
    }

    interface onCallBack{
        fun onDismiss()
    }
}
