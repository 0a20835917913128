/*
 * Adapts TourDetailsFragment.roomSetup into a one-argument function, so a RoomVariantsModel can
 * reach the fragment.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.data.network.model.rooms.RoomVariantsModel

internal class RoomSetupRef(owner: Any) :
    FunctionReferenceImpl(
        1,
        owner,
        TourDetailsFragment::class.java,
        "roomSetup",
        "roomSetup(Lkz/dalbera/data/network/model/rooms/RoomVariantsModel;)V",
        0
    ), (RoomVariantsModel?) -> Any? {
    /**
     * The variants model may be null and is forwarded as is.
     */
    override fun invoke(p0: RoomVariantsModel?) {
        (this.receiver as TourDetailsFragment).roomSetup(p0)
    }
}
