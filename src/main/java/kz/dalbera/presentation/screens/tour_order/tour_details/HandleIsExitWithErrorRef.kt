/*
 * Presents the owner fragment's handleIsExitWithError as a function taking a nullable Boolean.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandleIsExitWithErrorRef(owner: Any) :
    FunctionReferenceImpl(
        1,
        owner,
        TourDetailsFragment::class.java,
        "handleIsExitWithError",
        "handleIsExitWithError(Ljava/lang/Boolean;)V",
        0
    ), (Boolean?) -> Any? {
    /**
     * Null is passed through unchanged, and an owner of the wrong type fails the cast.
     */
    override fun invoke(p0: Boolean?) {
        (this.receiver as TourDetailsFragment).handleIsExitWithError(p0)
    }
}
