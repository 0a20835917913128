/*
 * Zero-argument callback that calls the fragment's chooseSortType when invoked.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

internal class SortTypeRef(private val fragment: HotHotelsListFragment) : () -> Unit {

    override fun invoke() {
        fragment.chooseSortType()
    }
}
