/*
 * Describes one price-table cell; nights and the table-prefixed fields are var and can change
 * after construction, while the other fields stay fixed.
 */
package kz.dalbera.data.network.model.calendar

data class HttpPriceTableEntity (
    val tourId: String = "",
    val currency: String = "",
    val date: String? = null,
    val isBest: Boolean = false,
    var nights: Int,
    val operatorId: Int = 0,
    val price: Int? = null,
    var isTablePreselected: Boolean = false,
    var isTableFirstColumn: Boolean = false,
    var isTableTourSelected: Boolean = false,
    var tableCornerType: Int = 0
)
