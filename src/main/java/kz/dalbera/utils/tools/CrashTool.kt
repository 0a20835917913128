/*
 * Reports failures to Firebase Crashlytics as non-fatal exceptions with custom keys attached.
 * passServerError collects a failed Retrofit response's request URL, method, body and headers,
 * plus fields parsed from the JSON error body. passAppError only tags the exception as an
 * application error. Both end in simulateCrashServer, which sets the keys and then records the
 * exception.
 */
package kz.dalbera.utils.tools

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

class CrashTool {

    private val googleCrashlytics = FirebaseCrashlytics.getInstance()

    /**
     * The error body stream is read once and returned, so callers must use the returned string
     * rather than read the body again. The !! throws when there is no error body, which Retrofit
     * gives for successful responses.
     */
    @Throws(IOException::class)
    fun <T> passServerError(response: Response<T>): String {
        val request = response.raw().request

        val builder = CustomKeysAndValues.Builder()
            .putString("error", "server")
            .putString("url request", request.url.toString())
            .putString("method", request.method)

        val errorBodyString = response.errorBody()!!.string()

        try {
            // If the body is not JSON, or lacks status, message, code or name, getString throws.
            // The fallback then records the HTTP code, for example 502, and the raw body. Any keys
            // put before the failing field stay in the builder.
            val jsonObject = JSONObject(errorBodyString)

            builder
                .putString("status", jsonObject.getString("status") ?: "")
                .putString("message", jsonObject.getString("message"))
                .putString("code", jsonObject.getString("code") ?: "")
                .putString("name", jsonObject.getString("name") ?: "")
        } catch (e: JSONException) {
            builder
                .putString("code", response.code().toString())

            if (errorBodyString.isNotBlank()) {
                builder.putString("error body", errorBodyString)
            }
        }

        val buffer = Buffer()
        // The request body is serialised into a buffer, and a request without a body records an
        // empty string. writeTo may throw the declared IOException.
        request.body?.writeTo(buffer)
        builder.putString("body request", buffer.readUtf8())
        buffer.close()

        if (request.headers.size != 0) {
            request.headers.forEach {
                val headerKey = it.first
                val headerValue = it.second

                builder.putString("header $headerKey", headerValue)
            }
        }

        simulateCrashServer(Exception("Server error ${response.code()}"), builder) {
            it.build()
        }

        return errorBodyString
    }

    fun passAppError(ex: Exception) {
        val builder = CustomKeysAndValues.Builder()
            .putString("error", "application")

        simulateCrashServer(ex, builder) {
            it.build()
        }
    }

    /**
     * Custom keys are set and the exception is recorded as a non-fatal report. The keys are also
     * attached to later Crashlytics reports, and the same key names are overwritten.
     */
    private fun <T> simulateCrashServer(exception: Exception, data: T, mapper: (T) -> CustomKeysAndValues) {
        googleCrashlytics.setCustomKeys(mapper(data))
        googleCrashlytics.recordException(exception)
    }

}
