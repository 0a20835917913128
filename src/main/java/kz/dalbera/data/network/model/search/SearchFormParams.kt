/*
 * Gson reads these search form parameters from JSON keys that match each field name, and a generic
 * helper turns Convertable items into their converted results. Every field is optional except
 * defaultValues, and alternativeDirections falls back to an empty list rather than null.
 */
package kz.dalbera.data.network.model.search

import com.google.gson.annotations.SerializedName
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.all_data.Bounds
import kz.dalbera.data.network.model.all_data.DefaultValues
import kz.dalbera.data.network.model.all_data.items.CountryItem
import kz.dalbera.data.network.model.all_data.items.DepartCityItem
import kz.dalbera.data.network.model.all_data.items.DirectionItem
import kz.dalbera.data.network.model.all_data.items.MealItem
import kz.dalbera.data.network.model.all_data.items.RegionItem
import kz.dalbera.data.network.model.all_data.items.VisaTypeItem
import kz.dalbera.data.network.model.search.alternative_cities.AlternativeDirectionsItem

data class SearchFormParams(
    @SerializedName(value = "regions")
    val regions: List<RegionItem>? = null,
    @SerializedName(value = "directions")
    val directions: List<DirectionItem>? = null,
    @SerializedName(value = "alternativeDirections")
    val alternativeDirections: List<AlternativeDirectionsItem> = emptyList(),
    @SerializedName(value = "departCities")
    val departCities: List<DepartCityItem>? = null,
    @SerializedName(value = "bounds")
    val bounds: Bounds? = null,
    @SerializedName(value = "defaultValues")
    val defaultValues: DefaultValues,
    @SerializedName(value = "countries")
    val countries: List<CountryItem>? = null,
    @SerializedName(value = "visaTypes")
    val visaTypes: List<VisaTypeItem>? = null,
    @SerializedName(value = "meals")
    val meals: List<MealItem>? = null,
) {
    companion object {
        // Converts each item and hands the result with its index to preConvert before collecting it
        fun <T : Convertable<R>, R> convertToEntityList(list: List<T>?, preConvert: ((R, Int) -> Unit)? = null): List<R> {
            // A null input list gives an empty list instead of null, and the output keeps the
            // input's order and size.
            return list?.mapIndexed { index, it ->
                val obj = it.convert()
                // Indices start at zero in list order, so three items call the callback with 0, 1
                // and 2. No call is made when preConvert is null.
                preConvert?.invoke(obj, index)
                // The same object given to the callback is stored, so any changes the callback
                // makes to obj show up in the returned list.
                obj
            } ?: emptyList()
        }
    }
}
