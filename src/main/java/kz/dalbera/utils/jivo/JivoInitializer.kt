/*
 * Starts the Jivo chat once a device key is known and passes client contact details to the Jivo
 * SDK. initialize first reads the key from HtKzAppPreferences; if it is present, it configures the
 * chat at once, otherwise it waits on the data store's DEVICE_KEY flow in appScope on the main
 * dispatcher. Both paths sign the key with JWTTokenGenerator and hand the token to
 * JivoChatConfigurator with the same widget id.
 */
package kz.dalbera.utils.jivo

import com.jivosite.sdk.Jivo
import com.jivosite.sdk.support.builders.ContactInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys

class JivoInitializer(
    private val appScope: CoroutineScope,
    private val prefsDataStore: IPrefsDataStore,
    private val jwtTokenGenerator: JWTTokenGenerator,
    private val jivoChatConfigurator: JivoChatConfigurator,
    private val dispatchers: IDispatchersProvider,
    private val htKzAppPreferences: HtKzAppPreferences
) {

    fun initialize() {

        // ifBlank turns an empty or whitespace-only key into null, so both cases take the waiting
        // path.
        val deviceKeyValue = htKzAppPreferences.getDeviceKeyValue().ifBlank { null }

        if (deviceKeyValue != null) {
            // достаем токен
            val token = jwtTokenGenerator.generateToken(deviceKeyValue, SECRET_KEY)
            // запускаем чат
            jivoChatConfigurator.configureJivo(WIDGET_ID, token)
        } else {
            // подписываемся на обновления
            appScope.launch(dispatchers.main) {
                // If this flow completes without a non-blank value, first throws
                // NoSuchElementException inside the launched coroutine.
                prefsDataStore
                    .getPreference(PrefsDataStoreKeys.DEVICE_KEY, "")
                    // пропускаем пустые значения
                    .filter { value -> value.isNotBlank() }
                    // берем первое непустое значение и настраиваем чат
                    .first { value ->
                        // достаем токен
                        val token = jwtTokenGenerator.generateToken(value, SECRET_KEY)
                        // запускаем чат
                        jivoChatConfigurator.configureJivo(WIDGET_ID, token)
                        // Returning true makes first accept this value and cancel collection, so
                        // configureJivo runs only once per initialize call.
                        return@first true
                    }
            }
        }
    }

    /**
     * Задает контактные данные клиента для [Jivo].
     */
    fun setupJivo(
        clientName: String = "placeholder name android",
        clientPhone: String = "+0000000000000",
        clientDescription: String = ""
    ) {
        val contactInfo = ContactInfo.build {
            name = clientName
            phone = clientPhone
            description = clientDescription
        }
        // The contact info goes to the SDK separately from initialize.
        Jivo.setContactInfo(contactInfo)
    }

    companion object {
        private const val WIDGET_ID = "YOUR_JIVO_WIDGET_ID"
        private const val SECRET_KEY = "YOUR_JIVO_SECRET_KEY"
    }
}
