package kz.dalbera.feature.main_search_mini.presentation.viewmodel

import kotlinx.coroutines.coroutineScope
import kz.dalbera.presentation.model.destination.departs.DepartCityModel

/**
 * Функция проверяет выбран ли город вылета в рамках переданного списка, если такой не найден, он заменяется на первый из списка
 *
 * @param hotelAvailableDepartCities список доступных для отеля городов вылета
 * @param currentSelectedDepartCity текущий выбранный город вылета
 *
 * return - проверенный на актуальность выбранный город вылета
 *
 * */
internal suspend fun loadVerifiedDepartCityModelForHotel(
    hotelAvailableDepartCities: List<DepartCityModel>?,
    currentSelectedDepartCity: DepartCityModel?
): DepartCityModel? = coroutineScope {
    // A null list keeps the current selection unchanged, while an empty list yields null.
    hotelAvailableDepartCities?.let { list ->
        if (list.isEmpty()) return@coroutineScope null
        var preocessedHSC: DepartCityModel? = null
        for (city in list) {
            // Matching is by id only, and the list's own instance is returned. Example: with a
            // list of ids 1 and 2, selected id 2 gives the list's id 2; selected id 5 or null
            // gives id 1.
            if (currentSelectedDepartCity != null && city.id == currentSelectedDepartCity.id) {
                preocessedHSC = city
                break
            }
        }
        preocessedHSC ?: list.firstOrNull()
    } ?: currentSelectedDepartCity
}
