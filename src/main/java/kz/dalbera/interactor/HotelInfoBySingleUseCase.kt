/*
 * Loads a hotel's details and, where possible, a tour search query aimed at that hotel's country
 * and region. The run method first waits for the application setup use case, then fetches the
 * hotel details, then gets the search defaults for the hotel's country. Each callback-based use
 * case is turned into a suspending call with suspendCancellableCoroutine. Any Left stops the chain
 * and is returned as is, except a setup failure, which becomes ServerError. The result pairs the
 * hotel with a query that stays null when the defaults lack a city, nights range or dates.
 */
package kz.dalbera.interactor

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.hotel.HotelDetailsInfoModel
import kz.dalbera.presentation.model.result_data.FilterParams
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel

class HotelInfoBySingleUseCase(
    private val applicationSetupUseCase: ApplicationSetupUseCase,
    private val getHotelDetailsUseCase: GetHotelDetailsUseCase,
    private val searchDataRepository: SearchStartRepository
) : UseCase<Pair<HotelDetailsInfoModel, TourSearchParamsModel?>, GetHotelDetailsUseCase.Request>() {

    /**
     * The steps run one after another, and each one needs the result of the step before it. The
     * hotel's country id chooses which defaults are loaded.
     */
    override suspend fun run(params: GetHotelDetailsUseCase.Request): Either<Failure, Pair<HotelDetailsInfoModel, TourSearchParamsModel?>> {
        // Setup succeeds unless the setup use case reports a failure
        val isSetup = suspendCancellableCoroutine<Boolean> {
            applicationSetupUseCase.invoke(UseCase.None()) { either ->
                if (either is Either.Left) {
                    it.resume(false)
                } else {
                    it.resume(true)
                }
            }
        }
        // The Failure from setup is thrown away here, so callers only ever see ServerError for
        // this case.
        if (!isSetup) {
            return Either.Left(Failure.ServerError)
        }
        val hotelDetailsEither = getHotelDetails(params)
        when (hotelDetailsEither) {
            is Either.Left -> return Either.Left(hotelDetailsEither.a)
            is Either.Right -> {
                val hotel = hotelDetailsEither.b
                val defaultEither = getDefaultModel(hotel.country.id)
                when (defaultEither) {
                    is Either.Left -> return Either.Left(defaultEither.a)
                    is Either.Right -> {
                        val default = defaultEither.b
                        // A date pair wins over a single date. For example, if datePair is null
                        // and date is set, both startDate and endDate take that same date.
                        val startDate = default.dateModel?.datePair?.first ?: default.dateModel?.date
                        val endDate = default.dateModel?.datePair?.second ?: default.dateModel?.date
                        val nightsRange = default.dateModel?.selectedRange
                        val destinationModel = default.destinationModel
                        val departCityModel: DepartCityModel? =
                            destinationModel?.departCityModel
                        val cityId = departCityModel?.id
                        val countryId = hotel.country.id
                        val regionIds = arrayListOf(hotel.region.id)
                        // Search params are only built when all required defaults are known
                        var query: TourSearchParamsModel? = null
                        // If any one of these four values is null, the hotel is still returned,
                        // with a null query.
                        if (cityId != null && nightsRange != null && startDate != null && endDate != null) {
                            query = TourSearchParamsModel(
                                cityId,
                                default.touristsCount,
                                default.touristChildren?.toArrayList(),
                                nightsRange.min,
                                nightsRange.max,
                                startDate,
                                endDate
                            )
                            query.countryId = countryId
                            // An existing filterParams object is reused if there is one, but its
                            // regions list is replaced so that it holds only the hotel's region.
                            query.filterParams =
                                (query.filterParams
                                    ?: FilterParams()).apply {
                                    this.regions = regionIds
                                }
                        }
                        return Either.Right(Pair(hotel, query))
                    }
                }
            }
        }
    }

    /**
     * Resumes with the callback's Either exactly as it came, whether it is a Left or a Right.
     */
    private suspend fun getHotelDetails(params: GetHotelDetailsUseCase.Request): Either<Failure, HotelDetailsInfoModel> =
        suspendCancellableCoroutine {
            getHotelDetailsUseCase.invoke(params) { either ->
                it.resume(either)
            }
        }

    /**
     * This call is not suspending. The !! throws a NullPointerException when the repository
     * returns null, instead of giving back a Left.
     */
    private fun getDefaultModel(countryId: Int?): Either<Failure, DefaultModel> =
        searchDataRepository.saveAllSearchDataAndReturnDefault(countryId)!!


}
