/*
 * Shows a menu of question types in a dialog and reports the chosen type through
 * OnQMenuSelectListener. Each of the eight option TextViews sends its clicks to onClick, which
 * matches the clicked view to a QuestionTypes value. Cancelling the dialog, by back press or a
 * touch outside, also goes through onClick with the container layout; because the container
 * matches no option, it is reported as NO_SELECTION. When no listener is set, the selection is
 * dropped.
 */
package com.brimetra.post_competition.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimetra.R
import com.brimetra.post_competition.QuestionTypes

class QuestionTypeDialog(context: Context) : Dialog(context), View.OnClickListener {

    private var onQMenuSelectListener: OnQMenuSelectListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the layout's own drawing visible instead of
        // the default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_question_type)

        window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Wrap-content sizing together with right gravity sizes the dialog to the menu and places
        // it against the right edge of the screen.
        window!!.setGravity(Gravity.RIGHT)
        setCanceledOnTouchOutside(true)

        findViewById<TextView>(R.id.tvShortAnswer).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLongAnswer).setOnClickListener(this)
        findViewById<TextView>(R.id.tvMultipleChoice).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCheckboxes).setOnClickListener(this)
        findViewById<TextView>(R.id.tvDate).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTime).setOnClickListener(this)
        findViewById<TextView>(R.id.tvImageGif).setOnClickListener(this)
        findViewById<TextView>(R.id.tvShortVideo).setOnClickListener(this)

        setOnCancelListener {
            // Passing the container view guarantees a mismatch in onClick, so a cancel reports
            // NO_SELECTION to the listener.
            onClick(findViewById<ConstraintLayout>(R.id.clQuestionTypes))
        }
    }

    fun setOnMenuSelectListener(onQMenuSelectListener: OnQMenuSelectListener) {
        this.onQMenuSelectListener = onQMenuSelectListener
    }

    override fun onClick(p0: View?) {
        var types: QuestionTypes
        // Each branch looks its view up again by id and compares it to the clicked view; the match
        // works because findViewById returns the same view instances that received the listeners.
        when (p0) {
            findViewById<TextView>(R.id.tvShortAnswer) -> {
                types = QuestionTypes.SHORT_ANSWER
            }
            findViewById<TextView>(R.id.tvLongAnswer) -> {
                types = QuestionTypes.LONG_ANSWER
            }
            findViewById<TextView>(R.id.tvMultipleChoice) -> {
                types = QuestionTypes.MULTIPLE_CHOICE
            }
            findViewById<TextView>(R.id.tvCheckboxes) -> {
                types = QuestionTypes.CHECKBOXES
            }
            findViewById<TextView>(R.id.tvDate) -> {
                types = QuestionTypes.DATE
            }
            findViewById<TextView>(R.id.tvTime) -> {
                types = QuestionTypes.TIME
            }
            findViewById<TextView>(R.id.tvImageGif) -> {
                types = QuestionTypes.IMAGE_GIF
            }
            findViewById<TextView>(R.id.tvShortVideo) -> {
                types = QuestionTypes.SHORT_VIDEO
            }
            else -> {
                // This branch covers the container view passed on cancel and a null view.
                types = QuestionTypes.NO_SELECTION
            }
        }
        // This method does not dismiss the dialog after a selection.
        onQMenuSelectListener?.onMenuOptionSelected(types)
    }

    interface OnQMenuSelectListener {
        fun onMenuOptionSelected(questionType: QuestionTypes)
    }

}
