/*
 * Stores push-related state: a new token is sent to the repository together with the stored device
 * key, and the unread-chat flag is written to preferences.
 */
package kz.dalbera.service.notification

import kz.dalbera.data.network.model.identification.FcmTokenUpdateData
import kz.dalbera.data.repository.AppRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences

class NotificationHelper(
    private val appRepository: AppRepository,
    private val htKzAppPreferences: HtKzAppPreferences
) {

    fun updateToken(token: String) {
        val deviceKey = htKzAppPreferences.getDeviceKeyValue()
        when {
            // When the device key is blank, the token is dropped here and nothing is sent to the
            // repository.
            deviceKey.isBlank() -> Unit
            else -> FcmTokenUpdateData(deviceKey, token).also {
                appRepository.updateFcmToken(it)
            }
        }
    }

    fun hasUnreadMessages(hasUnread: Boolean) {
        htKzAppPreferences.setHasUnreadChatMessage(hasUnread)
    }

}
