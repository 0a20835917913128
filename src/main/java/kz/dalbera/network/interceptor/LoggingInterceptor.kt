/*
 * Builds an OkHttp logging interceptor set to level NONE, so nothing is logged.
 */
package kz.dalbera.network.interceptor

import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor {
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    }
}
