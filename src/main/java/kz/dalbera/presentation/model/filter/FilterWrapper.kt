/*
 * Groups filter settings into one immutable value; every field has a default, so a caller names
 * only the parts it sets and the rest stay null, false or a new FilterPriceModel.
 */
package kz.dalbera.presentation.model.filter

import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.flight.AirlinesModel
import kz.dalbera.presentation.model.regions.RegionModel

/**
 * As a data class, equals and copy() span every field, so two wrappers are equal only when all
 * parts match, and copy() can change one part while keeping the others.
 */
data class FilterWrapper(
    val headerVisibilityPair: Pair<String, Boolean>? = null,
    val priceRange: Boolean = false,
    val priceModel: FilterPriceModel = FilterPriceModel(),
    val starModel: FilterStarModel? = null,
    val nightModel: FilterNightModel? = null,
    val hotelClassModel: FilterHotelClassModel? = null,
    val regionModel: RegionModel? = null,
    val mealModel: MealModel? = null,
    val airlinesModel: AirlinesModel? = null,
    val ratingList: List<Int>? = null,
    val beachList: List<String>? = null,
    val seaDistanceList: List<Int>? = null,
    val service: String? = null,
    val childrenService: String? = null
)
