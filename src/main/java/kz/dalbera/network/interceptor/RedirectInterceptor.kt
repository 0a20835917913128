/*
 * Follows a single 302 redirect itself: it reads the Location header, closes the first response,
 * and resends the original request to the new URL. When the target differs in scheme, host or
 * port, the Authorization and device-key headers are stripped so they do not reach another origin.
 * A 302 without Location repeats the original request once. The second response is returned
 * whatever its code.
 */
package kz.dalbera.network.interceptor

import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class RedirectInterceptor : Interceptor {

    private companion object {
        const val LOCATION_HEADER_PARAM = "location"
        const val AUTHORIZATION_HEADER = "Authorization"
        const val DEVICE_KEY_HEADER = "X-DEVICE-KEY"
    }

    /**
     * Ports resolve to scheme defaults, so http and https on the same host always differ.
     */
    private fun isSameOrigin(first: HttpUrl, second: HttpUrl): Boolean {
        return first.scheme == second.scheme &&
            first.host == second.host &&
            first.port == second.port
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request()
            var response = chain.proceed(chain.request())

            var locationString: String?

            if (response.code == 302) {
                locationString = response.header(LOCATION_HEADER_PARAM)
                // Releases the first response's body and connection before the second proceed
                // call.
                response.close()

                val nextRequest = if (locationString != null) {
                    // toHttpUrl needs an absolute URL, so a relative Location such as /path
                    // throws, and the catch below turns that into an IOException.
                    val location = locationString.toHttpUrl()
                    val nextBuilder = request.newBuilder().url(location)
                    if (!isSameOrigin(request.url, location)) {
                        nextBuilder.removeHeader(AUTHORIZATION_HEADER)
                        nextBuilder.removeHeader(DEVICE_KEY_HEADER)
                    }
                    nextBuilder.build()
                } else {
                    request
                }

                response = chain.proceed(nextRequest)
            }

            response
        } catch (e: Exception) {
            throw IOException(e.message)
        }
    }
}
