/*
 * Exposes the owner fragment's screenShotDialogDismissed as a function with no arguments.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScreenShotDialogDismissedRef(owner: Any) :
    FunctionReferenceImpl(
        0,
        owner,
        TourDetailsFragment::class.java,
        "screenShotDialogDismissed",
        "screenShotDialogDismissed()V",
        0
    ), () -> Any? {
    /**
     * Only the owner is needed, and it must be a TourDetailsFragment.
     */
    override fun invoke() {
        (this.receiver as TourDetailsFragment).screenShotDialogDismissed()
    }
}
