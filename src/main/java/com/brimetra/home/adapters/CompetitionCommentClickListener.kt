/*
 * Handles a tap on a competition card's comment control. When comments are allowed for the item at
 * the stored position, it opens a comments bottom sheet. When the sheet reports a comment count,
 * it may log an analytics event, writes the count into the shared HomeFragment.competitionList and
 * redraws that row. Otherwise it shows a snackbar saying commenting is disabled.
 */
package com.brimetra.home.adapters

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.brimetra.R
import com.brimetra.home.comments.CommentsBottomSheetFragment
import com.brimetra.home.fragments.HomeFragment
import com.brimetra.post_competition.QuestionTypes

class CompetitionCommentClickListener(
        private val adapter: CompetitionAdapter,
        private val position: Int,
        private val competitionHolder: CompetitionAdapter.CompetitionHolder
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        // Only the value 1 blocks comments; any other value, such as 0, lets the sheet open.
        if (HomeFragment.competitionList[position].turn_off_comment != 1) {
            CommentsBottomSheetFragment(HomeFragment.competitionList[position].id,
                    true, object : CommentsBottomSheetFragment.CommentCallBackListener {
                override fun onCommentCallback(totalComments: Int) {
                    val mBundle = Bundle()

                    // A null top_voted_answer makes this comparison false, so the event is logged
                    // only for cards whose top answer has the short-video type.
                    if (HomeFragment.competitionList[position].top_voted_answer?.answer_type==QuestionTypes.SHORT_VIDEO.ansTypeName){
//                    Video Card: comment submitted
                        adapter.mFirebaseAnalytics = FirebaseAnalytics.getInstance(adapter.getContext()!!)
                        mBundle.putString("Video_mainscreen_commentsubmitbt_pressed", "Video_mainscreen_commentsubmitbt_pressed")
                        adapter.mFirebaseAnalytics.logEvent("Video_mainscreen_commentsubmitbt_pressed", mBundle)
                    }

                    // The count is written to the shared list before the refresh, so the rebind
                    // that notifyItemChanged triggers reads the new total.
                    HomeFragment.competitionList[position].total_comment = totalComments

                    adapter.notifyItemChanged(position)
                }

            }).show(adapter.childFragmentManager, "")
        } else
            Snackbar.make(competitionHolder.itemView.findViewById<CardView>(R.id.cvMain),adapter.getContext()!!.getString(R.string.Commenting_is_disabled), Snackbar.LENGTH_SHORT)
                    .setBackgroundTint(ContextCompat.getColor(adapter.getContext()!!,R.color.colorBlue)).show()
    }

}
