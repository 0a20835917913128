/*
 * Returns the fragment's host activity each time it is invoked; an unattached fragment makes
 * requireActivity throw IllegalStateException.
 */
package kz.dalbera.presentation.screens.tour_search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class RequireActivityProviderAlt(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
