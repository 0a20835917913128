/*
 * Sends tour-search analytics events to StatisticsTool without blocking the caller. Each call
 * launches a coroutine in the injected application scope on the default dispatcher, and the event
 * is logged there.
 */
package kz.dalbera.presentation.screens.tour_search.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.utils.tools.StatisticsTool

class TourSearchAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val preferences: HtKzAppPreferences,
    private val dateToolV2: DateToolV2,
) {

    fun storiesClickOnMain(categoryName: String?, storyType: String?, storyId: Int?, fromWhichCase: String?) {
        // launch returns at once, so the event is logged after this method returns. Events from
        // calls made close together are not guaranteed to arrive in call order.
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "ser_main_click_stories",
                params = bundleOf(
                    "category_name" to categoryName,
                    "story_type" to storyType,
                    "story_id" to storyId,
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }
}
