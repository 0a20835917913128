/*
 * Registers a single shared LanguageAndCurrencyAnalyticsLogger in Koin. The app-wide coroutine
 * scope is resolved through the APP_SCOPE qualifier, and the other dependencies are resolved by
 * type.
 */
package kz.dalbera.feature.language_and_currency.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.feature.language_and_currency.presentation.analytics.LanguageAndCurrencyAnalyticsLogger
import org.koin.dsl.module

val languageAndCurrencyModule = module {
    single {
        LanguageAndCurrencyAnalyticsLogger(
            appScope = get(qualifier = CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
            preferences = get(),
            dateToolV2 = get()
        )
    }
}
