// Stand-in for the kotlinx.android.synthetic accessors of layout dialog_add_question (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for AddQuestionDialog. Each property finds its view
// by id in the Dialog, with the type and id of the binding class.
package kotlinx.android.synthetic.main.dialog_add_question

import android.app.Dialog
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial

import com.brimetra.R

val Dialog.btnAddOption: Button get() = findViewById<Button>(R.id.btnAddOption)!!
val Dialog.btnDone: Button get() = findViewById<Button>(R.id.btnDone)!!
val Dialog.etvQuestion: EditText get() = findViewById<EditText>(R.id.etvQuestion)!!
val Dialog.ibtnClose: ImageButton get() = findViewById<ImageButton>(R.id.ibtnClose)!!
val Dialog.ibtnVideo: ImageButton get() = findViewById<ImageButton>(R.id.ibtnVideo)!!
val Dialog.ivGallery: ImageButton get() = findViewById<ImageButton>(R.id.ivGallery)!!
val Dialog.lMultipleOptions: LinearLayout get() = findViewById<LinearLayout>(R.id.lMultipleOptions)!!
val Dialog.rvMultipleOptions: RecyclerView get() = findViewById<RecyclerView>(R.id.rvMultipleOptions)!!
val Dialog.smMandatory: SwitchMaterial get() = findViewById<SwitchMaterial>(R.id.smMandatory)!!
val Dialog.tvAnswerType: TextView get() = findViewById<TextView>(R.id.tvAnswerType)!!
val Dialog.includeVideoVieworImageView: FrameLayout get() = findViewById<FrameLayout>(R.id.includeVideoVieworImageView)!!
