// Stand-in for the kotlinx.android.synthetic accessors of layout activity_scan_qr_code (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for ScanQRCodeActivity. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_scan_qr_code

import android.app.Activity
import android.view.SurfaceView
import android.widget.Button
import android.widget.ImageButton
import android.widget.ScrollView
import com.google.android.material.textfield.TextInputEditText

import com.brimetra.R

val Activity.btnSubmit: Button get() = findViewById<Button>(R.id.btnSubmit)!!
val Activity.etCompetitionId: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etCompetitionId)!!
val Activity.etCompetitionName: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etCompetitionName)!!
val Activity.ibBack: ImageButton get() = findViewById<ImageButton>(R.id.ibBack)!!
val Activity.ibtnTorch: ImageButton get() = findViewById<ImageButton>(R.id.ibtnTorch)!!
val Activity.surfaceView: SurfaceView get() = findViewById<SurfaceView>(R.id.surfaceView)!!
val Activity.contextView: ScrollView get() = findViewById<ScrollView>(R.id.contextView)!!
