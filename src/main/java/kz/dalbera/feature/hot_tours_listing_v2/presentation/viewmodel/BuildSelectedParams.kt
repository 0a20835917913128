/*
 * Builds the selected-parameters object for one hot tour of a hotel by merging the optionally
 * chosen departure city with the tour's response data. Nothing is fetched or changed here; every
 * field is copied or mapped from the inputs.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.viewmodel

import kz.dalbera.data.remote.mobile.hot_offers.model.response.hotel.hot_tour.HotOffersHotelHotTourResponseModel
import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.data.routing_data.parcelable.MealDataParcel
import kz.dalbera.hot_tours_listing_v2.presentation.data.HotToursListingV2SelectedParams
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.depart.HotToursListingV2SelectedDepartCityData

internal fun buildSelectedParams(
    hotelId: Long,
    selectedDepartCityData: HotToursListingV2SelectedDepartCityData?,
    hotTourData: HotOffersHotelHotTourResponseModel
): HotToursListingV2SelectedParams {
    // The airline list keeps the response's order and length, so an empty airline list gives an
    // empty list. The meal list always holds exactly one entry wrapping the tour's single meal
    // name.
    return HotToursListingV2SelectedParams(
        hotelId = hotelId,
        departCityId = selectedDepartCityData?.cityId,
        departCityName = selectedDepartCityData?.cityName,
        departCityCountryName = selectedDepartCityData?.countryName,
        numOfAdults = hotTourData.otherData.adults,
        dateFrom = hotTourData.dateData.departDate,
        dateTo = hotTourData.dateData.departDate,
        airlineDataParcels = hotTourData.airlines.map {
            AirlineDataParcel(it.name, it.code)
        },
        mealDataParcels = listOf(
            MealDataParcel(
                name = hotTourData.otherData.meal
            )
        ),
        nights = hotTourData.dateData.nights,
        price = hotTourData.priceData.price,
        discountPercent = hotTourData.priceData.discountPercent
    )
}
