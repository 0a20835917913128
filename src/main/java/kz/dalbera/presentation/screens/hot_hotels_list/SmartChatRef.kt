/*
 * Zero-argument callback that calls the fragment's openSmartChat when invoked.
 */
package kz.dalbera.presentation.screens.hot_hotels_list

internal class SmartChatRef(private val fragment: HotHotelsListFragment) : () -> Unit {

    override fun invoke() {
        fragment.openSmartChat()
    }
}
