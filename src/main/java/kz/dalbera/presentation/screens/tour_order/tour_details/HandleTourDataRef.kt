/*
 * Turns TourDetailsFragment.handleTourData into a one-argument function that accepts a
 * TourDetailsModel.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.presentation.model.tour.TourDetailsModel

internal class HandleTourDataRef(owner: Any) :
    FunctionReferenceImpl(
        1,
        owner,
        TourDetailsFragment::class.java,
        "handleTourData",
        "handleTourData(Lkz/dalbera/presentation/model/tour/TourDetailsModel;)V",
        0
    ), (TourDetailsModel?) -> Any? {
    /**
     * The model may be null and is forwarded unchanged, so handleTourData has to handle its
     * absence.
     */
    override fun invoke(p0: TourDetailsModel?) {
        (this.receiver as TourDetailsFragment).handleTourData(p0)
    }
}
