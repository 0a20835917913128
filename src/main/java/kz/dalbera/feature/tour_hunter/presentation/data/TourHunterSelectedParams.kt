/*
 * Groups one hotel's chosen tour search parameters into an immutable value with data-class
 * equality, copy and toString, and no other logic.
 */
package kz.dalbera.feature.tour_hunter.presentation.data

import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.data.routing_data.parcelable.MealDataParcel

/**
 * Departure-city fields and both parcel lists may be null; all other fields are required.
 */
data class TourHunterSelectedParams(
    val hotelId: Long,
    val departCityId: Int?,
    val departCityName: String?,
    val departCityCountryName: String?,
    val numOfAdults: Int,
    val dateFrom: String,
    val dateTo: String,
    val airlineDataParcels: List<AirlineDataParcel>?,
    val mealDataParcels: List<MealDataParcel>?,
    val nights: Int,
    val price: Int,
    val discountPercent: Int
)
