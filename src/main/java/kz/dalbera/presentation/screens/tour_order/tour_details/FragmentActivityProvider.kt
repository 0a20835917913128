/*
 * Returns the hosting activity of the wrapped fragment each time it is invoked.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Lambda

class FragmentActivityProvider(private val fragment: Fragment) :
    Lambda<FragmentActivity>(0),
    Function0<FragmentActivity> {
    override fun invoke(): FragmentActivity {
        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // only between attach and detach.
        return fragment.requireActivity()
    }
}
