/*
 * Serves hot-tour data by combining remote API calls with lookups in the local database. Visa
 * types come from the database, while hot countries, hot offers and viewed-story marks go through
 * the NetworkRepository request helpers and come back as Either. Departure cities are fetched
 * remotely and grouped under countries read from the database. Hot recommendation stories are
 * delivered as a Flow of Resource, and their mapper is fetched from Koin only on first use.
 */
package kz.dalbera.data.repository

import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dalbera.core.Resource
import kz.dalbera.core.base_repository.NetworkRepository
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.mapper.IMapper
import kz.dalbera.data.network.HtKzCommonApi
import kz.dalbera.data.network.model.search.hot.HotCountrySearchParams
import kz.dalbera.data.network.model.search.hot.HotTourCountryModel
import kz.dalbera.data.network.model.search.hot.HotTourOffersList
import kz.dalbera.data.network.model.search.hot.HotTourParams
import kz.dalbera.data.network.model.search.hot.ViewedRecommendationStoriesParams
import kz.dalbera.data.remote.mobile.stories.list_by_type.dto.response.HotelStoryResponseDto
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.entity.all.VisaTypeEntity
import kz.dalbera.presentation.model.VisaTypeModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.destination.departs.DepartSelectionModel
import kz.dalbera.utils.additional.NetworkHandler
import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.named
import org.koin.mp.KoinPlatformTools

class SearchHotRepository(
    private val htKzApi: HtKzCommonApi,
    networkHandler: NetworkHandler,
    mainDatabase: AppDataDatabase
) : NetworkRepository(networkHandler), KoinComponent {
    /**
     * The DAOs are taken from the database once, at construction, and reused by every query below.
     */
    private val visaTypesDao = mainDatabase.getVisaTypesDao()
    private val countryDao = mainDatabase.getCountryInfoDao()

    // The mapper is registered under a qualifier built from the source and target class names
    @OptIn(KoinInternalApi::class)
    private val hotelStoryResponseDtoToModelMapper: IMapper<HotelStoryResponseDto, HotelStoryModel> by run {
        val component: KoinComponent = this
        val qualifier = named(HotelStoryResponseDto::class.qualifiedName + HotelStoryModel::class.qualifiedName)
        // The lookup runs inside lazy, so the mapper is fetched from Koin on first access, not
        // when the repository is built.
        lazy(KoinPlatformTools.defaultLazyMode()) {
            // The mapper comes from the component's own scope when it has one; otherwise it comes
            // from the root scope.
            val scope = if (component is KoinScopeComponent) component.scope
            else component.getKoin().scopeRegistry.rootScope
            scope.get<IMapper<HotelStoryResponseDto, HotelStoryModel>>(IMapper::class, qualifier, null)
        }
    }

    // *********************************** Visas info ***********************************
    fun getVisasList(): Either<Failure, List<VisaTypeModel>> = dataBaseQuery {
        // An empty table still gives Right with an empty list; NoDataError comes only if the query
        // lambda returns null.
        visaTypesDao.getAllVisaTypes().map { entity: VisaTypeEntity ->
            VisaTypeModel.convertFromEntity(entity)
        }
    }

    fun getHotCountries(hotCountrySearchParams: HotCountrySearchParams): Either<Failure, List<HotTourCountryModel>> =
        networkRequest {
            htKzApi.getHotCountries(hotCountrySearchParams).execute()
        }

    fun getHotOffers(params: HotTourParams): Either<Failure, HotTourOffersList> =
        networkRequest {
            htKzApi.getHotOffers(params).execute()
        }

    fun setViewedRecommendationStories(params: ViewedRecommendationStoriesParams): Either<Failure, Any> =
        networkRequest(htKzApi.setViewedRecommendationStories(params)::execute)

    /**
     * Builds a flat list in which each country header, with a null city, is followed by its
     * cities, and a city is marked selected when its id equals id.
     */
    fun getHotCities(id: Int): Either<Failure, ArrayList<DepartSelectionModel>> =
        networkRequestWithMap(
            htKzApi.getHotCites(),
            { hotList ->
                val departsList: ArrayList<DepartSelectionModel> = ArrayList()

                val hotCities = hotList.map { dto -> DepartCityModel(dto) }
                val citiesCountries = hotList.map { dto -> dto.countryId }

                // toSet drops repeated country ids; cities whose country is not found in the
                // database get no entry at all.
                val countries = countryDao.getSpecificCountriesByIdsList(
                    citiesCountries.toSet()
                ).map { entity -> CountryModel.convertFromEntity(entity) }

                // For example, cities 1 and 2 of country 5 with id = 2 give [header 5, city 1
                // unselected, city 2 selected].
                countries.forEach { countryModel ->
                    departsList.add(DepartSelectionModel(null, countryModel, false))

                    hotCities.filter { cityModel -> cityModel.countryId == countryModel.id }
                        .forEach { cityModel ->
                            cityModel.countryCode = countryModel.countryCode
                            departsList.add(
                                DepartSelectionModel(
                                    cityModel,
                                    null,
                                    cityModel.id == id
                                )
                            )
                        }
                }

                departsList
            }
        )


    /**
     * Always emits Loading first and then exactly one Error or Success.
     */
    fun getHotOffers(type: String, city: Int?): Flow<Resource<List<HotelStoryModel>>> = flow {
        emit(Resource.Loading())

        runCatching {
            // Any exception from the request ends up in onFailure, including the timeout after
            // 10000 ms, because runCatching catches it.
            withTimeout(10000L) {
                htKzApi.getHotRecommendationStories(type, city)
            }
        }.onFailure {
            // The Error carries no data, only the message and the exception.
            emit(Resource.Error<List<HotelStoryModel>>(it.message, null, it as Exception))
        }.onSuccess {
            emit(Resource.Success(
                it.map {
                    // Each response DTO is turned into a HotelStoryModel one by one, in the order
                    // the response lists them.
                    hotelStoryResponseDtoToModelMapper.map(it)
                }
            ))
        }
    }

    private fun <T> dataBaseQuery(query: () -> T?): Either<Failure, T> =
        query()?.let {
            Either.Right(it)
        } ?: Either.Left(Failure.NoDataError)
}
