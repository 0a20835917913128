/*
 * Supplies the fragment's host activity whenever invoked; requireActivity throws if the fragment
 * is not attached at that moment.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

@Suppress("FunctionName")
private class ActivityProvider(
    private val fragment: Fragment,
) : Function0<FragmentActivity> {
    override fun invoke() : FragmentActivity =
        fragment.requireActivity()
}
