/*
 * Describes a transfer option with its service ids, display name, total price and currency. The
 * companion builds a free group transfer with no ids and price 0, or a personal transfer from a
 * list of services. isTransferSelected is declared outside the constructor, so it is left out of
 * equals, hashCode and copy.
 */
package kz.dalbera.data.network.model.tour_services

import android.content.Context
import kz.dalbera.R

data class TourServiceTransfer(
    val idsTransfer: List<String>,
    val name: String,
    val totalPrice: Int,
    val currency: String,
    val type: String? = null,
    val description: String? = null,
    val shortName: String? = null,
    val shortDescription: String? = null,
    val rule: Pair<String, String>? = null,
    val subType: String? = null
) {
    companion object {
        fun generateFreeTransfer(context: Context) = TourServiceTransfer(
            idsTransfer = listOf(),
            name = context.getString(R.string.group_transfer_title),
            totalPrice = 0,
            currency = "kzt"
        )
        /**
         * For services priced 3000 and 2000 the total is 5000; currency is taken from the first
         * service, and an empty list gives no ids, total 0 and kzt.
         */
        fun generatePersonalTransfer(context: Context, services: List<TourServicesModel>) = TourServiceTransfer(
            idsTransfer = services.map { it.id },
            name = context.getString(R.string.individual),
            totalPrice = services.sumOf { it.price },
            currency = services.firstOrNull()?.currency ?: "kzt"
        )
    }

    var isTransferSelected = false


}
