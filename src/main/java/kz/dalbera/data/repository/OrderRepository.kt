/*
 * Serves the tour-ordering flow by fetching tour, room, flight, booking, review and price-calendar
 * data from three API clients, and by storing nationality and price-calendar rows through database
 * DAOs. Most network methods run a blocking execute() inside the inherited networkRequest helpers
 * and return Either<Failure, T>, reshaping the Right value with map or flatMap. The excursions
 * method instead reports progress through a Flow of Resource states. Combined calls fetch two
 * resources and write the second into the first before returning it. Room and recount requests
 * take their currency from stored preferences.
 */
package kz.dalbera.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.smartlook.sdk.smartlook.Smartlook
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kz.dalbera.core.Resource
import kz.dalbera.core.base_repository.NetworkRepository
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.flatMap
import kz.dalbera.core.brander.functional.map
import kz.dalbera.core.extention.filterIsInstance
import kz.dalbera.data.network.CrmApi
import kz.dalbera.data.network.HtKzCommonApi
import kz.dalbera.data.network.WsApi
import kz.dalbera.data.network.model.all_data.SuccessOrErrorResponse
import kz.dalbera.data.network.model.all_data.TourMessageEmployeeResponse
import kz.dalbera.data.network.model.calendar.PriceCalendarCacheSearchId
import kz.dalbera.data.network.model.calendar.PriceTableEntity
import kz.dalbera.data.network.model.flynew.FlightNewResponse
import kz.dalbera.data.network.model.order.BookingInfoModel
import kz.dalbera.data.network.model.order.BookingInfoModelRequest
import kz.dalbera.data.network.model.order.manager.ManagerCallbackResponse
import kz.dalbera.data.network.model.order.reserve.ReserveTourResponse
import kz.dalbera.data.network.model.order.tour.TourDetailsResponseV2
import kz.dalbera.data.network.model.order.tour.TourMessageRequest
import kz.dalbera.data.network.model.order.tour.TourRecountRequest
import kz.dalbera.data.network.model.order.tour.TourRecountResponse
import kz.dalbera.data.network.model.passport.NationalityModel
import kz.dalbera.data.network.model.passport.NationalityRemoteModel
import kz.dalbera.data.network.model.passport.NationalityResponse
import kz.dalbera.data.network.model.rooms.RoomDetailsResponseModel
import kz.dalbera.data.network.model.rooms.RoomVariantRequest
import kz.dalbera.data.network.model.rooms.RoomVariantsModel
import kz.dalbera.data.network.model.tour_package.TourPackageResponse
import kz.dalbera.data.network.model.tour_package.experiences.TourExperiencesRequestDto
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.dao.all.NationalityDao
import kz.dalbera.data.storage.database.dao.all.PriceTableCacheDao
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.ManagerCallbackUseCase
import kz.dalbera.interactor.PriceCalendarCachingUseCase
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.model.order.CheckOrderModel
import kz.dalbera.presentation.model.tour.TourOrderModel
import kz.dalbera.presentation.model.tour_package.experience.TourExcursionsStateModel
import kz.dalbera.utils.additional.NetworkHandler
import timber.log.Timber
import java.io.IOException

class OrderRepository(
    networkHandler: NetworkHandler,
    private val htKzApi: HtKzCommonApi,
    private val crmApi: CrmApi,
    private val wsApi: WsApi,
    private val htKzAppPreferences: HtKzAppPreferences,
    mainDatabase: AppDataDatabase,
    private val prefsDataStore: IPrefsDataStore
) : NetworkRepository(networkHandler) {

    /**
     * Both DAOs are taken once at construction, and the database object itself is not kept.
     */
    private val nationalityDao: NationalityDao = mainDatabase.getNationalityDao()
    private val priceTableCacheDao: PriceTableCacheDao = mainDatabase.getPriceTableDao()

    /**
     * Emits Loading first, then exactly one Error or Success, so collectors can show a spinner
     * until the request settles.
     */
    fun getExcursionsForTour(tourPackageId: Int): Flow<Resource<TourExcursionsStateModel>> = flow {
        emit(Resource.Loading())
        val req = runCatching {
            // 10 * 1000 ms gives a 10-second limit; runCatching also catches the timeout
            // exception, so a slow server ends as an Error emission instead of cancelling the
            // flow.
            withTimeout(10 * 1000) {
                htKzApi.getExcursionsForTour(TourExperiencesRequestDto(tourPackageId, "my-tour-app"))
            }
        }
        // Any failure, whether network, timeout or parsing inside the call, becomes an Error
        // carrying the exception's message and the exception itself.
        if (req.exceptionOrNull() != null) {
            emit(Resource.Error(req.exceptionOrNull()?.message, null, req.exceptionOrNull() as Exception))
        } else if (req.isSuccess) {
            // Only reached on success; the raw response is converted to the screen state model
            // here.
            emit(Resource.Success<TourExcursionsStateModel>(req.getOrThrow().convert()))
        }
    }

    fun saveLocalNationalityList(list: List<NationalityModel>) {
        // Converts each domain model to its entity form before the DAO stores the whole list.
        nationalityDao.addNationality(list.map { it.convertToEntity() })
    }

    fun saveTablePriceCache(list: List<PriceTableEntity>) {
        priceTableCacheDao.saveTableCache(list)
    }

    fun getPriceTableCacheList() =
        priceTableCacheDao.getCachedCalendarList()

    fun dropPriceTableCache() {
        priceTableCacheDao.dropCache()
    }

    fun getTourRoomsList(id: String, airLineCode: String?): Either<Failure, RoomVariantsModel> {
        // The airline code may be null and is passed as is; the Right response is wrapped in
        // RoomVariantsModel.
        return networkRequest { htKzApi.getTourRoomVariants(RoomVariantRequest(id, htKzAppPreferences.getCurrency(), airLineCode)).execute() }.map {
            RoomVariantsModel(it)
        }
    }

    fun getHotelRooms(hotelId: Int): Either<Failure, List<RoomDetailsResponseModel>> {
        return networkRequest { htKzApi.getHotelRooms(hotelId).execute() }
    }

    fun getTourInfo(idTour: String, idHotel: Int): Either<Failure, TourDetailsResponseV2> {
        // Tour details and hotel recommendations are fetched together, and the lambda merges them.
        // The services request is keyed by the tourId from the fetched details, not by idTour. Its
        // returned Either is discarded, so only the services assignment inside it has any effect.
        return networkCombineTwoRequest(htKzApi.getTourInfoV2(idTour)::execute,
                                        htKzApi.getHotelRecommendationsWithTags(idHotel)::execute,
                                        { v, r ->
                                            networkRequestWithMap(htKzApi.getTourServices(v.tourId), {
                                                // Mutates the tour object that is returned below.
                                                v.services = it
                                            })
                                            // Recommendations from the second call are attached to
                                            // the tour from the first.
                                            v.recommendationWithTagsResponse = r
                                            v
                                        })
    }

    fun getTourInfo(idTour: String): Either<Failure, TourDetailsResponseV2> {
        // Same flow as the two-argument overload, but without hotel recommendations.
        return networkRequestWithMap(
            htKzApi.getTourInfoV2(idTour), { tour ->
                networkRequestWithMap(htKzApi.getTourServices(tour.tourId), {
                    tour.services = it
                })
                tour
            }
        )
    }

    fun getHotelStories(hotelId: Int): Either<Failure, List<HotelStoryModel>> {
        return networkRequest(htKzApi.getHotelVideoStories(hotelId)::execute)
    }

    fun getNationalities(page: Int): Either<Failure, List<NationalityModel>> {
        // The paged response's data list is mapped item by item to domain models.
        return networkRequest(htKzApi.getNationalities(page)::execute).map { response: NationalityResponse ->
            response.data.map { nationality: NationalityRemoteModel ->
                NationalityModel.convertFromRemote(nationality)
            }
        }
    }

    fun checkTour(model: CheckOrderModel): Either<Failure, TourOrderModel> {
        // The check request uses convertToRemote(true), while reserveTour uses the default
        // conversion. Flights are fetched separately for the same tourId.
        return networkCombineTwoRequest(htKzApi.checkTour(model.convertToRemote(true))::execute,
                                        htKzApi.getFlight(model.tourId)::execute,
                                        { v, r ->
                                            Timber.tag("FLIGHT_CHECK").v("tour: " + v.tour.flights + " flight: " + r)
                                            // The flight response replaces whatever flights the
                                            // check response carried.
                                            v.tour.flights = r
                                            v
                                        }).flatMap { o -> Either.Right(o.convert()) }
    }

    /**
     * The response arrives untyped. A list has each map element re-serialized to JSON and parsed
     * as TourPackageResponse, and elements that are not maps are dropped. Any non-list body yields
     * an empty list.
     */
    fun getUserTour(): Either<Failure, List<TourPackageResponse>> = networkRequest { htKzApi.getUserTour().execute() }.map { obj: Any ->
        if (obj is List<*>) {
            obj.filterIsInstance<Map<String, Any>>().map {
                // A new Gson instance is created for each element.
                val gson = Gson()
                gson.fromJson(
                    gson.toJson(it), object : TypeToken<TourPackageResponse>() {}.type
                )
            }
        } else emptyList()
    }

    fun reserveTour(checkOrderModel: CheckOrderModel): Either<Failure, ReserveTourResponse> {
        val remote = checkOrderModel.convertToRemote().apply {
            // The Smartlook dashboard URL of the current visitor is attached to the reservation.
            visitorUrl = Smartlook.getDashboardVisitorUrl()
        }
        // Without passport scans the request goes out as a plain body.
        if (remote.passportScans.isNullOrEmpty()) {
            return networkRequest { htKzApi.reserveTour(remote).execute() }
        }
        // With scans, the request is converted to a multipart body for the overload that accepts
        // it.
        val body = remote.convertToMultipartBody()
        return networkRequest { htKzApi.reserveTour(body).execute() }
    }

    fun getReviewForm(tourId: Int): Either<Failure, List<String>> =
        networkRequest { htKzApi.getReviewForm(tourId).execute() }.map {
            // The review form can come back either as a list of objects or as a single object, so
            // both shapes are handled.
            if (it is List<*>) {
                // In list form, the first object holding a "grades" key is used. A missing key or
                // a non-list value gives an empty list, and non-string grades are dropped.
                val grades = (it.filterIsInstance<Map<String, Any>>().firstOrNull { map -> map.containsKey("grades") }?.get("grades") as? List<*>).orEmpty()
                grades.filterIsInstance<String>()
            } else {
                // In object form, "grades" is read directly and cast to a list before the string
                // entries are kept.
                val grades = (it as Map<*, *>).filterIsInstance<String, Any?>()["grades"] as List<*>
                grades.filterIsInstance<String>()
            }
        }

    fun createOrderReview(tourId: Int, requestMap: Map<String, Any>): Either<Failure, SuccessOrErrorResponse> {
        return networkRequest { htKzApi.createReview(tourId, requestMap).execute() }
    }

    fun getFlightByTorId(id: String): Either<Failure, List<FlightNewResponse>> {
        return networkRequest(htKzApi.getFlightsByToursNew(id)::execute)
    }

    fun getBookingInfo(tourId: String): Either<Failure, BookingInfoModel> {
        return networkRequest(htKzApi.getBookingInfo(BookingInfoModelRequest(tourId))::execute)
    }

    fun recountTour(
        tourId: String,
        services: List<String>,
        flightIds: List<String>?
    ): Either<Failure, TourRecountResponse> {
        // Currency comes from the in-memory data store and falls back to "kzt" when no value is
        // held. flightIds may be null.
        return networkRequest(
            htKzApi.recountTour(
                TourRecountRequest(
                    tourId,
                    services,
                    flightIds,
                    prefsDataStore.getFirstPreferenceOnlyFromRAM(
                        PrefsDataStoreKeys.CURRENCY,
                        "kzt"
                    )
                )
            )::execute
        )
    }

    fun orderManagerCallback(params: ManagerCallbackUseCase.ManagerCallbackRequestModel): Either<Failure, ManagerCallbackResponse> {
        // Sent to the CRM API rather than the main API.
        return networkRequest(crmApi.orderManagerCallback(params)::execute)
    }

    fun getBookingMessage(id: String): Either<Failure, TourMessageEmployeeResponse> {
        return networkRequest(htKzApi.getBookingMessage(TourMessageRequest(id))::execute)
    }

    /**
     * Starts calendar caching on the ws API and returns the search id response.
     */
    fun requestPriceCalendarCaching(params: PriceCalendarCachingUseCase.PriceCalendarRequestModel): Either<Failure, PriceCalendarCacheSearchId> =
        networkRequest(wsApi.startCalendarCaching(params)::execute)

    /**
     * Calls execute() directly, with no Either wrapper. An IOException yields null, other
     * exceptions propagate, and the caller receives the raw response to check.
     */
    fun getPriceCalendarCacheById(requestId: String) =
        try {
            wsApi.getCalendarSearchResults(requestId).execute()
        } catch (e: IOException) {
            null
        }

    /**
     * Same contract as getPriceCalendarCacheById, applied to restarting caching with the full
     * request parameters.
     */
    fun getPriceCalendarCacheByParams(params: PriceCalendarCachingUseCase.PriceCalendarRequestModel) =
        try {
            wsApi.restartCalendarCaching(params).execute()
        } catch (e: IOException) {
            null
        }
}
