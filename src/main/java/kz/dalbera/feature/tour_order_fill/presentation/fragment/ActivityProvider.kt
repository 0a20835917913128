/*
 * Returns the fragment's host activity on each call via requireActivity, which throws when the
 * fragment is not attached.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val fragment: Fragment) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return with(fragment) {
            requireActivity()
        }
    }
}
