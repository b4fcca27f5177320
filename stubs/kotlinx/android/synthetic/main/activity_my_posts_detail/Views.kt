// Stand-in for the kotlinx.android.synthetic accessors of layout activity_my_posts_detail (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for MyPostDetail. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_my_posts_detail

import android.app.Activity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

import com.brimetra.R

val Activity.ibtnBack: ImageButton get() = findViewById<ImageButton>(R.id.ibtnBack)!!
val Activity.ibtnSettings: ImageButton get() = findViewById<ImageButton>(R.id.ibtnSettings)!!
val Activity.tlMyPostsDetail: TabLayout get() = findViewById<TabLayout>(R.id.tlMyPostsDetail)!!
val Activity.tvToolbarTitle: TextView get() = findViewById<TextView>(R.id.tvToolbarTitle)!!
val Activity.vpMyPostsDetail: ViewPager get() = findViewById<ViewPager>(R.id.vpMyPostsDetail)!!
val Activity.contextView: LinearLayout get() = findViewById<LinearLayout>(R.id.contextView)!!
