/*
 * Koin module that builds the enter-phone analytics logger, pulling the application coroutine
 * scope by qualifier, plus the dispatcher provider, statistics tool and date tool, from the
 * container.
 */
package kz.dalbera.presentation.screens.authorization.enter_phone.di

import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.presentation.screens.authorization.enter_phone.analytics.EnterPhoneAnalyticsLogger
import kz.dalbera.utils.tools.StatisticsTool
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

val enterPhoneModule = module {
    // With single, every injection shares one logger instance.
    single {
        EnterPhoneAnalyticsLogger(
            appScope = get<CoroutineScope>(CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get<IDispatchersProvider>(),
            statisticsTool = get<StatisticsTool>(),
            dateToolV2 = get<DateToolV2>(),
        )
    }
}
