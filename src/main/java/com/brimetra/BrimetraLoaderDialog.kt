/*
 * A loading dialog the user cannot dismiss: onCreate removes the title bar, clears the window
 * background, inflates the loader layout and turns off both back-press and outside-touch
 * cancelling.
 */
package com.brimetra

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.appcompat.widget.AppCompatTextView

class BrimetraLoaderDialog(context: Context) : Dialog(context) {
    lateinit var tvMessage:AppCompatTextView;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //Set the view over the dialog
        this.setContentView(R.layout.brimetra_loader_dialog)
        tvMessage=this.findViewById(R.id.tvMessage)
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
    }
    /**
     * Call this only after onCreate, which Dialog runs on the first show(); before that, tvMessage
     * is uninitialized and reading it throws.
     */
    fun setVisiblityOfMessage(message: String){
        tvMessage.text=message;
        tvMessage.visibility= View.VISIBLE;
    }
}
