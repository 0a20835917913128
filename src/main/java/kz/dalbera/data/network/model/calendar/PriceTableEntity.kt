/*
 * Describes one calendar cell: a tour's price, currency, date, nights, operator and best flag.
 */
package kz.dalbera.data.network.model.calendar

data class PriceTableEntity(
    val tourId: String,
    val currency: String,
    val date: String,
    val isBest: Boolean,
    val nights: Int,
    val operatorId: Int,
    val price: Int
)
