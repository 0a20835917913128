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

/**
 * Tour details response that converts to TourDetailsModel. recommendationWithTagsResponse,
 * services and actionsButton are var, so they can be replaced after parsing. convert reads them
 * when it is called, so any change must happen before converting. nightsOnWay defaults to 0 when
 * absent. departCity, rooms, airlines and isActual may be null, but hotel, price, bonuses and
 * tourists are required.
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
     * flights, transfers and visa, empty tourServices, isHotTour false). When
     * withoutDiscountForTour is null, the pre-discount price is rebuilt as forTour * 100 / (100 -
     * discountPercent), truncated to Int. For example, 80000 at 20% gives 100000. priceDifference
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
                countryUrlTitle = hotel.countryName,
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
            departCity = DepartCityModel(
                HotCityModel(
                    -1,
                    name = departCity?.name?: "",
                    nameFrom = (departCity?.nameFrom?: ""),
                    nameIn = (departCity?.nameFrom?: ""),
                    0
                )
            ),
            OperatorDataResponse("", ""),
            false,
            isCombined,
            hotelRating = hotel.name,
            null,
            tourists = TouristModel(
                tourists.adults,
                tourists.child,
                tourists.childAges
            ),
            mealModel = MealModel(
                name = meal.name,
                engMealName = meal.name,
                caption = meal.name
            ),
            room = RoomModel(
                id = room.id,
                type = room.name,
                ""
            ),
            rooms = rooms?.map { it.toModel() },
            hotelShort = HotelShortModel(
                category = hotel.category,
                hotelId = hotel.id,
                name = hotel.name,
                photoURL = hotel.photoLink,
                regionName = hotel.regionName,
                countryName = hotel.countryName
            ),
            price = OfferPriceModel(
                tourPrice = price.forTour,
                withoutDiscountValue = (price.withoutDiscountForTour ?: ((100f/(100 - discountPercent)) * price.forTour).toInt()),
                priceDifference = price.forTour - price.forTourWithBonuses,
                tourPriceWithBonuses = price.forTourWithBonuses,
                values = bonuses.value
            ),
            discountPercent = discountPercent,
            flights = null,
            airlines = airlines?.filterNotNull(),
            include = include.convertTo(),
            notIncluded = null,
            transfers = null,
            tourServices = emptyList(),
            insurances = TourServicesModel.getInsurances(services),
            ownManager = TourServicesModel.getOwnManager(services),
            visa = null,
            hotelDescription = null,
            actualInfo = actualInformation,
            isHotTour = false,
            isAllowBookingByOperator = isAllowBookingByOperator,
            isFewPlacesLeft = isFewPlacesLeft,
            isGoodChoice = hotel.isGoodChoice ?: false,
            recommendationWithTagsResponse = recommendationWithTagsResponse,
            paymentMethods = paymentMethods,
            isNeedServicesButton = actionsButton.needWaitFlightsRequest,
            isNeedFlightButton = actionsButton.needWaitServicesRequest,
            monthlyPaymentRate = monthlyPaymentRate,
            priceIncreaseReason = priceIncreaseReason
        )
}
