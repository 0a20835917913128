/*
 * Holds a tour order payload and turns it into the presentation TourOrderModel. The nested tour
 * converts itself, while prices and payment flags pass through unchanged.
 */
package kz.dalbera.data.network.model.order.tour

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.presentation.model.tour.TourOrderModel

data class TourOrderResponse(
    val tour: TourDetailsResponse,
    val fullPaymentPrice: Int,
    val partialPaymentPrice: Int,
    val isPaymentFull: Boolean,
    val isWithoutPayment: Boolean,
    val isCreditAvailable: Boolean,
    val isFullPaymentAvailable: Boolean,
    val isPartialPrepaymentAvailable: Boolean,
    val services: List<Map<String, Any>>? = null
) : Convertable<TourOrderModel> {
    override fun convert(): TourOrderModel {
        // Services goes in positionally as the last argument. A null list stays null rather than
        // becoming empty, and each map is parsed by parseSimpleTourService.
        return TourOrderModel(
            tour = tour.convert(),
            fullPaymentPrice = fullPaymentPrice,
            partialPaymentPrice = partialPaymentPrice,
            isCreditAvailable = isCreditAvailable,
            isWithoutPayment = isWithoutPayment,
            isPaymentFull = isPaymentFull,
            isFullPaymentAvailable = isFullPaymentAvailable,
            isPartialPrepaymentAvailable = isPartialPrepaymentAvailable,
            services?.map { TourServicesModel.parseSimpleTourService(it) }
        )
    }
}
