/*
 * Provides a two-page date picker pager. Position 0 builds a calendar page and every other
 * position builds a page for choosing the number of nights. Both pages get the same argument
 * bundle. The callbacks are read when a page is created, so they must be set before the pager asks
 * for its pages.
 */
package kz.dalbera.presentation.adapters

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBinding
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.date.calendar.DateCalendarFragment
import kz.dalbera.presentation.screens.tour_creation.fragments.date.days.DateDaysFragment

class DateSelectionAdapter(
    private val arguments: Bundle,
    fm: FragmentManager,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): BaseAppFragment<out ViewBinding> {
        return if (position == 0) {
            // A null date callback is replaced by a no-op lambda, while callbackForDays is passed
            // on as it is, even when null.
            DateCalendarFragment.newInstance(
                bundle = arguments,
                callback = callbackForDate ?: { _, _ -> }
            )
        } else {
            DateDaysFragment.newInstance(
                bundle = arguments,
                callbackForDays = callbackForDays
            )
        }
    }

    override fun getCount(): Int {
        return 2
    }

    var callbackForDate: ((dateFilter: String, latestDate: Pair<String, String>?) -> Unit)? = null
    var callbackForDays: ((nightsFrom: Int, nightsTo: Int) -> Unit)? = null
}
