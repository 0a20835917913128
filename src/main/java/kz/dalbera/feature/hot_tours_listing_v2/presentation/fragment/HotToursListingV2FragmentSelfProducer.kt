/*
 * Returns the same wrapped fragment on every call, for use where a producer lambda is needed.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import androidx.fragment.app.Fragment

internal class HotToursListingV2FragmentSelfProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }

}
