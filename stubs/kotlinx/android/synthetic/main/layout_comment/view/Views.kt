// Stand-in for the kotlinx.android.synthetic accessors of layout layout_comment (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for CommentsAdapter. Each property finds its view
// by id in the View it is called on, with the type and id of the binding class.
package kotlinx.android.synthetic.main.layout_comment.view

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView

import com.brimetra.R

val View.rvCommentsReply: com.brimetra.utils.NoScrollRecycler get() = findViewById<com.brimetra.utils.NoScrollRecycler>(R.id.rvCommentsReply)!!
val View.tvShowHideReply: TextView get() = findViewById<TextView>(R.id.tvShowHideReply)!!
val View.tvLike: TextView get() = findViewById<TextView>(R.id.tvLike)!!
val View.tvDelete: TextView get() = findViewById<TextView>(R.id.tvDelete)!!
val View.tvName: TextView get() = findViewById<TextView>(R.id.tvName)!!
val View.tvTime: TextView get() = findViewById<TextView>(R.id.tvTime)!!
val View.tvReply: TextView get() = findViewById<TextView>(R.id.tvReply)!!
val View.tvComment: TextView get() = findViewById<TextView>(R.id.tvComment)!!
val View.ibtnLike: ImageButton get() = findViewById<ImageButton>(R.id.ibtnLike)!!
val View.llViewReplies: LinearLayout get() = findViewById<LinearLayout>(R.id.llViewReplies)!!
val View.llReplies: LinearLayout get() = findViewById<LinearLayout>(R.id.llReplies)!!
val View.ivProfilePic: CircleImageView get() = findViewById<CircleImageView>(R.id.ivProfilePic)!!
