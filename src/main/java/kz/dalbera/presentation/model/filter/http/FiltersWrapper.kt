/*
 * Puts the kinds of filter entries a list can show under one sealed type, and every case carries a
 * typeItem int. The price case defaults its currency to "kzt" and keeps mutable price bounds.
 */
package kz.dalbera.presentation.model.filter.http

import kz.dalbera.data.network.model.tags.HotelTag

sealed class FiltersWrapper {

    data class HttpFilterModel(
        val type: String, val typeItem: Int, val title: String, val data: List<HttpFilterValueModel>?
    ) :
        FiltersWrapper()

    data class SmartTagsHotelModel(val typeItem: Int, val data: List<HotelTag>) : FiltersWrapper()

    data class FilterPriceModel(val typeItem: Int, val currency: String = "kzt", var minPrice: Int, var maxPrice: Int) : FiltersWrapper()
}
