/*
 * Holds the origin case, the order-hotel flag, the selected filters, the search parameters, the
 * destination and the meals for a hotel listing, as one immutable IRoutingData value.
 */
package kz.dalbera.data.common.routing_data

import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.coordinator.routing_cache.IRoutingData
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

data class HotelsListingRoutingData(
    val fromWhichCase: FromWhichCase,
    val isOrderHotelFlow: Boolean,
    val selectedFilters: Map<String, List<String>>,
    val selectedSearchParams: TourSearchParamsModel?,
    val selectedDestinationModel: DestinationModel?,
    val selectedMeals: List<MealModel>?
): IRoutingData()
