/*
 * Forwards a nullable detection flag to the fragment's hunterDetectDialog, wrapping that method as
 * a function value.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

class HunterDetectDialogHandler(private val fragment: TourOrderFillFragment) : (Boolean?) -> Unit {
    override fun invoke(detected: Boolean?) {
        with(fragment){
            hunterDetectDialog(detected)
        }
    }
}
