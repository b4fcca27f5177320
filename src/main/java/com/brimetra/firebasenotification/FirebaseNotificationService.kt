/*
 * Receives Firebase Cloud Messaging token updates and data messages, storing the token through
 * AppPreference and turning messages into notifications that open MainActivity. onMessageReceived
 * reads the payload as string extras and, only when seven of them are present, converts them and
 * passes them to sendBundleNotification. That method ensures two channels exist, then posts one
 * child notification under a time-derived id and a group summary under the fixed id 100, both in
 * group "bundle_notification1". Both notifications carry the same routing extras, so MainActivity
 * can pick its destination from either one.
 */
package com.brimetra.firebasenotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.brimetra.MainActivity
import com.brimetra.R
import com.brimetra.utils.AppConstant
import com.brimetra.utils.AppPreference

import java.util.Date
import java.util.Random

class FirebaseNotificationService : FirebaseMessagingService() {
    /**
     * Called whenever FCM issues a new registration token, and it overwrites the stored token each
     * time.
     */
    override fun onNewToken(token: String) {
        Log.d("brimetra", "Firebase token: $token")
        AppPreference(applicationContext).setTokan(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Posting to the main looper moves the parsing and notification building off the messaging
        // service's worker thread.
        Handler(Looper.getMainLooper()).post(Runnable {
            // toIntent exposes the data payload as intent extras, so every field is read back as a
            // String or null.
            val intent = remoteMessage.toIntent()
            val title = intent.getStringExtra("title")
            val body = intent.getStringExtra("body")
            val copetition_id = intent.getStringExtra("competition_id")
            val answerId = intent.getStringExtra("answer_id")
            val isNewEntry = intent.getStringExtra("is_new_entry")
            val isNewComment = intent.getStringExtra("is_new_comment")
            var isCompetitionId = intent.getStringExtra("is_competition_redirection")
            var isCompetitionComment = intent.getStringExtra("is_competition_cmt")
            var isEntrLike = intent.getStringExtra("is_entry_like")
            val followId = intent.getStringExtra("follow_id")
            val notificationToOwnProfileReel = intent.getStringExtra("notification_to_own_profile_reel")
            // Handle notification
            if (body != null && title != null && copetition_id != null && answerId != null && isNewEntry != null &&
                    isNewComment != null && isCompetitionComment != null) {
                Log.d("remoteMessageji", "InNotNull")
                // answerId.toInt() throws NumberFormatException for a non-numeric value. The
                // String?.toBoolean() calls give true only for "true" in any case, so a null or
                // missing "is_entry_like" becomes false. A missing "follow_id" becomes 0.
                sendBundleNotification(
                    title,
                    body,
                    copetition_id,
                    answerId.toInt(),
                    isNewEntry.toBoolean(),
                    isNewComment.toBoolean(),
                    isCompetitionComment.toBoolean(),
                    isEntrLike.toBoolean(),
                    followId?.toInt() ?: 0,
                    notificationToOwnProfileReel.toBoolean(),
                    isCompetitionId.toBoolean(),
                )
            }
        })
    }

    private fun sendBundleNotification(
        title: String,
        body: String,
        copetition_id: String,
        isAnswerId: Int,
        isNewEntry: Boolean,
        isCommnet: Boolean,
        isCometitionComment: Boolean,
        isCometitionLike: Boolean,
        followId: Int,
        notificationToOwnProfileReel: Boolean,
        isCompetitionId: Boolean,
    ) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent = Intent(this, MainActivity::class.java)

        intent.putExtra("IS_FROM_NOTIFICATION", true)
        intent.putExtra("competition_id", copetition_id)
        intent.putExtra("is_competition_cmt", false)
        intent.putExtra("answer_id", isAnswerId)
        intent.putExtra("is_new_comment", isCommnet)
        intent.putExtra("is_new_entry", isNewEntry)
        intent.putExtra("is_competition_cmt", isCometitionComment)
        intent.putExtra("is_entry_like", isCometitionLike)
        intent.putExtra("follow_id", followId)
        intent.putExtra("notification_to_own_profile_reel", notificationToOwnProfileReel)
        intent.putExtra("is_competition_redirection", isCompetitionId)

        // Together with the fixed request code 100, FLAG_UPDATE_CURRENT makes each new message
        // replace the summary intent's extras with its own. FLAG_IMMUTABLE is required for
        // PendingIntents from Android 12 on.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        val pendingIntent = PendingIntent.getActivity(this, 100, intent, flags)

        // Channels exist only from API 26. Creating a channel whose id already exists does not
        // reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("bundle_channel_id", "bundle_channel_name", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel)
            val channel2 =
                NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(channel2)
        }

        val bitmap: Bitmap = BitmapFactory.decodeResource(this.resources, R.drawable.app_logo)

        // This is the group summary, with an empty title and text. It bundles the child
        // notifications and reuses id 100, so only one summary is ever shown.
        val notification = NotificationCompat.Builder(this, "bundle_channel_id")
            .setGroup("bundle_notification1")
            .setGroupSummary(true)
            .setAutoCancel(true)
            .setContentTitle("")
            .setContentText("")
            .setSmallIcon(R.mipmap.ic_notification)
            .setLargeIcon(bitmap)

            .setContentIntent(pendingIntent)
            .build()

        // Each message gets its own id so that successive child notifications do not replace one
        // another.
        val id = getUniqueNotificationId()
        val intent1 = Intent(this, MainActivity::class.java)
        intent1.putExtra("IS_FROM_NOTIFICATION", true)
        intent1.putExtra("competition_id", copetition_id)
        intent1.putExtra("is_competition_cmt", false)
        intent1.putExtra("answer_id", isAnswerId)
        intent1.putExtra("is_new_comment", isCommnet)
        intent1.putExtra("is_competition_cmt", isCometitionComment)
        intent1.putExtra("is_new_entry", isNewEntry)
        intent1.putExtra("is_entry_like", isCometitionLike)
        intent1.putExtra("follow_id", followId)
        intent1.putExtra("notification_to_own_profile_reel", notificationToOwnProfileReel)
        // Tapping the child clears any existing task and starts MainActivity fresh with these
        // extras.
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent1.putExtra("is_competition_redirection", isCompetitionId)
        AppConstant.countryState.clear()

        // Using the notification id as the request code keeps each child's PendingIntent distinct.
        // FLAG_ONE_SHOT lets it be sent only once.
        val pendingIntent1 = PendingIntent.getActivity(
            this,
            id,
            intent1,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )



        var builder = NotificationCompat.Builder(this,"channel_id")
            .setGroup("bundle_notification1")
            .setContentTitle("$title")
            .setContentText("$body")
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_notification)
            .setGroupSummary(false)
            .setContentIntent(pendingIntent1)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(body)
            )

        // The child is posted before the summary, so the group already has a member when its
        // summary appears.
        notificationManager.notify(id, builder.build())


        notificationManager.notify(100, notification)
    }

    /**
     * Takes the current epoch milliseconds modulo Int.MAX_VALUE. For example, a time of 4294967300
     * gives 4294967300 - 2 × 2147483647 = 6. Two calls in the same millisecond return the same id.
     */
    fun getUniqueNotificationId(): Int {
        return try {
            val now = Date()
            val notificationId =
                (now.time % Int.MAX_VALUE).toInt()
            notificationId
        } catch (e: Exception) {
            e.printStackTrace()
            // nextInt(8999) yields 0 to 8998, so the fallback id lies in the range 10 to 9008.
            Random().nextInt(8999) + 10
        }
    }
}
