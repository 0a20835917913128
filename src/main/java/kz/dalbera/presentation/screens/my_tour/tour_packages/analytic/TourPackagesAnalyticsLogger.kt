/*
 * Sends analytics events for the My Tour experiences section through StatisticsTool. Each method
 * starts its own coroutine in the injected scope on the default dispatcher and returns at once, so
 * callers never wait on logging. Because every event is a separate launch on a multi-threaded
 * dispatcher, the order in which events reach StatisticsTool is not guaranteed.
 */
package kz.dalbera.presentation.screens.my_tour.tour_packages.analytic

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.utils.tools.StatisticsTool

/**
 * Аналитика для экрана «Мой тур».
 */
class TourPackagesAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool
) {

    /**
     * Logs that the experiences block was shown, with an empty parameter bundle.
     */
    fun myTourStateExperiencesViewed() {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "my_tour_state_experiences_viewed",
                params = bundleOf()
            )
        }
    }

    fun myTourClickShowAllExperiences() {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "my_tour_click_show_all_experiences",
                params = bundleOf()
            )
        }
    }

    /**
     * Every argument may be null; bundleOf still writes the key with a null value rather than
     * leaving it out.
     */
    fun myTourClickExperience(
        rating: Float?,
        reviewsCount: Int?,
        title: String?,
        isChildFriendly: Boolean?,
        discount: Int?
    ) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "my_tour_click_experience",
                params = bundleOf(
                    "rating" to rating,
                    "reviews_count" to reviewsCount,
                    "title" to title,
                    "is_child_friendly" to isChildFriendly,
                    "discount" to discount
                )
            )
        }
    }
}
