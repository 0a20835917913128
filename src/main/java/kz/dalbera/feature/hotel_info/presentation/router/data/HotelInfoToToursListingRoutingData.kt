/*
 * Groups the hotel, search, filter and flow values handed over when routing from hotel info to a
 * tours listing into one value, which gets generated equality, copy and destructuring.
 */
package kz.dalbera.feature.hotel_info.presentation.router.data

import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

/**
 * Callers must supply hotelId, selectedRegions, tourType, isHotTours and isOrderHotelFlow, while
 * every other field may be null. Because selectedRegions is a mutable ArrayList held by reference,
 * changing it later also changes this object's equality and hash.
 */
data class HotelInfoToToursListingRoutingData(
    val fromWhichCase: String?,
    val hotelId: Int,
    val hotelCountryName: String?,
    val hotelRegionName: String?,
    val selectedRegions: ArrayList<RegionModel>,
    val isSplitRoomFromIntent: Boolean?,
    val searchParams: TourSearchParamsModel?,
    val tourType: Int,
    val filters: Map<String, List<Any>>?,
    val filterResult: FilterResultModel?,
    val countryData: CountryModel?,
    val listingSearchId: String?,
    val isHotTours: Boolean,
    val calendarSearchId: String?,
    val isOrderHotelFlow: Boolean,
    val hotelInfo: HotelShortModel?,
)
