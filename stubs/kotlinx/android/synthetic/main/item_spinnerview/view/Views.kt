// Stand-in for the kotlinx.android.synthetic accessors of layout item_spinnerview (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for EnterCompetition. Each property finds its view
// by id in the View it is called on, with the type and id of the binding class.
package kotlinx.android.synthetic.main.item_spinnerview.view

import android.view.View
import android.widget.TextView

import com.brimetra.R

val View.tvName: TextView get() = findViewById<TextView>(R.id.tvName)!!
