// Stand-in for com.jivosite.sdk.Jivo (Jivo chat SDK). The chat service can't be reached here:
// the settings the app gives are kept (readable for a run or a test), no message is sent or
// received. A push counts as Jivo's when a key of its data starts with "jivo"; it marks the chat
// as unread and tells the new-message listeners.
package com.jivosite.sdk

import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.jivosite.sdk.model.repository.history.NewMessageListener
import com.jivosite.sdk.support.builders.Config
import com.jivosite.sdk.support.builders.ContactInfo
import java.util.concurrent.CopyOnWriteArrayList

object Jivo {

    private val newMessageListeners = CopyOnWriteArrayList<NewMessageListener>()

    var context: Context? = null
        private set
    var widgetId: String? = null
        private set
    var userToken: String? = null
        private set
    var config: Config? = null
        private set
    var contactInfo: ContactInfo? = null
        private set
    var pushToken: String? = null
        private set
    var isLoggingEnabled = false
        private set

    fun init(appContext: Context) {
        context = appContext.applicationContext
    }

    fun setData(widgetId: String, userToken: String) {
        this.widgetId = widgetId
        this.userToken = userToken
    }

    fun enableLogging() {
        isLoggingEnabled = true
    }

    fun setConfig(config: Config) {
        this.config = config
    }

    fun setContactInfo(contactInfo: ContactInfo) {
        this.contactInfo = contactInfo
    }

    fun addNewMessageListener(listener: NewMessageListener) {
        newMessageListeners.add(listener)
    }

    fun updatePushToken(token: String) {
        pushToken = token
    }

    /** True when the push is the chat's; the listeners then hear of an unread message. */
    fun handleRemoteMessage(message: RemoteMessage): Boolean {
        val isJivoMessage = message.data.keys.any { it.startsWith("jivo") }
        if (isJivoMessage) {
            newMessageListeners.forEach { it.onNewMessage(true) }
        }
        return isJivoMessage
    }

    /** The chat screen was seen: no unread message is left. */
    internal fun markRead() {
        newMessageListeners.forEach { it.onNewMessage(false) }
    }
}
