/*
 * Builds the search data tests hand the hotel list: params makes the TourSearchParamsModel,
 * destination makes the matching depart city and country, and routing wraps both into
 * HotelsListingRoutingData marked as coming from the main tour search. Dates count from the run
 * day, so the search always starts in the future.
 */
package kz.dalbera.feature.hotels_listing

import java.time.LocalDate
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.data.common.routing_data.HotelsListingRoutingData
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

/**
 * What the search screen hands the results screens: a search from Almaty to Turkey (the stand-in
 * server's data set) a week from the run day, for two adults.
 */
object ResultsSearch {
    const val ALMATY = 1
    const val TURKEY = 1

    /**
     * Both nights slots get the same value, and the start window spans three days: a search from
     * the 10th runs to the 13th.
     */
    fun params(
        countryId: Int = TURKEY,
        nights: Int = 7,
        stars: Int? = null,
        from: LocalDate = LocalDate.now().plusDays(10),
    ): TourSearchParamsModel =
        TourSearchParamsModel(
            null, 2, nights, nights, "kzt", ALMATY, countryId,
            from.toString(), from.plusDays(3).toString(), 1,
            stars, arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf()
        )

    /**
     * Only the country id follows the argument; the names stay Turkey even for countryId 7.
     */
    fun destination(countryId: Int = TURKEY) = DestinationModel(
        departCityModel = DepartCityModel(id = ALMATY, name = "Almaty", nameGenitive = "Almaty"),
        countryModel = CountryModel(id = countryId, nameAccusative = "Turkey", name = "Turkey"),
    )

    /**
     * The destination is built from params.countryId, so the search and the destination name the
     * same country.
     */
    fun routing(params: TourSearchParamsModel = params(), isHotelFlow: Boolean = false) = HotelsListingRoutingData(
        fromWhichCase = FromWhichCase.FROM_MAIN_SEARCH_TOURS,
        isOrderHotelFlow = isHotelFlow,
        selectedFilters = emptyMap(),
        selectedSearchParams = params,
        selectedDestinationModel = destination(params.countryId),
        selectedMeals = null,
    )
}
