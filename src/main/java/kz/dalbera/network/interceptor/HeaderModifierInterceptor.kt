/*
 * Adds shared headers to every outgoing request: a JSON Content-Type when none is set, Connection
 * close, Accept-Language from the app locale, and the device key, bearer token and user agent read
 * synchronously from the preference store. Blank stored values add no header.
 */
package kz.dalbera.network.interceptor

import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import okhttp3.Interceptor
import okhttp3.Response

class HeaderModifierInterceptor(
    private val prefsDataStore: IPrefsDataStore,
    private val localeTool: LocaleTool,
) : Interceptor {

    private companion object {

        const val HEADER_DEVICE_KEY = "X-DEVICE-KEY"
        const val AUTHORIZATION = "AUTHORIZATION"
        const val USER_AGENT = "User-Agent"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val deviceKey = prefsDataStore.getFirstPreferenceOnlyFromRAM(PrefsDataStoreKeys.DEVICE_KEY, "")
        val jwtToken = prefsDataStore.getFirstPreferenceOnlyFromRAM(PrefsDataStoreKeys.JWT_TOKEN, "")
        val userAgent = prefsDataStore.getFirstPreferenceOnlyFromRAM(PrefsDataStoreKeys.USER_AGENT, "")

        val builder = chain.request().newBuilder()

        // Only set when absent, so a type the caller already chose, such as multipart, is kept.
        if (chain.request().headers["Content-Type"] == null) {
            builder.header("Content-Type", "application/json")
        }

        // addHeader appends rather than replaces, so a header the caller already set keeps its
        // value and gains a second one.
        builder.addHeader("Connection", "close")
        // Turns an underscore locale such as en_US into the hyphen form en-US.
        builder.addHeader("Accept-Language", localeTool.appLanguage.replace("_", "-"))

        if (deviceKey.isNotBlank()) {
            builder.addHeader(HEADER_DEVICE_KEY, deviceKey)
        }

        if (jwtToken.isNotBlank()) {
            builder.addHeader(AUTHORIZATION, "Bearer $jwtToken")
        }

        if (userAgent.isNotBlank()) {
            builder.addHeader(USER_AGENT, userAgent)
        }

        val modifiedRequest = builder.build()
        return chain.proceed(modifiedRequest)
    }
}
