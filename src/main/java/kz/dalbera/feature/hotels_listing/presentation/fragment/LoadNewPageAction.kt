/*
 * Wraps the fragment's next-page loading call as a no-argument callback.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

private class LoadNewPageAction(
    private val fragment: HotelsListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.loadNewPage()
    }
}
