/*
 * Adapts showSortSelector on the fragment into a () -> Unit callback that is invoked without
 * arguments.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

internal class ShowSortSelectorFunction(
    private val fragment: HotelsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showSortSelector()
    }
}
