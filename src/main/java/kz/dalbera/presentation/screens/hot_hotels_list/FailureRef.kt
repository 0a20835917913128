/*
 * Callback that passes a Failure, null included, straight to the fragment's handleFailure without
 * checking it.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

import kz.dalbera.core.brander.exception.Failure

internal class FailureRef(private val fragment: HotHotelsListFragment) : (Failure?) -> Unit {

    override fun invoke(failure: Failure?) {
        fragment.handleFailure(failure)
    }
}
