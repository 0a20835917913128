/*
 * Defers reading the fragment's host FragmentActivity until invoke, then returns it.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import kotlin.jvm.internal.Lambda

internal class RequiredActivityProvider(fragment: Fragment) : Lambda<FragmentActivity>(0), Function0<FragmentActivity> {
    private final val fragment: Fragment

    init {
        this.fragment = fragment
    }

    override fun invoke(): FragmentActivity {
        // Fails with IllegalStateException when called while the fragment is detached.
        return this.fragment.requireActivity()
    }
}
