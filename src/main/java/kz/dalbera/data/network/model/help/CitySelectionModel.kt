/*
 * Pairs a CityModel with a mutable checked flag that starts false.
 */
package kz.dalbera.data.network.model.help

data class CitySelectionModel(
    val cityModel: CityModel,
    var isChecked: Boolean = false
)
