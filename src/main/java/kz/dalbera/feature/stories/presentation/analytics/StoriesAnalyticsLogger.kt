/*
 * Sends stories analytics events to StatisticsTool from coroutines launched in appScope on the
 * dispatcher from dispatchers.default, so each method returns to its caller without waiting for
 * the event to be logged. Each method puts its arguments into a Bundle under fixed keys and logs
 * it under one event name. Null arguments stay in the bundle as null values. onStoriesDetails also
 * works out its date, price and airline fields from the overlay model inside the coroutine before
 * logging.
 */
package kz.dalbera.feature.stories.presentation.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.StoryOverlayDataModel
import kz.dalbera.utils.tools.StatisticsTool

class StoriesAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val dateToolV2: DateToolV2,
) {

    fun onStoriesShow(
        storiesId: Int?,
        lengthMs: Long?,
        action: String?,
        categoryName: String?,
        storyType: String?,
        fromWhichCase: String?,
    ) {
        // Only this method also writes a trace line through logUnlimited, tagged with
        // fromWhichCase, before logging its event.
        appScope.launch(dispatchers.default) {
            logUnlimited("===StoriesAnalyticsLogger->onStoriesShow->$fromWhichCase")

            statisticsTool.logEvent(
                eventName = "ht_main_stories",
                params = bundleOf(
                    "story_id" to storiesId,
                    "len" to lengthMs,
                    "action" to action,
                    "category_name" to categoryName,
                    "story_type" to storyType,
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }

    fun onStoriesDetails(
        fromWhichCase: String?,
        screen: String?,
        categoryName: String?,
        storyType: String?,
        slug: String? = null,
        storyData: StoryOverlayDataModel?,
    ) {
        appScope.launch(dispatchers.default) {
            // The date is converted only when both storyData and its departDate are present;
            // otherwise departure_date is logged as null.
            val departureDate = storyData?.departDate
                ?.let { dateToolV2.convertTo_dd_mm_yyyy(it) }
            // The price is sent as the Int that toInt returns, or null when there is no storyData
            // or no price.
            val price = storyData?.price
                ?.toInt()
            // An empty airline list gives null rather than an empty string, and names are joined
            // with the default ", " separator, so ["A", "B"] is logged as "A, B".
            val airlines = storyData?.airlines
                ?.map { it.name }
                ?.takeIf { it.isNotEmpty() }
                ?.joinToString()

            statisticsTool.logEvent(
                eventName = "ht_main_stories_more",
                params = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "screen" to screen,
                    "category_name" to categoryName,
                    "story_type" to storyType,
                    "slug" to slug,
                    "hotel_name" to storyData?.hotelName,
                    "hotel_rate" to storyData?.bookingRating,
                    "hotel_stars" to storyData?.hotelStars,
                    "duration" to storyData?.nights,
                    "departure_date" to departureDate,
                    "destination_country" to storyData?.countryName,
                    "destination_region" to storyData?.regionName,
                    "price" to price,
                    "discount" to storyData?.discountPercent,
                    "airlines" to airlines,
                    "supply_type" to storyData?.meal,
                    "total_reviews" to storyData?.bookingReviewsCount
                )
            )
        }
    }

    /**
     * Unlike the other methods, the counter and timer here are non-null, so both keys always carry
     * numbers.
     */
    fun storiesStateClosed(
        storiesCounter: Int,
        viewedStoriesTimer: Long,
        fromWhichCase: String?,
    ) {
        appScope.launch(dispatchers.default) {
            // The timer is truncated rather than rounded, so 2500 ms is logged as 2 and anything
            // under 1000 ms is logged as 0.
            statisticsTool.logEvent(
                eventName = "stories_state_closed",
                params = bundleOf(
                    "viewed_stories_counter" to storiesCounter,
                    // milliseconds to whole seconds
                    "viewed_stories_timer" to (viewedStoriesTimer * 0.001f).toInt(),
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }
}
