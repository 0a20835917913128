/*
 * Binds the tour review feature to CreateTourReviewActivity for the coordinator layer, asking for
 * no extra activity launch flags.
 */
package kz.dalbera.presentation.screens.my_tour.tour_review.coordinator

import kz.dalbera.coordinator.IFeatureCoordinatorToActivity
import kz.dalbera.presentation.screens.my_tour.tour_review.CreateTourReviewActivity

internal class TourReviewCoordinator : IFeatureCoordinatorToActivity {
    override val activity = CreateTourReviewActivity::class.java
    override val activityFlags = listOf<Int>()
}
