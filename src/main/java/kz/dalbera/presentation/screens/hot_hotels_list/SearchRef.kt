/*
 * Zero-argument callback that calls the fragment's openSearch when invoked.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

internal class SearchRef(private val fragment: HotHotelsListFragment) : () -> Unit {

    override fun invoke() {
        fragment.openSearch()
    }
}
