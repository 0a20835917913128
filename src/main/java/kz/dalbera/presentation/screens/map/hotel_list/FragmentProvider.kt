/*
 * Wraps one fragment as a no-argument function that always returns that same instance.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}
