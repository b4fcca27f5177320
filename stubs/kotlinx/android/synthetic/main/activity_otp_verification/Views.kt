// Stand-in for the kotlinx.android.synthetic accessors of layout activity_otp_verification (Kotlin Android
// Extensions, whose compiler plugin cannot run here), for OTPVerification. Each property finds its view
// by id in the Activity, with the type and id of the binding class.
package kotlinx.android.synthetic.main.activity_otp_verification

import android.app.Activity
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chaos.view.PinView

import com.brimetra.R

val Activity.btnVerify: Button get() = findViewById<Button>(R.id.btnVerify)!!
val Activity.ibtnBack: ImageButton get() = findViewById<ImageButton>(R.id.ibtnBack)!!
val Activity.pvOTP: PinView get() = findViewById<PinView>(R.id.pvOTP)!!
val Activity.tvCodeExpire: TextView get() = findViewById<TextView>(R.id.tvCodeExpire)!!
val Activity.tvResendOTP: TextView get() = findViewById<TextView>(R.id.tvResendOTP)!!
val Activity.tvSubTitle: TextView get() = findViewById<TextView>(R.id.tvSubTitle)!!
val Activity.tvTitle: TextView get() = findViewById<TextView>(R.id.tvTitle)!!
val Activity.contextView: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.contextView)!!
