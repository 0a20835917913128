/*
 * Builds one OkHttp configuration and turns it into Retrofit service interfaces for several
 * backends. provideClient returns an unbuilt builder, and each provide function calls build() on
 * it separately, so every API gets its own client with the same interceptors, timeouts and
 * dispatcher. Base URLs come either from preferences or from serverUrl. Only the WS service uses a
 * Gson with a custom deserializer.
 */
package kz.dalbera.di

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import kz.dalbera.data.network.CrmApi
import kz.dalbera.data.network.HtKzCommonApi
import kz.dalbera.data.network.LoyaltyApi
import kz.dalbera.data.network.StageApi
import kz.dalbera.data.network.WsApi
import kz.dalbera.network.interceptor.HeaderModifierInterceptor
import kz.dalbera.network.interceptor.QueryModifierInterceptor
import kz.dalbera.network.serverUrl
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.model.filter.http.HttpFilterValue
import kz.dalbera.presentation.model.filter.http.HttpFilterValueDeserializer

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Application interceptors run in the order they are added, so the query and header interceptors
 * rewrite each request before Chucker and LogNetwork record it, and the logging interceptor added
 * last sees the final request.
 */
fun provideClient(
    headerInterceptor: HeaderModifierInterceptor,
    queryInterceptor: QueryModifierInterceptor,
    context: Context
): OkHttpClient.Builder = OkHttpClient()
    .newBuilder()
    .addInterceptor(queryInterceptor)
    .addInterceptor(headerInterceptor)
    .addInterceptor(ChuckerInterceptor(context))
    .addInterceptor(LogNetwork())
    .retryOnConnectionFailure(true)
    .writeTimeout(60, TimeUnit.SECONDS)
    .readTimeout(60, TimeUnit.SECONDS)
    .connectTimeout(60, TimeUnit.SECONDS)
    .dispatcher(
        Dispatcher().apply {
            // Raises the limit on asynchronous calls running at once to a single host; an eleventh
            // call to the same host waits in the dispatcher queue until one finishes.
            maxRequestsPerHost = 10
        }
    ).addInterceptor(
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    )

fun provideCommonApi(
    okHttpClient: OkHttpClient.Builder,
    htKzAppPreferences: HtKzAppPreferences
): HtKzCommonApi {
    // The base URL is read from preferences only once, when this service is created, so a later
    // change to the stored host does not reach an instance that already exists.
    return Retrofit.Builder()
        .baseUrl(htKzAppPreferences.getRestCommonHost())
        .client(okHttpClient.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(HtKzCommonApi::class.java)
}

fun provideCrmApi(okHttpClient: OkHttpClient.Builder): CrmApi {
    return Retrofit.Builder()
        .baseUrl(serverUrl("https://api.backend.example/crm/v1/"))
        .client(okHttpClient.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(CrmApi::class.java)
}

fun provideLoyaltyApi(okHttpClient: OkHttpClient.Builder): LoyaltyApi {
    return Retrofit.Builder()
        .baseUrl(serverUrl("https://api.backend.example/loyalty/v1/"))
        .client(okHttpClient.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(LoyaltyApi::class.java)
}

/**
 * Only this service decodes HttpFilterValue through HttpFilterValueDeserializer; the other
 * services use a default Gson that has no such adapter.
 */
fun provideWsApi(
    okHttpClient: OkHttpClient.Builder
): WsApi {
    // 1) Настраиваем Gson
    val gson = GsonBuilder()
        .registerTypeAdapter(HttpFilterValue::class.java, HttpFilterValueDeserializer())
        .create()

    // 2) Передаём в фабрику
    return Retrofit.Builder()
        .baseUrl(serverUrl("https://ws.tours.example/"))
        .client(okHttpClient.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(WsApi::class.java)
}

fun provideStage(okHttpClient: OkHttpClient.Builder): StageApi {
    return Retrofit.Builder()
        .baseUrl(serverUrl("https://api.backend.example/common/"))
        .client(okHttpClient.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(StageApi::class.java)
}
