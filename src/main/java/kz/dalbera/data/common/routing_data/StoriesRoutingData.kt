/*
 * Packs a list of hotel stories, the selected story index and page segment, and optional departure
 * city details into one IRoutingData value.
 */
package kz.dalbera.data.common.routing_data

import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.coordinator.routing_cache.IRoutingData
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel

/**
 * The story list, both selection indexes and the hotel id are required, while the departure city
 * fields and storiesId may be null.
 */
data class StoriesRoutingData(
    val fromWhichCase:          FromWhichCase,
    val storiesData:           List<HotelStoryModel>,
    val selectedStoryIndex:     Int,
    val selectedSegmentOnPage:  Int,
    val hotelId:                Int,
    val departCityId:           Int?,
    val departCityName:         String?,
    val departCityCountryName:  String?,
    val storiesId:              Int?
) : IRoutingData()
