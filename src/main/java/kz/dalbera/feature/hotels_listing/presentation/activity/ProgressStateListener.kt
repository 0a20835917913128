/*
 * Relays a nullable progress value to the activity's onProgressState.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

private class ProgressStateListener(private val activity: HotelsListingActivity) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        activity.onProgressState(p1)
    }
}
