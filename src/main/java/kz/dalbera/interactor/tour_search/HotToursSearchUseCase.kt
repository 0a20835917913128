/*
 * Fetches one hot-tour offer, turns its loosely typed tour maps into hotel, tour, operator, meal,
 * airline, service and temporary region records, and stores them after clearing previous search
 * results. The run method picks the repository call and transforms only a successful result. For
 * each tour map it calls the hotel, tour and operator preparers; the tour preparer also saves
 * meals and airlines, and the hotel preparer saves services and may insert a temporary region.
 * Numeric fields arrive as Double and are truncated with toInt. The result pairs search parameters
 * derived from the stored tours with the response stripped of its tour list.
 */
package kz.dalbera.interactor.tour_search

import kz.dalbera.common.util.DateTool
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.functional.map
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.extention.filterIsInstance
import kz.dalbera.data.network.model.search.default_search.HotelDataResponse
import kz.dalbera.data.network.model.search.default_search.OperatorDataResponse
import kz.dalbera.data.network.model.search.default_search.TourDataResponse
import kz.dalbera.data.network.model.search.default_search.TourPriceResponse
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.data.storage.database.entity.all.AirlineEntity
import kz.dalbera.data.storage.database.entity.all.ServicesEntity
import kz.dalbera.data.storage.database.entity.all.TempMealEntity
import kz.dalbera.data.storage.database.entity.directions.TempRegionsEntity
import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity
import kz.dalbera.data.storage.database.entity.tours.OperatorDataEntity
import kz.dalbera.data.storage.database.entity.tours.TourDataEntity
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.data.tools.TourSetupAdditionalParamsBinder
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import kz.dalbera.utils.additional.NetworkHandler

import timber.log.Timber

/**
 * Runs as a UseCase keyed by HotToursSearchParams; the preferences supply the currency and the
 * date tool turns departure date strings into milliseconds.
 */
class HotToursSearchUseCase(private val searchProcessRepository: SearchProcessRepository,
                            private val networkHandler: NetworkHandler,
                            private val htKzAppPreferences: HtKzAppPreferences,
                            private val dateTool: DateTool
) : UseCase<TourSearchResponse, HotToursSearchParams>() {

    /**
     * Connectivity is checked before any repository call, so when offline nothing is fetched or
     * cleared and a NetworkConnection failure is returned.
     */
    override suspend fun run(params: HotToursSearchParams): Either<Failure, TourSearchResponse> {
        return if (networkHandler.isConnected) {

            // Both branches pass the same params.param: it is treated as a slug when bySlug is
            // true and handed to the hot offer view otherwise.
            val hotToursApi = when(params.bySlug) {
                true -> searchProcessRepository.getHotToursViewBySlug(params.param)
                false -> searchProcessRepository.getHotOfferView(params.param)
            }

            // map transforms only a Right, so a failed fetch passes through unchanged and the
            // clearing and saving inside the block never run for it.
            return hotToursApi.map {hotToursResponse ->

                val departCityId = hotToursResponse.departCity.id
                val countryId = hotToursResponse.country.id

                // A null tour list becomes empty, which leads to empty saves and default search
                // parameters. Because of type erasure the filter only drops elements that are not
                // maps; key types are not checked.
                val rawToursDataList = (hotToursResponse.tours ?: emptyList<Any?>()) as List<*>
                val toursList = rawToursDataList.filterIsInstance<Map<String, Any?>>()


                // Hotels and tours get one entry per tour map, so a hotel offered in several tours
                // appears several times; operators are added only when a tour has one.
                val hotelsList = arrayListOf<HotelDataEntity>()
                val tourEntities = arrayListOf<TourDataEntity>()
                val operatorList = arrayListOf<OperatorDataEntity>()

                /**Очистка таблиц**/
                searchProcessRepository.clearSearchResults()

                toursList.forEach {

                    /**Заполнение текущими данными отелей и туров**/

                    hotelsList.add(prepareHotelModel(it, countryId).convert())

                    // Besides building the tour, this call saves the tour's meal and airlines to
                    // the repository.
                    tourEntities.add(prepareTourModel(it).convert())

                    /**Операторы**/
                    prepareOperatorModel(it)?.convert()?.let { operator ->
                        operatorList.add(operator)
                    }
                }
                // hotelId is a String, so the order is lexical: "10" sorts before "9".
                if (hotelsList.size > 1)
                    hotelsList.sortBy { it.hotelId }

                /**Сохранение отелей**/
                searchProcessRepository.saveHotelsData(hotelsList)
                searchProcessRepository.saveToursData(tourEntities)
                searchProcessRepository.saveFilters()

                // If converting the response id throws, the search id falls back to an empty
                // string.
                var searchId = try {
                    hotToursResponse.id.toString()
                } catch (e: Exception) {
                    ""
                }

                // Both date bounds come from departure dates: tours with dateFromLong 100 and 500
                // give the string of the first as dateFrom and of the second as dateTo, and a
                // missing value counts as 0. Nights already include nightsOnWay. With no tours the
                // dates are "" and nights 0.
                val tourSearchParams = TourSearchParamsModel(
                    id = searchId,
                    dateFrom = tourEntities.minByOrNull { it.dateFromLong ?: 0L }?.dateFromString ?: "",
                    dateTo = tourEntities.maxByOrNull { it.dateFromLong ?: 0L }?.dateFromString ?: "",
                    nightsFrom = tourEntities.minByOrNull { it.nights ?: 0 }?.nights ?: 0,
                    nightsTo = tourEntities.maxByOrNull { it.nights ?: 0 }?.nights ?: 0,
                    countryId = countryId, departCityId = departCityId,
                    currency = htKzAppPreferences.getCurrency()
                )

                // Logs the country, departure city and full parameters at verbose level under a
                // fixed tag.
                Timber.tag("HotToursSearchUseCase").v(tourSearchParams.countryId.toString())
                Timber.tag("HotToursSearchUseCase").v(tourSearchParams.departCityId.toString())
                Timber.tag("HotToursSearchUseCase").v(tourSearchParams.toString())

                // The response goes back without its tours, which at this point exist only in
                // storage.
                TourSearchResponse(tourSearchParams, hotToursResponse.cloneNoTours())
            }
        } else Either.Left(Failure.NetworkConnection)
    }

    /**
     * The operator is optional: a missing or non-map value yields null, and the caller then adds
     * nothing. An id of 12.0 becomes "12".
     */
    private fun prepareOperatorModel(tourMap: Map<String, Any?>?): OperatorDataResponse? {
        val operator: Map<String, Any?>? = (tourMap?.get("operator") as? Map<*, *>)?.filterIsInstance()
        return operator?.let {
            OperatorDataResponse(
                    id = (it["id"] as Double).toInt().toString(),
                    name = it["name"] as String
            )
        }
    }

    private fun prepareTourModel(tourMap: Map<String, Any?>): TourDataResponse {
        // The price map and the currency are read from different levels: amounts from the nested
        // price object, currency from the tour itself.
        val price: Map<String, Any?> = (tourMap["price"] as Map<*, *>).filterIsInstance()
        val tourPriceResponse = TourPriceResponse(currency = tourMap["currency"] as String, amount = (price["forTour"] as Double), amountWithoutDiscount = (price["withoutDiscountForTour"] as Double))
        val operator: Map<String, Any?>? = (tourMap["operator"] as? Map<*, *>)?.filterIsInstance()
        // Saving the meal happens here as a side effect; only its resolved id is kept on the tour.
        val mealId = saveMeal((tourMap["meal"] as Map<*, *>).filterIsInstance())
        val room: Map<String, Any?> = (tourMap["room"] as Map<*, *>).filterIsInstance()
        // The stored nights combine both counts: nights 7 with nightsOnWay 1 gives nights 8.
        val nights = (tourMap["nights"] as Double).toInt()
        val nightsOnWay = (tourMap["nightsOnWay"] as Double).toInt()
        val combinedName = tourMap["combinedName"] as? String
        // The timestamp is taken per tour when it is built and is passed as the last positional
        // argument.
        val currentTimeMillis = System.currentTimeMillis()
        // When present, the combined name is logged at verbose level under its own tag.
        combinedName?.let { Timber.tag("HOT_TEST").v(it) }
        val tourist: Map<String, Any?> = (tourMap["tourist"] as Map<*, *>).filterIsInstance()
        val hotel: Map<String, Any?> = (tourMap["hotel"] as Map<*, *>).filterIsInstance()
        // Two unnamed constructor parameters are passed by position: a flag set to false and the creation time
        return TourDataResponse(
                id = tourMap["id"] as String,
                hash = tourMap["hash"] as String?,
                hotelId = (hotel["id"] as Double).toInt().toString(),
                mealId = mealId,
                dateFromString = tourMap["departDate"] as String,
                dateFromLong = dateTool.toMillisecondsBaseData(tourMap["departDate"] as String),
                dateFrom = tourMap["departDate"] as? String,
                dateTo = tourMap["returnDate"] as? String,
                discount = (tourMap["discountPercent"] as Double).toInt(),
                hasSurcharges = tourMap["surcharges"] != null,
                isCombined = tourMap["isCombined"] as Boolean,
                nightsOnWay = nightsOnWay,
                nights = nights + nightsOnWay,
                operatorKey = (operator?.get("id") as? Double)?.toInt()?.toString(),
                price = tourPriceResponse,
                combinedName = combinedName,
                false,
                room = room["name"] as String,
                tourist = tourist.let { Pair((it["adults"] as Double?)?.toInt() ?: 0, (it["child"] as Double?)?.toInt() ?: 0) },
                airlines = saveAirlines((tourMap["airlines"] as List<*>).filterIsInstance<Map<String, Any?>>()),
                currentTimeMillis
        )
    }

    /**
     * The meal id prefers the numeric or string id (3.0 becomes "3") and falls back to shortName
     * when id is missing. The record is saved before the id is returned.
     */
    private fun saveMeal(map: Map<String, Any?>): String {
        val mealId = map.get("id")?.let { (if (it is Number) it.toInt() else it).toString() } ?: map["shortName"] as String

        val temp = TempMealEntity(
                id = mealId,
                name = map["name"] as String,
                nameShort = map["shortName"] as String
        )
        searchProcessRepository.saveMeal(temp)
        return temp.id
    }

    /**
     * Airline codes are returned in input order and become the tour's airline list, while full
     * airline records with name and icon flag are saved in one call.
     */
    private fun saveAirlines(mapList: List<Map<String, Any?>>): List<String> {
        val airlinesIdList = ArrayList<String>()
        val airlineList = ArrayList<AirlineEntity>()
        mapList.forEach {
            airlinesIdList.add(it["code"] as String)
            airlineList.add(
                    AirlineEntity(
                            it["code"] as String,
                            it["name"] as String,
                            it["hasIcon"] as Boolean
                    )
            )
        }
        searchProcessRepository.saveAirlines(airlineList)
        return airlinesIdList
    }

    /**
     * countryId is only used when a temporary region has to be created for a region without an id.
     */
    private fun prepareHotelModel(tourMap: Map<String, Any?>, countryId: Int?): HotelDataResponse {

        val services = arrayListOf<ServicesEntity>()

        val hotel: Map<String, Any?> = (tourMap["hotel"] as Map<*, *>).filterIsInstance()
        val coordinates: Map<String, Any?>? = (hotel["coordinates"] as Map<*, *>?)?.filterIsInstance()
        // The hotel's own region is preferred, the tour's region is the fallback
        val hotelRegion: Map<String, Any?>? = (hotel["region"] as? Map<*, *>)?.filterIsInstance()
        val region: Map<String, Any?> = hotelRegion ?: (tourMap["region"] as Map<*, *>).filterIsInstance()
        // When the region map has an id it is used directly and tempRegionId stays null; otherwise
        // the region is matched by name.
        var regionId: Int? = region["id"]?.let { (it as Double).toInt() }

        var tempRegionId: Int? = null
        if (regionId == null) {

            val regionName = region["name"] as String

            tempRegionId = searchProcessRepository.getTempRegionIdByName(regionName)
            // An unknown name is inserted as a new temporary region and then looked up again to
            // obtain its generated id.
            if (tempRegionId == null) {
                val tempRegion: TempRegionsEntity = TempRegionsEntity(
                        name = regionName,
                        countryId = countryId
                )
                searchProcessRepository.addTempRegion(tempRegion)
                tempRegionId = searchProcessRepository.getTempRegionIdByName(tempRegion.name ?: "")
            }
        }

        /**Удобства***/
        Timber.tag("CHECK_SERVICES").v(hotel["services"].toString())
        // The binder splits the service strings into a pair: first holds child services and second
        // general services. Its callback collects a ServicesEntity per factor, and these are saved
        // together next.
        val servicesList = TourSetupAdditionalParamsBinder.divideServicesByTypes((hotel["services"] as List<*>?)?.filterIsInstance<String>() ?: emptyList()) { serviceFactor, isFood ->
            services.add(ServicesEntity(serviceFactor, isFood))
        }
        searchProcessRepository.saveServices(services)

        var hotelClass: Int? = null
        var hotelClassText: String? = null
        // A numeric class such as "4" sets starsNumber to 4 and leaves the class text null. A
        // value like "4*" fails toInt, so the text becomes "4*" and starsNumber stays null.
        try {
            hotelClass = (hotel["class"] as String).toInt()
        } catch (e: Exception) {
            hotelClassText = (hotel["class"]).toString()
        }

        // Missing coordinates default to 0.0 for both latitude and longitude. A missing beach type
        // becomes an empty string, and isRecommended defaults to false.
        return HotelDataResponse(
                hotelId = (hotel["id"] as Double?)?.toInt().toString(),
                latitude = (coordinates?.get("lat") as Double? ?: 0.0),
                longitude = (coordinates?.get("long") as Double? ?: 0.0),
                category = (hotel["category"] as Double).toInt(),
                name = (hotel["name"] as String?),
                photo = hotel["photo"] as String?,
                photosCount = (hotel["photosCount"] as Double?)?.toInt(),
                videoCount = (hotel["videoCount"] as Double?)?.toInt(),
                rating = (hotel["rating"] as Double?),
                regionId = regionId,
                tempRegionId = tempRegionId,
                weightedRating = (hotel["weightedRating"] as Double?),
                reviewsCount = (hotel["reviewsCount"] as Double?)?.toInt(),
                isRecommended = (hotel["isRecommended"] as? Boolean ?: false),
                bookingReviewsCount = (hotel["bookingReviewsCount"] as Double?)?.toInt(),
                salesCount = (hotel["salesCount"] as Double?)?.toInt(),
                hotelClass = hotelClassText,
                starsNumber = hotelClass,
                beachType = (hotel["beachType"] as String?) ?: "",
                seaLine = (hotel["seaLine"] as Double?)?.toInt(),
                services = servicesList.second,
                childServices = servicesList.first
        )
    }

}
