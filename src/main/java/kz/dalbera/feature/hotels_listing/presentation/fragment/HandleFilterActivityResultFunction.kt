/*
 * Wraps the fragment's handleFilterActivityResult as a no-argument callback that delegates every
 * call to it.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

internal class HandleFilterActivityResultFunction(
    private val fragment: HotelsListFragment
) : () -> Unit {
    override fun invoke() {
        fragment.handleFilterActivityResult()
    }
}
