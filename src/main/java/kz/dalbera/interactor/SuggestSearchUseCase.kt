/*
 * Builds a combined suggestion list of countries, regions and hotels for a typed query. run first
 * checks connectivity, then fetches raw matches from the search repository. Countries and regions
 * are kept only if their ids appear in id lists the repository supplies for the departure city,
 * while hotels are copied as they come. Country and region entries reuse the hotel type and carry
 * negative marker ids so consumers can tell the kinds apart. The list is filled in place inside
 * the result model, so a null repository answer still yields Right with an empty list.
 */
package kz.dalbera.interactor

import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchCountry
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchRegion
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.utils.additional.NetworkHandler

class SuggestSearchUseCase(
    private val appCoroutineScope: CoroutineScope,
    private val searchStartRepository: SearchStartRepository,
    private val networkHandler: NetworkHandler
) : UseCase<SuggestSearchUseCase.IntelligentSearchResults, SuggestSearchUseCase.IntelligentSearchParams>(appCoroutineScope) {

    override suspend fun run(params: IntelligentSearchParams): Either<Failure, IntelligentSearchResults> {
        if (!networkHandler.isConnected) {
            return Either.Left(Failure.NetworkConnection)
        }
        // The model below holds this same list by reference, so every later add shows up in its
        // result without reassigning it.
        val mIntelligentSearchResults: MutableList<IntelligentSearchHotel> = LinkedList()
        val mIntelligentSearchResultsModel: IntelligentSearchResults = IntelligentSearchResults(params.query, false, false, mIntelligentSearchResults)

        return try {
            val loadedResults = searchStartRepository.doIntelligentTourSearch(params.query, params.countryId, params.type, params.responseLimit, params.departCityId)
            if (loadedResults != null) {
                if (loadedResults.countries != null && loadedResults.countries!!.isNotEmpty()) {
                    // Countries are listed only when the search is not already narrowed to one
                    // country, but the countriesOnly flag below is set in both cases.
                    if (params.countryId == null) {
                        var citiesByDepartureId: List<Int?>;
                        if (params.departCityId != null) {
                            // With a departure city the allowed ids come from that city's
                            // destinations; otherwise every known country id is allowed.
                            citiesByDepartureId = searchStartRepository.getAllCountriesIDByDepart(params.departCityId)
                        } else {
                            citiesByDepartureId = searchStartRepository.getAllCountriesID()
                        }
                        for (country in loadedResults.countries) {
                            // The id is converted with toInt so it can be compared against the Int
                            // id list; countries outside that list are dropped.
                            if (citiesByDepartureId.contains(country.id.toInt())) {
                                // A country entry gets a placeholder region with id 0 and empty
                                // strings; only the country argument carries real data.
                                mIntelligentSearchResults.add(IntelligentSearchHotel(SEARCH_RESULT_COUNTRY, "", "", "", IntelligentSearchRegion(0, "", IntelligentSearchCountry(0, "", "")), IntelligentSearchCountry(country.id, country.name, country.code)))
                            }
                        }
                    }
                    // Later region or hotel sections reset this to false, so with both countries
                    // and hotels returned the flag ends up false.
                    mIntelligentSearchResultsModel.countriesOnly = true
                }
                // Regions are considered only when a departure city is known, because the allowed
                // region ids are looked up by departure city and country.
                if (loadedResults.regions != null && loadedResults.regions.isNotEmpty() && params.departCityId != null) {
                    val regionsIDByDepartAndCountry = searchStartRepository.getAllRegionsIDByDepartAndCountry(params.departCityId, params.countryId)
                    for (region in loadedResults.regions) {
                        if (regionsIDByDepartAndCountry.contains(region.id.toInt())) {
                            mIntelligentSearchResults.add(IntelligentSearchHotel(SEARCH_RESULT_REGION, "", "", "", IntelligentSearchRegion(region.id, region.name, region.country), region.country))
                        }
                    }
                    mIntelligentSearchResultsModel.countriesOnly = false
                }
                if (loadedResults.hotels != null && loadedResults.hotels.isNotEmpty()) {
                    for (hotel in loadedResults.hotels) {
                        mIntelligentSearchResults.add(IntelligentSearchHotel(hotel.id, hotel.name, hotel.hotelClass, hotel.photo, hotel.region, hotel.country))
                    }
                    mIntelligentSearchResultsModel.countriesOnly = false
                }
            }
            Either.Right(mIntelligentSearchResultsModel)
        } catch (ex: java.lang.Exception) {
            // Any exception thrown by the repository calls above becomes ServerError, discarding
            // the partly filled list.
            Either.Left(Failure.ServerError)
        }
    }

    data class IntelligentSearchParams(
        val query: String,
        val countryId: Int? = null,
        val type: String?,
        val responseLimit: Int?,
        val departCityId: Int?
    )

    data class IntelligentSearchResults(
        val query: String,
        var countriesOnly: Boolean,
        var hotelsOnly: Boolean,
        val result: List<IntelligentSearchHotel>
    )

    companion object {
        /**
         * These values go in the first argument of IntelligentSearchHotel, where a hotel entry
         * puts its own id.
         */
        const val SEARCH_RESULT_COUNTRY = -5L
        const val SEARCH_RESULT_REGION = -4L
    }
}
