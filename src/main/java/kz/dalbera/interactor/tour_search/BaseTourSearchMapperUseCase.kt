/*
 * Turns the loosely typed maps of a tour-search response into database entities and hands them to
 * SearchProcessRepository. The protected prepare methods take the decoded response: prepareHotels,
 * prepareMeals and prepareAirLines read their sections from a dictionaries map, while prepareTours
 * reads the tours list and the operator from the response root and returns how many tours it
 * stored. Hotels and tours are parsed one entry at a time inside try blocks, so a malformed entry
 * is dropped and the rest are still saved; meals and airlines have no such guard. Each method
 * writes its collected batch once after its loop, though hotel and tour parsing also register
 * temporary regions and hotels as they go.
 */
package kz.dalbera.interactor.tour_search

import android.util.Log
import java.util.LinkedList
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.extention.anyNumToInt
import kz.dalbera.core.extention.filterIsInstance
import kz.dalbera.data.network.model.search.default_search.HotelDataResponse
import kz.dalbera.data.network.model.search.default_search.TourDataResponse
import kz.dalbera.data.network.model.search.default_search.TourPriceResponse
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.data.storage.database.entity.all.AirlineEntity
import kz.dalbera.data.storage.database.entity.all.ServicesEntity
import kz.dalbera.data.storage.database.entity.all.TempMealEntity
import kz.dalbera.data.storage.database.entity.directions.TempRegionsEntity
import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity
import kz.dalbera.data.storage.database.entity.tours.TourDataEntity
import kz.dalbera.data.tools.TourSetupAdditionalParamsBinder
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import timber.log.Timber

/**
 * Generic over the result and parameter types, which it passes to UseCase unchanged; it holds only
 * the repository and the date tool that the mappers need.
 */
abstract class BaseTourSearchMapperUseCase <ResultData, Params> constructor(
    private val searchProcessRepository: SearchProcessRepository,
    private val dateTool: DateTool
) : UseCase<ResultData, Params>() {

    protected fun saveFilters() {
        searchProcessRepository.saveFilters()
    }

    /**
     * Reads hotels keyed by hotel id and regions keyed by region id, resolves each hotel's region
     * against stored and temporary regions, gathers services from all hotels into one set, and
     * saves services before hotel rows. Nothing is written when the hotels key is absent; a null
     * searchParamsModel leaves new temporary regions without a country.
     */
    protected fun prepareHotels(dictionaries: Map<String, Any>, searchParamsModel: TourSearchParamsModel?) {
        val regions = dictionaries["regions"] as MutableMap<Any, Any>?
        val regionsList = regions?.filterIsInstance<String, MutableMap<String, Any>>()
        val hotels = dictionaries["hotels"]
        if (hotels != null) {
            val hotelsList = (hotels as MutableMap<Any, Any>).filterIsInstance<String, MutableMap<String, Any?>>()
            val entities = LinkedList<HotelDataEntity>()
            // Shared across all hotels, so services equal under ServicesEntity equality are stored
            // once, in first-seen order.
            val services = LinkedHashSet<ServicesEntity>()

            for (hotelId in hotelsList.keys) {
                val hotel = hotelsList.get(hotelId) ?: emptyMap()
                if (hotel.isNotEmpty()) {
                    // Any cast or parse failure below skips just this hotel; its stack trace is
                    // printed and the loop goes on.
                    try {

                        // Normalizes the id through Int, e.g. key "0042" becomes "42"; a
                        // non-numeric key throws and the hotel is skipped.
                        val hotelIdMapped = hotelId.toInt().toString()
                        // Nullable casts accept a missing key but throw on a wrong type; category
                        // is cast to a non-null Int, so a hotel without it is skipped.
                        val latitude = hotel["latitude"] as Double?
                        val longintude = hotel["longintude"] as Double?
                        val category = hotel["category"] as Int
                        val name = hotel["name"] as String?
                        val weightedRating = hotel["weightedRating"] as Double?
                        val photo = hotel["photo"] as String?
                        val photosCount = hotel["photosCount"] as Int?
                        val videoCount = hotel["videoCount"] as Int?
                        val isRecommended = hotel["isRecommended"] as? Boolean ?: false
                        val rating = hotel["rating"] as Double?
                        val reviewsCount = hotel["reviewsCount"] as Int?
                        val salesCount = hotel["salesCount"] as Int?
                        val bookingReviewsCount = hotel["bookingReviewsCount"] as Int?
                        val beachType = hotel["beachType"] as String?
                        val seaLine = hotel["seaLine"] as Int?
                        val starCode = hotel["stars"].toString()

                        // Numeric stars go to starCode and any other text goes to starCodeing, so
                        // at most one of the two is set.
                        val converterStarsCode = starCode.toIntOrNull()
                        val starCodeing = if (converterStarsCode == null) hotel["stars"]?.toString() else null

                        var regionId: Int? = null
                        var tempRegionId: Int? = null

                        // regionId must be present as a String; a numeric value is treated as a
                        // region code, and anything else as a region name in the run branch.
                        val regionCode = (hotel["regionId"] as String).toIntOrNull()
                        regionCode?.let { notNullableRefionCode ->
                            val isExist = searchProcessRepository.isRegionExist(notNullableRefionCode)
                            // Lookup order: permanent regions first, giving regionId; otherwise a
                            // temporary region, created here if missing, giving tempRegionId, so
                            // only one of the two ids is set.
                            if (!isExist) {
                                val isExistInTemp = searchProcessRepository.isRegionExistInTemp(notNullableRefionCode)
                                if (!isExistInTemp) {
                                    // The regions dictionary is keyed by the region code as text;
                                    // when it lacks the code, or there are no regions at all, the
                                    // new region gets an empty name.
                                    val regionModel = regionsList?.get(notNullableRefionCode.toString())
                                        ?.filterIsInstance<String, String>()
                                    val regionName = regionModel?.get("name") ?: ""
                                    val countryId = searchParamsModel?.countryId
                                    val regionDao = TempRegionsEntity(
                                        notNullableRefionCode,
                                        name = regionName,
                                        countryId = countryId
                                    )
                                    searchProcessRepository.addTempRegion(regionDao)
                                }
                                tempRegionId = notNullableRefionCode
                            } else {
                                regionId = notNullableRefionCode
                            }
                        } ?: run {
                            // Non-numeric region id is a region name: register it as a temporary region
                            val regionName = hotel["regionId"] as String
                            val countryId = searchParamsModel?.countryId
                            val regionDao = TempRegionsEntity(
                                name = regionName,
                                countryId = countryId
                            )
                            searchProcessRepository.addTempRegion(regionDao)
                            // The entity is built from name and country only, so its id is read
                            // back by name, which works only after the insert above.
                            tempRegionId = searchProcessRepository.getTempRegionIdByName(regionDao.name ?: "")
                        }

                        // Verbose log of the raw services value under the CHECK_SERVICES tag.
                        Timber.tag("CHECK_SERVICES").v(hotel["services"].toString())

                        // A missing services value becomes an empty list, and non-String elements
                        // are dropped.
                        val servicesStr = (hotel["services"] as List<String>?)
                            ?.filterIsInstance<String>()
                            ?: emptyList()
                        // The callback registers each service id with its type in the shared set,
                        // while the returned pair feeds the hotel model: first as services, second
                        // as childServices.
                        val servicesList = TourSetupAdditionalParamsBinder.divideServicesByTypes(
                            servicesStr
                        ) { id, type ->
                            services.add(ServicesEntity(id, type))
                        }

                        val actions = servicesList.first
                        val goods = servicesList.second

                        val hotelModel = HotelDataResponse(
                            hotelId = hotelIdMapped,
                            latitude = latitude,
                            longitude = longintude,
                            category = category,
                            name = name,
                            photo = photo,
                            photosCount = photosCount,
                            videoCount = videoCount,
                            rating = rating,
                            regionId = regionId,
                            tempRegionId = tempRegionId,
                            weightedRating = weightedRating,
                            reviewsCount = reviewsCount,
                            isRecommended = isRecommended,
                            bookingReviewsCount = bookingReviewsCount,
                            salesCount = salesCount,
                            hotelClass = starCodeing,
                            starsNumber = converterStarsCode,
                            beachType = beachType,
                            seaLine = seaLine,
                            services = actions,
                            childServices = goods
                        )

                        // Only hotels that reach this point are added; a temporary region written
                        // earlier for a hotel that later failed stays written.
                        entities.add(hotelModel.convert())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Saved once after the loop, services first, then hotel rows; a present but empty
            // hotels map still saves two empty batches.
            searchProcessRepository.saveServices(services.toList())
            searchProcessRepository.saveHotelsData(entities)
        }
    }

    /**
     * Maps each tours entry to a TourDataEntity, registers unknown hotels as temporary ones, saves
     * the batch and returns its size, i.e. the tours that mapped without error, or 0 when the
     * tours key is absent. Passenger counts come from searchParamsModel and are 0 each when it is
     * null.
     */
    protected fun prepareTours(
        data: Map<String, Any>,
        searchParamsModel: TourSearchParamsModel?
    ): Int {
        val rawToursData = data["tours"]
        return if (rawToursData != null) {
            // The tours value must be an ArrayList; entries that are not maps are dropped.
            val toursList = (rawToursData as ArrayList<Any?>).filterIsInstance<Map<String, Any?>>()
            val tours = LinkedList<TourDataEntity>()

            for (tour in toursList) {
                // A failure anywhere in one tour is logged under TOURS_IN_DB and skips only that
                // tour.
                try {
                    // Normalized through Int the same way prepareHotels normalizes hotel keys,
                    // e.g. "007" becomes "7", so tour and hotel ids match.
                    val hotelId = (tour["hotelId"] as String).toInt()
                    val hotelCode = hotelId.toString()
                    val dateFrom = tour["dateFrom"] as String
                    // The date is kept both as the raw string and as milliseconds from DateTool.
                    val startDate = dateTool.toMillisecondsBaseData(dateFrom)
                    // A missing discount counts as 0.
                    val discount = tour["discount"].anyNumToInt() ?: 0
                    val hasSurcharges = tour["hasSurcharges"] as Boolean?
                    val tourId = tour["id"] as String
                    val tourHash = tour["hash"] as String?
                    val isCombined = tour["isCombined"] as Boolean?
                    val isFreightIncluded = tour["instantConfirm"] as? Boolean ?: false


                    // Seat availability is read from freights.econom.forward and
                    // freights.econom.backward; a missing level yields null instead of failing.
                    val freights = tour["freights"] as? Map<Any, Any>

                    val econom = freights?.filterIsInstance<String, Any>()?.get("econom") as? Map<Any, Any>

                    val freightEconom = econom?.filterIsInstance<String, Any>()?.get("forward") as String?

                    val freightBackEconom = econom?.filterIsInstance<String, Any>()?.get("backward") as String?

                    val pickupService = (tour["combinedName"] as? String)

                    val mealId = tour["mealId"] as String? ?: ""



                    // nights below adds the nights on the way, e.g. 7 + 1 = 8.
                    val nights = tour["nights"].anyNumToInt() ?: 0
                    val nightsOnWay = tour["nightsOnWay"].anyNumToInt() ?: 0

                    val price = tour["price"]
                    // When price is present, currency must be a String and value a Double; an
                    // integer value or a missing field throws and drops the tour, while an absent
                    // price leaves it null.
                    val resultPrice = if (price != null) {
                        val tourPrice = (price as Map<Any, Any>).filterIsInstance<String, Any>()

                        val currency = tourPrice["currency"] as String
                        val value = tourPrice["value"] as Double

                        TourPriceResponse(
                            currency = currency,
                            amount = value
                        )
                    } else
                        null


                    val airlines = tour["airlines"] as List<String>?

                    val airlinesList = airlines?.filterIsInstance<String>()

                    // Read from the response root, not the tour, so every tour of one call carries
                    // the same operator key.
                    val operator = data["operator"]?.toString()

                    val adultsAmount = searchParamsModel?.adultsAmount ?: 0
                    val childrenAmount = searchParamsModel?.childrenAges?.size ?: 0

                    // Adults count first, then the number of child ages; e.g. 2 adults with
                    // children aged 5 and 9 give (2, 2).
                    val airList = Pair(adultsAmount, childrenAmount)

                    // Stamped per tour at mapping time.
                    val createdTime = System.currentTimeMillis()

                    // Non-null cast: a tour without returnToAnotherCity is skipped.
                    val returnToAnotherCity = tour["returnToAnotherCity"] as Boolean

                    val room = tour["room"] as String?

                    val tourModel = TourDataResponse(
                        hash = tourHash,
                        hotelId = hotelCode,
                        mealId = mealId,
                        time = createdTime,
                        dateFrom = dateFrom,
                        dateFromLong = startDate,
                        airlines = airlinesList,
                        discount = discount,
                        hasSurcharges = hasSurcharges,
                        isCombined = isCombined,
                        nightsOnWay = nightsOnWay,
                        nights = nights + nightsOnWay,
                        operatorKey = operator,
                        price = resultPrice,
                        id = tourId,
                        combinedName = pickupService,
                        returnToAnotherCity = returnToAnotherCity,
                        room = room,
                        tourist = airList,
                        forwardSeatAvailability = freightEconom,
                        backwardSeatAvailability = freightBackEconom,
                        instantConfirm = isFreightIncluded
                    )

                    // A tour whose hotel is not stored gets a temporary hotel under the same
                    // normalized id before the tour is converted.
                    if (this.searchProcessRepository.isHotelExist(hotelCode).not())
                        this.searchProcessRepository.addTempHotel(hotelCode)

                    val mapedTour = tourModel.convert()
                    tours.add(mapedTour)

                } catch (e: Exception) {
                    Log.d("TOURS_IN_DB", "ERROR: $e")
                }
            }

            // Saved as one batch even when empty, and its size is the return value.
            searchProcessRepository.saveToursData(tours)
            tours.size
        } else 0
    }

    /**
     * Builds meal rows from the meals dictionary keyed by meal id and saves them once. Each
     * non-empty entry needs String short and name values; with no try block, a missing one throws
     * out of the method and no meals are saved.
     */
    protected fun prepareMeals(dictionaries: Map<String, Any>) {
        val meals = dictionaries["meals"]
        if (meals != null) {
            val mealsList = (meals as MutableMap<*, *>)
                .filterIsInstance<String, MutableMap<String, Any>>()

            val mealsDbList = LinkedList<TempMealEntity>()
            for (mealId in mealsList.keys) {
                val mealModel = (mealsList.get(mealId) ?: emptyMap())

                if (mealModel.isNotEmpty()) {
                    val short = (mealModel["short"] as String)
                    val mealName = mealModel["name"] as String

                    mealsDbList.add(
                        TempMealEntity(
                            id = mealId,
                            name = mealName,
                            nameShort = short
                        )
                    )
                }
            }
            searchProcessRepository.saveMeals(mealsDbList)
        }
    }

    /**
     * Follows the same pattern as prepareMeals for airlines: a missing code throws out of the
     * method before anything is saved, while name falls back to empty text and hasIcon to false.
     * The map key itself is not stored.
     */
    protected fun prepareAirLines(dictionaries: Map<String, Any>) {
        val airLines = dictionaries["airlines"]
        if (airLines != null) {
            val airLinesList = (airLines as MutableMap<*, *>)
                .filterIsInstance<String, MutableMap<String, Any?>>()

            val airLinesDbList = LinkedList<AirlineEntity>()
            for (airLineId in airLinesList.keys) {
                val airLineModel = (airLinesList.get(airLineId) ?: emptyMap())

                if (airLineModel.isNotEmpty()) {
                    val code = airLineModel["code"] as String
                    val airLineName = (airLineModel["name"] as String?) ?: ""
                    val hasIcon = airLineModel["hasIcon"] as Boolean? ?: false

                    airLinesDbList.add(
                        AirlineEntity(
                            code = code,
                            name = airLineName,
                            hasIcon = hasIcon
                        )
                    )
                }
            }
            searchProcessRepository.saveAirlines(airLinesDbList)
        }
    }
}
