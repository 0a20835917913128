/*
 * Rewrites any 204 response into a 200 with the same headers and body, and passes every other
 * response through unchanged.
 */
package kz.dalbera.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class Code204Interceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        return if (response.code == 204) {
            response.newBuilder().code(200).build()

        } else response
    }
}
