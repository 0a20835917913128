/*
 * Forwards a nullable Failure to the fragment's handleFailure, unchanged, as a function value.
 */
package kz.dalbera.presentation.screens.map.hotel_list

import kz.dalbera.core.brander.exception.Failure

private class HandleFailureFunction(
    private val fragment: HotelsListMapFragment
) : (Failure?) -> Unit {
    override fun invoke(failure: Failure?) {
        fragment.handleFailure(failure)
    }
}
