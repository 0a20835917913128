/*
 * Returns the FragmentActivity that the given fragment is attached to, looked up only when
 * invoked.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlin.jvm.internal.Lambda

internal class RequiredActivityLookup(fragment: Fragment) : Lambda<FragmentActivity>(0), Function0<FragmentActivity> {
    private final val fragment: Fragment

    init {
        this.fragment = fragment
    }

    override fun invoke(): FragmentActivity {
        // requireActivity throws IllegalStateException if the fragment is not attached at call
        // time.
        return this.fragment.requireActivity()
    }
}
