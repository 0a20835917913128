/*
 * Registers a Koin module with one shared PayerDataAnalyticsLogger, resolving its coroutine scope
 * by the APP_SCOPE qualifier and its other dependencies by type.
 */
package kz.dalbera.presentation.screens.authorization.payer_data.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.presentation.screens.authorization.payer_data.analytics.PayerDataAnalyticsLogger
import org.koin.dsl.module

val payerDataModule = module {
    single {
        PayerDataAnalyticsLogger(
            appScope = get(qualifier = CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
            dateToolV2 = get(),
        )
    }
}
