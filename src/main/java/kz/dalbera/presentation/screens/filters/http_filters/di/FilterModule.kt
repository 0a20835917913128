/*
 * Registers one shared FilterAnalyticsLogger in Koin, wired to the scope bound under the APP_SCOPE
 * qualifier and to the unqualified dispatcher provider and statistics tool.
 */
package kz.dalbera.presentation.screens.filters.http_filters.di

import org.koin.dsl.module

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.presentation.screens.filters.http_filters.analytic.FilterAnalyticsLogger

val filterModule = module {
    single {
        FilterAnalyticsLogger(
            appScope = get(CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
        )
    }
}
