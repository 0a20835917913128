package kz.dalbera.data.network.model.identification

/**
 * Класс [FcmTokenUpdateData] используется для обновления токена Firebase Cloud Messaging (FCM) для устройства.
 *
 * Поля:
 * - deviceKey: Ключ устройства, связанный с токеном FCM.
 * - fcmKey: Токен Firebase Cloud Messaging.
 */
data class FcmTokenUpdateData(
    val deviceKey: String,
    val fcmKey: String
)
