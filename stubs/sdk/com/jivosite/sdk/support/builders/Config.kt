// Stand-in for com.jivosite.sdk.support.builders.Config (Jivo chat SDK): texts and notification
// settings of the chat screen.
package com.jivosite.sdk.support.builders

import android.app.PendingIntent
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class Config private constructor(
    @StringRes val welcomeMessage: Int,
    @StringRes val offlineMessage: Int,
    val notificationSound: Uri?,
    val openNotification: (() -> PendingIntent)?,
    @DrawableRes val notificationSmallIcon: Int,
    @ColorRes val notificationColorIcon: Int
) {

    class Builder {
        private var welcomeMessage = 0
        private var offlineMessage = 0
        private var notificationSound: Uri? = null
        private var openNotification: (() -> PendingIntent)? = null
        private var notificationSmallIcon = 0
        private var notificationColorIcon = 0

        fun setWelcomeMessage(@StringRes message: Int) = apply { welcomeMessage = message }

        fun setOfflineMessage(@StringRes message: Int) = apply { offlineMessage = message }

        fun setUriNotificationSound(uri: Uri) = apply { notificationSound = uri }

        fun setOpenNotification(intent: () -> PendingIntent) = apply { openNotification = intent }

        fun setNotificationSmallIcon(@DrawableRes icon: Int) = apply { notificationSmallIcon = icon }

        fun setNotificationColorIcon(@ColorRes color: Int) = apply { notificationColorIcon = color }

        fun build() = Config(
            welcomeMessage,
            offlineMessage,
            notificationSound,
            openNotification,
            notificationSmallIcon,
            notificationColorIcon
        )
    }
}
