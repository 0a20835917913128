/*
 * Bundles one set of search settings (travellers, dates, nights, airline and meal choices) with a
 * hotel id and optional hotel details into a single immutable value that extends IRoutingData.
 */
package kz.dalbera.data.common.routing_data

import kz.dalbera.coordinator.routing_cache.IRoutingData
import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.data.routing_data.parcelable.MealDataParcel
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel

/**
 * Only isHotSearch and hotelId must be given; every other field may be null. Here fromWhichCase is
 * a plain String, not the FromWhichCase enum used by the other routing data classes.
 */
data class MainSearchMiniRoutingData(
    val fromWhichCase:       String?,
    val isHotSearch:         Boolean,
    val hotelId:             Long,
    val departCityId:        Int?,
    val numOfAdults:         Int?,
    val numOfChildren:       Int?,
    val dateFrom:            String?,
    val dateTo:              String?,
    val nights:              List<Int>?,
    val airlineDataParcels:  List<AirlineDataParcel>?,
    val mealDataParcels:     List<MealDataParcel>?,
    val hotelData:           HotelDetailsInfoModel?
) : IRoutingData()
