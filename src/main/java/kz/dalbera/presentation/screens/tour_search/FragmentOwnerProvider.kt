/*
 * Returns the same fragment on every call; because a Fragment is a ViewModelStoreOwner, it can
 * serve as an owner producer.
 */
package kz.dalbera.presentation.screens.tour_search

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
