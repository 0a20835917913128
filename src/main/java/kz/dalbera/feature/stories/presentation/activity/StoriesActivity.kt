/*
 * Shows stories in a full-screen activity that hosts a single StoriesPagerFragment and reports how
 * long the stories were watched. Routing data is read from the intent extras when the view model
 * is created, and the fragment's arguments are built from it. If there is no routing data, the
 * fragment gets the raw extras written by getIntent or getIntentFromPush instead. onResume starts
 * the timer and keeps the screen on. Callers raise the shown-stories counter through
 * incrementStoriesShowedCounter, and onPause logs the counter and elapsed time, then resets the
 * counter.
 */
package kz.dalbera.feature.stories.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import kz.dalbera.R
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.coordinator.routing_cache.IRoutingDataHandler
import kz.dalbera.core.BaseAppActivityWithFragments
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.common.routing_data.StoriesRoutingData
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.databinding.ActivityWithFragmentBinding
import kz.dalbera.feature.stories.presentation.analytics.StoriesAnalyticsLogger
import kz.dalbera.feature.stories.presentation.fragment.StoriesPagerFragment
import kz.dalbera.feature.stories.presentation.viewmodel.StoriesStableViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StoriesActivity :
    BaseAppActivityWithFragments<ActivityWithFragmentBinding>(ActivityWithFragmentBinding::inflate),
    IRoutingDataHandler {

    /** Старт отображения Историй и количество просмотренных стори в текущей сессии */
    private var startTime = 0L
    private var storiesShowedCounter = 0
    private val storiesAnalyticsLogger: StoriesAnalyticsLogger by inject()
    private val dateToolV2 by inject<DateToolV2>()

    private val storiesViewModel by viewModel<StoriesStableViewModel> {
        // The lazy view model is built on first access, which happens inside fragment(). A routing
        // object of any other type becomes null through the safe cast.
        parametersOf(getAndRemoveRoutingData(intent.extras) as? StoriesRoutingData)
    }

    var viewedEndStories: MutableMap<Int, Int> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        logUnlimited("---StoriesActivity->onCreate->")
        super.onCreate(savedInstanceState)
    }

    override fun fragment(): BaseAppFragment<*> {
        return StoriesPagerFragment().apply {
            // The routing bundle uses the same keys as getIntent, so the fragment can read either
            // source. It also adds the segment and departure-city keys, which getIntent does not
            // write.
            arguments = storiesViewModel.routingData?.let {
                bundleOf(
                    "KEY_FROM_WHICH_CASE_VALUE" to it.fromWhichCase.value,
                    KEY_STORIES to it.storiesData.toArrayList(),
                    KEY_CLICKED_STORY_POSITION to it.selectedStoryIndex,
                    KEY_SELECTED_SEGMENT_ON_PAGE to it.selectedSegmentOnPage,
                    KEY_HOTEL_ID to it.hotelId,
                    KEY_STORIES_ID to it.storiesId,
                    "KEY_DEPART_CITY_ID_INT" to it.departCityId,
                    "KEY_DEPART_CITY_NAME_STRING" to it.departCityName,
                    "KEY_DEPART_CITY_COUNTRY_NAME_STRING" to it.departCityCountryName,
                )
            } ?: intent.extras
        }
    }

    override fun getContainerID() = R.id.baseFragmentContainer

    override fun onResume() {
        super.onResume()
        // The start time is reset on every resume, so the elapsed time logged in onPause covers
        // only the latest visible span.
        startTime = dateToolV2.getCurrentTimeInMillis()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // No close event is sent when no story was shown during this span.
        if (storiesShowedCounter > 0) {
            val elapsedTime = dateToolV2.getCurrentTimeInMillis() - startTime
            // The source case comes from the routing data first, then from the extra set by
            // getIntent. A push intent sets neither, so without routing data the logged value is
            // null.
            val fromWhichCase = storiesViewModel.routingData?.fromWhichCase?.value
                ?: run { intent.getStringExtra("KEY_FROM_WHICH_CASE_VALUE") }
            storiesAnalyticsLogger.storiesStateClosed(
                storiesShowedCounter,
                elapsedTime,
                fromWhichCase,
            )
            // The reset means a later pause reports only stories shown after this one. For
            // example, 3 shown, then a pause, then 2 more shown and another pause gives events
            // with counts 3 and 2.
            storiesShowedCounter = 0
        }
    }

    /**
     * This is public so other code can count each shown story toward the close event logged in
     * onPause.
     */
    fun incrementStoriesShowedCounter() {
        storiesShowedCounter++
    }

    companion object {
        const val REQUEST_STORIES_CODE = 1488228

        const val KEY_STORIES = "KEY_STORIES"
        const val KEY_CLICKED_STORY_POSITION = "KEY_CLICKED_STORY_POSITION"
        const val KEY_SELECTED_SEGMENT_ON_PAGE = "KEY_IS_SHORTS_MODE"
        const val KEY_HOTEL_ID = "KEY_HOTEL_ID"
        const val KEY_STORIES_ID = "KEY_STORIES_ID"
        const val KEY_VIEWING_SET = "KEY_VIEWING_SET"
        const val KEY_STORIES_ID_FROM_PUSH = "KEY_STORIES_ID_FROM_PUSH"

        fun getIntent(
            context: Context,
            stories: List<HotelStoryModel>,
            clickedStoryPosition: Int,
            hotelId: Int? = null,
            storiesId: Int? = null,
            fromWhichCase: String?
        ): Intent {
            return Intent(context, StoriesActivity::class.java).apply {
                putParcelableArrayListExtra(KEY_STORIES, stories.toArrayList())
                putExtra(KEY_CLICKED_STORY_POSITION, clickedStoryPosition)
                putExtra(KEY_HOTEL_ID, hotelId)
                putExtra(KEY_STORIES_ID, storiesId)
                putExtra("KEY_FROM_WHICH_CASE_VALUE", fromWhichCase)
            }
        }

        /**
         * The push intent carries only the story id and a start position of 0. It has no stories
         * list and no source case.
         */
        fun getIntentFromPush(context: Context, storiesId: Int): Intent {
            return Intent(context, StoriesActivity::class.java).apply {
                putExtra(KEY_STORIES_ID_FROM_PUSH, storiesId)
                putExtra(KEY_CLICKED_STORY_POSITION, 0)
            }
        }
    }

}
