/*
 * Returns the hosting activity when invoked; requireActivity throws if the fragment has no
 * activity then.
 */
package kz.dalbera.presentation.screens.tour_search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class TourSearchViewModelActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
