/*
 * Requests, polls and stores price-calendar tour caches through the order repository. run clears
 * the price table cache and asks the server to build a calendar cache, returning its search id.
 * getCalendarCache takes a search id and polls it until the server reports completion, or falls
 * back to a fetch by request parameters when the reply by id is missing or not HTTP 200. Each
 * calendar entry goes through parseAndSaveCalendarCacheTours, which turns raw tour maps into
 * entities, registers unknown hotels as temp hotels and saves the tours, and then through the
 * inherited airline and meal preparation. loadNextCalendarPage follows the same parsing path for a
 * fetch by parameters and also gathers the parsed tour models.
 */
package kz.dalbera.interactor

import android.content.Context
import android.util.Log

import java.util.LinkedList

import kotlinx.coroutines.delay

import kz.dalbera.common.util.DateTool
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.extention.anyNumToInt
import kz.dalbera.core.extention.filterIsInstance
import kz.dalbera.core.extention.getSimpleResult
import kz.dalbera.data.network.model.calendar.PriceCalendarCacheSearchId
import kz.dalbera.data.network.model.calendar.PriceCalendarCachingResponse
import kz.dalbera.data.network.model.search.default_search.TourDataResponse
import kz.dalbera.data.network.model.search.default_search.TourPriceResponse
import kz.dalbera.data.repository.OrderRepository
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.data.storage.database.entity.tours.TourDataEntity
import kz.dalbera.interactor.tour_search.BaseTourSearchMapperUseCase
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.presentation.model.tour.TourModel

class PriceCalendarCachingUseCase(
    private val repository: OrderRepository,
    private val searchProcessRepository: SearchProcessRepository,
    private val dateTool: DateTool,
    private val context: Context
) : BaseTourSearchMapperUseCase<PriceCalendarCacheSearchId, PriceCalendarCachingUseCase.PriceCalendarRequestModel>(searchProcessRepository, dateTool) {

    override suspend fun run(params: PriceCalendarRequestModel): Either<Failure, PriceCalendarCacheSearchId> {
        // The drop finishes before the caching request is sent, so the cache is always cleared
        // before a new search id is returned.
        repository.dropPriceTableCache()
        return repository.requestPriceCalendarCaching(params)
    }

    suspend fun getCalendarCache(searchId: String, params: PriceCalendarRequestModel): PriceCalendarCachingResponse? {
        val cacheByIdResponse = repository.getPriceCalendarCacheById(searchId)
        val cacheResponse = cacheByIdResponse?.body()
        val responseCode = cacheByIdResponse?.code()
        val calendarCache: PriceCalendarCachingResponse?
        if (cacheResponse == null || responseCode != 200) {
            val response = repository.getPriceCalendarCacheByParams(params)
            calendarCache = response?.body()
        } else {
            if (!cacheResponse.isCompleted) {
                // Poll again until the server finishes building the cache
                delay(cacheResponse.requestFullInMs ?: 2000)
                calendarCache = getCalendarCache(searchId, params)
            } else {
                calendarCache = cacheResponse
            }
        }
        calendarCache
            ?.tours
            ?.forEach { priceCalendar ->
                val tourData = priceCalendar.filterIsInstance<String, Any>()
                parseAndSaveCalendarCacheTours(tourData, TourSearchParamsModel(params))
                prepareAirLines(tourData)
                prepareMeals(tourData)
            }
        return calendarCache
    }

    fun loadNextCalendarPage(params: PriceCalendarRequestModel): List<TourModel> {
        // A null response leaves the list empty, so an empty page and a failed fetch both return
        // an empty list.
        val response = repository.getPriceCalendarCacheByParams(params)?.getSimpleResult()
        val toursList = mutableListOf<TourModel>()
        response
            ?.tours
            ?.forEach { priceCalendar ->
                val tourData = priceCalendar.filterIsInstance<String, Any>()
                val toursListInner = parseAndSaveCalendarCacheTours(tourData, TourSearchParamsModel(params))
                toursList.addAll(toursListInner)
                prepareAirLines(tourData)
                prepareMeals(tourData)
            }
        return toursList
    }

    private fun parseAndSaveCalendarCacheTours(
        data: Map<String, Any>,
        searchParamsModel: TourSearchParamsModel?
    ): List<TourModel> {
        // A missing "tours" key saves nothing and returns an empty list. A value that is not an
        // ArrayList throws at the cast outside the per-tour try.
        val tempToursArrayList = data["tours"]
        val tours = LinkedList<TourDataEntity>()
        if (tempToursArrayList != null) {
            val toursArrayList = tempToursArrayList as ArrayList<*>
            val toursArray = toursArrayList.filterIsInstance<Map<*, *>>()
            toursArray.forEach { tour ->
                try {
                    // Parsing and re-printing normalises the id, e.g. "0123" becomes 123 and then
                    // "123". A non-numeric id throws and skips the tour.
                    val hotelId = (tour["hotelId"] as String).toInt()
                    // The hotel id string is the key checked with isHotelExist below.
                    val hotelIdString = hotelId.toString()
                    val dateFrom = tour["dateFrom"] as String
                    val dateFromClean = dateTool.toMillisecondsBaseData(dateFrom)
                    val discount = tour["discount"].anyNumToInt() ?: 0
                    val hasSurcharges = tour["hasSurcharges"] as Boolean?
                    val tourId = tour["id"] as String
                    val hash = tour["hash"] as String?
                    val isCombined = tour["isCombined"] as Boolean?
                    val isInstantConfirm = tour["instantConfirm"] as? Boolean ?: false
                    val isBestPrice = tour["isBestPrice"] as? Boolean ?: false
                    // The flight ids come from freights → econom → forward/backward. If any level
                    // is absent or not a map, the id is null.
                    val freight = tour["freights"] as? Map<*, *>
                    val economMap = freight?.filterIsInstance<String, Any?>()?.get("econom") as? Map<*, *>
                    val startFlightId = economMap?.filterIsInstance<String, Any?>()?.get("forward") as String?
                    val endFlightId = economMap?.filterIsInstance<String, Any?>()?.get("backward") as String?
                    val combinedTourName = tour["combinedName"] as? String
                    val mealId = (tour["mealId"] as String?) ?: ""
                    // The entity receives the total nights, nights + nightsOnWay, e.g. 7 and 1
                    // give 8.
                    val nights = tour["nights"].anyNumToInt() ?: 0
                    val nightsOnWay = tour["nightsOnWay"].anyNumToInt() ?: 0
                    val hotelPrice = tour["price"]
                    val hotelAirlines = (tour["airlines"] as List<*>?)?.filterIsInstance<String>()
                    val hotelOperator = data["operator"]?.toString()
                    // Tourist counts are (adults, number of child ages), e.g. 2 adults with ages
                    // [5, 9] give (2, 2). Without search params they are (0, 0).
                    val singleOffers = searchParamsModel?.let { requestParams ->
                        requestParams.adultsAmount to (requestParams.childrenAges?.size ?: 0)
                    } ?: (0 to 0)
                    // The stored time is the moment of parsing, not a value from the server.
                    val exportTimeFound = System.currentTimeMillis()
                    // A tour without a price gets a null rawPrice. When a price is present,
                    // currency must be a String and value a Double, or the tour is skipped.
                    val rawPrice = hotelPrice ?.let { price ->
                        val tourPrice = (price as Map<*, *>).filterIsInstance<String, Any?>()
                        val currency = tourPrice["currency"] as String
                        val value = tourPrice["value"] as Double
                        TourPriceResponse(currency, value)
                    }
                    // This is a non-null cast, so a tour without returnToAnotherCity throws and is
                    // dropped.
                    val returnCity = tour["returnToAnotherCity"] as Boolean
                    val room = tour["room"] as String?
                    val tourDataResponse = TourDataResponse(
                        tourId,
                        hash,
                        hotelIdString,
                        mealId,
                        dateFrom,
                        dateFromClean,
                        null,
                        null,
                        discount,
                        hasSurcharges,
                        isCombined,
                        nightsOnWay,
                        nights + nightsOnWay,
                        hotelOperator,
                        rawPrice,
                        combinedTourName,
                        returnToAnotherCity = returnCity,
                        room = room,
                        tourist = singleOffers,
                        airlines = hotelAirlines,
                        time = exportTimeFound,
                        forwardSeatAvailability = startFlightId,
                        backwardSeatAvailability = endFlightId,
                        instantConfirm = isInstantConfirm,
                        isBestPrice = isBestPrice
                    )
                    // Unknown hotels are registered once, so later hotel lookups by the same id
                    // string find an entry.
                    if (!searchProcessRepository.isHotelExist(hotelIdString)) {
                        searchProcessRepository.addTempHotel(hotelIdString)
                    }
                    val entity = tourDataResponse.convert()
                    tours.add(entity)
                } catch (e: Exception) {
                    Log.d("TOURS_IN_DB", "ERROR: ${e}")
                }
            }
            // Saving happens once per calendar entry after all its tours are parsed, even if every
            // tour was skipped.
            searchProcessRepository.saveToursData(tours)
        }
        // The returned models are the successfully parsed entities converted back, in input order.
        return tours.map { it.convert() }
    }

    /**
     * Request body for both the caching request and the fetch by parameters. child is the number
     * of children and childAges their ages.
     */
    data class PriceCalendarRequestModel(
        val adults: Int,
        val brandID: Int,
        val child: Int,
        val childAges: List<Int>?,
        val combined: Int,
        val countryID: Int,
        val currency: String,
        val dateFrom: String,
        val dateTo: String,
        val departCityID: Int,
        val hotelID: Int,
        val mealsIDs: List<Int>?,
        val nightsFrom: Int,
        val nightsTo: Int,
        val operators: List<Int>,
        val useCache: Boolean
    ) {
        companion object {
            /**
             * brandID is fixed at 1, hotelID is the first selected hotel or -1 when none is
             * selected, operators is empty and useCache is true. child is derived from the size of
             * the ages list, e.g. ages [3] give child = 1.
             */
            fun fromSearchParams(searchParams: TourSearchParamsModel) =
                PriceCalendarRequestModel(
                    adults = searchParams.adultsAmount,
                    brandID = 1,
                    child = searchParams.childrenAges?.size ?: 0,
                    childAges = searchParams.childrenAges,
                    combined = searchParams.combined,
                    countryID = searchParams.countryId,
                    currency = searchParams.currency,
                    dateFrom = searchParams.dateFrom,
                    dateTo = searchParams.dateTo,
                    departCityID = searchParams.departCityId,
                    hotelID = searchParams.hotelsId?.firstOrNull() ?: -1,
                    mealsIDs = searchParams.meals,
                    nightsFrom = searchParams.nightsFrom,
                    nightsTo = searchParams.nightsTo,
                    operators = emptyList(),
                    useCache = true
                )
        }
    }
}
