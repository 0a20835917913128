/*
 * Appends query parameters to each request: the stored currency when it is not blank, and a fixed
 * access-token value. Any exception raised while rebuilding the URL or proceeding is rethrown as
 * an IOException carrying only the original message. OkHttp then treats it as an ordinary call
 * failure.
 */
package kz.dalbera.network.interceptor

import java.io.IOException
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class QueryModifierInterceptor(
    private val prefsDataStore: IPrefsDataStore,
) : Interceptor {

    private companion object {
        const val CURRENCY_PARAM = "currency"
        const val ACCESS_TOKEN_PARAM = "access-token"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            val builder: Request.Builder = request.newBuilder()
            val requestWithUpdatedQueries: HttpUrl.Builder = request.url.newBuilder()

            val staticAccessToken = "ACCESS_TOKEN_PLACEHOLDER"

            val rawCurrency: String = prefsDataStore.getFirstPreferenceOnlyFromRAM(
                preferenceKey = PrefsDataStoreKeys.CURRENCY,
                defaultPreferenceValue = ""
            )

            // ifBlank maps an empty or whitespace-only value to null, so no empty currency
            // parameter is sent.
            val currency: String? = rawCurrency.ifBlank { null }
            if (currency != null) {
                // addQueryParameter appends, so ?currency=KZT already on the URL becomes
                // ?currency=KZT&currency=USD.
                requestWithUpdatedQueries.addQueryParameter(CURRENCY_PARAM, currency)
            }

            requestWithUpdatedQueries.addQueryParameter(ACCESS_TOKEN_PARAM, staticAccessToken)

            builder.url(requestWithUpdatedQueries.build())
            chain.proceed(builder.build())
        } catch (e: Exception) {
            throw IOException(e.message)
        }
    }
}
