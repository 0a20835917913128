/*
 * A function value that relays a nullable status code to the fragment's handleLoadingState.
 */
package kz.dalbera.presentation.screens.map.hotel_list

private class HandleLoadingStateFunction(
    private val fragment: HotelsListMapFragment
) : (Int?) -> Unit {
    override fun invoke(status: Int?) {
        fragment.handleLoadingState(status)
    }
}
