/*
 * Wraps each departure city response in one of two list row types: a city row that carries a
 * selection flag and a country row built from the same response model. The id passed to the sealed
 * base is what the adapter's DiffUtil uses to match rows.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.departSelector.item

import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.depart.HotOffersFiltersDepartCityResponseModel
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.depart.HotToursListingV2SelectedDepartCityData

sealed class HotToursV2DepartSelectorItems(open val id: String) {
    data class DepartSelectorCityItem(
        val isSelected: Boolean,
        val data: HotOffersFiltersDepartCityResponseModel
    ) : HotToursV2DepartSelectorItems(data.cityId.toString()) {
        /**
         * Copies the five fields the selected-filter state needs and leaves the isSelected flag
         * behind.
         */
        fun mapToSelectedFilter(): HotToursListingV2SelectedDepartCityData {
            return HotToursListingV2SelectedDepartCityData(
                cityId = data.cityId,
                cityName = data.cityName,
                cityNameGenitive = data.cityNameGenitive,
                countryName = data.countryName,
                countryCode = data.countryCode
            )
        }
    }
    /**
     * Keyed by countryName, so a country row keeps its identity across list updates while that
     * name stays the same.
     */
    data class DepartSelectorCountryItem(
        val data: HotOffersFiltersDepartCityResponseModel
    ) : HotToursV2DepartSelectorItems(data.countryName)
}
