/*
 * Producer returning, on every call, the fragment passed at construction.
 */
package kz.dalbera.feature.hotel_info.presentation.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider2(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
