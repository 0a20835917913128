/*
 * Koin module providing the tour review coordinator, analytics logger and view model.
 */
package kz.dalbera.presentation.screens.my_tour.tour_review.di

import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.coordinator.di.CoordinatorQualifiers
import kz.dalbera.core.di.CoreQualifiers
import kz.dalbera.presentation.screens.my_tour.tour_review.CreateTourReviewViewModel
import kz.dalbera.presentation.screens.my_tour.tour_review.analytic.CreateReviewAnalyticsLogger
import kz.dalbera.presentation.screens.my_tour.tour_review.coordinator.TourReviewCoordinator
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val tourReviewModule = module {

    // The qualifier keeps this coordinator apart from other coordinator bindings of the same
    // interface.
    single<IFeatureCoordinatorToActivity>(
        qualifier = CoordinatorQualifiers.TOUR_REVIEW.qualifier
    ) {
        TourReviewCoordinator()
    }

    single {
        // The first argument takes the app-scope qualified instance; the other two resolve by
        // type.
        CreateReviewAnalyticsLogger(
            get(qualifier = CoreQualifiers.APP_SCOPE.qualifier),
            get(),
            get()
        )
    }

    // Constructor parameters are resolved by type.
    viewModelOf(::CreateTourReviewViewModel)
}
