/*
 * Carries a tour reservation reply and maps it onto the presentation-layer ReserveTourModel
 * through convert().
 */
package kz.dalbera.data.network.model.order.reserve

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.tour.ReserveTourModel

data class ReserveTourResponse(
    val paymentFormUrl: String?,
    val hasError: Boolean,
    val errorMessage: String?,
    val tourPackageId: Int?,
    val redirectUrl: String?
) : Convertable<ReserveTourModel> {
    /**
     * Copies each field by the same name without changes, so nullable values such as
     * paymentFormUrl and redirectUrl stay null in the model.
     */
    override fun convert(): ReserveTourModel {
        return ReserveTourModel(
            paymentFormUrl = paymentFormUrl,
            hasError = hasError,
            errorMessage = errorMessage,
            tourPackageId = tourPackageId,
            redirectUrl = redirectUrl
        )
    }
}
