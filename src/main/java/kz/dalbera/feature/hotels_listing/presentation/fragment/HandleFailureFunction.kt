/*
 * Adapts the fragment's handleFailure into a plain (Failure) -> Unit callback and forwards each
 * failure unchanged.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

import kz.dalbera.core.brander.exception.Failure

internal class HandleFailureFunction(
    private val fragment: HotelsListFragment
) : (Failure) -> Unit {
    override fun invoke(it: Failure) {
        fragment.handleFailure(it)
    }
}
