/*
 * Wraps one fragment as a function that returns that same fragment on every call.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import androidx.fragment.app.Fragment

internal class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override operator fun invoke() = fragment
}
