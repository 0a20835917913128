/*
 * Registers the networking graph in Koin, with each entry created lazily once. Seven interceptors
 * feed one shared OkHttpClient, and that client backs three Retrofit instances told apart by
 * qualifier, each wrapped in its own NetworkClient. Resolving a qualified NetworkClient pulls the
 * chain in order: Retrofit, OkHttpClient, then the interceptors.
 */
package kz.dalbera.network.di

import com.chuckerteam.chucker.api.ChuckerInterceptor
import kz.dalbera.locale_tool.LocaleTool
import kz.dalbera.network.NetworkClient
import kz.dalbera.network.NetworkProvider
import kz.dalbera.network.interceptor.Code204Interceptor
import kz.dalbera.network.interceptor.HeaderModifierInterceptor
import kz.dalbera.network.interceptor.LoggingInterceptor
import kz.dalbera.network.interceptor.NetworkConnectionInterceptor
import kz.dalbera.network.interceptor.QueryModifierInterceptor
import kz.dalbera.network.interceptor.RedirectInterceptor
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule = module {

    // interceptors
    single<HttpLoggingInterceptor> {
        // Bound explicitly as HttpLoggingInterceptor so the get<HttpLoggingInterceptor>() lookup
        // below resolves to this instance.
        LoggingInterceptor().provideLoggingInterceptor()
    }
    single {
        // IPrefsDataStore is not declared in this module, so it must be registered elsewhere in
        // the same Koin graph, or resolution fails when this single is first requested.
        QueryModifierInterceptor(get<IPrefsDataStore>())
    }
    single {
        Code204Interceptor()
    }
    single {
        // androidContext() only works if an Android context was supplied when Koin was started.
        NetworkConnectionInterceptor(androidContext())
    }
    single {
        HeaderModifierInterceptor(get<IPrefsDataStore>(), get<LocaleTool>())
    }
    single {
        RedirectInterceptor()
    }
    single {
        ChuckerInterceptor
            .Builder(androidContext())
            .build()
    }

    // okhttp and retrofit
    single<OkHttpClient> {
        // One OkHttpClient is shared by all three Retrofit instances, so every API call passes
        // through the same interceptors.
        NetworkProvider().provideClient(
            get<NetworkConnectionInterceptor>(),
            get<HeaderModifierInterceptor>(),
            get<HttpLoggingInterceptor>(),
            get<QueryModifierInterceptor>(),
            get<Code204Interceptor>(),
            get<RedirectInterceptor>(),
            get<ChuckerInterceptor>()
        )
    }
    // The qualifier is required because three Retrofit singles share one type and would otherwise
    // collide.
    single<Retrofit>(ApiTypeQualifiers.LOYALTY_API.qualifier) {
        NetworkProvider().provideLoyaltyClient(get<OkHttpClient>())
    }
    single<Retrofit>(ApiTypeQualifiers.COMMON_API.qualifier) {
        NetworkProvider().provideCommonClient(get<OkHttpClient>())
    }
    single<Retrofit>(ApiTypeQualifiers.MOBILE_API.qualifier) {
        NetworkProvider().provideMobileClient(get<OkHttpClient>())
    }

    // clients
    single(ApiTypeQualifiers.LOYALTY_API.qualifier) {
        // Each NetworkClient must ask for the Retrofit under its own qualifier so that it stays
        // bound to its own API.
        NetworkClient(get<Retrofit>(ApiTypeQualifiers.LOYALTY_API.qualifier))
    }
    single(ApiTypeQualifiers.COMMON_API.qualifier) {
        NetworkClient(get<Retrofit>(ApiTypeQualifiers.COMMON_API.qualifier))
    }
    single(ApiTypeQualifiers.MOBILE_API.qualifier) {
        NetworkClient(get<Retrofit>(ApiTypeQualifiers.MOBILE_API.qualifier))
    }

}
