/*
 * Models the rows of the destination selector list as a sealed set of items: a bottom spacer, an
 * "all" selector and one row per country. Each item carries a nullable id and a selection flag.
 * Country rows take their id from the country response model and can turn it into a
 * selected-filter value.
 */
package kz.dalbera.feature.hot_tours_listing_v2.presentation.list.destinationSelector.item

import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.destination.HotOffersFiltersDestinationCountryResponseModel
import kz.dalbera.hot_tours_listing_v2.presentation.state.selectedFiltersState.destination.HotToursListingV2SelectedDestinationCountryData

/**
 * Base for every row; id is null for the spacer and "all" rows and the country id as text for
 * country rows.
 */
sealed class HotToursV2DestinationSelectorItems(
    val id: String?,
    open val isSelected: Boolean
) {
    /**
     * Spacer row with a null id; its overridden isSelected defaults to false.
     */
    data class DestinationSelectorAdditionalBottomSpaceItem(
        override val isSelected: Boolean = false
    ) : HotToursV2DestinationSelectorItems(
        id = null,
        isSelected = false
    )

    data class DestinationSelectorAllSelectorItem(
        override val isSelected: Boolean
    ) : HotToursV2DestinationSelectorItems(id = null, isSelected = isSelected)

    /**
     * Country row whose id is data.countryId converted with toString(), so a country id of 42
     * gives the id "42".
     */
    data class DestinationSelectorCountryItem(
        override val isSelected: Boolean,
        val data: HotOffersFiltersDestinationCountryResponseModel
    ) : HotToursV2DestinationSelectorItems(
        id = data.countryId.toString(),
        isSelected = isSelected
    ) {
        /**
         * Copies only the id, name and code from the response model into the selected-filter data;
         * other response fields are dropped.
         */
        fun mapToSelectedFilter(): HotToursListingV2SelectedDestinationCountryData {
            return HotToursListingV2SelectedDestinationCountryData(
                countryId = data.countryId,
                countryName = data.countryName,
                countryCode = data.countryCode
            )
        }
    }
}
