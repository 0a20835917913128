/*
 * Holds one diagram entry: an optional tour, its date as text and as a Long, nights, price, and
 * loading and error flags.
 */
package kz.dalbera.presentation.model.price_diagram

import kz.dalbera.presentation.model.tour.TourModel

data class TourPriceDiagramWrapper(
    var tourModel: TourModel?= null,
    val date: String? = null,
    val dateLong: Long? = null,
    val nights: Int? = null,
    var price: Double? = null,
    var isLoading: Boolean = false,
    var isError: Boolean = false
)
