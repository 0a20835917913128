/*
 * Pages stories in a ViewPager2 with one empty page at each end, so pager positions 1 to size map
 * to list index position minus 1, while 0 and size plus 1 show EmptyStoryFragment. Each real page
 * gets the full list, its own index, the starting segment and the shared callbacks. On creation a
 * real page's swipe-logging action is stored by pager position, so logSwipeEvent can later reach
 * that fragment; a position never created logs nothing.
 */
package kz.dalbera.feature.stories.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.feature.stories.presentation.fragment.EmptyStoryFragment
import kz.dalbera.feature.stories.presentation.fragment.StoryFragment

class StoriesPagerAdapter(
    fragment: Fragment,
    private val initiallySelectedSegmentOnPage: Int,
    private val storiesList: List<HotelStoryModel>,
    private val onNextStoryCallback: () -> Unit,
    private val onPreviousStoryCallback: () -> Unit,
    private val fromWhichCase: FromWhichCase?,
    private val departCityId: Int?,
    private val departCityName: String?,
    private val departCityCountryName: String?,
) : FragmentStateAdapter(fragment) {

    private val fragmentRegistry: MutableMap<Int, (() -> Unit)> = mutableMapOf()

    /**
     * The two padding pages give, for example, 3 stories five positions, with 0 and 4 empty.
     */
    override fun getItemCount(): Int = storiesList.size + 2

    override fun createFragment(position: Int): Fragment {
        logUnlimited("---StoriesPagerAdapter->createFragment->isRealPosition($position)=${isRealPosition(position)}")
        return if (isRealPosition(position)) {
            val fragment = StoryFragment.newInstance(
                position = position - 1,
                selectedSegment = initiallySelectedSegmentOnPage,
                stories = storiesList,
                onNextStory = onNextStoryCallback,
                onPreviousStory = onPreviousStoryCallback,
                fromWhichCase = fromWhichCase,
                departCityId = departCityId,
                departCityName = departCityName,
                departCityCountryName = departCityCountryName,
            )

            // Recreating a page overwrites its entry, so the action targets the newest fragment
            // for that position.
            fragmentRegistry[position] = {
                fragment.logSwipeEvent()
            }

            fragment
        } else {
            EmptyStoryFragment()
        }
    }

    /**
     * With 3 stories, positions 1, 2 and 3 are real, and 0 and 4 are not.
     */
    fun isRealPosition(position: Int): Boolean = position > 0 && getLastRealPosition() >= position

    fun getLastRealPosition(): Int {
        logUnlimited("---StoriesPagerAdapter->getLastRealPosition->${storiesList.size}")
        return storiesList.size
    }

    fun logSwipeEvent(position: Int) {
        fragmentRegistry[position]?.invoke()
    }

    /**
     * Position 2 gives storiesList[1].id; padding positions give 0 instead of an id.
     */
    fun getIDItem(position: Int) = if (isRealPosition(position)) storiesList[position - 1].id else 0

}
