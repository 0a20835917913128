package kz.dalbera.data.network.model.httpSearch

/**
 * Filters for a hotel search; splitRooms may be null but defaults to false, and airLines defaults
 * to empty.
 */
data class SearchHttpHotelParams(
    val adults: Int,
    val childAges: List<Int>,
    val countryId: Int,
    val departCityId: Int,
    val dateFrom: String, // Дата вылета от
    val dateTo: String, // Дата вылета до
    val nightsFrom: Int, // Кол-во ночей от
    val nightsTo: Int, // Кол-во ночей до
    val hotels: List<Int>, // ID отеля
    val meals: List<Int>, // ID питания
    val regions: List<Int>, // ID региона
    val stars: List<Int>, // Звёздность отеля
    val splitRooms: Boolean? = false,
    val airLines: List<String> = emptyList(),
)
