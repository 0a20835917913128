/*
 * Converts a hot-offers filters response DTO into its model. It maps departure cities, destination
 * countries and directions concurrently on the default dispatcher. Three outer async blocks each
 * walk one nullable list, skip null elements and start one child async per element. A final block
 * waits for those lists, awaits every child and drops null results, so any entry that fails its
 * required-field check is left out of the model. Results keep the input order because awaitAll
 * returns values in the order of its list.
 */
package kz.dalbera.data.remote.mobile.hot_offers.filters.mapper.response

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.mapper.IMapper
import kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.HotOffersFiltersResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.depart.HotOffersFiltersDepartCityResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.destination.HotOffersFiltersDestinationCountryResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.dto.response.direction.HotOffersFiltersDirectionResponseDto
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.HotOffersFiltersResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.depart.HotOffersFiltersDepartCityResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.destination.HotOffersFiltersDestinationCountryResponseModel
import kz.dalbera.data.remote.mobile.hot_offers.filters.model.response.direction.HotOffersFiltersDirectionResponseModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HotOffersFiltersDtoToModelMapper : IMapper<HotOffersFiltersResponseDto, HotOffersFiltersResponseModel>, KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so a Koin context that provides IDispatchersProvider
     * must be running before map is first called.
     */
    private val dispatchers: IDispatchersProvider by inject()

    /**
     * Asynchronously maps [HotOffersFiltersResponseDto] into [HotOffersFiltersResponseModel]
     *
     * @param input input object of [HotOffersFiltersResponseDto]
     * @return [HotOffersFiltersResponseModel] model
     */
    override suspend fun map(input: HotOffersFiltersResponseDto): HotOffersFiltersResponseModel {
        // The block returns its deferreds without awaiting them. The per-city mappers are launched
        // as children of this block, so this Deferred completes only after all of them have
        // finished.
        val departDataAsync = CoroutineScope(dispatchers.default).async {
            val list = mutableListOf<Deferred<HotOffersFiltersDepartCityResponseModel?>>()

            // A null departureCities list skips the loop, leaving an empty list and, in the end,
            // an empty departureCities in the model.
            input.departureCities?.forEach { departDto ->
                departDto?:return@forEach

                list.add(mapDepartCityDtoToModel(departDto))
            }

            list
        }

        val destinationDataAsync = CoroutineScope(dispatchers.default).async {
            val list = mutableListOf<Deferred<HotOffersFiltersDestinationCountryResponseModel?>>()

            input.destinationCountries?.forEach { destinationDto ->
                destinationDto?:return@forEach //Skip to next

                list.add(mapDestinationCountryDtoToModel(destinationDto))
            }

            list
        }

        val directionDataAsync = CoroutineScope(dispatchers.default).async {
            val list = mutableListOf<Deferred<HotOffersFiltersDirectionResponseModel?>>()

            input.directions?.forEach { directionDto ->
                directionDto?:return@forEach //Skip to next

                list.add(mapDirectionDtoToModel(directionDto))
            }

            list
        }


        // All three outer blocks are already running, so awaiting them one after another costs
        // about as long as the slowest one. filterNotNull removes entries that a mapper rejected.
        // For example, with three cities where one has a blank name, the model gets two cities.
        return CoroutineScope(dispatchers.default).async {

            val departCityData = departDataAsync.await().awaitAll().filterNotNull()
            val destinationCountryData = destinationDataAsync.await().awaitAll().filterNotNull()
            val directionData = directionDataAsync.await().awaitAll().filterNotNull()

            HotOffersFiltersResponseModel(
                departureCities = departCityData,
                destinationCountries = destinationCountryData,
                directions = directionData
            )
        }.await()
    }

    /**
     * Maps [HotOffersFiltersDepartCityResponseDto] into [HotOffersFiltersDepartCityResponseModel]
     *
     * @param input departure city object of [HotOffersFiltersDepartCityResponseDto]
     * @return departure city [HotOffersFiltersDepartCityResponseModel]
     */
    private fun CoroutineScope.mapDepartCityDtoToModel(input: HotOffersFiltersDepartCityResponseDto): Deferred<HotOffersFiltersDepartCityResponseModel?> = async (dispatchers.default) {
        // Requires an id, a non-blank name and a non-blank countryName, otherwise it returns null.
        // The null check lets input.id be smart-cast to non-null below. nameFrom and countryCode
        // are copied over unchecked and may be null.
        if(input.id == null || input.name.isNullOrBlank() || input.countryName.isNullOrBlank()) return@async null

        HotOffersFiltersDepartCityResponseModel(
            cityId = input.id,
            cityName = input.name,
            cityNameGenitive = input.nameFrom,
            countryName = input.countryName,
            countryCode = input.countryCode
        )
    }

    /**
     * Maps [HotOffersFiltersDestinationCountryResponseDto] into [HotOffersFiltersDestinationCountryResponseModel]
     *
     * @param input destination country object of [HotOffersFiltersDestinationCountryResponseDto]
     * @return destination country [HotOffersFiltersDestinationCountryResponseModel]
     */
    private fun CoroutineScope.mapDestinationCountryDtoToModel(input: HotOffersFiltersDestinationCountryResponseDto): Deferred<HotOffersFiltersDestinationCountryResponseModel?> = async (dispatchers.default) {
        // Only id and a non-blank name are required. code, toursCount and tourMinPrice pass
        // through as they are, nulls included.
        if(input.id == null || input.name.isNullOrBlank()) return@async null

        HotOffersFiltersDestinationCountryResponseModel(
            countryId = input.id,
            countryName = input.name,
            countryCode = input.code,
            toursCount = input.toursCount,
            tourMinPrice = input.tourMinPrice
        )
    }

    /**
     * Maps [HotOffersFiltersDirectionResponseDto] into [HotOffersFiltersDirectionResponseModel]
     *
     * @param input direction object of [HotOffersFiltersDirectionResponseDto]
     * @return direction [HotOffersFiltersDirectionResponseModel]
     */
    private fun CoroutineScope.mapDirectionDtoToModel(input: HotOffersFiltersDirectionResponseDto): Deferred<HotOffersFiltersDirectionResponseModel?> = async (dispatchers.default) {
        // A direction is kept only when both ids are present. It is not checked against the
        // departure cities or destination countries mapped above, and toursCount and tourMinPrice
        // may be null.
        if(input.destinationCountryId == null || input.departureCityId == null) return@async null

        HotOffersFiltersDirectionResponseModel(
            departureCityId = input.departureCityId,
            destinationCountryId = input.destinationCountryId,
            toursCount = input.toursCount,
            tourMinPrice = input.tourMinPrice
        )
    }
}
