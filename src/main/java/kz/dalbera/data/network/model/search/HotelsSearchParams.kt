/*
 * Bundles four required, non-null lists of country, meal, region and visa-type items into one
 * value.
 */
package kz.dalbera.data.network.model.search

import kz.dalbera.data.network.model.all_data.items.CountryItem
import kz.dalbera.data.network.model.all_data.items.MealItem
import kz.dalbera.data.network.model.all_data.items.RegionItem
import kz.dalbera.data.network.model.all_data.items.VisaTypeItem

data class HotelsSearchParams(
    val countries: List<CountryItem>,
    val meals: List<MealItem>,
    val regions: List<RegionItem>,
    val visaTypes: List<VisaTypeItem>,
)
