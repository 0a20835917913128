/*
 * Returns the fragment's host activity on each call; requireActivity throws IllegalStateException
 * while the fragment is not attached.
 */
package kz.dalbera.presentation.screens.tour_search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
