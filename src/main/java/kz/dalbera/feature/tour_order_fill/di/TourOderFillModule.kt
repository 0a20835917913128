/*
 * Registers the tour order fill feature with Koin: an analytics logger built from the app-scoped
 * coroutine scope and other injected services, plus two view models whose constructor arguments
 * Koin resolves by type.
 */
package kz.dalbera.feature.tour_order_fill.di

import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.feature.tour_order_fill.presentation.analytics.TourOrderFillAnalyticsLogger
import kz.dalbera.feature.tour_order_fill.presentation.viewmodel.TourCheckViewModel
import kz.dalbera.feature.tour_order_fill.presentation.viewmodel.TourOrderFillViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val tourOrderFillModule = module {
    // Because this is a single, every injection of the logger, such as the one in
    // OrderCommentActivity, receives the same instance.
    single<TourOrderFillAnalyticsLogger> {
        TourOrderFillAnalyticsLogger(
            appScope = get(qualifier = CoreQualifiers.APP_SCOPE.qualifier),
            dispatchers = get(),
            statisticsTool = get(),
            dateToolV2 = get(),
            prefsDataStore = get()
        )
    }
    viewModelOf(::TourCheckViewModel)
    viewModelOf(::TourOrderFillViewModel)
}
