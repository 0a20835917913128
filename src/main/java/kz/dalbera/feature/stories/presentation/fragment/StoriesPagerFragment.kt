/*
 * Shows a horizontal pager of stories, taken from the argument list or, when that list is empty
 * and arguments exist, from recommendations the view model loads. Until those recommendations
 * arrive a progress view is shown, and initUi runs only once a list is ready. Each page selection
 * adds the page's id to a set and writes that set as the activity result under KEY_VIEWING_SET.
 * setViewedResult can later overwrite that result with the parent activity's viewed-end map.
 * showNextStory and showPreviousStory are handed to the adapter, so child pages can step the pager
 * or leave the screen.
 */
package kz.dalbera.feature.stories.presentation.fragment

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import kz.dalbera.common.enums.getFromWhichCaseByValue
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.core.extention.isNotNullOrZero
import kz.dalbera.core.extention.observe
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.databinding.FragmentStoriesPagerBinding
import kz.dalbera.feature.stories.presentation.activity.StoriesActivity
import kz.dalbera.feature.stories.presentation.adapter.StoriesPagerAdapter
import kz.dalbera.feature.stories.presentation.contract.StoriesResult
import kz.dalbera.feature.stories.presentation.viewmodel.StoriesViewModel
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.widgets.stories.StoriesPageTransformer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Represented stories hotels pager fragment.
 */
class StoriesPagerFragment : BaseAppFragment<FragmentStoriesPagerBinding>(FragmentStoriesPagerBinding::inflate) {

    private val statisticsTool: StatisticsTool by inject()

    private val viewModel: StoriesViewModel by viewModel()

    /**
     * Valid only while hosted by StoriesActivity; any other host makes the cast throw on first
     * access.
     */
    val parentActivity: StoriesActivity by lazy { requireActivity() as StoriesActivity }

    /**
     * Resolves to 0 when the key is absent or arguments are null; the adapter receives it as the
     * segment to start on.
     */
    private val initiallySelectedSegmentOnPage by lazy { arguments?.getInt("KEY_IS_SHORTS_MODE", 0) ?: 0 }

    /**
     * Only ever added to, never cleared, so it holds every page id seen in this fragment; being a
     * set, revisiting a page adds nothing.
     */
    private val idsShowing = mutableSetOf<Int>()

    /**
     * Set by a drag and cleared on the next page selection, so only user swipes, not programmatic
     * moves, produce a swipe event.
     */
    private var lastActionSwipe = false

    private var recommendationStories: List<HotelStoryModel> = listOf()

    /**
     * Built on first access, which happens in initUi, so recommendationStories must already be
     * filled by then. A null or empty argument list falls back to those recommendations, and later
     * changes to recommendationStories never reach the built adapter. A missing depart city id
     * arrives as 0, not null, because getInt is used.
     */
    private val storiesPagerAdapter by lazy {
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList("KEY_STORIES", HotelStoryModel::class.java)
        } else {
            requireArguments().getParcelableArrayList<HotelStoryModel>("KEY_STORIES")
        }
        logUnlimited("---StoriesPagerFragment->dataSize=${data?.size}")
        StoriesPagerAdapter(
            fragment = this,
            initiallySelectedSegmentOnPage = initiallySelectedSegmentOnPage,
            storiesList = data?.takeIf { it.isNotEmpty() } ?: recommendationStories,
            onNextStoryCallback = ::showNextStory,
            onPreviousStoryCallback = ::showPreviousStory,
            fromWhichCase = arguments?.getString("KEY_FROM_WHICH_CASE_VALUE")?.getFromWhichCaseByValue(),
            departCityId = arguments?.getInt("KEY_DEPART_CITY_ID_INT"),
            departCityName = arguments?.getString("KEY_DEPART_CITY_NAME_STRING"),
            departCityCountryName = arguments?.getString("KEY_DEPART_CITY_COUNTRY_NAME_STRING")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each delivered value hides the progress view and runs initUi, which builds the adapter
        // from the recommendations just stored; a null value becomes an empty list.
        observe(viewModel.recommendationStoriesLiveData) {
            recommendationStories = it ?: listOf()
            binding.progress.root.gone()
            initUi()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt returns 0 for a missing key, so storiesId is null only when arguments are null;
        // with an empty list, recommendations are then requested with 0.
        val storiesId = arguments?.getInt("KEY_STORIES_ID_FROM_PUSH")
        if (storiesId != null) {
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelableArrayList("KEY_STORIES", HotelStoryModel::class.java)
            } else {
                requireArguments().getParcelableArrayList<HotelStoryModel>("KEY_STORIES")
            }
            // Returning here defers initUi until the recommendation observer fires.
            if (list == null || list.isEmpty()) {
                binding.progress.root.visible()
                viewModel.getRecommendationStories(storiesId)
                return
            }
        }
        initUi()
    }

    override fun onResume() {
        super.onResume()
        // Both ids read as 0 when their keys are missing, so the screen-view event is sent only
        // when both pass isNotNullOrZero.
        val hotelId = arguments?.getInt("KEY_HOTEL_ID")
        val storiesId = arguments?.getInt("KEY_STORIES_ID")
        if (hotelId.isNotNullOrZero() && storiesId.isNotNullOrZero()) {
            statisticsTool.screenViewEvent(
                screenName = "Stories",
                screenClass = "StoriesPagerFragment",
                bundle = bundleOf(
                    "hotel_id" to hotelId,
                    "stories_id" to storiesId
                )
            )
        }
    }

    /**
     * Initial main Ui components.
     */
    private fun initUi() {
        // Registered before the adapter and the initial setCurrentItem, so the first jump also
        // reaches onPageSelected and is recorded.
        binding.storiesViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // Positions the adapter does not report as real write the viewed-end result and
                // leave the screen.
                if (!storiesPagerAdapter.isRealPosition(position)) {
                    setViewedResult()
                    onBackPressed()
                }
                // Every selection rewrites the full id set as the result, so the caller receives
                // all pages seen, not just the last one.
                idsShowing.add(storiesPagerAdapter.getIDItem(position))
                val intent = Intent()
                intent.putExtra("KEY_VIEWING_SET", StoriesResult.SetResult(idsShowing))
                activity?.setResult(Activity.RESULT_OK, intent)
                // lastActionSwipe is true only if a drag began since the last selection, so this
                // logs swipes and skips taps or callback-driven moves.
                if (lastActionSwipe) {
                    storiesPagerAdapter.logSwipeEvent(position)
                }
                lastActionSwipe = false
                super.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The drag flag is set once per gesture and stays set until onPageSelected
                // consumes it.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING && !lastActionSwipe) {
                    lastActionSwipe = true
                }
            }
        })
        binding.storiesViewPager.adapter = storiesPagerAdapter
        // The pager index is one above the clicked list index; clicking story 0 opens page 1.
        val selectedPagerPos = requireArguments().getInt("KEY_CLICKED_STORY_POSITION") + 1
        logUnlimited("---StoriesPagerFragment->initUi->selectedPagerPos=$selectedPagerPos")
        binding.storiesViewPager.setCurrentItem(selectedPagerPos, false) //+1 because first item is start
        binding.storiesViewPager.setPageTransformer(StoriesPageTransformer())
    }

    /**
     * Shows previous story.
     */
    internal fun showPreviousStory() {
        // The one-argument setCurrentItem scrolls smoothly; at page 0 there is nothing earlier, so
        // the screen closes instead.
        if (binding.storiesViewPager.currentItem > 0) {
            binding.storiesViewPager.setCurrentItem(binding.storiesViewPager.currentItem - 1)
        } else {
            onBackPressed()
        }
    }

    /**
     * Sets viewed end stories as the activity result.
     */
    private fun setViewedResult() {
        // Writes under the same key as onPageSelected, so when the map is non-empty it replaces
        // the id-set result; with an empty map the earlier result stays.
        if (parentActivity.viewedEndStories.isNotEmpty()) {
            val intent = Intent()
            intent.putExtra("KEY_VIEWING_SET", StoriesResult.MapResult(parentActivity.viewedEndStories))
            activity?.setResult(Activity.RESULT_OK, intent)
        }
    }

    /**
     * Shows next story.
     */
    internal fun showNextStory() {
        // Below the adapter's last real position the pager jumps forward without animation; at or
        // past it the viewed result is saved and the screen closes.
        if (binding.storiesViewPager.currentItem < storiesPagerAdapter.getLastRealPosition()) {
            binding.storiesViewPager.setCurrentItem(binding.storiesViewPager.currentItem + 1, false)
            setViewedResult()
        } else {
            setViewedResult()
            onBackPressed()
        }
    }
}
