/*
 * Holds a departure city's name plus its separate nameFrom form.
 */
package kz.dalbera.data.network.model.order.tour

data class DepartCityModelV2(
    val name: String,
    val nameFrom: String
)
