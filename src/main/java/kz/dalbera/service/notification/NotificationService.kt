/*
 * Receives Firebase pushes and shows them as system notifications, and passes every new FCM token
 * on. onMessageReceived skips messages with a blank title and a blank body. It sets the
 * unread-chat flag when Jivo recognises the message. It then builds a tap intent to MainActivity
 * that carries the push data, fills the shared builder and posts the result under a time-based id.
 * onNewToken hands the token to AppsFlyer, to NotificationHelper and to Jivo.
 */
package kz.dalbera.service.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jivosite.sdk.Jivo

import org.koin.android.ext.android.inject

import kz.dalbera.R
import kz.dalbera.core.extention.toBundle
import kz.dalbera.presentation.screens.main.MainActivity

import timber.log.Timber

class NotificationService : FirebaseMessagingService() {

    private val notificationHelper: NotificationHelper by inject()
    /**
     * Lazy, so the system service is looked up on first use, after the service context exists.
     */
    private val notifyManger: NotificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * The builder is created once and reused, so the style is cleared before each message's image
     * is applied.
     */
    private val notifyBuilder : NotificationCompat.Builder by lazy {
        NotificationCompat.Builder(this, CHANEL_ID)
            .setSmallIcon(R.drawable.ic_status_logo)
    }

    /**
     * The bitmap is downloaded with submit().get(), which blocks the calling thread until the
     * image loads or fails.
     */
    private fun NotificationCompat.Builder.setImageByUrl(url: String?): NotificationCompat.Builder {
        this.setStyle(null)
        if (url != null) {
            try {
                val bmp = Glide.with(this@NotificationService)
                    .asBitmap()
                    .load(url)
                    .takeIf { url.isNotBlank() }
                    ?.submit()
                    ?.get()
                // Passing a null bitmap clears the large icon left by an earlier message on the
                // reused builder.
                this.setLargeIcon(bmp)
                bmp?.let {
                    this.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
                }
            } catch (e: Exception) {
                // On failure only the URL is recorded. The notification is still built, without an
                // image.
                Firebase.crashlytics.recordException(RuntimeException("URL: $url"))
            }
        }
        return this
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A data-only push has no notification part, so both values are null and it returns here.
        if (remoteMessage.notification?.body.isNullOrBlank() && remoteMessage.notification?.title.isNullOrBlank()) {
            return
        }
        if (Jivo.handleRemoteMessage(remoteMessage)) {
            notificationHelper.hasUnreadMessages(true)
        }
        remoteMessage.notification?.let {
            val notifyIntent = Intent(this, MainActivity::class.java).apply {
                // With CLEAR_TOP and SINGLE_TOP, a running MainActivity gets the intent through
                // onNewIntent and no second instance is started.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtras(remoteMessage.data.toBundle())
            }
            // The request code is the id the notification is shown under, so each push gets its own
            // PendingIntent and its tap opens this push's extras.
            val notifyId = System.currentTimeMillis().toInt()
            PendingIntent.getActivity(
                this,
                notifyId,
                notifyIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ).also { intent ->
                val notificationTitle =
                    if (Jivo.handleRemoteMessage(remoteMessage)) applicationContext.getString(R.string.technical_support) else it.title
                getNotification(
                    notificationTitle,
                    it.body,
                    it.imageUrl?.toString().orEmpty(),
                    intent
                ).also { notification ->
                    sendNotification(notification, notifyId)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // One token goes to three receivers: the AppsFlyer uninstall tracker, the app backend
        // through NotificationHelper, and the Jivo chat SDK.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
        Timber.v("FCM TOKEN updated")
        notificationHelper.updateToken(token)
        Jivo.updatePushToken(token)
    }

    /**
     * The builder is shared, so each setter overwrites the previous message's value. Anything not
     * set here carries over from the last notification.
     */
    private fun getNotification(
        title: String?,
        content: String?,
        imageUrl: String,
        intent: PendingIntent
    ) = notifyBuilder
        .setContentTitle(title)
        .setContentText(content)
        .setImageByUrl(imageUrl)
        .setAutoCancel(true)
        .setColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.notification_icon_color
            )
        )
        .setContentIntent(intent)
        .setPriority(NotificationCompat.PRIORITY_HIGH).build()


    private fun sendNotification(notification: Notification, notifyId: Int) {
        // The channel is created again before every notify. Creating a channel whose id already
        // exists leaves that channel and the user's settings in place.
        NotificationChannel(
            CHANEL_ID,
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            setShowBadge(true)
        }.also {
            notifyManger.createNotificationChannel(it)
        }
        // Reusing an id replaces the shown notification; a new id adds another one.
        notifyManger.notify(notifyId, notification)

    }

    companion object {

        /**
         * Channel settings are stored per id on the device, so changing this id makes a new
         * channel.
         */
        private const val CHANEL_ID = "GF2DA2AD21"

    }
}
