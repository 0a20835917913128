/*
 * Routes a no-argument callback to the activity's onMoreHotelsClick.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

private class MoreHotelsClickListener(private val activity: HotelsListingActivity) : () -> Unit {
    override fun invoke() {
        activity.onMoreHotelsClick()
    }
}
