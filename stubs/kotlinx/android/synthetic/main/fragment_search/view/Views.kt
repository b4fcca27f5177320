// Stand-in for the kotlinx.android.synthetic accessors of layout fragment_search (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for SearchFragment. Each property finds its view
// by id in the View it is called on, with the type and id of the binding class.
package kotlinx.android.synthetic.main.fragment_search.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText

import com.brimetra.R

val View.loading: RelativeLayout get() = findViewById<RelativeLayout>(R.id.loading)!!
val View.edittx_Search: TextInputEditText get() = findViewById<TextInputEditText>(R.id.edittxSearch)!!
val View.tvSearchBtn: TextView get() = findViewById<TextView>(R.id.tvSearchBtn)!!
val View.rvSearchProfile: RecyclerView get() = findViewById<RecyclerView>(R.id.rvSearchProfile)!!
val View.rlMain: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rlMain)!!
