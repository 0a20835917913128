/*
 * Wraps the fragment's login-screen navigation as a no-argument callback.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

private class OpenLoginScreenAction(
    private val fragment: HotelsListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.openLoginScreen()
    }
}
