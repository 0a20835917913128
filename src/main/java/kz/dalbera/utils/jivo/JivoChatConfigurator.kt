/*
 * Sets up the Jivo chat SDK for one widget and user. It calls init, then setData with the widget
 * id and user token, then enables logging. Finally it installs a config with welcome and offline
 * texts, the default notification sound, and a notification tap target that opens the chat in
 * MainActivity.
 */
package kz.dalbera.utils.jivo

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import com.jivosite.sdk.Jivo
import com.jivosite.sdk.support.builders.Config
import kz.dalbera.R
import kz.dalbera.presentation.screens.main.MainActivity

class JivoChatConfigurator(private val context: Context) {

    fun configureJivo(widgetId: String, userToken: String) {
        Jivo.init(context)

        Jivo.setData(widgetId, userToken)

        Jivo.enableLogging()

        // Built once here and captured by the notification lambda below.
        val chatIntent: Intent = MainActivity.openChat(context)

        Jivo.setConfig(
            Config.Builder()
                .setWelcomeMessage(R.string.jivo_chat_welcome)
                .setOfflineMessage(R.string.jivo_offline_message)
                .setUriNotificationSound(
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                )
                .setOpenNotification {
                    // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls share one
                    // PendingIntent, whose extras are replaced by the latest chatIntent.
                    // FLAG_IMMUTABLE stops the sender from altering it.
                    PendingIntent.getActivity(
                        context, 0, chatIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
                .setNotificationSmallIcon(R.drawable.ic_status_logo)
                .setNotificationColorIcon(R.color.black)
                .build()
        )
    }
}
