package kz.dalbera.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The legacy Retrofit APIs. Each one builds its own client from the shared builder, with the
 * header and query interceptors that networkModule provides.
 */
val netWorkModule = module {
    single { provideClient(headerInterceptor = get(), queryInterceptor = get(), context = androidContext()) }
    single { provideCommonApi(okHttpClient = get(), htKzAppPreferences = get()) }
    single { provideCrmApi(get()) }
    single { provideLoyaltyApi(get()) }
    single { provideWsApi(get()) }
    single { provideStage(get()) }
}
