/*
 * Shows another user's profile. init reads the user id from the intent extras and requests that
 * user's profile page; the reply fills the counters, bio, name, picture, follow label and social
 * buttons. The reply's video list is stored in the companion's userProfileData and in
 * AppConstant.reelsVideos. A two-tab ViewPager2 holds a videos fragment and a report fragment, and
 * the videos fragment asks for later pages through onNextPageScroll. Follow, menu and share stay
 * inactive until a successful load sets answer_userArray, and the companion reLoad flag makes
 * onResume repeat the request.
 */
package com.brimetra.new_profile.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.LabeledIntent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.model.AnswerData
import com.brimetra.model.AnswerUserData
import com.brimetra.model.FollowUnfollowResponse
import com.brimetra.model.MyCompetitionResponce
import com.brimetra.model.UserProfileData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.UserProfileBottomSheetFragment
import com.brimetra.new_profile.followers.Followers
import com.brimetra.new_profile.following.Following
import com.brimetra.new_profile.fragments.MyVideosFregment
import com.brimetra.new_profile.fragments.OwnProfileFragment
import com.brimetra.new_profile.fragments.UserReportFragment
import com.brimetra.new_profile.likes.Likes
import com.brimetra.profile.activities.models.SocialMediaObject
import com.brimetra.receiver.NetworkReceiver
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ImageHelper

import de.hdodenhof.circleimageview.CircleImageView

import unnamed.CompetitionResponse

/**
 * Serves as the connectivity listener, the click listener for every social button, and the
 * callback target of the videos fragment. The videos fragment receives this activity in its
 * constructor.
 */
class OtherUserProfileScreen : AppCompatActivity(), NetworkReceiver.ConnectivityReceiverListener,
    View.OnClickListener,
    MyVideosFregment.OnRecyclerViewCallBacks {
    /**
     * Created in onCreate before init runs. It is shown only for a first-time load when it is not
     * already showing; every other load uses the bottomloading view instead.
     */
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Built in onCreate, before init starts the first request. Every request dereferences it with
     * !!, so no load or follow may start before onCreate.
     */
    private var restInterface: RestInterface? = null

    /**
     * Registered in onCreate for connectivity broadcasts. onResume makes this activity the
     * receiver's static listener.
     */
    val receiver = NetworkReceiver()
    /**
     * Read from the "Position" extra, but only when the bundle carries a user_id.
     */
    var position: Int = 0
    /**
     * Profile of the viewed user, taken from body.data.userprofile after each successful load.
     * While it is null, the follow, menu and share handlers do nothing. A successful follow or
     * unfollow changes its user_follow_status in place, with no reload.
     */
    var answer_userArray: AnswerUserData? = null
    /** The follower count last loaded, which a follow or unfollow changes by one. */
    private var followers = 0

    /**
     * Handed to the videos fragment when the fragment is constructed.
     */
    val answerVideosList: ArrayList<AnswerData> = arrayListOf()
    /**
     * One instance lives as long as the activity, and MyPageAdapter returns it for tab 0.
     * Rebuilding the adapter therefore reuses this fragment. The load code pushes page numbers and
     * the loading state into it.
     */
    private val myVideosFregment = MyVideosFregment(false,this,answerVideosList)
    /**
     * The single instance that MyPageAdapter returns for every position other than 0.
     */
    private val userReportFragment = UserReportFragment()

    /**
     * Index of the tab selected last, written by the page-change callback set up in
     * setViewPageAdapter.
     */
    var oldPosition: Int = 0
    /**
     * Starts as "0" and is replaced by the "user_id" extra whenever the intent has extras. The
     * followers, following and likes screens receive this value.
     */
    var userID: String? = "0"
    /**
     * The page number sent as "page". It starts at 1, and onNextPageScroll overwrites it with the
     * page the fragment asks for.
     */
    var PageSize: Int? = 1


    /**
     * Raw profile links copied from the server reply. An empty string hides the matching button in
     * configureSocialMediaButton.
     */
    var txtTiktokLink = ""
    var txtInstagramLink = ""
    var txtFacebookLink = ""
    var txtTwitterLink = ""
    var txtYoutubeLink = ""
    var txtEtsyLink = ""
    var txtTelegramLink = ""
    var txtMojLink = ""
    /**
     * Rebuilt by ConfigureSocialMedia after every successful load. It is cleared first, so it ends
     * with one entry for each of the eight buttons and no duplicates.
     */
    val AllSocialMediaProfiles = ArrayList<SocialMediaObject>()

    /**
     * Base URLs that checkEmpty strips from the stored links. Each one is passed to
     * SocialMediaObject together with the stripped remainder, and onClick joins the two again.
     */
    var txtTiktokURL = "https://www.tiktok.com/@"
    var txtInstagramURL = "https://www.instagram.com/"
    var txtFacebookURL = "https://www.facebook.com/"
    var txtTwitterURL = "https://twitter.com/"
    var txtYoutubeURL = "https://www.youtube.com/@"
    var txtEtsyURL = "https://www.etsy.com/shop/"
    var txtTelegramURL = "https://t.me/"
    var txtMojURL = "https://mojapp.in/@"

    /**
     * Companion state is shared by every instance of this activity and outlives each one.
     * fromScreen is overwritten in init whenever the intent has extras.
     */
    companion object {
        var isComefromIntent = false
        /**
         * When onResume finds it true, it clears the flag and requests the profile again.
         */
        var reLoad: Boolean = false
        /**
         * Replaced by the video list of each successful reply. Whether it is empty decides which
         * name is shown.
         */
        var userProfileData = arrayListOf<CompetitionResponse>()
        var fromScreen: Int? = 0
    }

    /**
     * The layout is set first, then the receiver, the loader and the REST interface. The order
     * matters because init starts a request that uses both loading and restInterface.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_otheruser_profile)
        val layoutProgress = findViewById<RelativeLayout>(R.id.layoutProgress)
        layoutProgress.setVisibility(View.GONE)
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        loading = BrimetraLoaderDialog(this@OtherUserProfileScreen)
        restInterface = RestClient.getClient(this@OtherUserProfileScreen)
            .create(RestInterface::class.java)

        init()

        // This global flag is set to true each time the screen is created.
        AppConstant.IS_OTHERUSER_COMPITATION = true

    }

    /**
     * Switches the shared layout to the other-user variant: edit is hidden, and follow and back
     * are shown. It then reads the extras and wires the click handlers.
     */
    private fun init() {
        findViewById<TextView>(R.id.tvEditProfile).setVisibility(View.GONE)
        findViewById<TextView>(R.id.tvFollow).setVisibility(View.VISIBLE)
        findViewById<ImageButton>(R.id.ibtnBack).setVisibility(View.VISIBLE)

        val bundle = intent.extras
        if (bundle != null) {
        // getInt returns 0 when "from_screen" is absent, so only an explicit 1 turns on the
        // MainActivity return path.
        userID = bundle.getString("user_id")
        fromScreen = bundle.getInt("from_screen")
        Log.e("---fromScreen---",fromScreen.toString())

            // A String extra is Serializable, so this branch runs whenever "user_id" was put into
            // the intent. The first load and the follow, menu and share handlers are set up only
            // in that case.
            if (bundle.getSerializable("user_id") != null) {
                position = bundle.getInt("Position")
                // The shared reels list is emptied before the first request, which later replaces
                // it with this user's videos.
                AppConstant.reelsVideos.clear()
                getUserProfileData(userID!!, PageSize!!, true)

                findViewById<LinearLayout>(R.id.llFollow).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Follow, the menu and share wait for a successful profile load.
                        if (answer_userArray != null) FollowUnFollowUser()
                    }

                })

                findViewById<ImageView>(R.id.ivMenu).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The elvis return ends the click early while the profile has not loaded,
                        // so the sheet never gets a null profile.
                        var userProfileBottomSheetFragment = UserProfileBottomSheetFragment(answer_userArray ?: return)
                        userProfileBottomSheetFragment.show(supportFragmentManager, "")
                    }

                })

                findViewById<ImageView>(R.id.ivProfileShare).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        if (answer_userArray != null) shareProfile()
                    }

                })
            }

        }

        // The back button goes through onBackPressed, so the from_screen rule applies to it as
        // well.
        findViewById<ImageButton>(R.id.ibtnBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onBackPressed()
            }

        })

        // The followers, following and likes screens use userID rather than the loaded profile, so
        // these taps work even before the load finishes.
        findViewById<LinearLayout>(R.id.llFollowers).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                var intent = Intent(this@OtherUserProfileScreen,Followers::class.java)
                intent.putExtra("user_id",userID)
                startActivity(intent)
            }

        })

        findViewById<LinearLayout>(R.id.llFollowing).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                var intent = Intent(this@OtherUserProfileScreen,Following::class.java)
                intent.putExtra("user_id",userID)
                startActivity(intent)
            }

        })

        findViewById<LinearLayout>(R.id.llLikes).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                var intent = Intent(this@OtherUserProfileScreen,Likes::class.java)
                intent.putExtra("user_id",userID)
                startActivity(intent)
            }

        })
    }
    /**
     * For each of the eight links, a non-empty value shows the button with the enabled background
     * and a white icon, and an empty value hides it. Afterwards ConfigureSocialMedia gives every
     * button its tag and listener. A successful load calls this only when followers, following and
     * likes are all present.
     */
    fun configureSocialMediaButton(){
        if (txtTiktokLink.isEmpty() == false) {
            findViewById<ImageView>(R.id.btntiktok).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.btntiktok).setBackground(getResources().getDrawable(R.drawable.social_rounded_enable))
            findViewById<ImageView>(R.id.btntiktok).setImageDrawable(getResources().getDrawable(R.drawable.tiktok_white))

        }
        else {
            // Only the first two platforms also switch to the disabled background before they are
            // hidden; the others are only set to GONE.
            findViewById<ImageView>(R.id.btntiktok).setBackground(getResources().getDrawable(R.drawable.social_rounded_disable))
            findViewById<ImageView>(R.id.btntiktok).setVisibility(View.GONE)
        }

        //Instagram
        if (txtInstagramLink.isEmpty() == false) {
            findViewById<ImageView>(R.id.btninstagram).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.btninstagram).setBackground(getResources().getDrawable(R.drawable.social_rounded_enable))
            findViewById<ImageView>(R.id.btninstagram).setImageDrawable(getResources().getDrawable(R.drawable.instagram_white))
        }
        else {
            findViewById<ImageView>(R.id.btninstagram).setBackground(getResources().getDrawable(R.drawable.social_rounded_disable))
            findViewById<ImageView>(R.id.btninstagram).setVisibility(View.GONE)
        }

        //Facebook
        if (txtFacebookLink.isEmpty() == false) {
            findViewById<ImageView>(R.id.btnfacebook).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.btnfacebook).setBackground(getResources().getDrawable(R.drawable.social_rounded_enable))
            findViewById<ImageView>(R.id.btnfacebook).setImageDrawable(getResources().getDrawable(R.drawable.facebook_white))
        }
        else {
            findViewById<ImageView>(R.id.btnfacebook).setVisibility(View.GONE)
        }

        //Twitter
        if (txtTwitterLink.isEmpty() == false) {
            findViewById<ImageView>(R.id.btntwitter).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.btntwitter).setBackground(getResources().getDrawable(R.drawable.social_rounded_enable))
            findViewById<ImageView>(R.id.btntwitter).setImageDrawable(getResources().getDrawable(R.drawable.twitter_white))
        }
        else {
            findViewById<ImageView>(R.id.btntwitter).setVisibility(View.GONE)
        }

        //Youtube
        if (txtYoutubeLink.isEmpty() == false) {
            findViewById<ImageView>(R.id.btnyoutube).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.btnyoutube).setBackground(getResources().getDrawable(R.drawable.social_rounded_enable))
            findViewById<ImageView>(R.id.btnyoutube).setImageDrawable(getResources().getDrawable(R.drawable.youtube_white))
        }
        else {
            findViewById<ImageView>(R.id.btnyoutube).setVisibility(View.GONE)
        }

        //Etsy
        if (txtEtsyLink.isEmpty() == false) {
            findViewById<ImageView>(R.id.btnetsy).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.btnetsy).setBackground(getResources().getDrawable(R.drawable.social_rounded_enable))
            findViewById<ImageView>(R.id.btnetsy).setImageDrawable(getResources().getDrawable(R.drawable.etsy_white))
        }
        else {
            findViewById<ImageView>(R.id.btnetsy).setVisibility(View.GONE)
        }

        if (txtMojLink.isEmpty() == false) {
            findViewById<ImageView>(R.id.btnmoj).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.btnmoj).setBackground(getResources().getDrawable(R.drawable.social_rounded_enable))
            findViewById<ImageView>(R.id.btnmoj).setImageDrawable(getResources().getDrawable(R.drawable.moj_white))
        }
        else {
            findViewById<ImageView>(R.id.btnmoj).setVisibility(View.GONE)
        }


        //Telegram
        if (txtTelegramLink.isEmpty() == false) {
            findViewById<ImageView>(R.id.btntelegram).setVisibility(View.VISIBLE)
            findViewById<ImageView>(R.id.btntelegram).setBackground(getResources().getDrawable(R.drawable.social_rounded_enable))
            findViewById<ImageView>(R.id.btntelegram).setImageDrawable(getResources().getDrawable(R.drawable.telegram_white))
        }
        else {
            findViewById<ImageView>(R.id.btntelegram).setVisibility(View.GONE)
        }

        ConfigureSocialMedia()
    }

    /**
     * Builds one SocialMediaObject for each platform, stores it in the button's tag and in
     * AllSocialMediaProfiles, and sets this activity as the listener. Hidden buttons also get a
     * listener, but a GONE view receives no touches.
     */
    private fun ConfigureSocialMedia(){
        //AllSocialMediaProfiles
        AllSocialMediaProfiles.clear()

        //TikTok
        var social = SocialMediaObject(
            getString(R.string.tiktok),
            txtTiktokURL,
            checkEmpty(true,txtTiktokLink,txtTiktokURL),
            R.drawable.tiktok_white
        )
        // onClick reads this tag back to build the address it opens.
        findViewById<ImageView>(R.id.btntiktok).tag = social
        findViewById<ImageView>(R.id.btntiktok).setOnClickListener(this)
        AllSocialMediaProfiles.add(social)

        //Instagram
        social = SocialMediaObject(
            getString(R.string.instagram),
            txtInstagramURL,
            checkEmpty(true,txtInstagramLink,txtInstagramURL),
            R.drawable.instagram_white
        )
        findViewById<ImageView>(R.id.btninstagram).tag = social
        findViewById<ImageView>(R.id.btninstagram).setOnClickListener(this)
        AllSocialMediaProfiles.add(social)

        //Facebook
        social = SocialMediaObject(
            getString(R.string.facebook),
            txtFacebookURL,
            checkEmpty(false,txtFacebookLink,txtFacebookURL),
            R.drawable.facebook_white
        )
        AllSocialMediaProfiles.add(social)
        findViewById<ImageView>(R.id.btnfacebook).tag = social
        findViewById<ImageView>(R.id.btnfacebook).setOnClickListener(this)

        //Twitter
        social = SocialMediaObject(
            getString(R.string.twitter),
            txtTwitterURL,
            checkEmpty(false,txtTwitterLink,txtTwitterURL),
            R.drawable.twitter_white
        )
        AllSocialMediaProfiles.add(social)
        findViewById<ImageView>(R.id.btntwitter).tag = social
        findViewById<ImageView>(R.id.btntwitter).setOnClickListener(this)


        //Youtube
        social = SocialMediaObject(
            getString(R.string.youtube),
            txtYoutubeURL,
            checkEmpty(false,txtYoutubeLink,txtYoutubeURL),
            R.drawable.youtube_white
        )
        AllSocialMediaProfiles.add(social)
        findViewById<ImageView>(R.id.btnyoutube).tag = social
        findViewById<ImageView>(R.id.btnyoutube).setOnClickListener(this)

        //Etsy
        social = SocialMediaObject(
            getString(R.string.etsy),
            txtEtsyURL,
            checkEmpty(false,txtEtsyLink,txtEtsyURL),
            R.drawable.etsy_white
        )
        AllSocialMediaProfiles.add(social)
        findViewById<ImageView>(R.id.btnetsy).tag = social
        findViewById<ImageView>(R.id.btnetsy).setOnClickListener(this)


        //Telegram
        social = SocialMediaObject(
            getString(R.string.telegram),
            txtTelegramURL,
            checkEmpty(false,txtTelegramLink,txtTelegramURL),
            R.drawable.telegram_white
        )
        AllSocialMediaProfiles.add(social)
        findViewById<ImageView>(R.id.btntelegram).tag = social
        findViewById<ImageView>(R.id.btntelegram).setOnClickListener(this)


        //Moj
        social = SocialMediaObject(
            getString(R.string.moj),
            txtMojURL,
            checkEmpty(false,txtMojLink,txtMojURL),
            R.drawable.moj_white
        )
        AllSocialMediaProfiles.add(social)
        findViewById<ImageView>(R.id.btnmoj).tag = social
        findViewById<ImageView>(R.id.btnmoj).setOnClickListener(this)
    }

    // Strips the base URL from the stored link, leaving only the user name part
    private fun checkEmpty(isInsta: Boolean, txtSocialLink: String, txtSocialURL: String): String {
        var tempStr = ""
        if (txtSocialLink.isEmpty()) {
            tempStr = ""
        }
        else {
            tempStr = txtSocialLink.replace(txtSocialURL, "", false)
        }
        if (tempStr.isEmpty()) {
            tempStr = if (isInsta) {
                ""
            }
            else {
                ""
            }
        }
        return tempStr
    }

    /**
     * Shares plain text made of AppConstant.shareProfileURL followed by the viewed user's id. The
     * send intent is wrapped in a chooser, and the chooser's initial-intents extra is an empty
     * array. The share click calls this only after answer_userArray is set.
     */
    private fun shareProfile(){
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, AppConstant.shareProfileURL + answer_userArray?.id.toString())
        sendIntent.type = "text/plain"

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type="text/plain"

        val shareIntentSeller = Intent.createChooser(sendIntent, resources.getString(R.string.share_chooser_text))
        val list = ArrayList<LabeledIntent>()
        val intentList = list.toTypedArray()

        shareIntentSeller.putExtra(Intent.EXTRA_INITIAL_INTENTS,intentList)
        startActivity(shareIntentSeller)
    }

    // When opened with from_screen 1, going back opens MainActivity instead of the previous screen
    override fun onBackPressed() {
        // MainActivity's isComefromIntent flag is set before MainActivity is started. This
        // activity is not finished here, so it stays below MainActivity.
        if (fromScreen == 1){
            MainActivity.isComefromIntent = true
            startActivity(Intent(this, MainActivity::class.java))
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Requests one page of a user's profile. For a first-time call the loader dialog is shown, or
     * the bottom view if the dialog is already up; for a later page only the bottom view is shown.
     * The request map carries user_id (a null id becomes "0"), page, and loggedin_id. loggedin_id
     * is 0 when logged out, the stored user id when logged in, and left out when logged in with no
     * stored user.
     */
    private fun getUserProfileData(userID: String?, page: Int, isFirstTime: Boolean) {
        if (isFirstTime) {
            if (!loading.isShowing) {
                loading.show()
            } else {
                showProgressView()
            }
        } else {
            showProgressView()
        }
        var map = HashMap<String, Any>()

        if (userID == null) {
            map["user_id"] = "0"
        } else {
            map["user_id"] = userID
        }

        Log.e(
            "TAGGG",
            "Loading API Call :  $page"
        )
        map["page"] = page

        // Marks the videos fragment as loading before the request. The success path resets it to
        // false.
        myVideosFregment.updateLoadingPage(true)

        if (!AppPreference(this).getIsLogin()){
            map["loggedin_id"]= 0
        }else if (AppPreference(this).getUserData() != null) {
            map["loggedin_id"] = AppPreference(this).getUserData()!!.id
        }

        restInterface!!.getOtherUserProfileData(map).enqueue(
            RestCallback(this,
                object : RestCallback.OnResponseListener<UserProfileData> {

                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(body: UserProfileData) {
                        // A success clears both indicators, whichever of them this call showed.
                        if (loading.isShowing) {
                            loading.dismiss()
                        }
                        hideProgressView()

                        if ((body.status).equals("success", ignoreCase = true)) {
                            // Counters, links, bio and social buttons change only when followers,
                            // following and likes are all non-null. Otherwise they keep their old
                            // values, but the video list below is still replaced.
                            if (body.data?.followers != null && body.data?.following != null && body.data?.likes != null) {
                                // Keeps the raw count so that a follow or unfollow can change it
                                // by one later.
                                followers = body.data?.followers!!
                                findViewById<TextView>(R.id.followCountTxt).text = AppConstant.withSuffix(body.data?.followers!!)
                                findViewById<TextView>(R.id.fanCountTxt).text = AppConstant.withSuffix(body.data?.following!!)
                                findViewById<TextView>(R.id.heartCountTxt).text = AppConstant.withSuffix(body.data?.likes!!)
                                // The total win goes through withSuffix as a Double and is shown
                                // with a "$" prefix.
                                findViewById<TextView>(R.id.countTotalWin).text = "$" + AppConstant.withSuffix(body.data?.total_win?.toDouble()!!)

                                txtTiktokLink = body.data?.userprofile!!.tiktok
                                txtInstagramLink = body.data?.userprofile!!.instagram
                                txtFacebookLink = body.data?.userprofile!!.facebook
                                txtTwitterLink = body.data?.userprofile!!.twitter
                                txtYoutubeLink = body.data?.userprofile!!.youtube
                                txtEtsyLink = body.data?.userprofile!!.etsy
                                txtTelegramLink = body.data?.userprofile!!.telegram
                                txtMojLink = body.data?.userprofile!!.moj
                                // The bio view is only ever made visible here. An empty bio leaves
                                // the view in whatever state it had before.
                                if (body.data?.userprofile!!.bio != null && body.data?.userprofile!!.bio != ""){
                                    findViewById<TextView>(R.id.txtbio).visibility = View.VISIBLE
                                    findViewById<TextView>(R.id.txtbio).setText(body.data?.userprofile!!.bio)


                                }

                                configureSocialMediaButton()
                            }
                            // Both references are set to this page's list from the reply, so each
                            // successful load replaces the earlier contents instead of adding to
                            // them.
                            userProfileData = body.data?.videos!!
                            AppConstant.reelsVideos = body.data?.videos!!

                                Log.e("TAGG","DATA : " + AppConstant.reelsVideos.size + " isFirstTime "+isFirstTime)
                            // The paging numbers from the reply tell the videos fragment where it
                            // is, and the loading flag is cleared so the fragment can ask for the
                            // next page.
                            myVideosFregment.updateCurrentPage(body.data?.pagination?.current_page!!)
                            myVideosFregment.updateTotalPage(body.data?.pagination?.last_page!!)
                            myVideosFregment.updateLoadingPage(false)


                            Log.e("TAGG", "Check first > "+(findViewById<ViewPager2>(R.id.vpMyVideo).adapter == null))
                            // The adapter is built on a first-time load, or whenever none is set
                            // yet. A later page only refreshes the fragment's own list adapter.
                            if (findViewById<ViewPager2>(R.id.vpMyVideo).adapter == null ||  isFirstTime) {
                                setViewPageAdapter()
                            } else {
                                myVideosFregment.updateMyVideosAdapter()
                            }

                            // Setting the profile here activates the follow, menu and share
                            // handlers.
                            answer_userArray = body.data?.userprofile

                            Log.d(
                                "Log==nickname",
                                answer_userArray!!.first_name + " " + answer_userArray!!.nickname
                            )
                            // With no videos, the nickname is shown, or first_name if the nickname
                            // is null or empty. With videos, the nickname is shown as is. For
                            // example, a user with an empty nickname, first_name "Sam" and no
                            // videos is shown as "Sam".
                            if (userProfileData.isNullOrEmpty()) {
                                if (answer_userArray!!.nickname.isNullOrEmpty()) {
                                    findViewById<TextView>(R.id.tvusernikname).text =
                                        answer_userArray!!.first_name
                                } else {
                                    findViewById<TextView>(R.id.tvusernikname).text =
                                        answer_userArray!!.nickname
                                }
                            } else {
                                findViewById<TextView>(R.id.tvusernikname).text =
                                    answer_userArray!!.nickname
                            }

                            // The picture is loaded only when the URL is non-null, with the user
                            // placeholder as the default drawable.
                            if (answer_userArray?.profile_pic != null)
                                ImageHelper.load(
                                    findViewById<CircleImageView>(R.id.ivProfileuserPic),
                                    answer_userArray?.profile_pic,
                                    ContextCompat.getDrawable(
                                        this@OtherUserProfileScreen,
                                        R.drawable.ic_user_placeholder
                                    )!!, null)

                            // A status of 0 shows the follow label, and any other value shows
                            // unfollow. The follow reply later sets this field to 1 or 0.
                            if (answer_userArray!!.user_follow_status == 0) {
                                findViewById<TextView>(R.id.tvFollow).setText(getString(R.string.follow))
                            } else {
                                findViewById<TextView>(R.id.tvFollow).setText(getString(R.string.unfollow))
                            }

                        } else {
                            // A reply whose status is not "success" shows that status text. No
                            // view is updated in that case.
                            Snackbar.make(
                                findViewById<RelativeLayout>(R.id.profileMainView),
                                body.status.toString().toString(), Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    }

                    override fun onError(error: String) {
                        if (loading.isShowing) {
                            loading.dismiss()
                        }
                        hideProgressView()
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.profileMainView),
                            error.toString(), Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    // An unauthorized reply dismisses the loader dialog and shows the message.
                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(
                            findViewById<RelativeLayout>(R.id.profileMainView),
                            error, Snackbar.LENGTH_SHORT
                        ).show()
                    }
                })
        )
    }

    /**
     * Installs a new MyPageAdapter and links it to the tab layout. The mediator is created with
     * autoRefresh off and smooth scrolling on; tab 0 takes the videos string and tab 1 a fixed
     * label. A page-change callback records the selected tab in oldPosition.
     */
    fun setViewPageAdapter() {
        findViewById<ViewPager2>(R.id.vpMyVideo).adapter = MyPageAdapter(this)
        val tabLayoutMediator =
            TabLayoutMediator(
                findViewById<TabLayout>(R.id.tlMyVideos),
                findViewById<ViewPager2>(R.id.vpMyVideo),
                false,
                true
            ) { tab, position ->
                when (position) {
                    0 -> tab.text = getString(R.string.videos)
                    else -> tab.text = "REPORT (coming soon)"
                }
            }

        // attach needs the adapter that was set above; TabLayoutMediator throws if the ViewPager2
        // has no adapter.
        tabLayoutMediator.attach()
        findViewById<ViewPager2>(R.id.vpMyVideo).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                oldPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Always exactly two pages, and both return fields held by the activity, so every new adapter
     * shows the same fragment objects.
     */
    private inner class MyPageAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> myVideosFregment
                else -> userReportFragment
            }
        }
    }

    /**
     * Sends one toggle request: user_id is the logged-in user (or "0" without stored data), and
     * follow_id is the viewed profile's id. The same call serves both directions, and the spinner
     * next to the follow button is hidden on every outcome.
     */
    private fun FollowUnFollowUser() {
        findViewById<ProgressBar>(R.id.pbFollow).setVisibility(View.VISIBLE)
        val map = HashMap<String, Any>()
        if (AppPreference(this).getUserData() == null) {
            map["user_id"] = "0"
        } else {
            map["user_id"] = AppPreference(this).getUserData()!!.id
        }

        map["follow_id"] = answer_userArray!!.id
        restInterface!!.getFollowUnFollowUser(map).enqueue(
            RestCallback(this,
                object : RestCallback.OnResponseListener<FollowUnfollowResponse> {
                    override fun onSuccess(body: FollowUnfollowResponse) {
                        findViewById<ProgressBar>(R.id.pbFollow).setVisibility(View.GONE)
                        if (body.status.equals("success", true)) {

                            // Direction is decided by this exact server message. Any other success
                            // message counts as an unfollow, sets user_follow_status to 0 and
                            // lowers the displayed follower count by one. The count is changed
                            // locally from the one last loaded, with no reload.
                            if (body.message == "Now you are following this user") {
                                findViewById<TextView>(R.id.tvFollow).setText(getString(R.string.unfollow))
                                answer_userArray!!.user_follow_status = 1
                                findViewById<TextView>(R.id.followCountTxt).setText(AppConstant.withSuffix(++followers))
                            } else {
                                findViewById<TextView>(R.id.tvFollow).setText(getString(R.string.follow))
                                answer_userArray!!.user_follow_status = 0
                                findViewById<TextView>(R.id.followCountTxt).setText(AppConstant.withSuffix(--followers))
                            }

                            // A success shows the server's message. A non-success shows the status
                            // text, and the label and count stay unchanged.
                            showSnackbar(body.message!!)
                        } else {
                            showSnackbar(body.status!!)
                        }
                    }

                    override fun onError(error: String) {
                        findViewById<ProgressBar>(R.id.pbFollow).setVisibility(View.GONE)
                        showSnackbar(error)
                    }

                    override fun onUnauthorized(error: String) {
                        findViewById<ProgressBar>(R.id.pbFollow).setVisibility(View.GONE)
                        showSnackbar(error)
                    }
                })
        )
    }

    /**
     * Shows a short snackbar in the accent colour. Its layout params are rewritten so that it sits
     * centred both ways and is only as wide as its text.
     */
    fun showSnackbar(msg: String) {
        val snackbar = Snackbar.make(
            findViewById<RelativeLayout>(R.id.profileMainView), msg,
            Snackbar.LENGTH_SHORT
        )
        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.colorAccent))
        val view = snackbar.view
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT
        view.layoutParams = params
        snackbar.show()
    }

    /**
     * A self-contained loader for the competition list. It creates its own dialog and REST client
     * from the given context and sends status, types, row_per_page and current_page. The result
     * goes to the listener as myPosts(body, true) on success, or myPosts(null, false) on any
     * failure, with a snackbar on contextView.
     */
    fun getMyPostsData(
        context: Context, contextView: View,
        competitionStatus: String, competitionTypes: String, onListener: OwnProfileFragment.MyPostsListener,
        isLoading: Boolean, recordsPerPage: Int, currentPage: Int
    ) {
        val loading = BrimetraLoaderDialog(context)
        val ri = RestClient.getClient(context).create(RestInterface::class.java)
        // The dialog is shown only when the caller asks for it with isLoading.
        if (isLoading && !loading.isShowing) {
            loading.show()
        }

        val map = HashMap<String, Any>()
        map["competition_status"] = competitionStatus
        map["competition_types"] = competitionTypes
        map["row_per_page"] = recordsPerPage
        map["current_page"] = currentPage
        ri.getUserCompetitionList(map).enqueue(
            RestCallback(context,
                object : RestCallback.OnResponseListener<MyCompetitionResponce> {
                    override fun onSuccess(body: MyCompetitionResponce) {
                        loading.dismiss()
                        if ((body.status).equals("success", true)) {
                            onListener.myPosts(body, true)
                        } else {
                            onListener.myPosts(null, false)
                            Snackbar.make(contextView, body.message, Snackbar.LENGTH_SHORT)
                                .show()
                        }
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        onListener.myPosts(null, false)
                        Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        onListener.myPosts(null, false)
                        Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                        // After the failure is reported, this activity is passed to MainActivity's
                        // reLogin.
                        MainActivity().reLogin(this@OtherUserProfileScreen)
                    }
                })
        )
    }

    /**
     * Only a lost connection shows the alert; regaining the connection does nothing here.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            AppConstant.showNetworkAlertDialog(this)
        }
    }

    /**
     * Each resume makes this activity the receiver's static listener again, so it takes the
     * listener back from any other screen.
     */
    override fun onResume() {
        super.onResume()
        NetworkReceiver.connectivityReceiverListener = this
        AppConstant.IS_FROM_REELS_USERPROFILE = true
        // The flag is cleared before the request, so one reLoad triggers one reload. The reload
        // uses the current PageSize with isFirstTime true, which rebuilds the pager adapter.
        if (reLoad){
            reLoad = false
            AppConstant.reelsVideos.clear()
            getUserProfileData(userID!!, PageSize!!, true)
        }
    }

    /**
     * The static listener is cleared only if it still points at this activity, so a listener
     * registered later by another screen is kept.
     */
    override fun onDestroy() {
        if (NetworkReceiver.connectivityReceiverListener === this) {
            NetworkReceiver.connectivityReceiverListener = null
        }
        super.onDestroy()
    }

    fun OtherUserProfileScreen() {}

    /**
     * The scroll and progress callbacks of the videos fragment are empty here; only
     * onNextPageScroll acts.
     */
    override fun onCompRvScroll(moveToPosition: Int) {
    }

    override fun onFavouriteRvScroll(moveToPosition: Int) {}

    override fun onMyVideoRvScroll(moveToPosition: Int) {}

    override fun onProgressShow(isVisible: Boolean) {}

    /**
     * Stores the requested page and loads it with isFirstTime false. The bottom view then shows as
     * progress, and the existing pager is refreshed instead of rebuilt.
     */
    override fun onNextPageScroll(currentPage: Int) {
        PageSize = currentPage
        getUserProfileData(userID!!, PageSize!!, false)
    }

    /**
     * Reads the SocialMediaObject from the tapped view's tag and opens an ACTION_VIEW intent. Its
     * URI is the object's link followed directly by its userName.
     */
    override fun onClick(view: View?) {
        val socialMedia = view?.tag as? SocialMediaObject
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(socialMedia?.link + "" + socialMedia?.userName)
        startActivity(i)
    }

    /**
     * Sets the bottom loading view to VISIBLE only when it is not visible already.
     */
    fun showProgressView(){
        if (findViewById<View>(R.id.bottomloading).visibility != View.VISIBLE) {
            findViewById<View>(R.id.bottomloading).visibility = View.VISIBLE
        }
    }

    /**
     * Hides the bottom loading view whether or not it was showing.
     */
    fun hideProgressView(){
        findViewById<View>(R.id.bottomloading).visibility = View.GONE
    }
}
