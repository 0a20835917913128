/*
 * Wraps the fragment's credit calculator dialog call as a no-argument callback.
 */
package kz.dalbera.feature.hotels_listing.presentation.fragment

private class ShowCreditCalcDialogAction(
    private val fragment: HotelsListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.showCreditCalcDialog()
    }
}
