/*
 * Invoking it calls the fragment's onBackDialog, so that method can serve as a no-argument
 * callback.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

class HunterDetectDialogBackAction(private val fragment: TourOrderFillFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            onBackDialog()
        }
    }
}
