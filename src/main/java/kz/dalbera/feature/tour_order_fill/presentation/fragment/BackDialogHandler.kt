/*
 * Turns the fragment's onBackDialog into a no-argument function value for callback use.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

class BackDialogHandler(private val fragment: TourOrderFillFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            onBackDialog()
        }
    }
}
