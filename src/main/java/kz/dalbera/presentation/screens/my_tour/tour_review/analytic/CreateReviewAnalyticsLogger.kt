/*
 * Sends analytics events for the review-creation flow without blocking the caller. Each method
 * launches a coroutine in the injected app scope on the default dispatcher and forwards to
 * StatisticsTool. Calls return at once, so an event can be recorded after the screen has closed,
 * and events from separate calls may arrive in any order.
 */
package kz.dalbera.presentation.screens.my_tour.tour_review.analytic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.utils.tools.StatisticsTool

/*
 * logging
 */
internal class CreateReviewAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
) {

    fun logLeftReviewMyTour(hotelName: String) {
        appScope.launch(dispatchers.default) {
            statisticsTool.startLeftReviewMyTour(hotelName)
        }
    }

    fun logOpenScreen() {
        appScope.launch(dispatchers.default) {
            statisticsTool.screenViewEvent("Profile - Review - 01", "CreateTourPreviewFragment")
        }
    }

    fun logFinishLeftReview(hotelTitle: String) {
        appScope.launch(dispatchers.default) {
            statisticsTool.finishLeftReview(hotelTitle)
        }
    }

}
