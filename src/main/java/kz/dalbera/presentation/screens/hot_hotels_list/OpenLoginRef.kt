/*
 * Zero-argument callback that calls the fragment's openLoginScreen when invoked.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

internal class OpenLoginRef(private val fragment: HotHotelsListFragment) : () -> Unit {

    override fun invoke() {
        fragment.openLoginScreen()
    }
}
