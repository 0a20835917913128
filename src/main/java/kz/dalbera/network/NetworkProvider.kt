/*
 * Builds one OkHttpClient and three Retrofit instances that differ only in base URL and JSON
 * converter. provideClient must be called first, since each provide*Client method takes its
 * client, so all three APIs share one interceptor chain, one set of timeouts and one dispatcher.
 * Every call builds a new object; nothing is cached here.
 */
package kz.dalbera.network

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kz.dalbera.network.di.ApiTypeQualifiers
import kz.dalbera.network.interceptor.Code204Interceptor
import kz.dalbera.network.interceptor.HeaderModifierInterceptor
import kz.dalbera.network.interceptor.NetworkConnectionInterceptor
import kz.dalbera.network.interceptor.QueryModifierInterceptor
import kz.dalbera.network.interceptor.RedirectInterceptor
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkProvider {

    /**
     * Lenient mode accepts malformed JSON; it is read only when provideMobileClient runs, so any
     * reassignment must happen before that call.
     */
    var gson: Gson = GsonBuilder().setLenient().create()


    fun provideClient(
        networkConnectionInterceptor: NetworkConnectionInterceptor,
        headerInterceptor: HeaderModifierInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        queryInterceptor: QueryModifierInterceptor,
        code204Interceptor: Code204Interceptor,
        redirectInterceptor: RedirectInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient {
        // Application interceptors run once per call in the order added, so Chucker and logging,
        // added last, see requests after the header, 204 and redirect interceptors act; the query
        // interceptor is a network interceptor and runs on every network hop, including followed
        // redirects. Failed connections are not retried automatically.
        return OkHttpClient.Builder().addInterceptor(networkConnectionInterceptor)
            .addNetworkInterceptor(queryInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(code204Interceptor)
            .addInterceptor(redirectInterceptor)
            .retryOnConnectionFailure(false)
            // No idle connections are kept in the pool
            .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
            .protocols(listOf(Protocol.HTTP_1_1))
            .followRedirects(true)
            .pingInterval(1_000, TimeUnit.MILLISECONDS)
            .writeTimeout(40_000, TimeUnit.MILLISECONDS)
            .readTimeout(40_000, TimeUnit.MILLISECONDS)
            .connectTimeout(40_000, TimeUnit.MILLISECONDS)
            .dispatcher(Dispatcher().apply {
                // At most five calls to one host run at once; later ones wait in the dispatcher's
                // queue.
                maxRequestsPerHost = 5
            })
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Default Gson converter; only provideMobileClient passes the lenient gson field.
     */
    fun provideCommonClient(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(serverUrl(ApiTypeQualifiers.COMMON_API.baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    fun provideLoyaltyClient(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(serverUrl(ApiTypeQualifiers.LOYALTY_API.baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    fun provideMobileClient(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(serverUrl(ApiTypeQualifiers.MOBILE_API.baseUrl))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }
}
