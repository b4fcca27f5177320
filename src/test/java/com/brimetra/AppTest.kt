package com.brimetra

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.reels.followingyou.FollowingYouReelsFragment
import com.brimetra.reels.foryou.ForYouReelsFragment
import com.brimetra.stubs.backend.Backend
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.provider.FirebaseInitProvider
import com.googlecode.mp4parser.FileDataSourceImpl
import com.googlecode.mp4parser.authoring.Movie
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.io.File

/**
 * What the tests of the app's jobs share: the backend stand-in for a test class, users registered
 * and logged in through the REST API, the app started from Splash as a device starts it, and waits
 * on the main looper while the backend answers.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        private var backend: Backend? = null

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend()
            System.setProperty("brimetra.api.url", backend!!.start())
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend!!.stop()
        }
    }

    val app = RuntimeEnvironment.getApplication()

    // each test is a new process for the app: Koin's global context goes with the old one, and so
    // do the views its reels queued (their ids are another backend's) and the entry a link opened
    @After
    fun endProcess() {
        stopKoin()
        ForYouReelsFragment.viewsIDReelsVideos.clear()
        FollowingYouReelsFragment.viewsIDReelsVideos.clear()
        MainActivity.isDeepLinkAnswerID = ""
    }

    fun api(): RestInterface = RestClient.getClient(app).create(RestInterface::class.java)

    private fun phone(mobile: String) = hashMapOf<String, Any>(
        "mobile" to AppConstant.encryptData(mobile), "country_code" to AppConstant.encryptData("61"))

    /** Registers a user on the backend, as the sign-up screens do. */
    fun register(mobile: String, nickname: String, password: String = "secret1", verified: Boolean = false) {
        AppConstant.currentCountry = "Australia"
        val register = phone(mobile)
        register["nickname"] = AppConstant.encryptData(nickname)
        register["email"] = AppConstant.encryptData("$nickname@example.org")
        register["password"] = AppConstant.encryptData(password)
        register["c_password"] = AppConstant.encryptData(password)
        // a sign-up that checked the phone by SMS and the e-mail through Google
        if (verified) register.putAll(mapOf("is_mobile_verified" to "true", "is_email_verified" to "true"))
        api().doRegister(register).execute()
    }

    /** Registers a user and stores its session as the log-in screens do; returns its id. */
    fun logIn(mobile: String, nickname: String, verified: Boolean = false): String {
        register(mobile, nickname, verified = verified)
        val login = phone(mobile)
        login["password"] = AppConstant.encryptData("secret1")
        val answer = api().login(login).execute().body()!!
        AppPreference(app).setIsLogin(true)
        AppPreference(app).setAccessToken(answer.token.access_token)
        AppPreference(app).saveUserData(answer.data!!)
        return answer.data!!.id
    }

    /**
     * Posts a competition for the logged-in user as the wizard's last step sends it: one question
     * of [type] (its entries public or not), one prize, the default answer [video], from now (UTC)
     * to [end], open to [countries] (all when empty); returns its id.
     */
    fun postCompetition(title: String, type: String = "Short Answer", public: Boolean = true,
                        end: Date = Date(System.currentTimeMillis() + 86_400_000L), turnOffComment: Int = 0,
                        video: File = File.createTempFile("answer", ".mp4").apply { writeBytes(ByteArray(64)) },
                        countries: List<String> = emptyList()): Int {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val (startDate, startTime) = format.format(Date()).split(" ")
        val (endDate, endTime) = format.format(end).split(" ")
        fun text(v: String) = v.toRequestBody("text/plain".toMediaType())
        fun json(v: String) = v.toRequestBody("application/json".toMediaType())
        val parts = arrayListOf(MultipartBody.Part.createFormData("default_answer_video", video.name, video.asRequestBody("*/*".toMediaType())))
        val question = """{"question":"Your best line?","answer_type":"$type","answer_choice":"","mandatory":"true",""" +
            """"is_public":"$public","image":"","video":"","question_image":"","question_video":""}"""
        val body = hashMapOf("title" to text(title), "description" to text("All about $title"),
            "personal_details" to json("""{"personal_detail":[]}"""), "questions" to json("""{"questions":[$question]}"""),
            "prizes" to json("""{"prize":[{"offer_prize":"A gold cup","number_of_prize":1,"prize_value":"100","rank":1}]}"""),
            "start_date" to text(startDate), "start_time" to text(startTime), "end_date" to text(endDate), "end_time" to text(endTime),
            "timezone" to text("UTC"), "country" to json("""{"country":[${countries.joinToString { "\"$it\"" }}]}"""),
            "state" to json("""{"state":[]}"""), "one_response_per_ac" to text("0"), "turn_off_daily_notification" to text("0"),
            "turn_off_comment" to text("$turnOffComment"))
        return api().createCompetition(parts, body).execute().body()!!.data.competition_id
    }

    /** Runs the main looper until [done] holds, while the backend's answers come in. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Launches Splash with [intent]: the screens it opens, in order, once it has routed. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): List<Intent> {
        // a device creates the manifest's providers when the process starts
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.brimetra.firebaseinitprovider")
        val splash = Robolectric.buildActivity(Splash::class.java, intent).setup().get()
        val started = ArrayList<Intent>()
        waitFor {
            while (true) started.add(0, shadowOf(splash).nextStartedActivity ?: break)
            started.any { it.component!!.className != "com.brimetra.new_profile.activity.OtherUserProfileScreen" }
        }
        return started
    }

    /** Follows Splash to the screen it lands on. */
    fun start(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Activity =
        open(launch(intent).last())

    private val opened = ArrayList<ActivityController<Activity>>()

    /** Creates the screen that [intent] starts, as the system does: one that clears the task ends the screens before it. */
    fun open(intent: Intent): Activity {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            opened.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
            opened.clear()
        }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().also { opened.add(it) }.get()
    }

    /** Opens the next screen that [from] has started. */
    fun next(from: Activity): Activity = open(shadowOf(from).nextStartedActivity)

    /** Opens the first screen of class [screen] that the app has started since the last look. */
    fun reach(screen: Class<*>): Activity {
        var found: Intent? = null
        waitFor {
            while (found == null) found = (shadowOf(app).nextStartedActivity ?: break).takeIf { it.component?.className == screen.name }
            found != null
        }
        return open(found!!)
    }

    /**
     * Answers the media picker that a tap opened (TedPermission, then TedImagePicker through its
     * result proxy) with [file], the permissions being held.
     */
    fun pick(file: File) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        var picked = false
        waitFor {
            val intent = shadowOf(app).nextStartedActivity
            val name = intent?.component?.className.orEmpty()
            if (name.endsWith("TedPermissionActivity")) open(intent!!)
            if (name.endsWith("ProxyActivity")) {
                val proxy = open(intent!!)
                shadowOf(proxy).receiveResult(shadowOf(app).nextStartedActivity, Activity.RESULT_OK,
                    Intent().putExtra("EXTRA_SELECTED_URI", Uri.fromFile(file)))
                picked = true
            }
            picked
        }
    }

    /** Runs [screen], which [from] started for a result, through [use]; hands its result back. */
    fun result(from: Activity, screen: Class<*>, use: (Activity) -> Unit = {}) {
        val done = reach(screen)
        shadowOf(done).setCallingActivity(from.componentName)
        use(done)
        waitFor { done.isFinishing }
        shadowOf(from).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
    }

    /**
     * A clip of [seconds] as a camera or gallery gives it: an MP4 (silent AAC frames, written with
     * mp4parser) that the media player and metadata reader know by its path and file URI.
     */
    fun clip(seconds: Int): File {
        val adts = File.createTempFile("sound", ".aac")
        adts.outputStream().use { out ->
            repeat((seconds * 44100 + 1023) / 1024) {
                out.write(byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, 0x80.toByte(), 0x02, 0xFF.toByte(), 0xFC.toByte()))
                out.write(ByteArray(16))
            }
        }
        val mp4 = File.createTempFile("clip", ".mp4")
        val movie = Movie().apply { addTrack(AACTrackImpl(FileDataSourceImpl(adts))) }
        mp4.outputStream().use { DefaultMp4Builder().build(movie).writeContainer(it.channel) }
        for (name in listOf(mp4.path, Uri.fromFile(mp4).toString())) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(name), ShadowMediaPlayer.MediaInfo(seconds * 1000, 0))
            ShadowMediaMetadataRetriever.addMetadata(name, MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
        }
        return mp4
    }

    /** The texts the user sees under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Starts the app (logged in) and opens the bottom navigation's profile tab, once loaded. */
    fun openProfile(): MainActivity {
        val main = start() as MainActivity
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
        waitFor { main.findViewById<View>(R.id.bottomloading)?.visibility == View.GONE }
        // the screens the start opened (its permission request) are behind the user
        while (shadowOf(main).nextStartedActivity != null) continue
        return main
    }

    /** Opens the profile of user [id] from a shared link, as a device does, once [nickname] shows. */
    fun openUser(id: String, nickname: String): Activity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.app.example/app_redirection.html?uId=$id"))
        val screen = open(launch(link).first { it.component!!.className.endsWith(".OtherUserProfileScreen") })
        waitFor { texts(screen.window.decorView).contains(nickname) }
        return screen
    }
}
