/*
 * Builds a search-filter map on the default dispatcher. It copies an optional existing map and
 * overwrites the stars, meal and region entries with stringified lists, each only when its
 * argument is non-null.
 */
package kz.dalbera.common.util

import kotlinx.coroutines.withContext
import kz.dalbera.core.IDispatchersProvider

class ListingsSearchFiltersHelperTool(private val dispatchers: IDispatchersProvider) {

    enum class FILTER_KEYS(val value: String) {
        STARS("stars"),
        MEALS("mealIds"),
        REGIONS("regionsIds")
    }

    suspend fun getMapOfListingSearchFilter(
        currentFiltersMap: Map<String, List<String>>? = null,
        hotelStars: List<Any>? = null,
        mealIds: List<Any>? = null,
        regionIds: List<Any>? = null
    ): Map<String, List<String>> = withContext(dispatchers.default) {
        // The work is done on a copy, so the caller's map is not changed. A null argument keeps
        // that key's existing value, while an empty list replaces it with an empty list.
        val newFiltersMap = currentFiltersMap?.toMutableMap() ?: mutableMapOf()
        hotelStars?.let { stars ->
            newFiltersMap[FILTER_KEYS.STARS.value] = stars.map {
                it.toString()
            }
        }
        mealIds?.let { mealIds ->
            newFiltersMap[FILTER_KEYS.MEALS.value] = mealIds.map {
                it.toString()
            }
        }
        regionIds?.let { regionIds ->
            newFiltersMap[FILTER_KEYS.REGIONS.value] = regionIds.map {
                it.toString()
            }
        }
        return@withContext newFiltersMap
    }

}
