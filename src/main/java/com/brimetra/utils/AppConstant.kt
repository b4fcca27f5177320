package com.brimetra.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.provider.Settings
import android.util.Base64
import android.telephony.TelephonyManager
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.brimetra.R
import com.brimetra.model.CompetitionData
import com.brimetra.model.CountryData
import com.brimetra.model.ProfileModel
import com.brimetra.model.UserProfileData
import unnamed.CompetitionResponse

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.math.ln
import kotlin.math.pow

/**
 * App-wide state shared between screens for the life of the process, and small helpers for
 * formatting, checks, dialogs and the encoding of personal fields.
 */
class AppConstant {

    companion object {

        // Screen flags. Each is set by one screen and read, then usually cleared, by the next.
        var isHide = false
        var forceReLoad = false
        var APICalling = false
        var IS_REELS_VOLUME = true
        var IS_FROM_VIDEOPOST = false
        var IS_FROM_VIDEOPOST_OVERLAY = false
        var IS_FROM_WATCHVIDEOS = false
        var IS_FROM_REELS_USERPROFILE = false
        var IS_MUSIC_SELECTED = false
        var IS_MY_FILE = false
        var IS_NOTIFICATION_SETTING_CHNAGE = false
        var IS_NOTIFICATION_SETTING_VALUE = false
        var IS_OTHERUSER_COMPITATION = false
        var IS_OWN_PROFILE_FROM_REEL = false
        var IS_SIGNINBY_EMAIL = false
        var REEL_FROM_NOTIFICATION = false
        var musicVolumeSet = false

        /**
         * Which entry path started an upload: 1 from a competition, 2 to 4 from a scanned QR code.
         * It is sent as entered_by.
         */
        var SCREEN_COMES = 0
        var POSITION1 = 0
        var watchVideoPosition = 0
        var currentReelPosition = 0
        var winnerReelPosition = 0
        var tempFollowingReelPosition = 0
        var lastTabPosition = 2
        var currentMyVideoPage = 0
        var currentTotalPage = 0

        /**
         * The next page of reels is asked for when this many reels are left to watch.
         */
        val remainingPosition = 5

        // Stream volumes (0 to the stream maximum) and the reel player volume (0 to 1).
        var ORIGINAL_VIDEO_VOLUME = 0
        var ADDED_MUSIC_VOLUME = 0
        var currentVolume = 0
        var currentVol = 1f

        /**
         * Upload progress: the bytes of every file in the upload, and the bytes written so far.
         */
        var totalFileSize: Long = 0
        var totalFileUploaded: Long = 0
        var filesList = ArrayList<File>()

        /**
         * The country list, loaded once at start and reused by every screen that needs it.
         */
        var countryState = ArrayList<CountryData>()
        var tempReelsVideos = ArrayList<CompetitionResponse>()
        var tempFollowingReelVideos = ArrayList<CompetitionResponse>()
        var tempWinnerReelVideos = ArrayList<CompetitionResponse>()
        var reelsVideos = ArrayList<CompetitionResponse>()
        var tempProfilesList = ArrayList<ProfileModel>()
        var tempUserProfileData: UserProfileData? = null
        var competitionData: CompetitionData? = null

        // Sent with every request as the current-country and device-number headers.
        var currentCountry = ""
        var deviceNumber = ""

        /**
         * A shared profile link is this followed by the user id. Splash strips the same prefix.
         */
        val shareProfileURL = "https://api.app.example/app_redirection.html?uId="

        /**
         * Added after an entry link when a video is shared.
         */
        val shartext = "\n\nWatch this entry and join the competition in the app."

        val GENDERLIST = arrayOf("Male", "Female", "Other")
        val DAYS = Array(31) { String.format(Locale.ENGLISH, "%02d", it + 1) }
        val MONTHS = Array(12) { String.format(Locale.ENGLISH, "%02d", it + 1) }

        /**
         * Short count for labels: below 1000 the number itself, above it one decimal and a
         * suffix. For example 999 gives "999", 1200 gives "1.2k", 100000 gives "100k" and
         * 2500000 gives "2.5M".
         */
        fun withSuffix(count: Number): String {
            val value = count.toLong()
            if (value < 1000) return value.toString()
            val exp = (ln(value.toDouble()) / ln(1000.0)).toInt()
            val short = String.format(Locale.ENGLISH, "%.1f", value / 1000.0.pow(exp))
            return short.removeSuffix(".0") + "kMGTPE"[exp - 1]
        }

        /**
         * Personal fields, passwords and the country header travel Base64-encoded (UTF-8 bytes,
         * no line breaks). decryptData turns such a value back into the text.
         */
        fun encryptData(data: String?): String {
            return Base64.encodeToString(data.orEmpty().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        }

        fun decryptData(data: String?): String {
            return String(Base64.decode(data.orEmpty(), Base64.NO_WRAP), Charsets.UTF_8)
        }

        /**
         * Reads dateString, a UTC time in inputFormat, and writes it in outputFormat in the given
         * time zone (an empty zone means UTC). Month names and the AM/PM marker are English.
         * Returns null when dateString does not match inputFormat.
         */
        fun toCustomDate(dateString: String?, inputFormat: String, outputFormat: String, timeZone: String?): String? {
            return try {
                val parser = SimpleDateFormat(inputFormat, Locale.ENGLISH)
                parser.timeZone = TimeZone.getTimeZone("UTC")
                val formatter = SimpleDateFormat(outputFormat, Locale.ENGLISH)
                formatter.timeZone = TimeZone.getTimeZone(timeZone.orEmpty())
                formatter.format(parser.parse(dateString.orEmpty())!!)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * A server time "yyyy-MM-dd HH:mm:ss" (UTC) shown in the device time zone, for example
         * "07 Mar 2024 02:30 PM". Text in another form is returned as it is.
         */
        fun getFormatDateTime(date: String): String {
            return toCustomDate(date, "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy hh:mm a", TimeZone.getDefault().id) ?: date
        }

        /**
         * "HH:mm" as milliseconds after midnight, for example "09:05" gives 32,700,000.
         */
        fun getTimeINMilisecond(time: String): Long {
            val format = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format.parse(time)!!.time
        }

        /**
         * The current UTC time as "yyyy-MM-dd HH:mm:ss".
         */
        fun getCurrentUTC(): String {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format.format(Date())
        }

        fun getCurrentUTCMilis(): Long {
            return System.currentTimeMillis()
        }

        /**
         * A UTC time "yyyy-MM-dd HH:mm:ss" as epoch milliseconds.
         */
        fun getUTCMilisFromDate(date: String): Long {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format.parse(date)!!.time
        }

        /**
         * Calendar days from startDate to endDate, both days counted: an end date of today gives
         * 1, tomorrow 2, and a past end date 0 or less.
         */
        fun getDaysBetween(startDate: Date, endDate: Date): Long {
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val start = day.parse(day.format(startDate))!!.time
            val end = day.parse(day.format(endDate))!!.time
            return Math.round((end - start) / TimeUnit.DAYS.toMillis(1).toDouble()) + 1
        }

        /**
         * Maps value from one range onto another, for example 5 in 0..10 onto 0..1 gives 0.5.
         */
        fun changeRange(value: Int, from: IntRange, to: IntRange): Float {
            return to.first + (value - from.first) * (to.last - to.first).toFloat() / (from.last - from.first)
        }

        /**
         * The elements from position to the end, in a new list. Past the end gives an empty list.
         */
        fun <T> takeElementsFromPosition(list: ArrayList<T>, position: Int): ArrayList<T> {
            return ArrayList(list.drop(position))
        }

        /**
         * The music stream volume as a fraction of its maximum, usable as a player volume.
         */
        fun getCurrentAudioLevelPercentage(context: Context): Float {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() /
                    audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }

        fun isEmailValid(email: String): Boolean {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }

        fun isValidUrl(url: String): Boolean {
            return Patterns.WEB_URL.matcher(url).matches()
        }

        /**
         * The link to a competition (answerId empty) or to one entry of it. Splash reads both
         * parts back from a link of this form.
         */
        fun getSharingUrl(competitionId: String, answerId: String = ""): String {
            return "https://api.app.example?cId=$competitionId&sId=$answerId"
        }

        fun getDeviceId(context: Context): String {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        }

        /**
         * The ISO code of the SIM's country, upper case, or the device locale's country when
         * there is no SIM.
         */
        fun getUserCountry(context: Context): String {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            return telephonyManager.simCountryIso.ifEmpty { Locale.getDefault().country }.uppercase(Locale.ENGLISH)
        }

        fun hideKeyboardFrom(view: View, context: Context) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /**
         * Makes a saved file show up in the gallery.
         */
        fun notifyMediaScannerService(context: Context?, path: String) {
            MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
        }

        fun deleteCache(context: Context) {
            context.cacheDir.deleteRecursively()
        }

        fun showNetworkAlertDialog(activity: Activity) {
            AlertDialog.Builder(activity)
                .setTitle("No internet connection")
                .setMessage("Please check your connection and try again.")
                .setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                .show()
        }

        /**
         * Two-button alert. A button with empty text is not shown.
         */
        fun showAlertDialog(
            context: Context,
            title: String,
            message: String,
            positiveText: String,
            positiveListener: DialogInterface.OnClickListener,
            negativeText: String,
            negativeListener: DialogInterface.OnClickListener
        ) {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show()
        }

        /**
         * A blue snackbar with its text centred.
         */
        fun showSnackbarMiddleBlue(view: View, @StringRes message: Int, activity: Activity) {
            val snackbar = Snackbar.make(view, activity.getString(message), Snackbar.LENGTH_LONG)
            snackbar.view.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorBlue))
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.textAlignment =
                View.TEXT_ALIGNMENT_CENTER
            snackbar.show()
        }
    }
}
