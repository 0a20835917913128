package kz.dalbera.feature.main_search_mini.presentation.viewmodel

import kotlinx.coroutines.coroutineScope
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.destination.departs.DepartSelectionModel

/**
 * Получает список городов отправлений, доступных для отеля в переданной стране
 *
 * [hotelCountryId] - id страны, в которой расположен отель
 * [hotelAvailableDepartCities] - коллекция городов вылета, доступных для отеля
 * [hotelRegionId] - id региона отеля, передаётся в запрос данных направления
 * */
internal suspend fun MainSearchMiniViewModel.loadVerifiedAvailableDepartCitiesForHotel(
    hotelCountryId: Int?,
    hotelAvailableDepartCities: List<DepartSelectionModel>?,
    hotelRegionId: Int?
): List<DepartCityModel> = coroutineScope {
    // Without a country no destination lookup is made, and the hotel gets no depart cities.
    if (hotelCountryId == null) return@coroutineScope emptyList()
    // Для каждого города вылета запрашиваем данные направления и отсеиваем те, для которых данных нет
    val collection = hotelAvailableDepartCities?.mapNotNull { model ->
        model.departCityModel?.let { hCity -> hCity to getDestinationData(this@coroutineScope, hCity.id, hotelCountryId, hotelRegionId) }
    } ?: emptyList()
    // Nothing is awaited until every city has been mapped, so no lookup waits on the previous
    // result. The output keeps input order and drops cities with null data.
    collection.filter { pair ->
        pair.second.await() != null
    }.map { pair -> pair.first }
}
