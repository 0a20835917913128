/*
 * Wraps a TourDetailsFragment as a one-argument function, so a nullable FlightsModel reaches its
 * flightsSetup method unchanged.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import kotlin.jvm.internal.FunctionReferenceImpl
import kz.dalbera.presentation.model.flight.FlightsModel

internal class FlightsSetupRef(owner: Any) :
    FunctionReferenceImpl(
        1,
        owner,
        TourDetailsFragment::class.java,
        "flightsSetup",
        "flightsSetup(Lkz/dalbera/presentation/model/flight/FlightsModel;)V",
        0
    ), (FlightsModel?) -> Any? {
    /**
     * Casts the stored owner back to the fragment, so an owner of any other type throws
     * ClassCastException here.
     */
    override fun invoke(p0: FlightsModel?) {
        (this.receiver as TourDetailsFragment).flightsSetup(p0)
    }
}
