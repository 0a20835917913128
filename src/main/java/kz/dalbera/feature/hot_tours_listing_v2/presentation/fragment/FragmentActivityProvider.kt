/*
 * Defers requireActivity into a lambda; invoking it while the fragment is detached throws
 * IllegalStateException.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

@Suppress("FunctionName")
internal fun Fragment.RequiredActivityProvider(): () -> FragmentActivity {
    return {
        requireActivity()
    }
}
