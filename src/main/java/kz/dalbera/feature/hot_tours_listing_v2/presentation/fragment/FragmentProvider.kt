/*
 * Wraps the receiving fragment in a lambda, serving as a default ViewModelStoreOwner producer.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.fragment

import androidx.fragment.app.Fragment

@Suppress("FunctionName")
internal fun Fragment.FragmentImplProvider(): () -> Fragment {
    return {
        this
    }
}
