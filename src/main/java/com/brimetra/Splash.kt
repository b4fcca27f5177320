/*
 * Launch screen that loads the country and state list and then routes the user onward, or routes
 * directly from a deep link. Each onResume restarts a three-second timer that reveals a loading
 * view if nothing has navigated away by then. It also starts a service, builds the REST interface
 * and fires the country request, guarded so only one is in flight. On a reply, the list is stored
 * in AppConstant and the user goes to MainActivity when logged in or to LandingScreen otherwise,
 * clearing the task. onStart passes the launch intent through onNewIntent, which parses profile or
 * competition links for logged-in users and hands the ids on.
 */
package com.brimetra

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.brimetra.model.CompetitionData
import com.brimetra.model.CountryData
import com.brimetra.model.CountryStateResponce
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.service.OnClearFromRecentService
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

class Splash : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener {

   var status:String = "0"
    var countryStateModel:ArrayList<CountryData> = ArrayList()

    private var restInterface: RestInterface? = null
    private var timer: CountDownTimer? = null
    /**
     * Blocks overlapping country requests from repeated onResume calls; only the error and
     * unauthorized paths clear it, because the success path leaves the screen.
     */
    private var isRequestPending = false
    private var firebaseAnalytics: FirebaseAnalytics? = null

    companion object {
        /**
         * Process-wide state held on the class; isSplash is set to true here once the country
         * request has answered, just before leaving for the next screen.
         */
        var isLoading = false
        var isLastPage = false
        var totalPage = 1
        var currentPage = 1
        var recordsPerPage = 4
        var competitionList = arrayListOf<CompetitionData>()
        var isSplash = false
        var isSplashtoHomeFragment = false
    }

    override fun onStart() {
        super.onStart()

        val intent = intent
        // Routing the launch intent through onNewIntent makes a deep link that cold-starts the app
        // go through the same handling as one delivered to a running instance.
        onNewIntent(intent)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        firebaseAnalytics = Firebase.analytics

        // Counts 3000 ms in 1000 ms ticks; the ticks do nothing, and onFinish shows the loading
        // view when navigation has not happened within three seconds.
        timer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                findViewById<View>(R.id.loading)?.visibility = View.VISIBLE
            }

        }.start()

        val intent = intent
        intent.action
        intent.data

    }

    override fun onResume() {
        super.onResume()
        // Hiding the loading view and restarting the timer gives each return to the screen a fresh
        // three-second window before the indicator appears.
        findViewById<View>(R.id.loading)?.visibility = View.GONE
        timer?.cancel()
        timer?.start()
        startService(Intent(baseContext, OnClearFromRecentService::class.java))
        // Rebuilt on every resume before init runs, because doGetCountryAndState dereferences it
        // with !!.
        restInterface = RestClient.getClient(applicationContext).create(RestInterface::class.java)
        init()
        if (AppPreference(this).getisAppFirstTimeOpen()) {
            AppPreference(this).setisAppFirstTimeOpen(true)
        }

    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops onFinish from touching the view while the activity is in the
        // background; onResume starts the timer again.
        if (timer != null) {
            timer!!.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference lets the timer, and the activity it captures, be collected.
        timer = null
    }

    fun init() {
        // Country and device id are cached on AppConstant before the request goes out.
        AppConstant.currentCountry = AppConstant.getUserCountry(this)
        AppConstant.deviceNumber = AppConstant.getDeviceId(this)

        doGetCountryAndState()
    }
    private fun doGetCountryAndState() {
        if (isRequestPending) return
        isRequestPending = true
        restInterface!!.doGetCountryAndState().enqueue(
            RestCallback(
                this,
                object : RestCallback.OnResponseListener<CountryStateResponce> {
                    override fun onSuccess(body: CountryStateResponce) {

                        // Status is compared case-insensitively; null or empty data leaves any
                        // earlier AppConstant.countryState in place.
                        if (body.status.equals("success", ignoreCase = true)) {
                            body.let {
                                if (body.data != null) {
                                    if (body.data.size != 0) {
                                        AppConstant.countryState = body.data
                                        countryStateModel = AppConstant.countryState
                                    }
                                }
                            }

                        } else {
                            //- oops! msg
                            Snackbar.make(findViewById<ConstraintLayout>(R.id.main), body.message, Snackbar.LENGTH_SHORT).show()
                        }
                        // The navigation below happens whether or not the status was success, so a
                        // failure message shows just before the screen is replaced.
                        isSplash = true

                        if (AppPreference(this@Splash).getIsLogin()) {
                                startActivity(
                                    Intent(
                                        this@Splash,
                                        MainActivity::class.java
                                    )
                                )
                                // finishAffinity closes this activity and those below it in the
                                // task, so Back does not return to the splash.
                                finishAffinity()


                        } else {

                            startActivity(
                                Intent(
                                    this@Splash,
                                    LandingScreen::class.java
                                )
                            )
                            finishAffinity()
                        }



                    }

                    override fun onError(error: String) {
                        // Clearing the flag lets the next onResume retry the request; the user
                        // stays on this screen.
                        isRequestPending = false
                        Log.e("error", error)
                        // An empty message skips the snackbar but is still logged.
                        if (error.isNotEmpty()) {
                            Snackbar.make(findViewById<ConstraintLayout>(R.id.main), error, Snackbar.LENGTH_SHORT)
                                .show()
                        }
                    }

                    override fun onUnauthorized(error: String) {
                        // Only the flag is reset; no message or navigation follows.
                        isRequestPending = false
                    }
                })
        )

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {

            Log.e("TAGGG", "okhttp ===onNewIntent SPLASH==" + intent.data)
            // Without data the method does nothing, and the country request decides where to go.
            if (intent.data!=null) {
                if (AppPreference(this@Splash).getIsLogin()) {
                    // The link is copied to a string before the activity's own intent is cleared
                    // below. Clearing its data, action, extras and flags stops a later onStart,
                    // which replays getIntent, from handling the same link twice.
                    var url = intent.data.toString()
                    getIntent().replaceExtras(Bundle())
                    getIntent().setAction("")
                    getIntent().setData(null)
                    getIntent().setFlags(0)

                    // Copies the stored user's email into its own preference entry when it is
                    // non-empty; a missing user record throws here and is caught below.
                    if (AppPreference(this@Splash).getUserData()!!.email.length > 0) {
                        AppPreference(applicationContext).setEmail(AppPreference(this@Splash).getUserData()!!.email)
                    }
                    // Deep link either opens a user profile (uId) or a competition answer (cId/sId)
                    if (url.contains("uId")) {
                        Log.d("splashIntent==", "472")
                        MainActivity.isComefromIntent = true
                        // After the fixed profile prefix is removed, the text before any remaining
                        // uId= is the id; for a remainder of 42, split returns [42] and UId is 42.
                        url = url.replace("https://api.app.example/app_redirection.html?uId=", "")
                        var uId = url.split("uId=")
                        val UId = uId[0]

                        // A link to another user opens their profile with from_screen 1, while a
                        // link to the signed-in user's own id goes to MainActivity with
                        // IS_FROM_VIDEOPOST_OVERLAY set.
                        if (AppPreference(this@Splash).getUserData()!!.id!=UId){
                            val i = Intent(this@Splash, OtherUserProfileScreen::class.java)
                            i.putExtra("user_id", UId)
                            i.putExtra("from_screen", 1)
                            // CLEAR_TASK with NEW_TASK starts the target in a fresh task, and
                            // NO_HISTORY keeps it off the back stack once the user leaves it.
                            i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(i)
                            finishAffinity()
                        }else{
                            AppConstant.IS_FROM_VIDEOPOST_OVERLAY = true
                            val i = Intent(this@Splash, MainActivity::class.java)
                            startActivity(i)
                            finishAffinity()
                        }
                    } else {
                        Log.d("splashIntent==", "501")
                        // For a remainder of 17&sId=5, the competition id is 17 and the answer id
                        // is 5; a link without &sId= makes index 1 throw, which the catch turns
                        // into a toast.
                        url = url.replace("https://api.app.example?cId=", "")
                        var compitationId = url.split("&sId=")[0]
                        var answerId = url.split("&sId=")[1]

                        // The ids travel through MainActivity's static fields rather than intent
                        // extras, with isComefromIntent set alongside them.
                        MainActivity.isDeepLinkAnswerID = answerId
                        MainActivity.isComefromIntent = true
                        MainActivity.isDeepLinkCompitationID = compitationId

                        val intent = Intent(this@Splash, MainActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        finishAffinity()
                    }
                } else {

                    // A link opened while logged out is dropped, and the user is sent to the
                    // landing screen.
                    Log.e("TAGGG", "okhttp ===onNewIntent SPLASH== ELSE " + intent.data)
                    startActivity(Intent(this@Splash, LandingScreen::class.java))
                    finishAffinity()
                }
            }

        } catch (e: Exception) {

            // Any failure in the handling above resets isComefromIntent and shows the
            // invalidshringurl string as a toast; this activity stays where it was.
            MainActivity.isComefromIntent = false
            e.toString()
            Toast.makeText(applicationContext,getString(R.string.invalidshringurl),Toast.LENGTH_SHORT).show()

        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Only a loss of connection is handled; regaining it does nothing here.
        if (!isConnected) {
            AppConstant.showNetworkAlertDialog(this)
        }
    }

}
