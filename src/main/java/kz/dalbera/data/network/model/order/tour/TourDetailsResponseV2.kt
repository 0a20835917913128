/*
 * Maps the second version of the tour details response into the presentation TourDetailsModel. The
 * response nests hotel, meal, tourists, room, price, bonuses and includes in V2 sub-models.
 * convert reads those, the untyped services value and the action button flags, and builds the
 * whole model in one constructor call. The top-level convertTo extension turns the include map
 * into the model's include list. No state is kept between calls, so convert needs no set-up order
 * beyond the response having been built.
 */
package kz.dalbera.data.network.model.order.tour

import java.util.HashMap

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.httpSearch.HttpRoomsResponse
import kz.dalbera.data.network.model.search.default_search.OperatorDataResponse
import kz.dalbera.data.network.model.search.hot.HotCityModel
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.flight.AirlinesModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.price.OfferPriceModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.presentation.model.tour.TourIncludeModel

/**
 * Builds the include list from the map's values in HashMap iteration order, which does not follow
 * insertion order, so list order can differ from the response. Each value's code and description
 * become a TourIncludeModel, and the keys are ignored.
 */
fun HashMap<String, IncludeModelV2>.convertTo() = mutableListOf<TourIncludeModel>().apply {
    // this@convertTo names the map receiver, because inside apply a plain this is the new list.
    this@convertTo.forEach {
        // Null values are skipped, so the list can be shorter than the map. An empty map gives an
        // empty list.
        it.value?.let { value ->
            add(TourIncludeModel(value.code, value.description))
        }
    }
}

/**
 * nightsOnWay defaults to 0 and recommendationWithTagsResponse to null when they are not passed.
 * recommendationWithTagsResponse, services and actionsButton are var, so they can be replaced
 * after construction, and convert reads whatever they hold at call time. From actionsButton,
 * convert uses only the two wait flags.
 */
data class TourDetailsResponseV2(
    val tourId: String,
    val hash: String,
    val checkOutDate: String,
    val departDate: String,
    val returnDate: String,
    val nights: Int,
    val totalNights: Int,
    val nightsOnWay: Int = 0,
    val departCity: DepartCityModelV2?,
    val isCombined: Boolean,
    val hotel: HotelsTourDetailsResponseV2,
    val meal: MealModelV2,
    val tourists: TouristsModelV2,
    val room: RoomModelV2,
    val rooms: List<HttpRoomsResponse>?,
    val isFewPlacesLeft: Boolean,
    val bonuses: BonusesModelV2,
    val price: PriceModelV2,
    val discountPercent: Int,
    val paymentMethods: List<PaymentMethodsModelV2>,
    val include: HashMap<String, IncludeModelV2>,
    val entryRulesViewUrl: String,
    val isActual: Boolean?,
    val actualInformation: String,
    val isAllowBookingByOperator: Boolean,
    var recommendationWithTagsResponse: RecommendationWithTagsResponse? = null,
    var services: Any?,
    var actionsButton: ActionButtonResponseModel,
    val monthlyPaymentRate: Float? = null,
    val priceIncreaseReason: String?,
    val airlines: List<AirlinesModel>?
): Convertable<TourDetailsModel> {

    /**
     * Maps to TourDetailsModel, filling fields this response lacks with fixed values (null
     * flights, transfers and booking documents, empty fullRoomList, isArriveToAnotherCity
     * false). When withoutDiscountForTour is null, the pre-discount price is rebuilt as forTour * 100 / (100 -
     * discountPercent), truncated to Int. For example, 80000 at 20% gives 100000. bonusesForPayment
     * is forTour minus forTourWithBonuses. A null departCity yields empty names, and a null
     * isGoodChoice becomes false. Null entries in airlines are dropped. Insurances and own manager
     * are taken from the untyped services value.
     */
    override fun convert(): TourDetailsModel =
        TourDetailsModel(
            tourId = tourId,
            null,
            type = "type",
            country = CountryModel(
                0,
                name = hotel.countryName,
                nameAccusative = hotel.countryName,
                entryRulesViewUrl = entryRulesViewUrl
            ),
            region = RegionModel(
                name = hotel.regionName
            ),
            nights = nights,
            totalNights = totalNights,
            nightsOnWay = nightsOnWay,
            0,
            0,
            "",
            checkOutDate = checkOutDate,
            departDate = departDate,
            returnDate = returnDate,
            hash = hash,
            departCityCity = DepartCityModel(
                HotCityModel(
                    -1,
                    name = departCity?.name?: "",
                    nameGenitive = (departCity?.nameFrom?: ""),
                    nameAccusative = (departCity?.nameFrom?: ""),
                    0
                )
            ),
            OperatorDataResponse("", ""),
            false,
            isCombined,
            combinedName = hotel.name,
            null,
            tourist = TouristModel(
                tourists.adults,
                tourists.child,
                tourists.childAges
            ),
            meal = MealModel(
                name = meal.name,
                mealId = meal.name,
                shortName = meal.name
            ),
            room = RoomModel(
                id = room.id,
                name = room.name,
                ""
            ),
            rooms = rooms?.map { it.toModel() },
            hotel = HotelShortModel(
                hotelClass = hotel.category,
                id = hotel.id,
                name = hotel.name,
                photo = hotel.photoLink,
                region = hotel.regionName,
                country = hotel.countryName
            ),
            offerPriceItem = OfferPriceModel(
                forTour = price.forTour,
                withoutDiscountForTour = (price.withoutDiscountForTour ?: ((100f/(100 - discountPercent)) * price.forTour).toInt()),
                bonusesForPayment = price.forTour - price.forTourWithBonuses,
                forTourWithBonuses = price.forTourWithBonuses,
                bonuses = bonuses.value
            ),
            discountPercent = discountPercent,
            flights = null,
            airlines = airlines?.filterNotNull(),
            includes = include.convertTo(),
            bookingDocuments = null,
            additionalTransfers = null,
            fullRoomList = emptyList(),
            tourInsurances = TourServicesModel.getInsurances(services),
            tourOwnManagers = TourServicesModel.getOwnManager(services),
            baseFullRoom = null,
            hunterTrackId = null,
            isActual = isActual,
            actualInformation = actualInformation,
            isArriveToAnotherCity = false,
            isAllowBookingByOperator = isAllowBookingByOperator,
            isFewPlacesLeft = isFewPlacesLeft,
            isGoodChoice = hotel.isGoodChoice ?: false,
            recommendationWithTagsResponse = recommendationWithTagsResponse,
            payments = paymentMethods,
            needWaitFlightsRequest = actionsButton.needWaitFlightsRequest,
            needWaitServicesRequest = actionsButton.needWaitServicesRequest,
            monthlyPaymentRate = monthlyPaymentRate,
            priceIncreaseReason = priceIncreaseReason
        )
}
