/*
 * Yields the fragment's host activity on demand; requireActivity throws if the fragment is not
 * attached.
 */
package kz.dalbera.presentation.screens.tour_search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class TourSearchOwnerActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
