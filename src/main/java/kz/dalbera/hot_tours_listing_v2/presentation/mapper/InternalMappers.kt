/*
 * Extension functions that turn the filter response models for a depart city and a destination
 * country into the selected-filter state types, copying each field by name with no conversion or
 * defaults.
 */
package kz.dalbera.hot_tours_listing_v2.presentation.mapper

import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.depart.HotOffersFiltersDepartCityResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.destination.HotOffersFiltersDestinationCountryResponseModel
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.depart.HotToursListingV2SelectedDepartCityData
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.destination.HotToursListingV2SelectedDestinationCountryData

/**
 * Copies five fields, including the genitive city name; the return type is inferred from the
 * constructor call.
 */
fun HotOffersFiltersDepartCityResponseModel.mapToSelectedModel() =
    HotToursListingV2SelectedDepartCityData(
        cityId = this.cityId,
        cityName = this.cityName,
        cityNameGenitive = this.cityNameGenitive,
        countryName = this.countryName,
        countryCode = this.countryCode,
    )

/**
 * Copies only the country id, name and code.
 */
fun HotOffersFiltersDestinationCountryResponseModel.mapToSelectedModel() =
    HotToursListingV2SelectedDestinationCountryData(
        countryId = this.countryId,
        countryName = this.countryName,
        countryCode = this.countryCode,
    )
