/*
 * Immutable bundle of one chosen offer's hotel, depart city, adult count, dates, airlines, meals,
 * nights and pricing; only the depart city fields are nullable.
 */
package kz.dalbera.hot_tours_listing_v2.presentation.data

import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.data.routing_data.parcelable.MealDataParcel

data class HotToursListingV2SelectedParams(
    val hotelId: Long,
    val departCityId: Int?,
    val departCityName: String?,
    val departCityCountryName: String?,
    val numOfAdults: Int,
    val dateFrom: String,
    val dateTo: String,
    val airlineDataParcels: List<AirlineDataParcel>,
    val mealDataParcels: List<MealDataParcel>,
    val nights: Int,
    val price: Int,
    val discountPercent: Int
)
