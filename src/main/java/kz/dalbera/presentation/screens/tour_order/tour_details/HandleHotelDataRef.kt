/*
 * Turns the owner fragment's handleHotelData into a one-argument function that accepts a
 * HotelShortModel.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.presentation.model.hotel.HotelShortModel

internal class HandleHotelDataRef(owner: Any) :
    FunctionReferenceImpl(
        1,
        owner,
        TourDetailsFragment::class.java,
        "handleHotelData",
        "handleHotelData(Lkz/dalbera/presentation/model/hotel/HotelShortModel;)V",
        0
    ), (HotelShortModel?) -> Any? {
    /**
     * Both the owner and the model are forwarded without checks, and the model may be null.
     */
    override fun invoke(p0: HotelShortModel?) {
        (this.receiver as TourDetailsFragment).handleHotelData(p0)
    }
}
