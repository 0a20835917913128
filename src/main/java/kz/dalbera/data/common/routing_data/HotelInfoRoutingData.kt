/*
 * Bundles the hotel ID and optional search context (departure city, party size, dates, airlines,
 * meals, nights, price and discount) into one immutable value that is passed on as an
 * IRoutingData. Every field but the flags and hotelId may be null.
 */
package kz.dalbera.data.common.routing_data

import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.coordinator.routing_cache.IRoutingData
import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.data.routing_data.parcelable.MealDataParcel

data class HotelInfoRoutingData(
    val fromWhichCase: FromWhichCase,
    val isUseMiniSearch: Boolean,
    val isHotSearch: Boolean,
    val isOrderHotelFlow: Boolean = false,

    val hotelId: Long,
    val departCityId: Int?,
    val departCityName: String?,
    val departCityCountryName: String?,
    val numOfAdults: Int?,
    val numOfChildren: Int?,
    val dateFrom: String?,
    val dateTo: String?,
    val airlineDataParcels: List<AirlineDataParcel>?,
    val mealDataParcels: List<MealDataParcel>?,
    val nights: Int?,
    val price: Int?,
    val discountPercent: Int?
): IRoutingData()
