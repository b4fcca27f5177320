package com.brimetra

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brimetra.network.RestClient
import com.brimetra.network.RestInterface
import com.brimetra.stubs.backend.Backend
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference
import com.google.firebase.provider.FirebaseInitProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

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

    // each test is a new process for the app: Koin's global context goes with the old one
    @After
    fun endProcess() {
        stopKoin()
    }

    fun api(): RestInterface = RestClient.getClient(app).create(RestInterface::class.java)

    private fun phone(mobile: String) = hashMapOf<String, Any>(
        "mobile" to AppConstant.encryptData(mobile), "country_code" to AppConstant.encryptData("61"))

    /** Registers a user on the backend, as the sign-up screens do. */
    fun register(mobile: String, nickname: String, password: String = "secret1") {
        AppConstant.currentCountry = "Australia"
        val register = phone(mobile)
        register["nickname"] = AppConstant.encryptData(nickname)
        register["email"] = AppConstant.encryptData("$nickname@example.org")
        register["password"] = AppConstant.encryptData(password)
        register["c_password"] = AppConstant.encryptData(password)
        api().doRegister(register).execute()
    }

    /** Registers a user and stores its session as the log-in screens do; returns its id. */
    fun logIn(mobile: String, nickname: String): String {
        register(mobile, nickname)
        val login = phone(mobile)
        login["password"] = AppConstant.encryptData("secret1")
        val answer = api().login(login).execute().body()!!
        AppPreference(app).setIsLogin(true)
        AppPreference(app).setAccessToken(answer.token.access_token)
        AppPreference(app).saveUserData(answer.data!!)
        return answer.data!!.id.toString()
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

    /** Creates the screen that [intent] starts, as the system does. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Opens the next screen that [from] has started. */
    fun next(from: Activity): Activity = open(shadowOf(from).nextStartedActivity)

    /** The texts the user sees under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Posts a competition as the logged-in user through the REST API, as the wizard sends it: one
     * public video question, one prize of 100, from now (UTC) to [end]; returns its id.
     */
    fun postCompetition(title: String, end: Date = Date(System.currentTimeMillis() + 86_400_000L)): Int {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val (startDate, startTime) = format.format(Date()).split(" ")
        val (endDate, endTime) = format.format(end).split(" ")
        val fields = mapOf("title" to title, "description" to "About $title", "timezone" to "UTC",
            "start_date" to startDate, "start_time" to startTime, "end_date" to endDate, "end_time" to endTime,
            "questions" to """{"questions":[{"answer_type":"Short Video","question":"Show it","mandatory":"1","is_public":"1"}]}""",
            "prizes" to """{"prize":[{"offer_prize":"Cash","number_of_prize":1,"prize_value":"100","rank":1}]}""")
            .mapValues { it.value.toRequestBody("text/plain".toMediaType()) }
        val video = MultipartBody.Part.createFormData("default_answer_video", "sample.mp4", ByteArray(64).toRequestBody("video/mp4".toMediaType()))
        return api().createCompetition(arrayListOf(video), fields).execute().body()!!.data.competition_id
    }

    /** Opens the profile of user [id] from a shared link, as a device does, once [nickname] shows. */
    fun openUser(id: String, nickname: String): Activity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.app.example/app_redirection.html?uId=$id"))
        val screen = open(launch(link).first { it.component!!.className.endsWith(".OtherUserProfileScreen") })
        waitFor { texts(screen.window.decorView).contains(nickname) }
        return screen
    }
}
