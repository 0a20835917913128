/*
 * Registers SplashAnalyticsLogger in Koin as a single shared instance; the coroutine scope is
 * resolved by the APP_SCOPE qualifier and the other four arguments by type.
 */
package kz.dalbera.presentation.screens.splash.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.presentation.screens.splash.analytics.SplashAnalyticsLogger
import org.koin.dsl.module

val splashModule = module {
    single {
        SplashAnalyticsLogger(
            get(CoreQualifiers.APP_SCOPE.qualifier),
            get(),
            get(),
            get(),
            get()
        )
    }
}
