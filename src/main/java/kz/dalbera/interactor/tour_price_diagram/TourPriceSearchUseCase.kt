/*
 * Turns one raw polling response of a tour price search, a loosely typed map, into a
 * TourPriceDiagramModel for a price-by-date diagram. run reads the "progress" section to set the
 * finish flag, hands the "dictionaries" section to the base mapper's prepareHotels and
 * prepareAirLines, then casts each entry of "tours" into a TourDataResponse, passes it to
 * repository.prepareTourResponse and keeps it only if the dynamic filter accepts it. Every path in
 * run, including a caught exception, returns a Right holding whatever the model contains at that
 * moment.
 */
package kz.dalbera.interactor.tour_price_diagram

import kz.dalbera.common.util.DateTool
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.extention.filterIsInstance
import kz.dalbera.data.network.model.search.default_search.TourDataResponse
import kz.dalbera.data.network.model.search.default_search.TourPriceResponse
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.data.tools.DynamicFilterTool
import kz.dalbera.interactor.tour_search.BaseTourSearchMapperUseCase
import kz.dalbera.presentation.model.filter.FilterResultModel
import kz.dalbera.presentation.model.price_diagram.TourPriceDiagramModel
import kz.dalbera.presentation.model.price_diagram.TourPriceDiagramWrapper
import kz.dalbera.presentation.model.result_data.TourSearchParamsModel
import timber.log.Timber

class TourPriceSearchUseCase(
    private val repository: SearchProcessRepository,
    private val dateTool: DateTool
) : BaseTourSearchMapperUseCase<TourPriceDiagramModel, TourPriceSearchUseCase.TourPriceSearchRequest?>(repository, dateTool) {

    data class TourPriceSearchRequest(
        val map: Map<String, Any?>?,
        val searchParamsModel: TourSearchParamsModel?,
        val filterModel: FilterResultModel? = null
    )

    override suspend fun run(params: TourPriceSearchRequest?): Either<Failure, TourPriceDiagramModel> {
        val map = params?.map
        val tourPriceDiagramModel = TourPriceDiagramModel()
        val tourDataResponseList = map?.get("data")

        try {
            // The search counts as finished when either current or total equals 100, with missing
            // values read as 0; current 40 and total 100 sets isFinish to true. Without a
            // "progress" key isFinish keeps the model's default.
            map?.get("progress")?.let { progressResponse ->
                val progress = (progressResponse as Map<String, Any?>).filterIsInstance<String, Int>()
                val current = (progress["current"] ?: 0)
                val total = (progress["total"] ?: 0)
                tourPriceDiagramModel.isFinish = (current == 100) || (total == 100)
                Timber.tag("TourPriceSearchUseCase").v("Progress : $progress")
            }

            // Without a "data" key the model comes back with only the progress flag set and no
            // tour list assigned.
            return if (tourDataResponseList != null) {

                val dictionariesResponse =
                    (tourDataResponseList as Map<String, Any?>).filterIsInstance<String, Any>()["dictionaries"]
                (dictionariesResponse as Map<String, Any?>?)?.filterIsInstance<String, Any>()?.run {
                    // Dictionaries are handed to the base mapper before any tour is read; if the
                    // section is absent, this step is skipped.
                    prepareHotels(this, params?.searchParamsModel)
                    prepareAirLines(this)
                }

                val data = tourDataResponseList.filterIsInstance<String, Any>()
                val tours = mutableListOf<TourPriceDiagramWrapper>()
                (data["tours"] as ArrayList<*>?)?.filterIsInstance<Map<String, Any?>>()?.forEach {

                    // Going through Int normalizes the id, so "0042" becomes "42"; a missing id
                    // becomes the text "null", and a non-numeric id throws into the outer catch.
                    val hotelId = (it["hotelId"] as String?)?.toInt().toString()
                    val tourDate = it["dateFrom"] as String
                    val tourDateMilliseconds = dateTool.toMillisecondsBaseData(tourDate)
                    // These are non-null casts, like the id and returnToAnotherCity below. A tour
                    // missing any of them throws, which drops all remaining tours and leaves
                    // tourList unassigned.
                    val discount = it["discount"] as Int
                    val hasSurcharges = it["hasSurcharges"] as Boolean?
                    val tourId = it["id"] as String
                    val tourHash = it["hash"] as String?
                    val isCombined = it["isCombined"] as Boolean?
                    val combinedName = it["combinedName"] as? String
                    val mealId = it["mealId"] as String? ?: ""
                    val tourDuration = it["nights"] as Int?
                    val nightsOnWay = it["nightsOnWay"] as Int?

                    val airLines = it["airlines"] as List<*>?
                    val filteredAirLines = airLines?.mapNotNull { air -> air as? String }

                    // The operator comes from the top-level data map, so every tour in one
                    // response gets the same operator key.
                    val operatorId = (data["operator"] as Int).toString()
                    // Pairs the adult count with the number of child ages; 2 adults with ages [5,
                    // 9] give (2, 2).
                    val paramsRooms = (params?.searchParamsModel?.adultsAmount ?: 0) to
                            (params?.searchParamsModel?.childrenAges?.size ?: 0)

                    // Price is optional, but when present its currency must be a String and its
                    // value a Double or the cast throws.
                    val priceDataFromDiagram = (it["price"] as Map<String, Any?>?)?.filterIsInstance<String, Any>()
                    val price = priceDataFromDiagram?.let { priceData ->
                        TourPriceResponse(
                            priceData["currency"] as String,
                            priceData["value"] as Double
                        )
                    }

                    val returnToAnotherCity = it["returnToAnotherCity"] as Boolean
                    val room = it["room"] as String?

                    Timber.tag("DATE_PRICE").v("Params\nDate: $tourDate\nPrice: ${price?.amount}\n AirLines: $filteredAirLines IN ${params?.filterModel?.airlineCodeSet}\n Meals: $mealId IN ${params?.filterModel?.mealsIdSet}")
                    Timber.tag("DATE_PRICE").v(it.toString())
                    // The response stores nights plus nightsOnWay, for example 7 + 1 = 8, while
                    // the diagram wrapper below keeps only the 7.
                    val tourDataResponse = TourDataResponse(
                        id = tourId,
                        hash = tourHash,
                        hotelId = hotelId,
                        mealId = mealId,
                        dateFromString = tourDate,
                        dateFromLong = tourDateMilliseconds,
                        isCombined = isCombined,
                        discount = discount,
                        hasSurcharges = hasSurcharges,
                        nights = (tourDuration ?: 0).plus(nightsOnWay ?: 0),
                        operatorKey = operatorId,
                        price = price,
                        combinedName = combinedName,
                        returnToAnotherCity = returnToAnotherCity,
                        room = room,
                        tourist = paramsRooms,
                        airlines = filteredAirLines,
                        time = System.currentTimeMillis()
                    )
                    val tour = repository.prepareTourResponse(tourDataResponse)
                    val priceDiagram = TourPriceDiagramWrapper(
                        tourModel = tour,
                        date = tourDate,
                        dateLong = tourDateMilliseconds,
                        nights = tourDuration ?: 0,
                        price = price?.amount
                    )

                    // The filter judges the converted raw response, not the prepared tour, so
                    // rejected tours have still gone through prepareTourResponse.
                    if (DynamicFilterTool.TourEntityFilterSingle.isItemValid(
                            params?.filterModel,
                            tourDataResponse.convert()
                        )
                    ) {
                        tours.add(priceDiagram)
                    }
                }
                // The list is assigned only after every tour parsed, so a mid-loop failure leaves
                // no partial list on the model.
                tourPriceDiagramModel.tourList = tours
                Either.Right(tourPriceDiagramModel)
            } else {
                Either.Right(tourPriceDiagramModel)
            }
        } catch (e: Exception) {
            // A parsing failure is not reported as a Left; callers get the model with whatever
            // progress flag was already set.
            return Either.Right(tourPriceDiagramModel)
        }
    }
}
