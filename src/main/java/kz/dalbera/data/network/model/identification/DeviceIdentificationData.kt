package kz.dalbera.data.network.model.identification

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kz.dalbera.utils.additional.DeviceNameProvider

/**
 * Класс [DeviceIdentificationData] содержит данные, необходимые для идентификации устройства.

 * Поля:
 * - platform: Тип платформы устройства (например, 1 для Android).
 * - deviceName: Имя устройства.
 * - fcmKey: Ключ для отправки сообщений через Firebase Cloud Messaging (FCM).
 * - deviceId: Уникальный идентификатор устройства (Advertising ID или Android ID).
 *
 * Этот класс содержит метод [collectData] для сбора и создания объекта с данными об устройстве.
 */
data class DeviceIdentificationData(
    val platform: Int,
    val deviceName: String,
    val fcmKey: String,
    val deviceId: String
) {
    /**
     * platform is always 1; deviceName and deviceId are read from the device, and fcmKey is passed
     * through unchanged.
     */
    companion object {
        /**
         * Метод для сбора данных об устройстве.
         * Собирает информацию о платформе, имени устройства, ключе FCM и идентификаторе устройства.
         * @param context Контекст приложения для получения информации об устройстве.
         * @param firebaseToken Токен Firebase для отправки сообщений через FCM.
         * @return Объект [DeviceIdentificationData], содержащий данные об устройстве.
         */
        fun collectData(context: Context, firebaseToken: String) = DeviceIdentificationData(
            platform = 1,
            deviceName = DeviceNameProvider.provideDeviceInfo(context),
            fcmKey = firebaseToken,
            deviceId = getDeviceId(context)
        )

        /**
         * Метод для получения идентификатора устройства.
         * Проверяет, включено ли ограничение на рекламу, и получает идентификатор устройства:
         * - Если ограничение включено, возвращает Android ID.
         * - Если идентификатор состоит из одних нулей, возвращает Android ID.
         * - Если идентификатор отсутствует, возвращает Android ID.
         * - Иначе возвращает Advertising ID.
         * @param context Контекст приложения.
         * @return Идентификатор устройства (Android ID или Advertising ID).
         */
        private fun getDeviceId(context: Context): String {
            // Blocking Play services call. It throws on the main thread or when Play services are
            // unavailable, and collectData passes that exception on. The info is fetched again
            // below rather than reused.
            return if (AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled) {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            } else {
                // A null id skips the let block and reaches the ANDROID_ID fallback after ?:.
                AdvertisingIdClient.getAdvertisingIdInfo(context).id?.let {
                    // An all-zero advertising ID is handled like a null one, so every fallback
                    // path returns ANDROID_ID.
                    if (it == "00000000-0000-0000-0000-000000000000")
                        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                    else
                        it
                }
                    ?: Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        }
    }
}
