/*
 * Passes a map of filter values, keyed by string, to the activity's filter-added handler.
 */
package kz.dalbera.feature.hotels_listing.presentation.activity

private class FilterAddedListener(private val activity: HotelsListingActivity) : (Map<String, List<Any>>) -> Unit {
    override fun invoke(p1: Map<String, List<Any>>) {
        activity.handelFilterAdded(p1)
    }
}
