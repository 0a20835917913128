/*
 * Adapts TourDetailsFragment.handleProfileInfo into a one-argument function, so a ProfileModel can
 * be delivered without a direct reference to the fragment.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.data.network.model.authorization.ProfileModel

internal class HandleProfileInfoRef(owner: Any) :
    FunctionReferenceImpl(
        1,
        owner,
        TourDetailsFragment::class.java,
        "handleProfileInfo",
        "handleProfileInfo(Lkz/dalbera/data/network/model/authorization/ProfileModel;)V",
        0
    ), (ProfileModel?) -> Any? {
    /**
     * The profile may be null and is passed on as is.
     */
    override fun invoke(p0: ProfileModel?) {
        (this.receiver as TourDetailsFragment).handleProfileInfo(p0)
    }
}
