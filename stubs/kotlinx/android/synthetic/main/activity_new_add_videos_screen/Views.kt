// Stand-in for the kotlinx.android.synthetic accessors of layout activity_new_add_videos_screen (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for NewAddVideosScreen. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_new_add_videos_screen

import android.app.Activity
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.wonderkiln.camerakit.CameraView
import de.hdodenhof.circleimageview.CircleImageView

import com.brimetra.R

val Activity.cameraview: CameraView get() = findViewById<CameraView>(R.id.cameraview)!!
val Activity.flash_camera: ImageButton get() = findViewById<ImageButton>(R.id.flashCamera)!!
val Activity.ivGallery: CircleImageView get() = findViewById<CircleImageView>(R.id.ivGallery)!!
val Activity.ivRotateCamera: ImageView get() = findViewById<ImageView>(R.id.ivRotateCamera)!!
val Activity.record_image: ImageButton get() = findViewById<ImageButton>(R.id.recordImage)!!
val Activity.tvNext: TextView get() = findViewById<TextView>(R.id.tvNext)!!
val Activity.Goback: ImageButton get() = findViewById<ImageButton>(R.id.Goback)!!
