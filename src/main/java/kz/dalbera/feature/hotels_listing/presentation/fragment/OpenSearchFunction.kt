/*
 * Wraps the fragment's openSearch as a no-argument callback that delegates every invocation.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

internal class OpenSearchFunction(
    private val fragment: HotelsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.openSearch()
    }
}
