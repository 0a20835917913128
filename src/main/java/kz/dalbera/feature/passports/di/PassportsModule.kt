/*
 * Registers with Koin a single shared PassportsAnalyticsLogger, resolving its coroutine scope by
 * the app-scope qualifier and its other dependencies by type.
 */
package kz.dalbera.feature.passports.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.feature.passports.presentation.analytics.PassportsAnalyticsLogger
import org.koin.dsl.module

val passportsModule = module {
    single {
        PassportsAnalyticsLogger(
            appScope = get(qualifier = CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
            dateToolV2 = get()
        )
    }
}
