/*
 * Forwards a nullable message resource id to the fragment's handleLoadingState as a function
 * object.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

internal class HandleLoadingStateFunction(
    private val fragment: HotelsListFragment
) : (Int?) -> Unit {
    override fun invoke(messageId: Int?) {
        fragment.handleLoadingState(messageId)
    }
}
