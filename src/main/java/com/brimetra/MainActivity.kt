/*
 * Hosts the app's bottom-navigation shell: tapped tabs swap fragments into the nav host container,
 * and a single HomeFragment lives in its own container that is shown or hidden. onCreate restores
 * cached reel lists and profile data from AppPreference into AppConstant, registers a connectivity
 * receiver, fires the ongoing-competition and ad-duration requests, then calls
 * setUpBottomNavigationview, which picks the first screen from upload flags, the launching intent
 * or notification extras. Notification extras are copied into fields and companion flags, then
 * routed by sendIntentToCompetitionScreen, sometimes after fetching country and state data first.
 * startUpload compresses answer videos and starts UploadTimer, and the upload overlay is driven by
 * onProgressUpdate and setEndTimer. onDestroy writes the reel lists and positions back to
 * AppPreference and clears the static references that still point at this activity.
 */
package com.brimetra

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.facebook.ads.InterstitialAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.ads.Ads
import com.brimetra.boostvideo.BoostVideo
import com.brimetra.enter_competition.EnterCompetition
import com.brimetra.home.activities.CompetitionDetails
import com.brimetra.home.activities.VideoDetails
import com.brimetra.home.fragments.HomeFragment
import com.brimetra.model.CountryStateResponce
import com.brimetra.model.QuestionData
import com.brimetra.model.SingleCompetitionDataMode
import com.brimetra.network.ImageUploadCallback
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.activity.OtherUserProfileScreen
import com.brimetra.new_profile.fragments.OwnProfileFragment
import com.brimetra.offlinemodels.SubmitBoostVideoModel
import com.brimetra.post_competition.QuestionTypes
import com.brimetra.post_competition.activities.PostCompetitionBase
import com.brimetra.post_competition.activities.wizard.Step1
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.reels.MainReelsFragment
import com.brimetra.search.SearchFragment
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ProgressWheel

import java.io.File

import kotlinx.coroutines.runBlocking

/**
 * Implements the connectivity listener through onNetworkConnectionChanged and the image upload
 * callback through onProgressUpdate. Its companion fields hold navigation views and notification
 * flags that other classes read and write directly.
 */
class MainActivity : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener,
    ImageUploadCallback {

    /**
     * Taken from the NavHostFragment in setUpBottomNavigationview. It stays null if that lookup
     * throws, because the exception is swallowed.
     */
    private var navController: NavController? = null
    /**
     * Holds the bottom-navigation item from the latest tap. It is reassigned at the start of every
     * selection.
     */
    private lateinit var menuItem:MenuItem
    /**
     * Created in onCreate before any request can show it. The country/state and competition-detail
     * requests show it while they run and dismiss it in every callback.
     */
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Created on the first home tap only. The isInitialized check in the item listener tells the
     * first tap apart from later ones.
     */
    private lateinit var homeFragment: HomeFragment
    /**
     * The notification fields below are filled by checkIfFromNotification and read by the two
     * sendIntentToCompetitionScreen methods.
     */
    private var isCommentOpen: Boolean = false
    /**
     * A value of 0 means the notification carried no answer. sendIntentToCompetitionScreen takes
     * its answer-specific branch only when this is non-zero.
     */
    private var answerId: Int = 0
    private var isNewComment: Boolean = false
    private var isNewEntry: Boolean = false
    private var follow_id: Int = 0
    /**
     * Time of the last back press on the play tab, starting at 0. With 0, the first press always
     * shows the toast, because 0 + 2000 is less than the current time.
     */
    private var mBackPressed: Long = 0
    /**
     * Created in onCreate. Every `restInterface!!` call needs onCreate to have run first.
     */
    private var restInterface: RestInterface? = null
    private var videostatuscheck: Boolean = false

    /**
     * The same instance is registered in onCreate and unregistered in onDestroy.
     * unregisterReceiver needs the identical object.
     */
    private val receiver = NetworkReceiver()

    //Facebook InterstitialAd
    private var interstitialAd: InterstitialAd? = null

    /**
     * Passes the activity's current intent to onNewIntent on every start, then logs three
     * companion flags.
     */
    override fun onStart() {
        super.onStart()
        onNewIntent(intent)
        Log.d("==onStart==","IS_COMPETITION_CMT==="+IS_COMPETITION_CMT)
        Log.d("==onStart==","IS_COMPETITION_REDIRECTION==="+IS_COMPETITION_REDIRECTION)
        Log.d("==onStart==","isComefromIntent==="+isComefromIntent)
    }

    /**
     * Request code used for the LandingScreen login launches. onActivityResult reloads
     * currentFragment only for this code with RESULT_OK.
     */
    private val LOGINCALLBACK = 121
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * The loading dialog and restInterface are created before the calls that use them. The reel
     * caches are restored after setUpBottomNavigationview, but the fragment transactions it
     * commits run only after onCreate returns, so the lists are in place before the reels fragment
     * starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        loading = BrimetraLoaderDialog(this@MainActivity)

        //For Ads
        interstitialAd =
            InterstitialAd(this, "YOUR_PLACEMENT_ID")
        checkPermission()

        // Observing with this activity as owner delivers values only while it is at least started.
        // showAd sets the value back to false, so a later redelivery does not show the ad again.
        IS_AD_CONTINUE.observe(this, Observer {
            if (it == true) {
                showAd()
            }
        })
        restInterface = RestClient.getClient(this).create(RestInterface::class.java)
        // onResume sets this activity as NetworkReceiver's static listener, and onDestroy clears
        // it again if it still points here.
        val mIntentFilter = IntentFilter()
        mIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(receiver, mIntentFilter)
        // Both requests are asynchronous. Their results are handled entirely by the listener
        // classes passed to RestCallback.
        callGetOnGoingComp()
        callgetAdsDuration()

        setUpBottomNavigationview()

        // for the swipe
        AppConstant.tempReelsVideos.clear()
        Log.e("TAGGG", "okhttp Check POSI> BEFORE " + AppConstant.tempReelsVideos.size)
        // Replaces the list reference with the cached list. Reading starts at position 0, and
        // onDestroy saves the list again from the advanced position.
        AppConstant.tempReelsVideos = AppPreference(this).getReelsVideos()
        Log.e("TAGGG", "okhttp Check POSI> FORYOU " + AppConstant.tempReelsVideos.size)

        AppConstant.currentReelPosition = 0
        AppConstant.tempWinnerReelVideos.clear()

        // The winner list is filled in place with addAll. The for-you and following lists are
        // instead replaced by new references from AppPreference.
        AppConstant.tempWinnerReelVideos.addAll(AppPreference(this).getWinnerReelsVideos())
        AppConstant.winnerReelPosition = 0

        AppConstant.tempFollowingReelVideos.clear()
        // for the follow
        AppConstant.tempFollowingReelVideos = AppPreference(this).getFollowingReelsVideos()
        AppConstant.tempFollowingReelPosition = 0

        // for the Profile
        AppConstant.tempUserProfileData = AppPreference(this).getTempUserData()

        Log.e(
            "TAGGG",
            "okhttp Check POSI Calling LOCAL Write 7 " + AppConstant.tempUserProfileData?.data?.videos?.size
        )
        // Restored here and saved back in onDestroy, so the hidden-controls setting survives
        // restarts.
        AppConstant.isHide = AppPreference(this).isHideControl()

        Log.e(
            "TAGGG",
            "okhttp Check POSI> tempUserProfileData " + AppConstant.tempUserProfileData
        )
    }


    /**
     * Assigned in checkPermission before TedPermission is given it.
     */
    private lateinit var permissionlistener: PermissionListener
    private fun checkPermission() {

        // A grant needs no action. A denial shows a short toast in addition to TedPermission's own
        // denied message.
        permissionlistener = object : PermissionListener {
            override fun onPermissionGranted() {
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                Toast.makeText(this@MainActivity, getString(R.string.error_permission_denied), Toast.LENGTH_SHORT).show()
            }
        }

        // On Android 13 (API 33, TIRAMISU) and later, READ_MEDIA_IMAGES and CAMERA are requested.
        // Earlier versions request WRITE_EXTERNAL_STORAGE and CAMERA instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        TedPermission.with(this)
            .setPermissionListener(permissionlistener)
            .setDeniedMessage(getString(R.string.error_permission_denied))
            .setPermissions(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA,
            )
            .check();
        else
            TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                )
                .check();
    }

    /**
     * Publishes navView and linearProgress through the companion so other classes can reach them.
     * It then installs the item listener and chooses the first screen. The precedence is: upload
     * or watch flags, then isComefromIntent, then the overlay flag, then notification extras.
     */
    fun setUpBottomNavigationview() {
        Log.d("setUpBottomNavigationviewCalled", "==called")
        navView = findViewById(R.id.nav_view)
        linearProgress = findViewById(R.id.linear_progress)
        // Clearing the shared tint list lets each item's own iconTintList, set below for indexes
        // 0, 1, 3 and 4, take effect. Index 2 keeps its drawable's own colours.
        navView?.itemIconTintList = null

        // If the fragment is missing or is not a NavHostFragment, the cast throws. The catch then
        // leaves navController null and setup continues.
        try {
            val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navController = navHostFragment.navController

        } catch (e: Exception) {
        }
        navView?.menu?.getItem(0)?.iconTintList =
            getColorStateList(R.color.selector_bottom_menu_text_color)

        navView?.menu?.getItem(1)?.iconTintList =
            getColorStateList(R.color.selector_bottom_menu_text_color)

        navView?.menu?.getItem(3)?.iconTintList =
            getColorStateList(R.color.selector_bottom_menu_text_color)

        navView?.menu?.getItem(4)?.iconTintList =
            getColorStateList(R.color.selector_bottom_menu_text_color)

        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_home,
                R.id.navigation_search,
                R.id.navigation_play,
                R.id.navigation_my_posts,
                R.id.navigation_profile
            )
        )

        // Every tap hides the progress bar (subject to APICalling) and records the item. Tabs
        // marked login-only send a logged-out user to LandingScreen instead.
        navView?.setOnNavigationItemSelectedListener { item ->
            val intent = Intent(this@MainActivity, LandingScreen::class.java)
            this@MainActivity.menuItem = item
            setLoadingShow(false)
            when (item.itemId) {
                R.id.navigation_profile -> {
                    item.setIcon(R.drawable.ic_navigationbar_profile)

                    // The login result comes back through onActivityResult. It reloads
                    // currentFragment, which is the fragment shown before this tap, not the tab
                    // that was tapped. For example, on Search, tapping Profile while logged out
                    // and then logging in shows SearchFragment again.
                    if (!AppPreference(this@MainActivity).getIsLogin()) {//If not logged in, log in first
                        startActivityForResult(
                            intent,
                            LOGINCALLBACK
                        )
                    } else {
                        loadFragment(OwnProfileFragment(), true)
                        item.isChecked = true
                    }
                }
                // This tab opens the Step1 activity rather than a fragment, so the nav host keeps
                // its current content underneath.
                R.id.navigation_post_competition -> {
                    if (!AppPreference(this@MainActivity).getIsLogin()) {//If not logged in, log in first
                        startActivityForResult(intent, LOGINCALLBACK)
                    } else {
                        startActivity(Intent(this@MainActivity, Step1::class.java))
                        item.isChecked = true
                    }
                }
                R.id.navigation_search -> {
                    item.setIcon(R.drawable.ic_navigationbar_search)

                    loadFragment(SearchFragment(), true)
                    item.isChecked = true
                }

                // The feed is made once and kept in its own container; later taps show it again.
                R.id.navigation_home -> {
                    // HomeFragment is created and committed only on the first tap. Later taps just
                    // empty the nav host and reveal the existing container.
                    if (!::homeFragment.isInitialized) {
                        homeFragment = HomeFragment()
                        loadHomeFragment()
                    } else showHomeFragment()
                    item.isChecked = true
                }
                R.id.navigation_play -> {
                    if (!AppPreference(this@MainActivity).getIsLogin()) {//If not logged in, log in first
                        startActivityForResult(intent, LOGINCALLBACK)
                    } else {
                        loadFragment(MainReelsFragment(), true)
                        item.isChecked = true
                    }
                }
            }
            // Returning false stops the view from selecting the item on its own. That is why each
            // branch sets isChecked itself, and why a branch that starts login leaves the previous
            // item checked.
            return@setOnNavigationItemSelectedListener false
        }

        // A video post also starts the upload overlay. Only IS_FROM_VIDEOPOST is reset here, and
        // IS_FROM_WATCHVIDEOS keeps its value.
        if (AppConstant.IS_FROM_VIDEOPOST || AppConstant.IS_FROM_WATCHVIDEOS) {
            showMainReelsFragment()
            if (AppConstant.IS_FROM_VIDEOPOST) {
                Log.e("startUploadji==", "179")
                startUpload()
            }
            AppConstant.IS_FROM_VIDEOPOST = false
        } else if (isComefromIntent) {
            if (AppConstant.IS_FROM_VIDEOPOST_OVERLAY) {
                navView?.selectedItemId = R.id.navigation_profile
                AppConstant.IS_FROM_VIDEOPOST_OVERLAY = false
            } else {
                isComefromIntent = false
                showMainReelsFragment()
            }
        } else if (AppConstant.IS_FROM_VIDEOPOST_OVERLAY) {
            Log.e("::ROBIN::", "==IS FROM VIDEO POST OVERLAY===")
            navView?.selectedItemId = R.id.navigation_profile
            AppConstant.IS_FROM_VIDEOPOST_OVERLAY = false
        } else {
          // With none of the flags set, the launching intent decides the first screen.
          checkIfFromNotification()
        }

    }
    /**
     * The flag is reset before the ad is shown, so an observer that becomes active again receives
     * false and shows nothing.
     */
    fun showAd() {
        IS_AD_CONTINUE.value = false
        Ads.showInterstitialAd(this, interstitialAd!!, AdDismissCallback())
    }


    /**
     * Assigning selectedItemId behaves like tapping the item, so the play branch of the listener
     * also runs, and it starts login for a logged-out user. The direct load below runs whatever
     * the login state.
     */
    private fun showMainReelsFragment() {
        navView?.selectedItemId = R.id.navigation_play
        loadFragment(MainReelsFragment(), false)
    }

    /**
     * Empties the nav host with a blank Fragment, shows the home container and commits
     * homeFragment into it. commit() throws if the activity state was already saved, unlike the
     * commitAllowingStateLoss used in loadFragment.
     */
    private fun loadHomeFragment() {

        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, Fragment()).commit()
        val homeFrameLayout = findViewById<FrameLayout>(R.id.nav_host_home_fragment)
        homeFrameLayout.visibility = View.VISIBLE
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.nav_host_home_fragment, homeFragment)
            .commit()
    }

    /**
     * homeFragment stays attached the whole time. Only the nav host is emptied and the container
     * is made visible again.
     */
    private fun showHomeFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, Fragment()).commit()
        val homeFrameLayout = findViewById<FrameLayout>(R.id.nav_host_home_fragment)
        homeFrameLayout.visibility = View.VISIBLE
    }

    /**
     * Hides the home container so the nav host is what is visible, then replaces the nav host's
     * fragment. commitAllowingStateLoss lets this run after state is saved, for example from
     * onActivityResult.
     */
    private fun loadFragment(fragment: Fragment, isHomeHide: Boolean) {
        val homeFrameLayout = findViewById<FrameLayout>(R.id.nav_host_home_fragment)
        homeFrameLayout.visibility = View.GONE

        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment, fragment)
            .commitAllowingStateLoss()
        // Recorded so that a successful login return can reload the same instance.
        currentFragment = fragment
    }


    /**
     * Set to true by getCompetitionComments when the fetched competition is already in
     * HomeFragment.competitionList. Nothing in this class resets it.
     */
    var compitationisexixt: Boolean = false
    /**
     * A missing IS_FROM_NOTIFICATION extra shows reels. If the extra is present but false, neither
     * branch runs and no fragment is loaded here.
     */
    private fun checkIfFromNotification() {
        if (intent != null) {
            Log.d("newIntent", "intentNotnull")
            if (intent.hasExtra("IS_FROM_NOTIFICATION")) {

                if (intent.getBooleanExtra("IS_FROM_NOTIFICATION", false)) {
                    Log.d("newIntent", "IS_FROM_NOTIFICATION")

                    // isCommentOpen and IS_COMPETITION_CMT both read the is_competition_cmt key.
                    // The companion copy stays visible to other classes.
                    competitionId = intent.getStringExtra("competition_id")
                    isCommentOpen = intent.getBooleanExtra("is_competition_cmt", false)
                    answerId = intent.getIntExtra("answer_id", 0)
                    isNewComment = intent.getBooleanExtra("is_new_comment", false)
                    isNewEntry = intent.getBooleanExtra("is_new_entry", false)
                    IS_ENTRY_LIKE = intent.getBooleanExtra("is_entry_like", false)
                    IS_COMPETITION_CMT = intent.getBooleanExtra("is_competition_cmt", false)
                    IS_COMPETITION_REDIRECTION =
                        intent.getBooleanExtra("is_competition_redirection", false)
                    publicQuestionAnswerType = intent.getStringExtra("answers_type")
                    follow_id = intent.getIntExtra("follow_id", 0)
                    notificationToOwnProfileReel =
                        intent.getBooleanExtra("notification_to_own_profile_reel", false)
                    Log.d("intentValues", "==competitionId==" + competitionId)
                    Log.d("intentValues", "==isCommentOpen==" + isCommentOpen)
                    Log.d("intentValues", "==answerId==" + answerId)
                    Log.d("intentValues", "==isNewComment==" + isNewComment)
                    Log.d("intentValues", "==isNewEntry==" + isNewEntry)
                    Log.d("intentValues", "==IS_ENTRY_LIKE==" + IS_ENTRY_LIKE)
                    Log.d("intentValues", "==IS_COMPETITION_CMT==" + IS_COMPETITION_CMT)
                    Log.d(
                        "intentValues",
                        "==publicQuestionAnswerType==" + publicQuestionAnswerType
                    )
                    Log.d("intentValues", "==follow_id==" + follow_id)
                    Log.d(
                        "intentValues",
                        "==IS_COMPETITION_REDIRECTION==" + IS_COMPETITION_REDIRECTION
                    )

                    // With country/state data already cached, routing happens at once. Otherwise
                    // doGetCountryAndState routes from its onSuccess. Its onError and
                    // onUnauthorized callbacks do not route.
                    if (AppConstant.countryState.size != 0) {
                        Log.d("newIntent", "getCompetitionComments")
                        sendIntentToCompetitionScreen()
                    } else {
                        doGetCountryAndState()
                        Log.d("newIntent", "doGetCountryAndState")
                    }
                }
            } else {
                showMainReelsFragment()
            }
        } else {
            showMainReelsFragment()
            Log.d("newIntent", "intentNull")

        }

    }


    /**
     * Window in milliseconds within which a second back press on the play tab closes the app.
     */
    private val TIME_INTERVAL: Int = 2000

    /**
     * super is never called, so the default back behaviour never runs. On the play tab, a press at
     * 10,000 ms shows the toast, and a second press at 11,500 ms passes 10,000 + 2000 > 11,500 and
     * calls finishAffinity. On any other tab, back switches to play.
     */
    override fun onBackPressed() {

        if (navView?.selectedItemId == R.id.navigation_play) {
            if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                finishAffinity()
                return
            } else {
                Toast.makeText(baseContext, R.string.press_back_two_times, Toast.LENGTH_SHORT)
                    .show()
            }
            mBackPressed = System.currentTimeMillis()
        } else {
            navView?.selectedItemId = R.id.navigation_play
            loadFragment(MainReelsFragment(), false)
        }
    }

    /**
     * The anonymous subclass adds nothing, so all handling of the response lives in
     * AdsDurationResponseListener.
     */
    private fun callgetAdsDuration() {
        restInterface!!.getAdsDuration()
            .enqueue(RestCallback(this@MainActivity, object :
                AdsDurationResponseListener() {
            }))
    }

    private fun callGetOnGoingComp() {
        val putMap: HashMap<String, Any> = HashMap()
        // Requires saved user data. Without it no request is made.
        val userData = AppPreference(this@MainActivity).getUserData() ?: return
        // Builds its own client instead of using restInterface. The result is handled by
        // OnGoingCompetitionListener.
        putMap["user_id"] = userData.id
        RestClient.getClient(this@MainActivity).create(RestInterface::class.java)
            .getOnGoingCompetition(putMap)
            .enqueue(RestCallback(this, object : OnGoingCompetitionListener() {
            }))
    }

    /**
     * Shows the loader only if it is not already showing, fetches country/state data, and always
     * calls sendIntentToCompetitionScreen on success.
     */
    private fun doGetCountryAndState() {
        if (loading.isShowing == false)
            loading.show()

        restInterface!!.doGetCountryAndState()
            .enqueue(RestCallback(this, object : RestCallback.OnResponseListener<CountryStateResponce> {

                override fun onSuccess(body: CountryStateResponce) {
                    Log.d("doGetCountryAndState", "===onSuccess==" + body)
                    loading.dismiss()
                    // Only a non-empty data list replaces AppConstant.countryState. With an empty
                    // list the cache stays empty, so the next notification fetches again.
                    if (body.status.equals("success", true)) {
                        val countryStateData = body.data
                        if (countryStateData != null && countryStateData.size != 0) {
                            AppConstant.countryState = countryStateData
                            HomeFragment.countryStateModel = AppConstant.countryState
                            Splash.isLoading = false
                            Splash.isLastPage = false
                        }

                    } else {
                        Snackbar.make(findViewById<FrameLayout>(R.id.mainLayout), body.message, Snackbar.LENGTH_SHORT)
                            .show()
                    }
                    // The Splash paging values are reset to page 1 of 1 with 4 records per page,
                    // whatever the response status.
                    Splash.totalPage = 1
                    Splash.currentPage = 1
                    Splash.recordsPerPage = 4

                    // Runs even when the status is not success, so notification routing still
                    // happens after the snackbar.
                    sendIntentToCompetitionScreen()
                }

                override fun onError(error: String) {
                    loading.dismiss()
                    Log.d("doGetCountryAndState", "===onError==" + error)
                    // An empty error string produces no snackbar.
                    if (error.length > 0) {
                        Snackbar.make(findViewById<FrameLayout>(R.id.mainLayout), error, Snackbar.LENGTH_SHORT).show()
                    }
                }

                override fun onUnauthorized(error: String) {
                    Log.d("doGetCountryAndState", "===onUnauthorized==" + error)
                    loading.dismiss()
                    Snackbar.make(findViewById<FrameLayout>(R.id.mainLayout), error, Snackbar.LENGTH_SHORT).show()
                    // reLogin acts only on the activity passed in: it clears the login flag and
                    // starts LandingScreen.
                    MainActivity().reLogin(this@MainActivity)
                }
            }))
    }

    /**
     * Only a successful login launched with LOGINCALLBACK reloads currentFragment. If no fragment
     * was loaded before, that is the blank initial Fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == LOGINCALLBACK) {
            loadFragment(currentFragment, true)
        }
    }

    /**
     * Only a lost connection shows the alert. A reconnect does nothing.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected)
            AppConstant.showNetworkAlertDialog(this)
    }

    /**
     * Set on every resume, so the most recently resumed MainActivity receives connectivity
     * changes.
     */
    override fun onResume() {
        Log.d("setUpBottomNavigationviewCalled", "==onResume")
        NetworkReceiver.connectivityReceiverListener = this
        super.onResume()
    }

    /**
     * Persists the reel lists, preference positions, last tab, hide flag and profile cache. It
     * then unregisters the receiver, clears the static references that point at this instance and
     * deletes the cache.
     */
    override fun onDestroy() {

        Log.e(
            "TAGGG",
            "Check POSITION END POS 1-->> " + AppPreference(this).getReelPosition() + " NUT " + AppConstant.currentReelPosition
        )
        // Each in-memory position is advanced by one before it is passed to
        // takeElementsFromPosition. For example, a current reel position of 4 sends 5.
        AppConstant.currentReelPosition =
            AppConstant.currentReelPosition + 1
        AppConstant.winnerReelPosition =
            AppConstant.winnerReelPosition + 1

        AppConstant.tempFollowingReelPosition =
            AppConstant.tempFollowingReelPosition + 1

        // The stored positions are reset to 0, to match onCreate, which reads every list from
        // position 0.
        AppPreference(this).setReelPosition(0)
        AppPreference(this).setWinnerReelPosition(0)
        AppPreference(this).setFollowReelPosition(0)

        AppPreference(this).setLastTabPosition(AppConstant.lastTabPosition)

        Log.e(
            "TAGGG",
            "okhttp Check POSI Calling LOCAL Following 33.. " + AppConstant.tempFollowingReelPosition + " Size " + AppConstant.tempFollowingReelVideos.size
        )

        // for the swipe
        AppPreference(this).saveReelsVideos(
            AppConstant.takeElementsFromPosition(
                AppConstant.tempReelsVideos,
                AppConstant.currentReelPosition
            )
        )

        // for the Following
        AppPreference(this).saveFollowingReelVideos(
            AppConstant.takeElementsFromPosition(
                AppConstant.tempFollowingReelVideos,
                AppConstant.tempFollowingReelPosition
            )
        )

        // for the swipe winner
        AppPreference(this).saveWinnerReelVideos(
            AppConstant.takeElementsFromPosition(
                AppConstant.tempWinnerReelVideos,
                AppConstant.winnerReelPosition
            )
        )


        AppPreference(this).setHideControl(AppConstant.isHide)


        // A null tempUserProfileData makes the `!!` throw. The empty catch then skips the save and
        // leaves the stored data as it was.
        try {
            // for the Profile
            Log.e(
                "TAGGG",
                "okhttp Check POSI Calling LOCAL Write 55 " + AppConstant.tempUserProfileData?.data?.videos?.size
            )

            AppPreference(this).saveTempUserData(AppConstant.tempUserProfileData!!)
        } catch (e: Exception) {
        }

        // The static listener and views are cleared only if they still point at this instance. A
        // newer MainActivity that already replaced them keeps its own references.
        unregisterReceiver(receiver)
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        if (navView === findViewById<BottomNavigationView>(R.id.nav_view)) {
            navView = null
        }
        if (linearProgress === findViewById<LinearProgressIndicator>(R.id.linear_progress)) {
            linearProgress = null
        }
        AppConstant.deleteCache(this)
        Log.e("mainFunctionsMainActivity", "==onDestroy")
        super.onDestroy()
    }

    /**
     * Fetches one competition's details, using user id "0" when logged out. It inserts the result
     * into HomeFragment.competitionList and stores that entry as JSON through setCompitationData.
     */
    private fun getCompetitionComments(competitionId: Int) {
        Log.e("competition", "competitionId:- $competitionId")
        if (loading.isShowing == false)
            loading.show()

        var compitationPosition = 0
        val user_id = if (AppPreference(this@MainActivity).getIsLogin()) {
            AppPreference(this@MainActivity).getUserData()!!.id
        } else ("0")
        restInterface!!.getCompetitionDetail(competitionId.toString(), user_id)
            .enqueue(RestCallback(this@MainActivity, object : RestCallback.OnResponseListener<SingleCompetitionDataMode> {
                override fun onSuccess(body: SingleCompetitionDataMode) {
                    loading.dismiss()

                    if (body.status.equals("success", true)) {
                        body.data?.let {

                            // add(i, it) inserts before the matching entry, so the fetched copy
                            // sits at i and the older entry moves to i + 1.
                            for (i in 0 until HomeFragment.competitionList.size) {
                                if (HomeFragment.competitionList.get(i).id == competitionId) {
                                    HomeFragment.competitionList.add(i, it)
                                    compitationPosition = i
                                    compitationisexixt = true
                                    break
                                }
                            }

                            Log.d("IS_COMPETITION_CMT", IS_COMPETITION_CMT.toString())
                            // When no entry matches, the result goes to index 0 unless
                            // IS_COMPETITION_CMT is set. In that case nothing is inserted, the
                            // list must already hold at least one entry for get(0) below, and the
                            // flag is cleared.
                            if (!compitationisexixt) {
                                compitationPosition = 0
                                if (!IS_COMPETITION_CMT) {
                                    HomeFragment.competitionList.add(0, it)
                                }
                                IS_COMPETITION_CMT = false
                            }

                            Log.d(
                                "competitionListsize", HomeFragment.competitionList.size.toString()
                            )

                            AppPreference(applicationContext).setCompitationData(
                                Gson().toJson(
                                    HomeFragment.competitionList.get(
                                        compitationPosition
                                    )
                                )
                            )
                        }?:run{
                            loading.dismiss()
                            Snackbar.make(findViewById<ConstraintLayout>(R.id.container), body.message, Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        loading.dismiss()
                        Snackbar.make(findViewById<ConstraintLayout>(R.id.container), body.message, Snackbar.LENGTH_SHORT)
                            .show()
                    }
                }

                override fun onError(error: String) {
                    loading.dismiss()
                }

                override fun onUnauthorized(error: String) {
                    loading.dismiss()
                    Snackbar.make(findViewById<ConstraintLayout>(R.id.container), error, Snackbar.LENGTH_SHORT).show()
                    MainActivity().reLogin(this@MainActivity)
                }
            }))
    }

    var ansPositionDeeplink: Int = 0
    /**
     * Video and image answer types skip routing. A null type also passes, because null equals
     * neither name. The order is: own-profile reel, then answer id, then competition comment or
     * like, then follow, then competition redirection. The first match wins.
     */
    private fun sendIntentToCompetitionScreen() {
        Log.d("sendIntentToCompetitionScreen", "" + publicQuestionAnswerType)

        // Video and image answers are not redirected from here
        if (!publicQuestionAnswerType.equals(QuestionTypes.SHORT_VIDEO.ansTypeName, true)
            && !publicQuestionAnswerType.equals(QuestionTypes.IMAGE_GIF.ansTypeName, true)
        ) {
            if (notificationToOwnProfileReel) {
                ANSWER_ID_FROM_NOTIFICATION_4_OWN_PROFILE_REEL = answerId
                // Selecting the profile tab runs the listener's profile branch, which includes its
                // login check.
                navView?.selectedItemId = R.id.navigation_profile
            } else if (answerId != 0) {
                ANSWER_ID_FROM_NOTIFICATION_4_FOR_YOU = answerId
                if (IS_ENTRY_LIKE || isNewComment) {
                    if (isNewComment) {
                        IS_REEL_CMT = true
                    }
                    AppConstant.REEL_FROM_NOTIFICATION = true
                    loadFragment(MainReelsFragment(), false)
                } else if (isNewEntry) {
                    AppConstant.REEL_FROM_NOTIFICATION = true
                    loadFragment(MainReelsFragment(), false)
                }
            } else if (IS_COMPETITION_CMT == true || IS_ENTRY_LIKE) {
                ANSWER_ID_FROM_NOTIFICATION = answerId
                Log.d("competitionListsize", HomeFragment.competitionList.size.toString())
                loadFragment(MainReelsFragment(), false)
            } else if (follow_id != 0) {
                // Reels are loaded underneath, then the other user's profile opens on top with the
                // follow id as a string.
                loadFragment(MainReelsFragment(), false)
                var intent = Intent(this, OtherUserProfileScreen::class.java)
                intent.putExtra("user_id", follow_id.toString())
                startActivity(intent)
            } else if (IS_COMPETITION_REDIRECTION) {
                // A null competitionId throws at `!!`, and a non-numeric one throws
                // NumberFormatException at toInt.
                loadFragment(MainReelsFragment(), false)
                var intent = Intent(this, EnterCompetition::class.java)
                // EnterCompetition reads the id as an Int
                intent.putExtra("competition_id", competitionId!!.toInt())
                startActivity(intent)
            }
        }
    }

    /**
     * Opens VideoDetails with response_type 1 for short videos or 0 for images/GIFs, or
     * CompetitionDetails otherwise. Before that it searches the competition at the given position
     * for the answer whose participate_id matches answerId.
     */
    private fun sendIntentToCompetitionScreenVideoUpload(compitationPosition: Int) {


        if (publicQuestionAnswerType.equals(QuestionTypes.SHORT_VIDEO.ansTypeName, true)) {
            if (HomeFragment.competitionList[compitationPosition].id == competitionId!!.toInt()) {
                for (x in 0 until HomeFragment.competitionList[compitationPosition].competitionResponce?.size!!) {
                    for (y in 0 until HomeFragment.competitionList[compitationPosition].competitionResponce?.get(
                        x
                    )?.answers?.size!!
                    ) {
                        // break ends only the inner loop. The outer loop continues, so a match in
                        // a later response replaces the index. If the competition id does not
                        // match, ansPositionDeeplink keeps its previous value, which starts at 0.
                        if (HomeFragment.competitionList[compitationPosition].competitionResponce?.get(
                                x
                            )?.answers!![y].participate_id.toInt() == answerId
                        ) {
                            ansPositionDeeplink = y
                            break
                        }
                    }
                }
            }
            val intent = Intent(applicationContext, VideoDetails::class.java)
            intent.putExtra("response_type", 1)
            intent.putExtra("Position", compitationPosition)
            intent.putExtra("answer_id", answerId)
            intent.putExtra("top_position", ansPositionDeeplink)
            startActivity(intent)
        } else if (publicQuestionAnswerType.equals(QuestionTypes.IMAGE_GIF.ansTypeName, true)) {
            if (HomeFragment.competitionList[compitationPosition].id == competitionId!!.toInt()) {
                for (x in 0 until HomeFragment.competitionList[compitationPosition].competitionResponce?.size!!) {
                    for (y in 0 until HomeFragment.competitionList[compitationPosition].competitionResponce?.get(
                        x
                    )?.answers?.size!!
                    ) {
                        if (HomeFragment.competitionList[compitationPosition].competitionResponce?.get(
                                x
                            )?.answers!![y].participate_id.toInt() == answerId
                        ) {
                            ansPositionDeeplink = y
                            break
                        }
                    }
                }
            }
            val intent = Intent(applicationContext, VideoDetails::class.java)
            intent.putExtra("response_type", 0)
            intent.putExtra("Position", compitationPosition)
            intent.putExtra("answer_id", answerId)
            intent.putExtra("top_position", ansPositionDeeplink)
            startActivity(intent)
        } else {
            val intent = Intent(this, CompetitionDetails::class.java)
            intent.putExtra("IS_FROM_NOTIFICATION", true)
            intent.putExtra("is_competition_cmt", isCommentOpen)
            intent.putExtra("answer_id", answerId)
            intent.putExtra("Position", compitationPosition)
            intent.putExtra("is_new_comment", isNewComment)
            intent.putExtra("is_new_entry", isNewEntry)
            intent.putExtra("is_entry_like", IS_ENTRY_LIKE)
            // AppConstant.SCREEN_COMES is set to 1 before CompetitionDetails starts.
            AppConstant.SCREEN_COMES = 1
            startActivity(intent)
        }
    }

    /**
     * Uses only its context argument. It clears the login flag and starts LandingScreen with the
     * registration and callback extras, without finishing anything.
     */
    public fun reLogin(context: Activity) {
        AppPreference(context).setIsLogin(false)
        val intent = Intent(context, LandingScreen::class.java)
        intent.putExtra("from_screen", "registration")
        intent.putExtra("callback", true)
        context.startActivity(intent)

    }

    override fun onPause() {

        super.onPause()
    }

    /**
     * Set by setEndTimer. The Yes and Done handlers cancel it so that the automatic hide does not
     * run after the user has closed the overlay.
     */
    var endTimerUpload: CountDownTimer? = null

    /**
     * Clears PostCompetitionBase.filePart and shows the upload overlay before any checks, so the
     * overlay appears even when the intent is not a CompatitionAnswer one. In that case no click
     * handlers are set.
     */
    fun startUpload() {
        PostCompetitionBase.filePart.clear()
        Log.e("startUploadji==", "964")

        val layout = findViewById<RelativeLayout>(R.id.layout_upload)
        layout?.visibility = View.VISIBLE
        // The null-safe equals gives false for a missing from extra.
        if (intent?.getStringExtra("from")
                .equals("CompatitionAnswer", true) && intent?.getSerializableExtra("list") != null
        ) {
            val answerList = intent?.getSerializableExtra("list") as ArrayList<QuestionData>
            val compatition_id = intent?.getStringExtra("compatition_id")
            val entered_by = intent?.getStringExtra("entered_by")
            val video_type_id = intent?.getIntExtra("video_type_id", 0)
            val website_url = intent?.getStringExtra("website_url")
            val music_id = intent?.getStringExtra("music_id")
            val isPublicQuestion: Boolean = intent.getBooleanExtra("publicQuestion", false)
            val public_question_answer_type = intent.getStringExtra("answers_type")
            // A non-empty website url sends competition id "0". Otherwise the compatition_id extra
            // is used.
            val finalCompid = if (!website_url.isNullOrEmpty()) {
                "0"
            } else {
                compatition_id
            }
            // A missing website_url extra makes the !! below throw (no music picked sends none).
            // The catch then clears isUploadInProgress and no upload starts.
            if (!finalCompid.isNullOrEmpty() && !entered_by.isNullOrEmpty() && answerList.isNotEmpty()) {
                Log.e("startUploadji==", "972")
                try {
                    // Runs on the main thread. The compression inside blocks it until runBlocking
                    // returns.
                    doSubmitAnswers(
                        answerList,
                        finalCompid!!,
                        entered_by!!,
                        music_id.orEmpty(),
                        website_url!!
                    )

                } catch (e: Exception) {
                    Log.e("startUploadji==", "979" + e.toString())
                    isUploadInProgress = false
                }
            }
            findViewById<ImageView>(R.id.ivClose).setOnClickListener { }

            // Stops the auto-hide timer and hides the overlay.
            findViewById<TextView>(R.id.tvYes).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    endTimerUpload?.cancel()
                    val layout = findViewById<RelativeLayout>(R.id.layout_upload)
                    layout.visibility = View.GONE
                }

            })
            // Hides only the close-confirmation card, and only when it is visible. The overlay
            // stays up.
            findViewById<TextView>(R.id.tvCancel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (findViewById<CardView>(R.id.cv_close_dialog).visibility
                        == View.VISIBLE
                    ) {
                        findViewById<CardView>(R.id.cv_close_dialog).visibility =
                            View.GONE

                    }
                }

            })
            findViewById<CheckBox>(R.id.chb_dont_show_again).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Stores the inverse of the checkbox, so a checked "don't show again" is saved
                    // as false.
                    AppPreference(applicationContext).setShowScreenOverlyCancelDialog(!findViewById<CheckBox>(R.id.chb_dont_show_again).isChecked)
                }
            })


            // Hides the overlay and switches to the profile tab, but only while the activity's
            // intent is still a CompatitionAnswer one.
            findViewById<ImageView>(R.id.ivDone).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (intent?.getStringExtra("from").equals("CompatitionAnswer", true)) {
                        endTimerUpload?.cancel()
                        val layout = findViewById<RelativeLayout>(R.id.layout_upload)
                        layout.visibility = View.GONE
                        navView?.selectedItemId = R.id.navigation_profile
                    }
                }

            })
        }

    }

    /**
     * Sets the overlay thumbnail from the first image or video answer in list order, compresses
     * every video answer and repoints it to the compressed file, then starts UploadTimer with the
     * answers.
     */
    @Throws(InterruptedException::class)
    private fun doSubmitAnswers(
        answersList: ArrayList<QuestionData>,
        compatition_id: String,
        entered_by: String,
        music_id: String,
        website_url: String
    ) {

        var isThumbnailSet = false
        val videoTypePositionList = ArrayList<Int>()
        val fa = FirebaseAnalytics.getInstance(this)

        for (loop in 0 until answersList.size) {

            // Answers whose answers object is null are skipped entirely and add no video position.
            answersList[loop].answers?.let { ans ->

                if (answersList[loop].answer_type == QuestionTypes.IMAGE_GIF.ansTypeName) {
                    val file = File(answersList[loop].answers!!.answer_image)
                    if (!isThumbnailSet) {
                        Glide.with(this)
                            .load(file)
                            .apply(bitmapTransform(RoundedCorners(20)))
                            .into(findViewById<ImageView>(R.id.ivThumbNail))
                        isThumbnailSet = true
                    }
                }

                if (answersList[loop].answer_type == QuestionTypes.SHORT_VIDEO.ansTypeName) {

                    // Maps each compressed-video index back to its position in answersList, which
                    // the transcoder callback uses later.
                    videoTypePositionList.add(loop)
                    val file = File(answersList[loop].answers!!.answer_video)
                    if (!isThumbnailSet) {
                        Glide.with(this)
                            .load(file)
                            .apply(bitmapTransform(RoundedCorners(20)))
                            .into(findViewById<ImageView>(R.id.ivThumbNail))
                        isThumbnailSet = true
                    }
                }

            }
        }

        // Set before compression begins. It is cleared by setEndTimer, or by the catch in
        // startUpload when this method throws.
        isUploadInProgress = true
        val startTime = System.currentTimeMillis()

        // Compress the selected videos and point the answers to the compressed files
        runBlocking {
            val outputDir = cacheDir
            val outputUri = null

            val videoList = mutableListOf<CompressVideo>()
            for (i in 0 until videoTypePositionList.size) {

                val compressVideo = CompressVideo(
                    answersList[videoTypePositionList[i]].id,
                    File(answersList[videoTypePositionList[i]].answers!!.answer_video),
                    outputDir,
                    outputUri,
                    VideoQuality.MEDIUM,
                    0,
                    10.0
                )

                videoList.add(compressVideo)
            }
            MultipleVideoTranscoder.transcode(videoList, object : MultipleVideoTranscoder.MultipleTranscodeListener{
                override fun onStatusUpdateListener(index: Int) {
                    Log.e("VideoCompressor","Index==>"+index)
                    // Paths are rewritten only when the callback reports the last index. With
                    // three videos, index 2 rewrites all three. A video whose newFile is null
                    // keeps its original path.
                    if (videoList.size-1 == index) {
                        videoList.forEachIndexed { position, compressVideo ->
                            compressVideo.newFile?.let {
                                answersList[videoTypePositionList[position]].answers!!.answer_video = it.absolutePath
                            }
                        }
                    }

                }

            }, 0.50)
        }
        Log.i("VideoCompressor", "Took " + (System.currentTimeMillis() - startTime) + " ms")

        // Swaps the progress view for the compressing view while UploadTimer counts down.
        findViewById<RelativeLayout>(R.id.rlProgress).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlCompressingVideo).visibility = View.VISIBLE

        // The duration is 2500 ms per video with 1000 ms ticks. Three videos give 7500 ms. No
        // videos give 0 ms, and CountDownTimer then calls onFinish at once from start().
        val timer: CountDownTimer = UploadTimer(
            (videoTypePositionList.size * 2500).toLong(),
            1000,
            this@MainActivity,
            compatition_id,
            music_id,
            entered_by,
            answersList,
            website_url,
            fa,
            videoTypePositionList
        )
        timer.start()

    }

    /**
     * Waits 3 seconds, ignoring the ticks, then shows the boost dialog for the given submission.
     * The timer is not kept, so it cannot be cancelled.
     */
    internal fun startBoostDialogTimer(data: SubmitBoostVideoModel) {
        object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {

                BoostVideo(this@MainActivity).showBoostDialog(data)

            }
        }.start()

    }


    /**
     * Shows the percentage, and at 100 switches to the nearly-done text. At 100 it also clears the
     * cached profile data in memory and in preferences. That makes the `!!` in onDestroy throw
     * later, so its catch skips writing old data back.
     */
    override fun onProgressUpdate(percentage: Int) {

        findViewById<TextView>(R.id.tvProgress).text = "$percentage%"
        if (percentage == 100) {
            findViewById<TextView>(R.id.tvProgress).text = getString(R.string.nearly_done)

            try {
                Log.e(
                    "TAGGG",
                    "okhttp Check POSI Calling LOCAL Write 2 "
                )
                AppConstant.tempUserProfileData = null
                AppPreference(this).saveTempUserData(null)
            } catch (e: Exception) {
            }


        }


    }

    /**
     * true always shows the bar. false hides it only while AppConstant.APICalling is false.
     * Nothing happens while linearProgress is null, which is before setup or after onDestroy
     * clears it.
     */
    fun setLoadingShow(showLoading: Boolean) {

        if (linearProgress != null) {
            if (showLoading) linearProgress?.visibility = View.VISIBLE
            else {
                if (!AppConstant.APICalling) linearProgress?.visibility = View.GONE
            }
        }
    }

    /**
     * loadGIF is passed to Glide as the resource to show on the done icon. The upload is marked
     * finished and the progress views are hidden. Six seconds later the overlay is hidden, unless
     * the close-confirmation card is visible.
     */
    fun setEndTimer(loadGIF: Int) {
        isUploadInProgress = false
        findViewById<ProgressWheel>(R.id.pbLoading).visibility = View.GONE
        findViewById<TextView>(R.id.tvProgress).visibility = View.GONE
        findViewById<ImageView>(R.id.ivDone).visibility = View.VISIBLE
        Glide.with(this)
            .load(loadGIF)
            .into(findViewById<ImageView>(R.id.ivDone));


        endTimerUpload = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                try {
                    val cvCloseDialog: CardView = findViewById(R.id.cv_close_dialog)
                    if (cvCloseDialog.visibility != View.VISIBLE) {
                        val layout = findViewById<RelativeLayout>(R.id.layout_upload)
                        layout.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Log.e("setEndTimerji", "1264" + e.toString())
                    e.printStackTrace()
                }
            }
        }
        endTimerUpload!!.start()

    }

    /**
     * Static state shared with other classes. It outlives any one MainActivity instance within the
     * process.
     */
    companion object {

        /**
         * Set by sendIntentToCompetitionScreen for the own-profile and for-you routes. 0 means no
         * answer was passed.
         */
        var ANSWER_ID_FROM_NOTIFICATION_4_OWN_PROFILE_REEL: Int = 0
        var notificationToOwnProfileReel = false
        var ANSWER_ID_FROM_NOTIFICATION_4_FOR_YOU: Int = 0

        /**
         * Overwritten with answerId in the comment/like branch of sendIntentToCompetitionScreen.
         */
        var ANSWER_ID_FROM_NOTIFICATION: Int = 111111111
        var IS_ENTRY_LIKE: Boolean = false
        var IS_REEL_CMT: Boolean = false
        var IS_COMPETITION_CMT: Boolean = false
        var isDeepLinkCompitationID = ""
        var isDeepLinkAnswerID = ""
        var isDeepLinkUserProfileID = ""
        var IS_COMPETITION_REDIRECTION: Boolean = false
        /**
         * Read in setUpBottomNavigationview to show reels or the profile tab first.
         */
        var isComefromIntent: Boolean = false

        /**
         * Created without a value, so the observer in onCreate receives nothing until some class
         * sets it. Setting true requests an interstitial.
         */
        var IS_AD_CONTINUE = MutableLiveData<Boolean>()

        /**
         * Both views are set in setUpBottomNavigationview and cleared in onDestroy only while they
         * still belong to that instance.
         */
        var linearProgress: LinearProgressIndicator? = null
        var navView: BottomNavigationView? = null
        /**
         * True while answers are being compressed or uploaded.
         */
        public var isUploadInProgress = false
    }

    /**
     * Filled from the answers_type extra. A missing extra makes it null, which
     * sendIntentToCompetitionScreen treats as a non-video, non-image type.
     */
    private var publicQuestionAnswerType: String? = ""
    private var competitionId: String? = ""
    /**
     * Starts as a blank Fragment so that onActivityResult has something to reload before any tab
     * has been loaded.
     */
    private var currentFragment: Fragment = Fragment()

}
