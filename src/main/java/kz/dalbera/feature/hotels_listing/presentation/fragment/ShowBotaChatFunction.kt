/*
 * Lets callers trigger the fragment's showBotaChat through a plain () -> Unit value.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

internal class ShowBotaChatFunction(
    private val fragment: HotelsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showBotaChat()
    }
}
