/*
 * Yields the host activity on demand; requireActivity throws unless the fragment is attached at
 * the moment of the call.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentActivityProvider(private val fragment: Fragment) : Function0<FragmentActivity> {
    override fun invoke() = fragment.requireActivity()
}
