/*
 * Passes a nullable readiness flag unchanged to the fragment's dataReadyForCheck, exposing that
 * method as a function.
 */
package kz.dalbera.feature.tour_order_fill.presentation.fragment

class DataReadyForCheckHandler(private val fragment: TourOrderFillFragment) : (Boolean?) -> Unit {
    override fun invoke(ready: Boolean?) {
        with(fragment) {
            dataReadyForCheck(ready)
        }
    }
}
