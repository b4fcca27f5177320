/*
 * Shows the signed-in user's own profile screen: counters, a bio editor, social link buttons, the
 * profile picture and a two-tab pager of videos and competitions. onCreateView decides from a
 * cached UserProfileData, kept in AppConstant and preferences, whether onResume renders the cache
 * through loadLocalData or fetches page 1 through getUserProfileData. Each response fills the
 * counters and link fields, replaces the shared video list, and then either rebuilds the pager
 * through setViewPageAdapter or tells MyVideosFregment to update. Later pages come from the child
 * fragment through onNextPageScroll and from the pull-to-refresh listener, and the companion
 * isSwipe LiveData forces a page-1 reload. Bio edits are compared with txtOriginalBio and saved
 * through showTerms and then doEditProfile.
 */
package com.brimetra.new_profile.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.card.MaterialCardView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermission
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.WebViewActivity
import com.brimetra.BrimetraLoaderDialog
import com.brimetra.enter_competition.EnterCompetition
import com.brimetra.model.APIResponse
import com.brimetra.model.AnswerData
import com.brimetra.model.LoginResponce
import com.brimetra.model.MyCompetitionResponce
import com.brimetra.model.UserProfileData
import com.brimetra.network.RestCallback
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.new_profile.ScanQRCodeActivity
import com.brimetra.new_profile.activity.ProfileScreen
import com.brimetra.new_profile.followers.Followers
import com.brimetra.new_profile.following.Following
import com.brimetra.new_profile.likes.Likes
import com.brimetra.new_profile.withdraw.Withdraw
import com.brimetra.profile.activities.AddNewLink
import com.brimetra.profile.activities.EditProfile
import com.brimetra.profile.activities.models.SocialMediaObject
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.brimetra.utils.ImageHelper
import com.brimetra.utils.TextViewClickMovement
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.CompetitionResponse
import uz.jamshid.library.IGRefreshLayout
import uz.jamshid.library.progress_bar.CircleProgressBar

/**
 * The fragment registers itself for four kinds of callback: list scrolling and paging from
 * MyVideosFregment, clicks on the social buttons, changes to the bio text, and link taps in the
 * terms dialog. Nearly every method finds its views through requireView(), so they may run only
 * while this fragment's view exists.
 */
@Suppress("DEPRECATION")
class OwnProfileFragment :
    Fragment(),
    MyVideosFregment.OnRecyclerViewCallBacks,
    View.OnClickListener,
    TextWatcher,
    TextViewClickMovement.OnTextViewClickMovementListener {
    /**
     * A new instance is created by every setViewPageAdapter call and handed to MyPageAdapter.
     * Because it is lateinit, any use before the first adapter is built throws. That is why
     * getUserProfileData wraps its first access in try and the refresh listener checks
     * isInitialized.
     */
    lateinit var myVideosFregment: MyVideosFregment
    /**
     * Created alongside myVideosFregment and shown at pager position 1.
     */
    lateinit var competitionsFregment: CompetitionsFregment
    /**
     * Last scroll values reported by the three child lists. Pull-to-refresh is enabled only while
     * the value for the visible list is zero or more; see checkSwipeDown.
     */
    var rvMyVideoScrollValue: Int = 0
    var rvFavScrollValue: Int = 0
    var rvCompScrollValue: Int = 0
    /**
     * Cleared only on the first resume that finds no cached profile, so that resume alone shows
     * the full-screen progress layout instead of the refresh spinner.
     */
    var isFirstTimeLoad = true
    /**
     * Full profile links taken from the latest response or the cache, empty when absent. They
     * drive the button styling, the user names that checkEmpty strips, and the extras sent to
     * EditProfile.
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
     * Bio as last loaded or saved. afterTextChanged shows the save button only while the edit text
     * differs from it.
     */
    var txtOriginalBio = ""
    /**
     * Page to request next. Full reloads reset it to 1 and onNextPageScroll overwrites it, and the
     * refresh listener reuses whatever value it currently holds.
     */
    var pageSize: Int? = 1
    val addNewLink = 112
    /**
     * The same list instance is handed to every MyVideosFregment that setViewPageAdapter builds.
     */
    val answerVideosList = arrayListOf<AnswerData>()
    /**
     * ConfigureSocialMedia rebuilds this on every configureSocialMediaButton call. It is passed
     * whole to AddNewLink and returned by getAllSocialMediaProfiles.
     */
    private val AllSocialMediaProfiles = ArrayList<SocialMediaObject>()
    /**
     * Created in onViewCreated; doEditProfile shows it while the save request runs.
     */
    lateinit var loading: BrimetraLoaderDialog
    /**
     * Registered in onCreateView; its callback decodes and uploads the returned image path.
     */
    lateinit var changeProfilePicLauncher: ActivityResultLauncher<Intent>
    private var requestPermissionLauncher: ActivityResultLauncher<String>? = null
    /**
     * Built in onViewCreated and asserted non-null by doEditProfile, so a save needs onViewCreated
     * to have run first.
     */
    private var restInterface: RestInterface? = null
    /**
     * Must be assigned before checkPermission runs, because it is lateinit and every permission
     * request passes it.
     */
    lateinit var permissionlistener: PermissionListener
    private var cdBanner: MaterialCardView? = null

    /**
     * Each resume first writes tab index 2 and the current reel positions to preferences. It then
     * either fetches page 1 or renders the cached profile once, depending on the reLoad flag that
     * onCreateView set. The outer try catches every exception, so a resume without a view or with
     * malformed cached data ends without any message.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        try {
            // Without the refresh layout there is nothing to update, so the resume stops here.
            if (requireView().findViewById<IGRefreshLayout>(R.id.swipe) == null) {
                return
            }

            // Spinner choice, for example: the first resume with no cache shows layoutProgress and
            // clears isFirstTimeLoad. Any later resume, or a first resume that has a cache, uses
            // the pull-to-refresh spinner instead.
            if (!isFirstTimeLoad || AppConstant.tempUserProfileData != null) {
                requireView().findViewById<IGRefreshLayout>(R.id.swipe).isRefreshing = true
            } else {
                isFirstTimeLoad = false
                requireView().findViewById<RelativeLayout>(R.id.layoutProgress).visibility = View.VISIBLE
            }

            AppConstant.IS_OTHERUSER_COMPITATION=false
            Log.e("TAGGG", "okhttp Check POSI Calling 120.. ${pageSize} >> $reLoad Local ${AppConstant.tempUserProfileData != null}")
            if (AppConstant.tempUserProfileData != null) Log.e(
                "TAGGG",
                "okhttp Check POSI Calling 121.. SIZE ${AppConstant.tempUserProfileData?.data?.videos?.size}"
            )

            // These writes record that the profile tab, index 2, was shown last, together with the
            // reel positions held in AppConstant. AppConstant.lastTabPosition is then updated to
            // match.
            AppPreference(requireContext()).also { it?.setLastTabPosition(2) }
            AppPreference(requireContext()).also { it?.setReelPosition(AppConstant.currentReelPosition) }
            AppPreference(requireContext()).also { it?.setWinnerReelPosition(AppConstant.winnerReelPosition) }
            AppPreference(requireContext()).also { it?.setFollowReelPosition(AppConstant.tempFollowingReelPosition) }
            AppConstant.lastTabPosition = 2

            // The fetch runs asynchronously, so the init() call below fills the header from stored
            // user data before the response arrives.
            if (!reLoad) {
                pageSize = 1
                getUserProfileData(pageSize!!, true)
                init()
            } else {
                // reLoad is set true only in onCreateView and only alongside a non-null
                // tempUserProfileData. The cached branch renders without a network call, falls back
                // to fetching page 1 when the cache cannot be rendered, and clears reLoad, so the
                // next resume fetches page 1 again.
                try {
                    loadLocalData(AppConstant.tempUserProfileData!!,true)
                } catch (_: Exception) {
                    getUserProfileData(1, true)
                }
                requireView().findViewById<IGRefreshLayout>(R.id.swipe).isRefreshing = false
                reLoad = false
                init()
            }
        } catch (_: Exception) {
        }
    }


    /**
     * Loads the cached profile from preferences into AppConstant on every view creation and
     * registers the picture launcher. onResume uses the cache only when it exists and no forced
     * reload is pending. Otherwise a pending forceReLoad is consumed here, and reLoad stays as it
     * was, normally false, so the next resume goes to the network.
     */
    @SuppressLint("NotifyDataSetChanged", "FragmentLiveDataObserve")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        pageSize = 1
        MainActivity().setLoadingShow(false)
        AppConstant.tempUserProfileData = AppPreference(requireContext()).getTempUserData()
        changeProfilePicLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Log.e("TAGGG", "Called Inside Result -------->> " + result.resultCode)
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data!!.getStringExtra("Image") != null) {
                    requireView().findViewById<CircleImageView>(R.id.ivProfileuserPic).setImageBitmap(BitmapFactory.decodeFile(result.data!!.getStringExtra("Image")))
                    val imgSrc = result.data!!.getStringExtra("Image")!!
                    val file = File(imgSrc)
                    val fileReqBody = file.asRequestBody("image/*".toMediaType())
                    val photo = MultipartBody.Part.createFormData("profile_pic", file.name, fileReqBody)
                    doUploadProfilePic(photo)
                }
            }
        }
        Log.e("TAGGG", "okhttp Check POSI Calling 0 $pageSize >> $reLoad Local ${AppConstant.tempUserProfileData != null} forceReLoad.. ${AppConstant.forceReLoad}")
        if (AppConstant.tempUserProfileData != null && !AppConstant.forceReLoad) {
            reLoad = true
        } else {
            AppConstant.forceReLoad = false
        }

        return inflater.inflate(R.layout.fragment_own_profile, container, false)
    }

    /**
     * Only logs the request code; picture results arrive through changeProfilePicLauncher instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("TAGGGG", "okhttp Check POSI Calling onActivityResult $requestCode")
    }

    /**
     * Wires the view once per view creation: a fresh isSwipe LiveData, the custom refresh spinner,
     * the refresh listener that loads further pages, navigation to the follower, following, likes
     * and withdraw screens, and the picture click handler. loading and restInterface are created
     * last, so anything that needs them must run after this method.
     */
    @SuppressLint("NotifyDataSetChanged", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new LiveData replaces the companion one on every view creation. Observing it with
        // viewLifecycleOwner drops the observer when this view is destroyed. Any true value
        // received while the view is alive triggers the reload below.
        isSwipe = MutableLiveData()
        isSwipe.observe(
            viewLifecycleOwner,
            Observer {
                if (it == true) {
                    requireView().findViewById<IGRefreshLayout>(R.id.swipe).isRefreshing = true
                    Log.e("TAGGG", "okhttp Check POSI Calling 2")
                    // The shared video list is emptied and the pager notified before the request,
                    // so stale items are not shown during the reload.
                    userProfileData.clear()
                    requireView().findViewById<ViewPager2>(R.id.vpMyVideo).adapter?.notifyDataSetChanged()
                    // This resets pageSize and refetches page 1. With isFirstTime true the pager
                    // adapter is rebuilt and the cache is overwritten with page 1.
                    // For example, after scrolling to page 3 a forced reload requests page 1 again.
                    pageSize = 1
                    getUserProfileData(pageSize!!, true)
                }
            }
        )

        // Colours, border and background for the spinner that the refresh layout shows.
        val progressBar = CircleProgressBar(requireContext())
        progressBar.setColors(
            ContextCompat.getColor(requireContext(), R.color.arcBackColor),
            ContextCompat.getColor(requireContext(), R.color.arcColor)
        )
        progressBar.setBorderWidth(2)
        progressBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorCardBackground))
        requireView().findViewById<IGRefreshLayout>(R.id.swipe).customBar = progressBar

        requireView().findViewById<IGRefreshLayout>(R.id.swipe).setRefreshListener {
            // Only load another page while more pages remain (or when no page size is set)
            if (!::myVideosFregment.isInitialized || (pageSize == null || pageSize != 0) && myVideosFregment.getCurrentPage() >= myVideosFregment.getTotalPage()) {
                requireView().findViewById<IGRefreshLayout>(R.id.swipe).isRefreshing = false
            } else {
                Log.e("TAGGG", "okhttp Check POSI Calling 3")
                // This fetches pageSize as last set by onNextPageScroll, not currentPage + 1. With
                // isFirstTime false the existing adapter is updated and the cache keeps its old
                // content. Until myVideosFregment exists, the spinner just stops instead.
                getUserProfileData(pageSize!!, false)
                init()
            }
        }

        // Each of these four screens receives the stored user id. getUserData() is asserted
        // non-null, so tapping them with no stored user throws.
        requireView().findViewById<LinearLayout>(R.id.llFollowers).setOnClickListener {
            startActivity(
                Intent(requireActivity(), Followers::class.java).also {
                    it.putExtra("user_id", AppPreference(requireContext()).getUserData()!!.id)
                }
            )
        }
        requireView().findViewById<LinearLayout>(R.id.llFollowing).setOnClickListener {
            startActivity(
                Intent(requireActivity(), Following::class.java).also {
                    it.putExtra("user_id", AppPreference(requireContext()).getUserData()!!.id)
                }
            )
        }
        requireView().findViewById<LinearLayout>(R.id.llLikes).setOnClickListener {
            startActivity(
                Intent(requireActivity(), Likes::class.java).also {
                    it.putExtra("user_id", AppPreference(requireContext()).getUserData()!!.id)
                }
            )
        }
        requireView().findViewById<LinearLayout>(R.id.tabTotalWin).setOnClickListener {
            startActivity(
                Intent(requireActivity(), Withdraw::class.java).also {
                    it.putExtra("user_id", AppPreference(requireContext()).getUserData()!!.id)
                }
            )
        }

        // Picture clicks are delegated to ChangeProfilePicClickListener, which receives this
        // fragment.
        requireView().findViewById<RelativeLayout>(R.id.rlProfilePic).setOnClickListener(ChangeProfilePicClickListener(this))
        loading = BrimetraLoaderDialog(requireContext())
        restInterface = RestClient.getClient(requireContext()).create(RestInterface::class.java)
    }

    /**
     * On Android 13 and later this asks for image-media and camera access; on older releases it
     * asks for external storage read and write. The result goes to permissionlistener, and a
     * denial shows the error_permission_denied string.
     */
    internal fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TedPermission.with(requireContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                .check()
        } else {
            TedPermission.with(requireContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getString(R.string.error_permission_denied))
                .setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .check()
        }

    }

    /**
     * Uploads the chosen picture. On success with a returned profile_pic, it stores that value in
     * the saved user data and reloads the avatar from it, replacing the locally decoded bitmap. A
     * success without profile_pic changes nothing and shows no message. Other statuses and errors
     * appear as a snackbar anchored to the refresh layout.
     */
    private fun doUploadProfilePic(fileBody: MultipartBody.Part) {
        val call = RestClient.getClient(requireContext()).create(RestInterface::class.java)
            .doChangeProfilePic(fileBody)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<APIResponse> {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(body: APIResponse) {
                        if (body.status.equals("success", true)) {
                            if (body.profile_pic != null) {
                                val userData = AppPreference(requireContext()).getUserData()!!
                                userData.profile_pic = body.profile_pic

                                AppPreference(requireContext()).saveUserData(userData)
                                if (AppPreference(requireContext()).getUserData()?.profile_pic != null) {
                                    ImageHelper.load(
                                        requireView().findViewById(R.id.ivProfileuserPic),
                                        AppPreference(requireContext()).getUserData()?.profile_pic,
                                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_placeholder)!!,
                                        null
                                    )
                                }

                                Toast.makeText(requireContext(), body.message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Snackbar.make(requireView().findViewById(R.id.swipe), body.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(error: String) {
                        Snackbar.make(requireView().findViewById(R.id.swipe), error, Snackbar.LENGTH_SHORT).show()
                    }

                    // An unauthorized reply starts the re-login flow instead of showing a message.
                    override fun onUnauthorized(error: String) = MainActivity().reLogin(requireActivity())
                }
            )
        )
    }

    /**
     * Fills the header from the user stored in preferences, not from the profile response, and
     * attaches every click handler. It runs after each resume and after each refresh page request,
     * so every step here has to tolerate repeated calls. Stored user data must exist, because
     * getUserData() is asserted non-null throughout.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun init() {
        AppPreference(requireContext()).clearDefaultImagePath()
        requireView().findViewById<TextView>(R.id.tvEditProfile).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llFollow).visibility = View.GONE
        requireView().findViewById<ImageButton>(R.id.ibtnBack).visibility = View.GONE
        // setText runs before txtOriginalBio is updated. On a repeat call the still-attached
        // watcher can therefore show the save button, and the GONE further down hides it again.
        requireView().findViewById<TextInputEditText>(R.id.tietBio).setText(AppPreference(requireContext()).getUserData()!!.bio)
        txtOriginalBio = AppPreference(requireContext()).getUserData()!!.bio
        // Removing the watcher before adding it keeps exactly one registration however many times
        // init runs.
        requireView().findViewById<TextInputEditText>(R.id.tietBio).removeTextChangedListener(this)
        requireView().findViewById<TextInputEditText>(R.id.tietBio).addTextChangedListener(this)

        // Enter inserts a space at the cursor instead of a line break
        requireView().findViewById<TextInputEditText>(R.id.tietBio).setOnKeyListener { v, keyCode, event ->
            when {
                keyCode == KeyEvent.KEYCODE_ENTER -> {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // Example: for the text ab|cd with the cursor after b, the result is ab cd
                        // with the cursor at 3. Only selectionStart is used, so any selected text
                        // is kept and the space goes in front of it.
                        val selectionStart = requireView().findViewById<TextInputEditText>(R.id.tietBio).selectionStart
                        val selectionEnd = requireView().findViewById<TextInputEditText>(R.id.tietBio).selectionEnd
                        val stringBuilder = StringBuilder(requireView().findViewById<TextInputEditText>(R.id.tietBio).text!!)
                        stringBuilder.insert(selectionStart, " ")
                        requireView().findViewById<TextInputEditText>(R.id.tietBio).text?.clear()
                        // The whole string is cleared and reinserted, which also fires the text
                        // watcher and updates the counter.
                        requireView().findViewById<TextInputEditText>(R.id.tietBio).text?.insert(0, stringBuilder)
                        requireView().findViewById<TextInputEditText>(R.id.tietBio).setSelection(selectionStart + 1)
                        return@setOnKeyListener true
                    }
                    // Other Enter actions, such as key-up, return false and are left to default
                    // handling.
                    false
                }
                else -> {
                    false
                }
            }
        }

        // The multi-line flag lets the bio wrap, while the Enter handling above keeps line breaks
        // out of it. Sentences are capitalised automatically.
        requireView().findViewById<TextInputEditText>(R.id.tietBio).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        requireView().findViewById<TextView>(R.id.btneditbio).visibility = View.GONE

        // Example: an empty bio shows 80/80 and a 30-character bio shows 50/80. A bio longer than
        // maxLength would show a negative count.
        val length = maxLength - (requireView().findViewById<TextInputEditText>(R.id.tietBio)?.text?.length ?: 0)
        requireView().findViewById<TextInputLayout>(R.id.tilBio).suffixText = "$length/$maxLength"

        // A changed bio is saved through the terms dialog, which calls doEditProfile when Continue
        // is accepted.
        requireView().findViewById<TextView>(R.id.btneditbio).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showTerms()
                }
            }
        )

        if (AppPreference(requireContext()).getUserData() != null) {
            // The display name falls back to first_name when nickname is null or empty.
            if (AppPreference(requireContext()).getUserData()!!.nickname.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tvusernikname).text =
                    (AppPreference(requireContext()).getUserData()!!.first_name)
            } else {
                requireView().findViewById<TextView>(R.id.tvusernikname).text =
                    (AppPreference(requireContext()).getUserData()!!.nickname)
            }
            Glide.with(requireContext()).load(
                if (AppPreference(requireContext()).getUserData()?.profile_pic != null) AppPreference(requireContext()).getUserData()?.profile_pic else ""
            ).apply(
                RequestOptions()
                    .placeholder(ContextCompat.getDrawable(requireContext(), R.drawable.ic_user_placeholder))
                    .dontAnimate()
            ).into(requireView().findViewById(R.id.ivProfileuserPic))

            // Shares AppConstant.shareProfileURL followed by the user id as plain text. It goes
            // through a chooser whose initial-intents extra is an empty array.
            requireView().findViewById<ImageView>(R.id.ivProfileShare).setOnClickListener {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    AppConstant.shareProfileURL + AppPreference(requireContext()).getUserData()!!.id
                )
                shareIntent.type = "text/plain"
                requireContext().packageManager
                val sendIntent = Intent(Intent.ACTION_SEND).setType("text/plain")
                val shareIntentChooser =
                    Intent.createChooser(shareIntent, resources.getString(R.string.share_chooser_text))
                val resInfo = arrayOf<LabeledIntent>()
                shareIntentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, resInfo)
                startActivity(shareIntentChooser)
            }
        }
        // EditProfile receives the eight current full links, each under an extra named after its
        // field.
        requireView().findViewById<LinearLayout>(R.id.lyEditProfile).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(context, EditProfile::class.java)
                    intent.putExtra("txtTiktokLink", txtTiktokLink)
                    intent.putExtra("txtInstagramLink", txtInstagramLink)
                    intent.putExtra("txtFacebookLink", txtFacebookLink)
                    intent.putExtra("txtTwitterLink", txtTwitterLink)
                    intent.putExtra("txtYoutubeLink", txtYoutubeLink)
                    intent.putExtra("txtEtsyLink", txtEtsyLink)
                    intent.putExtra("txtTelegramLink", txtTelegramLink)
                    intent.putExtra("txtMojLink", txtMojLink)
                    startActivity(intent)
                }
            }
        )

        requireView().findViewById<CircleImageView>(R.id.ivEnterComp).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // While MainActivity reports an upload in progress, entering a competition is
                    // blocked with a custom toast placed near the top of the screen. Otherwise
                    // EnterCompetition opens with competition_id 0.
                    if (MainActivity.isUploadInProgress) {
                        // Show warning message
                        val layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null)
                        layout.findViewById<TextView>(R.id.custom_toast_text).text =
                            "Please wait until your first video is finished uploading."
                        val toast = Toast(context).apply {
                            setView(layout)
                            setGravity(android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL, 0, 100)
                        }
                        toast.show()
                    } else {
                        val intent = Intent(context, EnterCompetition::class.java)
                        intent.putExtra("competition_id", 0)
                        startActivity(intent)
                    }
                }
            }
        )

        requireView().findViewById<CircleImageView>(R.id.ivQRCode).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(context, ScanQRCodeActivity::class.java)
                    startActivity(intent)
                }
            }
        )

        requireView().findViewById<ImageView>(R.id.ivMenu).setOnClickListener {
            val intent = Intent(requireContext(), ProfileScreen::class.java)
            startActivity(intent)
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see each later rebuild by
     * ConfigureSocialMedia.
     */
    fun getAllSocialMediaProfiles(): ArrayList<SocialMediaObject> = AllSocialMediaProfiles

    /**
     * Styles each of the eight network buttons as enabled with a white icon when its link is
     * non-empty, and as disabled with a black icon otherwise. It then rebuilds the click data.
     * Because it reads the link fields, callers set those first, as getUserProfileData and
     * loadLocalData do.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun configureSocialMediaButton() {
        if (txtTiktokLink.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.btntiktok).setBackground(resources.getDrawable(R.drawable.social_rounded_enable))
            requireView().findViewById<ImageView>(R.id.btntiktok).setImageDrawable(resources.getDrawable(R.drawable.tiktok_white))
        } else {
            requireView().findViewById<ImageView>(R.id.btntiktok).setBackground(resources.getDrawable(R.drawable.social_rounded_disable))
            requireView().findViewById<ImageView>(R.id.btntiktok).setImageDrawable(resources.getDrawable(R.drawable.tiktok_black))
        }

        if (txtInstagramLink.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.btninstagram).setBackground(resources.getDrawable(R.drawable.social_rounded_enable))
            requireView().findViewById<ImageView>(R.id.btninstagram).setImageDrawable(resources.getDrawable(R.drawable.instagram_white))
        } else {
            requireView().findViewById<ImageView>(R.id.btninstagram).setBackground(resources.getDrawable(R.drawable.social_rounded_disable))
            requireView().findViewById<ImageView>(R.id.btninstagram).setImageDrawable(resources.getDrawable(R.drawable.instagram_black))
        }
        if (txtFacebookLink.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.btnfacebook).setBackground(resources.getDrawable(R.drawable.social_rounded_enable))
            requireView().findViewById<ImageView>(R.id.btnfacebook).setImageDrawable(resources.getDrawable(R.drawable.facebook_white))
        } else {
            requireView().findViewById<ImageView>(R.id.btnfacebook).setBackground(resources.getDrawable(R.drawable.social_rounded_disable))
            requireView().findViewById<ImageView>(R.id.btnfacebook).setImageDrawable(resources.getDrawable(R.drawable.facebook_black))
        }
        if (txtTwitterLink.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.btntwitter).setBackground(resources.getDrawable(R.drawable.social_rounded_enable))
            requireView().findViewById<ImageView>(R.id.btntwitter).setImageDrawable(resources.getDrawable(R.drawable.twitter_white))
        } else {
            requireView().findViewById<ImageView>(R.id.btntwitter).setBackground(resources.getDrawable(R.drawable.social_rounded_disable))
            requireView().findViewById<ImageView>(R.id.btntwitter).setImageDrawable(resources.getDrawable(R.drawable.twitter_black))
        }
        if (txtYoutubeLink.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.btnyoutube).setBackground(resources.getDrawable(R.drawable.social_rounded_enable))
            requireView().findViewById<ImageView>(R.id.btnyoutube).setImageDrawable(resources.getDrawable(R.drawable.youtube_white))
        } else {
            requireView().findViewById<ImageView>(R.id.btnyoutube).setBackground(resources.getDrawable(R.drawable.social_rounded_disable))
            requireView().findViewById<ImageView>(R.id.btnyoutube).setImageDrawable(resources.getDrawable(R.drawable.youtube_black))
        }
        if (txtEtsyLink.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.btnetsy).setBackground(resources.getDrawable(R.drawable.social_rounded_enable))
            requireView().findViewById<ImageView>(R.id.btnetsy).setImageDrawable(resources.getDrawable(R.drawable.etsy_white))
        } else {
            requireView().findViewById<ImageView>(R.id.btnetsy).setBackground(resources.getDrawable(R.drawable.social_rounded_disable))
            requireView().findViewById<ImageView>(R.id.btnetsy).setImageDrawable(resources.getDrawable(R.drawable.etsy_black))
        }
        if (txtTelegramLink.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.btntelegram).setBackground(resources.getDrawable(R.drawable.social_rounded_enable))
            requireView().findViewById<ImageView>(R.id.btntelegram).setImageDrawable(resources.getDrawable(R.drawable.telegram_white))
        } else {
            requireView().findViewById<ImageView>(R.id.btntelegram).setBackground(resources.getDrawable(R.drawable.social_rounded_disable))
            requireView().findViewById<ImageView>(R.id.btntelegram).setImageDrawable(resources.getDrawable(R.drawable.telegram_black))
        }
        if (txtMojLink.isNotEmpty()) {
            requireView().findViewById<ImageView>(R.id.btnmoj).setBackground(resources.getDrawable(R.drawable.social_rounded_enable))
            requireView().findViewById<ImageView>(R.id.btnmoj).setImageDrawable(resources.getDrawable(R.drawable.moj_white))
        } else {
            requireView().findViewById<ImageView>(R.id.btnmoj).setBackground(resources.getDrawable(R.drawable.social_rounded_disable))
            requireView().findViewById<ImageView>(R.id.btnmoj).setImageDrawable(resources.getDrawable(R.drawable.moj_black))
        }

        ConfigureSocialMedia()
    }

    /**
     * Base profile URL for each network. Each one is stored in its SocialMediaObject and is also
     * the prefix that checkEmpty removes from the saved link.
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
     * Refills AllSocialMediaProfiles with one SocialMediaObject per network, holding the display
     * name, the base URL, the stripped user name and the white icon. The same object becomes the
     * button's tag so onClick can read it back. Because the list is cleared first, repeated calls
     * do not add duplicate entries.
     */
    private fun ConfigureSocialMedia() {
        AllSocialMediaProfiles.clear()

        val socialMediaObjectTiktok = SocialMediaObject(
            getString(R.string.tiktok),
            txtTiktokURL,
            checkEmpty(true, txtTiktokLink, txtTiktokURL),
            R.drawable.tiktok_white
        )
        requireView().findViewById<ImageView>(R.id.btntiktok).setTag(socialMediaObjectTiktok)
        requireView().findViewById<ImageView>(R.id.btntiktok).setOnClickListener(this)
        AllSocialMediaProfiles.add(socialMediaObjectTiktok)

        val socialMediaObjectInstagram = SocialMediaObject(
            getString(R.string.instagram),
            txtInstagramURL,
            checkEmpty(true, txtInstagramLink, txtInstagramURL),
            R.drawable.instagram_white
        )
        requireView().findViewById<ImageView>(R.id.btninstagram).setTag(socialMediaObjectInstagram)
        requireView().findViewById<ImageView>(R.id.btninstagram).setOnClickListener(this)
        AllSocialMediaProfiles.add(socialMediaObjectInstagram)

        val socialMediaObjectFacebook = SocialMediaObject(
            getString(R.string.facebook),
            txtFacebookURL,
            checkEmpty(false, txtFacebookLink, txtFacebookURL),
            R.drawable.facebook_white
        )
        AllSocialMediaProfiles.add(socialMediaObjectFacebook)
        requireView().findViewById<ImageView>(R.id.btnfacebook).setTag(socialMediaObjectFacebook)
        requireView().findViewById<ImageView>(R.id.btnfacebook).setOnClickListener(this)

        val socialMediaObjectTwitter = SocialMediaObject(
            getString(R.string.twitter),
            txtTwitterURL,
            checkEmpty(false, txtTwitterLink, txtTwitterURL),
            R.drawable.twitter_white
        )
        AllSocialMediaProfiles.add(socialMediaObjectTwitter)
        requireView().findViewById<ImageView>(R.id.btntwitter).setTag(socialMediaObjectTwitter)
        requireView().findViewById<ImageView>(R.id.btntwitter).setOnClickListener(this)

        val socialMediaObjectYoutube = SocialMediaObject(
            getString(R.string.youtube),
            txtYoutubeURL,
            checkEmpty(false, txtYoutubeLink, txtYoutubeURL),
            R.drawable.youtube_white
        )
        AllSocialMediaProfiles.add(socialMediaObjectYoutube)
        requireView().findViewById<ImageView>(R.id.btnyoutube).setTag(socialMediaObjectYoutube)
        requireView().findViewById<ImageView>(R.id.btnyoutube).setOnClickListener(this)

        val socialMediaObjectEtsy = SocialMediaObject(
            getString(R.string.etsy),
            txtEtsyURL,
            checkEmpty(false, txtEtsyLink, txtEtsyURL),
            R.drawable.etsy_white
        )
        AllSocialMediaProfiles.add(socialMediaObjectEtsy)
        requireView().findViewById<ImageView>(R.id.btnetsy).setTag(socialMediaObjectEtsy)
        requireView().findViewById<ImageView>(R.id.btnetsy).setOnClickListener(this)

        val socialMediaObjectTelegram = SocialMediaObject(
            getString(R.string.telegram),
            txtTelegramURL,
            checkEmpty(false, txtTelegramLink, txtTelegramURL),
            R.drawable.telegram_white
        )
        AllSocialMediaProfiles.add(socialMediaObjectTelegram)
        requireView().findViewById<ImageView>(R.id.btntelegram).setTag(socialMediaObjectTelegram)
        requireView().findViewById<ImageView>(R.id.btntelegram).setOnClickListener(this)

        val socialMediaObjectMoj = SocialMediaObject(
            getString(R.string.moj),
            txtMojURL,
            checkEmpty(false, txtMojLink, txtMojURL),
            R.drawable.moj_white
        )
        AllSocialMediaProfiles.add(socialMediaObjectMoj)
        requireView().findViewById<ImageView>(R.id.btnmoj).setTag(socialMediaObjectMoj)
        requireView().findViewById<ImageView>(R.id.btnmoj).setOnClickListener(this)
    }

    // Strips the profile URL prefix so that only the user name remains
    private fun checkEmpty(isInsta: Boolean, txtSocialLink: String, txtSocialURL: String): String {
        // Every occurrence of the prefix is removed, not only a leading one. Example: a link made
        // of the base URL followed by abc yields abc. A link without the prefix comes back
        // unchanged, and an empty link yields an empty string.
        val str = if (txtSocialLink.isEmpty()) ""
        else txtSocialLink.replace(txtSocialURL, "")
        if (str.isNotEmpty()) return str
        else return ""
    }

    /**
     * Builds new child fragments and a new adapter on every call, so state held inside the
     * previous MyVideosFregment does not carry over. User swiping is turned off, so tab taps are
     * the only way to change page. The previous mediator is detached and the previous page
     * callback unregistered first, so repeated rebuilds do not stack listeners.
     */
    fun setViewPageAdapter() {
        myVideosFregment = MyVideosFregment(true, this@OwnProfileFragment, answerVideosList)
        competitionsFregment = CompetitionsFregment(this@OwnProfileFragment)

        requireView().findViewById<ViewPager2>(R.id.vpMyVideo).adapter =
            MyPageAdapter(this@OwnProfileFragment)
        requireView().findViewById<ViewPager2>(R.id.vpMyVideo).isUserInputEnabled = false
        tabMediator?.detach()
        pageChangeCallback?.let { requireView().findViewById<ViewPager2>(R.id.vpMyVideo).unregisterOnPageChangeCallback(it) }
        // The false and true arguments turn off automatic tab refresh on adapter changes and turn
        // on smooth scrolling. Position 0 is titled videos and every other position competitions.
        tabMediator = TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tlMyVideos),
            requireView().findViewById<ViewPager2>(R.id.vpMyVideo),
            false,
            true
        ) { tab, position ->
            tab.text = when (position) {
                0 -> {
                    getString(R.string.videos)
                }
                else -> {
                    getString(R.string.competitions)
                }
            }
        }.also { it.attach() }

        requireView().findViewById<ViewPager2>(R.id.vpMyVideo).registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                // Selecting a page re-checks whether pull-to-refresh is allowed. It shows the
                // floating buttons only on the videos page.
                override fun onPageSelected(position: Int) {
                    checkSwipeDown(position)
                    if (position == 0) {
                        requireView().findViewById<LinearLayout>(R.id.llFloatButtons).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.llFloatButtons).visibility = View.GONE
                    }
                    oldPosition = position
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }.also { pageChangeCallback = it }
        )
    }

    /**
     * Last selected pager position, written by onPageSelected.
     */
    var oldPosition = 0
    private var tabMediator: TabLayoutMediator? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Requests one page of the user's profile and sends user_id 0 when no user is stored.
     * isFirstTime decides two things: whether the response overwrites the cached copy, and whether
     * the pager is rebuilt. Every callback returns early once the fragment's view is gone, so
     * replies that arrive after leaving the screen touch nothing.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun getUserProfileData(page: Int, isFirstTime: Boolean) {
        showProgressView()
        val listParameter = HashMap<String, Any>()
        if (AppPreference(requireContext()).getUserData() == null) {
            listParameter["user_id"] = "0"
        } else listParameter["user_id"] = AppPreference(requireContext()).getUserData()!!.id

        listParameter["page"] = page
        // myVideosFregment does not exist before the first adapter is built, so the exception from
        // this first access is ignored.
        try {
            myVideosFregment.updateLoadingPage(true)
        } catch (_: Exception) {
        }

        Log.e("TAGGG", "okhttp Check POSI .. getUserProfileData <<>> $page First Time Loading >>> $isFirstTime")
        val call = RestClient.getClient(requireContext()).create(RestInterface::class.java).getUserProfileData(listParameter)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<UserProfileData> {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(body: UserProfileData) {
                        if (view?.findViewById<IGRefreshLayout>(R.id.swipe) == null) {
                            return
                        }
                        hideProgressView()
                        requireView().findViewById<IGRefreshLayout>(R.id.swipe).isRefreshing = false
                        requireView().findViewById<RelativeLayout>(R.id.layoutProgress).visibility = View.GONE
                        if (body.status.equals("success", true)) {
                            // Counters, links and the cache write happen only when followers,
                            // following and likes are all present. If any of them is null, this
                            // whole block is skipped, but the video list below is still applied.
                            body.data?.let { data ->
                                data.followers?.let { followers ->
                                    data.following?.let { following ->
                                        data.likes?.let { likes ->
                                            if (requireView().findViewById<TextView>(R.id.followCountTxt) != null) {
                                                requireView().findViewById<TextView>(R.id.followCountTxt).text = AppConstant.withSuffix(followers)
                                            }
                                            // Only first-page loads overwrite the cache in memory
                                            // and in preferences, so later pages never replace it.
                                            if (isFirstTime) {
                                                Log.e("TAGGG", "okhttp Check POSI Calling LOCAL Write 1 ${body.data!!.videos?.size}")
                                                AppConstant.tempUserProfileData = body
                                                AppPreference(requireContext()).saveTempUserData(body)
                                            }
                                            Log.e("TAGGGG", "okhttp Check POSI Calling >>>>> ${AppConstant.tempUserProfileData?.data?.videos?.size}")
                                            requireView().findViewById<TextView>(R.id.fanCountTxt).text = AppConstant.withSuffix(following)
                                            requireView().findViewById<TextView>(R.id.heartCountTxt).text = AppConstant.withSuffix(likes)
                                            // total_win is asserted non-null and shown with a
                                            // leading dollar sign.
                                            requireView().findViewById<TextView>(R.id.countTotalWin).text =
                                                "$" + AppConstant.withSuffix(data.total_win!!)
                                            txtTiktokLink = body.data?.userprofile?.tiktok ?: ""
                                            txtInstagramLink = body.data?.userprofile?.instagram ?: ""
                                            txtFacebookLink = body.data?.userprofile?.facebook ?: ""
                                            txtTwitterLink = body.data?.userprofile?.twitter ?: ""
                                            txtYoutubeLink = body.data?.userprofile?.youtube ?: ""
                                            txtEtsyLink = body.data?.userprofile?.etsy ?: ""
                                            txtTelegramLink = body.data?.userprofile?.telegram ?: ""
                                            txtMojLink = body.data?.userprofile?.moj ?: ""
                                        }
                                    }
                                }
                            }
                            // The shared list and AppConstant.reelsVideos are replaced by this
                            // page's videos rather than extended. A missing videos list throws
                            // here.
                            userProfileData = body.data?.videos!!
                            AppConstant.reelsVideos = body.data?.videos!!

                            Log.e(
                                "TAGGG",
                                "okhttp Check POSI Calling TOTAL >> ${AppConstant.reelsVideos!!.size} API ${body.data?.videos?.size}"
                            )
                            // Example: the first load with no adapter, or any call with
                            // isFirstTime, rebuilds the pager. A page-3 request from
                            // onNextPageScroll only asks the existing MyVideosFregment to update.
                            if (requireView().findViewById<ViewPager2>(R.id.vpMyVideo).adapter == null || isFirstTime) {
                                setViewPageAdapter()
                            } else {
                                myVideosFregment.updateMyVideosAdapter()
                            }

                            configureSocialMediaButton()
                            // The pagination fields are asserted non-null. The current and last
                            // page are copied into AppConstant and the child fragment, and the
                            // refresh listener compares the two to decide whether more pages
                            // exist.
                            AppConstant.currentMyVideoPage = body.data?.pagination?.current_page!!
                            AppConstant.currentTotalPage = body.data?.pagination?.last_page!!
                            myVideosFregment.updateCurrentPage(body.data?.pagination?.current_page!!)
                            myVideosFregment.updateTotalPage(body.data?.pagination?.last_page!!)
                            myVideosFregment.updateLoadingPage(false)
                        } else Snackbar.make(
                            requireView().findViewById<RelativeLayout>(R.id.profileMainView),
                            "${body.status}",
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    // Errors and unauthorized replies only stop the spinners and show the message;
                    // no re-login is started here.
                    override fun onError(error: String) {
                        if (view?.findViewById<IGRefreshLayout>(R.id.swipe) == null) {
                            return
                        }
                        hideProgressView()
                        requireView().findViewById<IGRefreshLayout>(R.id.swipe).isRefreshing = false
                        requireView().findViewById<RelativeLayout>(R.id.layoutProgress).visibility = View.GONE
                        Snackbar.make(requireView().findViewById(R.id.profileMainView), error, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(error: String) {
                        if (view?.findViewById<IGRefreshLayout>(R.id.swipe) == null) {
                            return
                        }
                        hideProgressView()
                        requireView().findViewById<IGRefreshLayout>(R.id.swipe).isRefreshing = false
                        requireView().findViewById<RelativeLayout>(R.id.layoutProgress).visibility = View.GONE
                        Snackbar.make(requireView().findViewById(R.id.profileMainView), error, Snackbar.LENGTH_SHORT).show()
                    }
                }
            )
        )
    }

    /**
     * Fetches one page of the user's competition entries using the supplied context and view, not
     * this fragment's view, and toggles the layoutProgress inside contextView. The listener gets
     * the body and true on success. It gets null and false on a non-success status, an error or an
     * unauthorized reply. Only the unauthorized case also starts re-login, and only while this
     * fragment is added.
     */
    fun getMyPostsData(
        context: Context,
        contextView: View,
        competitionStatus: String,
        competitionTypes: String,
        onListener: MyPostsListener,
        isLoading: Boolean,
        recordsPerPage: Int,
        currentPage: Int
    ) {
        Log.e("currentPage", currentPage.toString())
        val ri = RestClient.getClient(context).create(RestInterface::class.java)
        contextView.findViewById<RelativeLayout>(R.id.layoutProgress).visibility = View.VISIBLE
        val listParameter = HashMap<String, Any>()
        listParameter["competition_status"] = competitionStatus
        listParameter["competition_types"] = competitionTypes
        listParameter["row_per_page"] = recordsPerPage
        listParameter["current_page"] = currentPage
        ri.getMyCompetitionList(listParameter).enqueue(
            RestCallback(
                context,
                object : RestCallback.OnResponseListener<MyCompetitionResponce> {
                    override fun onSuccess(body: MyCompetitionResponce) {
                        contextView.findViewById<RelativeLayout>(R.id.layoutProgress).visibility = View.GONE
                        if (body.status.equals("success", true)) {
                            onListener.myPosts(body, true)
                        } else {
                            onListener.myPosts(null, false)
                            Snackbar.make(contextView, body.message, Snackbar.LENGTH_SHORT).show()
                        }
                    }

                    override fun onError(error: String) {
                        contextView.findViewById<RelativeLayout>(R.id.layoutProgress).visibility = View.GONE
                        onListener.myPosts(null, false)
                        Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                    }

                    override fun onUnauthorized(error: String) {
                        contextView.findViewById<RelativeLayout>(R.id.layoutProgress).visibility = View.GONE
                        onListener.myPosts(null, false)
                        Snackbar.make(contextView, error, Snackbar.LENGTH_SHORT).show()
                        if (isAdded) MainActivity().reLogin(requireActivity())
                    }
                }
            )
        )
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * A negative scroll value disables pull-to-refresh and zero or more enables it; for example,
     * -1 disables and 0 enables. The value is also kept for checkSwipeDown.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onMyVideoRvScroll(rvMyVideoScrollValue: Int) {
        this.rvMyVideoScrollValue = rvMyVideoScrollValue
        requireView().findViewById<IGRefreshLayout>(R.id.swipe).isEnabled = rvMyVideoScrollValue >= 0
    }

    /**
     * Applies the same rule for the favourites list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onFavouriteRvScroll(rvFavScrollValue: Int) {
        this.rvFavScrollValue = rvFavScrollValue
        requireView().findViewById<IGRefreshLayout>(R.id.swipe).isEnabled = rvFavScrollValue >= 0
    }

    /**
     * Applies the same rule for the competitions list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCompRvScroll(rvCompScrollValue: Int) {
        this.rvCompScrollValue = rvCompScrollValue
        requireView().findViewById<IGRefreshLayout>(R.id.swipe).isEnabled = rvCompScrollValue >= 0
    }

    /**
     * Stores the requested page in pageSize, which the refresh listener later reuses. It loads
     * that page without rebuilding the pager or touching the cache.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onNextPageScroll(i: Int) {
        Log.e("TAGGG", "<-- 200 OK position here >> $i :PageSize:  $pageSize")
        pageSize = i
        Log.e("TAGGG", "okhttp Check POSI Calling 4")
        getUserProfileData(pageSize!!, false)
    }

    /**
     * Lets the child fragment toggle the bottom loading view.
     */
    override fun onProgressShow(boolean: Boolean) {
        if (boolean) showProgressView()
        else hideProgressView()
    }

    /**
     * On the videos page the rule follows whichever of the two checkboxes in myVideosFregment is
     * checked. If neither is checked, the enabled state is left as it was. Any other page uses the
     * competitions value. Reading the child's view requires that view to exist.
     */
    fun checkSwipeDown(position: Int) {
        if (position == 0) {
            if (myVideosFregment.requireView().findViewById<MaterialCheckBox>(R.id.mvMyVideos).isChecked) {
                requireView().findViewById<IGRefreshLayout>(R.id.swipe).isEnabled = rvMyVideoScrollValue >= 0
            } else if (myVideosFregment.requireView().findViewById<MaterialCheckBox>(R.id.mcFavourite).isChecked) {
                requireView().findViewById<IGRefreshLayout>(R.id.swipe).isEnabled = rvFavScrollValue >= 0
            }
        } else requireView().findViewById<IGRefreshLayout>(R.id.swipe).isEnabled = rvCompScrollValue >= 0
    }

    /**
     * Opens AddNewLink for the tapped network, using the SocialMediaObject stored as the button's
     * tag. For the entry whose name exactly matches the instagram string, case-sensitively, an
     * empty user name sends the base URL as the link. Every other case sends the object's own
     * link. The full profiles list is sent along as well.
     */
    override fun onClick(socialMediaIcon: View?) {
        val selectedSocialMedia = socialMediaIcon?.tag as? SocialMediaObject

        val intent = Intent(requireActivity(), AddNewLink::class.java)
        intent.putExtra("title", selectedSocialMedia?.socialMediaName)
        if (selectedSocialMedia?.socialMediaName.equals(getString(R.string.instagram), false)) {
            if (selectedSocialMedia?.userName!!.isEmpty()) {
                intent.putExtra("link", txtInstagramURL)
            } else {
                intent.putExtra("link", selectedSocialMedia?.link)
            }
        } else {
            intent.putExtra("link", selectedSocialMedia?.link)
        }
        intent.putExtra("username", selectedSocialMedia?.userName)
        intent.putExtra("image", selectedSocialMedia?.iconResId)
        intent.putExtra("socialMediaProfiles", AllSocialMediaProfiles)
        startActivity(intent)
    }

    /**
     * Returns the fragment instances held in the fields instead of creating new ones. The pager
     * therefore shows the same objects that the host later updates with page data. There are two
     * pages: 0 for videos and 1 for competitions.
     */
    private inner class MyPageAdapter(fragment: Fragment?) : FragmentStateAdapter(fragment!!) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    myVideosFregment
                }
                else -> {
                    competitionsFregment
                }
            }
        }

        override fun getItemCount(): Int {
            return 2
        }
    }

    /**
     * Bio length used for the remaining-character suffix.
     */
    private val maxLength = 80
    fun getMaxLength() = maxLength
    /**
     * Recomputes the remaining count on every change, using the same formula as init.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val length = maxLength - (s?.length ?: 0)
        requireView().findViewById<TextInputLayout>(R.id.tilBio).suffixText = "$length/$maxLength"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Example: with a saved bio of hi, typing hi! shows the save button, and deleting back to hi
     * hides it again.
     */
    override fun afterTextChanged(s: Editable?) {
        if (txtOriginalBio != s.toString()) {
            requireView().findViewById<TextView>(R.id.btneditbio).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.btneditbio).visibility = View.GONE
        }
    }

    /**
     * Example: hello  world with two spaces becomes Hello  World, because splitting on a single
     * space keeps the empty word between the two spaces.
     */
    private fun capitalizeFirstLetterOfEachWord(input: String): String {
        return input.split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { it.titlecase() }
        }
    }

    /**
     * Example: hELLO becomes Hello. Both halves use the default locale, and an empty string is
     * returned as is.
     */
    private fun capitalizeFirstLetter(input: String): String {
        return if (input.isNotEmpty()) {
            input.substring(0, 1).uppercase(Locale.getDefault()) + input.substring(1).lowercase(Locale.getDefault())
        } else {
            input
        }
    }

    /**
     * Sends the whole stored profile, with only the bio taken from the edit text, and passes each
     * value through AppConstant.encryptData. mobile is included only when it is non-blank after
     * trimming. Stored user data and restInterface must exist, since both are asserted non-null.
     */
    private fun doEditProfile() {
        if (!loading.isShowing) loading.show()
        val listParameter = HashMap<String, Any>()
        listParameter.put("first_name", AppConstant.encryptData(AppPreference(requireContext()).getUserData()!!.first_name))
        listParameter.put("middle_name", AppConstant.encryptData(AppPreference(requireContext()).getUserData()!!.middle_name))
        listParameter.put("last_name", AppConstant.encryptData(AppPreference(requireContext()).getUserData()!!.last_name))
        listParameter.put("nickname", AppConstant.encryptData(AppPreference(requireContext()).getUserData()!!.nickname))
        listParameter.put("gender", AppConstant.encryptData(AppPreference(requireContext()).getUserData()!!.gender))
        listParameter.put("country", AppConstant.encryptData(AppPreference(requireContext()).getUserData()!!.country))
        if (AppPreference(requireContext()).getUserData()!!.mobile!!.trim().isNotEmpty()) {
            listParameter.put("mobile", AppConstant.encryptData(AppPreference(requireContext()).getUserData()!!.mobile!!.trim()))
        }
        listParameter.put("email", AppConstant.encryptData(AppPreference(requireContext()).getUserData()!!.email))
        listParameter.put("state", AppConstant.encryptData(AppPreference(requireContext()).getUserData()!!.state))
        listParameter.put("post_code", AppConstant.encryptData(AppPreference(requireContext()).getUserData()!!.post_code))
        listParameter.put("bio", AppConstant.encryptData(requireView().findViewById<TextInputEditText>(R.id.tietBio).text.toString()))
        listParameter.put("date_of_birth", AppConstant.encryptData(AppPreference(requireContext()).getUserData()!!.date_of_birth))

        val call = restInterface!!.doEditProfile(listParameter)
        call.enqueue(
            RestCallback(
                requireContext(),
                object : RestCallback.OnResponseListener<LoginResponce> {
                    override fun onSuccess(body: LoginResponce) {
                        loading.dismiss()
                        // On success the returned user is saved and the current text becomes the
                        // new baseline, which hides the save button. A success without data
                        // changes nothing.
                        if (body.status.equals("success", true)) {
                            body.data?.let {
                                AppPreference(requireActivity()).saveUserData(it)
                                Toast.makeText(requireActivity(), body.message, Toast.LENGTH_SHORT).show()
                                txtOriginalBio = requireView().findViewById<TextInputEditText>(R.id.tietBio).text.toString()
                                requireView().findViewById<TextView>(R.id.btneditbio).visibility = View.GONE
                                requireView().findViewById<TextInputEditText>(R.id.tietBio).clearFocus()
                            }
                        } else Snackbar.make(
                            requireView().findViewById(R.id.contextView),
                            body.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }

                    override fun onError(error: String) {
                        loading.dismiss()
                        Snackbar.make(requireView().findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
                    }

                    // Unauthorized replies also start re-login after showing the message.
                    override fun onUnauthorized(error: String) {
                        loading.dismiss()
                        Snackbar.make(requireView().findViewById(R.id.contextView), error, Snackbar.LENGTH_SHORT).show()
                        MainActivity().reLogin(requireActivity())
                    }
                }
            )
        )
    }

    /**
     * Shows a terms dialog that cannot be cancelled. Continue stays dimmed until the checkbox is
     * ticked, and its click proceeds to doEditProfile only while the alpha is exactly 1, so the
     * alpha doubles as the enabled flag. Link taps in the text go through TextViewClickMovement to
     * onLinkClicked.
     */
    private fun showTerms() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_terms_privacy)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val cbTerms = dialog.findViewById<MaterialCheckBox>(R.id.mcbTerms)
        val tvTermsPrivacy = dialog.findViewById<TextView>(R.id.tvTerms)
        tvTermsPrivacy.isClickable = true
        tvTermsPrivacy.movementMethod = TextViewClickMovement(this, requireContext())

        val text =
            "<font color=#ffffff>I have read and agree on the </font> " +
                "<font color=#007fff><a href=\"https://Google.termsofservices.com\">Terms of Services</a></font> " +
                "<font color=#ffffff>and </font>" +
                "<font color=#007fff><a href=\"https://Google.privacypolicy.com\">Privacy Policy.</a></font>"
        tvTermsPrivacy.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)

        val tvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        tvCancel.setOnClickListener { dialog.dismiss() }

        val tvContinue = dialog.findViewById<TextView>(R.id.tvContinue)
        tvContinue.setAlpha(0.24f)
        // Continue is only enabled (fully opaque) while the terms are accepted
        cbTerms.setOnClickListener {
            tvContinue.alpha = if (cbTerms.isChecked) 1f else 0.24f
        }

        tvContinue.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (tvContinue.alpha == 1f) {
                        dialog.dismiss()
                        doEditProfile()
                    }
                }
            }
        )

        dialog.show()
    }

    /**
     * Matches on the visible anchor text, so these strings must equal the ones in showTerms
     * exactly, trailing period included. Any other text is ignored. Both matches open
     * WebViewActivity with id 1 and an agreefor value naming the document.
     */
    override fun onLinkClicked(
        linkText: String?,
        linkType: TextViewClickMovement.LinkType?
    ) {
        if (linkText != null && linkText == "Terms of Services") {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("title", linkText)
            intent.putExtra("id", "1")
            intent.putExtra("agreefor", "termsOfServices")
            startActivity(intent)
        } else if (linkText != null && linkText == "Privacy Policy.") {
            val intent = Intent(requireContext(), WebViewActivity::class.java)
            intent.putExtra("title", linkText)
            intent.putExtra("id", "1")
            intent.putExtra("agreefor", "privacyPolicy")
            startActivity(intent)
        }
    }

    /**
     * Long presses on the links are ignored.
     */
    override fun onLongClick(longClickedString: String?) {
    }

    /**
     * Makes the bottom loading view visible only when it is not already visible.
     */
    fun showProgressView() {
        if (requireView().findViewById<View>(R.id.bottomloading).visibility != View.VISIBLE) {
            requireView().findViewById<View>(R.id.bottomloading).visibility = View.VISIBLE
        }
    }

    fun hideProgressView() {
        requireView().findViewById<View>(R.id.bottomloading).visibility = View.GONE
    }

    /**
     * The boolean is true only together with a non-null body from a success status, as
     * getMyPostsData calls it.
     */
    interface MyPostsListener {
        fun myPosts(body: MyCompetitionResponce?, boolean: Boolean)
    }

    /**
     * Renders a cached profile the same way a network response is rendered, but never writes the
     * cache. Counts, total_win, videos and pagination are asserted non-null, so an incomplete
     * cache throws, and onResume catches that by fetching page 1.
     */
    private fun loadLocalData(body: UserProfileData, isFirstTime: Boolean) {
        if (requireView().findViewById<TextView>(R.id.followCountTxt) != null) {
            requireView().findViewById<TextView>(R.id.followCountTxt).text = AppConstant.withSuffix(body.data?.followers!!)
        }
        Log.e("TAGGGG", "okhttp Check POSI Calling LOCAL>>>>> ${AppConstant.tempUserProfileData?.data?.videos?.size}")
        requireView().findViewById<TextView>(R.id.fanCountTxt).text = AppConstant.withSuffix(body.data?.following!!)
        requireView().findViewById<TextView>(R.id.heartCountTxt).text = AppConstant.withSuffix(body.data?.likes!!)
        requireView().findViewById<TextView>(R.id.countTotalWin).text =
            "$" + AppConstant.withSuffix(body.data?.total_win!!)
        txtTiktokLink = body.data?.userprofile?.tiktok ?: ""
        txtInstagramLink = body.data?.userprofile?.instagram ?: ""
        txtFacebookLink = body.data?.userprofile?.facebook ?: ""
        txtTwitterLink = body.data?.userprofile?.twitter ?: ""
        txtYoutubeLink = body.data?.userprofile?.youtube ?: ""
        txtEtsyLink = body.data?.userprofile?.etsy ?: ""
        txtTelegramLink = body.data?.userprofile?.telegram ?: ""
        txtMojLink = body.data?.userprofile?.moj ?: ""
        Log.e("TAGGG", "okhttp Check POSI Calling FIRST >> ${AppConstant.reelsVideos != null}")
        // If AppConstant.reelsVideos already holds a list, userProfileData takes that list and
        // only AppConstant.reelsVideos switches to the cached videos. Otherwise both take the
        // cached videos.
        if (AppConstant.reelsVideos != null) {
            userProfileData = AppConstant.reelsVideos!!
            AppConstant.reelsVideos = body.data?.videos!!
        } else {
            userProfileData = body.data?.videos!!
            AppConstant.reelsVideos = body.data?.videos!!
        }

        Log.e(
            "TAGGG",
            "okhttp Check POSI Calling TOTAL >> ${AppConstant.reelsVideos!!.size} API ${body.data?.videos?.size} CANDY >> ${
                requireView().findViewById<ViewPager2>(R.id.vpMyVideo).adapter == null || isFirstTime
            }"
        )
        // The only call, from onResume, passes true, so the pager is rebuilt on that path.
        if (requireView().findViewById<ViewPager2>(R.id.vpMyVideo).adapter == null || isFirstTime) {
            setViewPageAdapter()
        } else {
            myVideosFregment.updateMyVideosAdapter()
        }

        configureSocialMediaButton()
        myVideosFregment.updateCurrentPage(body.data?.pagination?.current_page!!)
        myVideosFregment.updateTotalPage(body.data?.pagination?.last_page!!)
        myVideosFregment.updateLoadingPage(false)
    }

    /**
     * These fields are shared by all instances of this fragment. reLoad carries the use-cache
     * decision from onCreateView to onResume, userProfileData holds the last video list loaded
     * here, and isSwipe is assigned in onViewCreated.
     */
    companion object {
        var reLoad =false
        var userProfileData = ArrayList<CompetitionResponse>()
        lateinit var isSwipe: MutableLiveData<Boolean>
    }
}
