package kz.dalbera.di

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs each call's method, url, status code and time taken. Bodies and headers are not logged.
 */
class LogNetwork : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val startNs = System.nanoTime()
        val response = chain.proceed(request)
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        Timber.tag("LogNetwork").d("%s %s -> %d (%d ms)", request.method, request.url, response.code, tookMs)
        return response
    }
}
