/*
 * Holds a tour package invoice's id, state and amount and maps them, in that order, to
 * TourPackageInvoiceModel.
 */
package kz.dalbera.data.network.model.tour_package

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.tour_package.TourPackageInvoiceModel

data class TourPackageInvoiceResponse(
    val id: Int,
    val state: String,
    val amount: Int
) : Convertable<TourPackageInvoiceModel> {

    /**
     * The state stays a raw string, unchecked.
     */
    override fun convert(): TourPackageInvoiceModel {
        return TourPackageInvoiceModel(id, state, amount)
    }

}
