/*
 * Exposes FragmentHotToursListingV2Binding::inflate as a function value; the caller supplies the
 * inflater, an optional parent and the attach flag, and receives the inflated binding.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import kz.dalbera.hot_tours_listing_v2.databinding.FragmentHotToursListingV2Binding

@Suppress("FunctionName")
internal fun HotToursListingV2FragmentInflater(): (
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
) -> FragmentHotToursListingV2Binding {
    return FragmentHotToursListingV2Binding::inflate
}
