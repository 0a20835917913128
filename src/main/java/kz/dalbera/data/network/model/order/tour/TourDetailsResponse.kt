/*
 * Holds a tour-details payload as Gson maps it and turns it into the presentation TourDetailsModel
 * through convert(). Nested remote parts go through their own converters or companion factories,
 * while some fields are passed through unchanged. Several fields are vars, so callers can set
 * rooms, services, flights or recommendations on the instance before calling convert(), which
 * reads them at that moment.
 */
package kz.dalbera.data.network.model.order.tour

import com.google.gson.annotations.SerializedName
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.all_data.items.MealItem
import kz.dalbera.data.network.model.disrections.CountryRemoteModel
import kz.dalbera.data.network.model.disrections.DepartRemoteModel
import kz.dalbera.data.network.model.flight.AirlinesResponse
import kz.dalbera.data.network.model.httpSearch.HttpRoomsResponse
import kz.dalbera.data.network.model.rooms.FullRoomResponseModel
import kz.dalbera.data.network.model.search.default_search.OperatorDataResponse
import kz.dalbera.data.network.model.search.hotel.HotelShortResponse
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.price.OfferPriceModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.rooms.FullRoomModel
import kz.dalbera.presentation.model.tour.TourDetailsModel

/**
 * The JSON key "price" fills offerPriceItem. nightsOnWay defaults to 0, isAllowBookingByOperator
 * to true and isFewPlacesLeft to false when Kotlin constructs the object with those arguments left
 * out. flights and services are typed Any?, so their shape is only read inside convert().
 */
@Deprecated(message = "use TourDetailsResponseV2")
data class TourDetailsResponse(
    val id: String,
    val offerId: String,
    val hash: String,
    val type: String,
    val country: CountryRemoteModel,
    val region: RegionModel,
    val nights: Int,
    val totalNights: Int,
    val nightsOnWay: Int = 0,
    val days: Int,
    val totalDays: Int,
    val checkInDate: String,
    val checkOutDate: String,
    val departDate: String,
    val returnDate: String,
    val departCity: DepartRemoteModel,
    val operator: OperatorDataResponse,
    val isBestPrice: Boolean,
    val isCombined: Boolean,
    val surcharges: List<SurchargesModel>?,
    val tourist: TouristModel,
    val meal: MealItem,
    var fullRoomList: List<FullRoomResponseModel>? = null,
    var baseFullRoom: FullRoomResponseModel? = null,
    val room: RoomModel,
    val combinedName: String,
    val hotel: HotelShortResponse,
    @SerializedName("price")
    val offerPriceItem: OfferPriceItem,
    val discountPercent: Int,
    var flights: Any?,
    var services: Any?,
    val airlines: List<AirlinesResponse>?,
    val includes: List<TourIncludeResponse>?,
    val bookingDocuments: TourBookingDocumentsResponse?,
    val isActual: Boolean?,
    val actualInformation: String?,
    val isArriveToAnotherCity: Boolean?,
    @SerializedName("isAllowBookingByOperator")
    val isAllowBookingByOperator: Boolean = true,
    val isFewPlacesLeft: Boolean = false,
    var recommendationWithTagsResponse: RecommendationWithTagsResponse? = null,
    val rooms: List<HttpRoomsResponse>? = null,
    val priceIncreaseReason: String?
) : Convertable<TourDetailsModel> {
    // Builds the model field by field and normalises empties on the way. An empty or null
    // surcharges list becomes null. Null airlines and fullRoomList become empty lists, but null
    // includes and rooms stay null. The model's flights is always null, whatever this object
    // holds. The untyped services value is passed to three TourServicesModel helpers to get
    // insurances, personal transfers and own managers. A null isArriveToAnotherCity becomes false,
    // and isGoodChoice is taken from the remote hotel.
    override fun convert(): TourDetailsModel = TourDetailsModel(
        tourId = id,
        offerId = offerId,
        type = type,
        country = CountryModel.convertFromRemote(country),
        region = region,
        nights = nights,
        totalNights = totalNights,
        nightsOnWay = nightsOnWay,
        days = days,
        totalDays = totalDays,
        checkInDate = checkInDate,
        checkOutDate = checkOutDate,
        departDate = departDate,
        returnDate = returnDate,
        hash = hash,
        departCityCity = DepartCityModel.convertFromRemote(departCity),
        operator = operator,
        isBestPrice = isBestPrice,
        combinedName = combinedName,
        isCombined = isCombined,
        surcharges = if (surcharges.isNullOrEmpty()) null else surcharges,
        tourist = tourist,
        meal = MealModel.convertFromEntity(entity = meal.convert()),
        room = room,
        rooms = rooms?.map { it.toModel() },
        hotel = HotelShortModel
            .convertFromRemote(hotel)
            .apply {
                // Joins the two names with a comma and a space, so "Turkey" and "Antalya" give
                // "Turkey, Antalya". Inside apply, a name that is also a HotelShortModel member
                // resolves to that member before the outer field.
                regionAndCountry =
                    String.format("%s, %s", country.name, region.name)
            },
        offerPriceItem = OfferPriceModel.convertFromRemote(offerPriceItem),
        discountPercent = discountPercent,
        airlines = airlines?.map { it.convert() } ?: listOf(),
        includes = includes?.map { it.convert() },
        bookingDocuments = bookingDocuments?.convert(),
        baseFullRoom = baseFullRoom?.let { FullRoomModel.convertFromNetwork(it) },
        fullRoomList = fullRoomList?.map { FullRoomModel.convertFromNetwork(it) } ?: listOf(),
        tourInsurances = TourServicesModel.getInsurances(services),
        additionalTransfers = TourServicesModel.getPersonalTransfers(services),
        tourOwnManagers = TourServicesModel.getOwnManager(services),
        flights = null,
        isActual = isActual,
        actualInformation = actualInformation,
        isArriveToAnotherCity = isArriveToAnotherCity ?: false,
        isAllowBookingByOperator = isAllowBookingByOperator,
        isFewPlacesLeft = isFewPlacesLeft,
        isGoodChoice = hotel.isGoodChoice,
        recommendationWithTagsResponse = recommendationWithTagsResponse,
        priceIncreaseReason = priceIncreaseReason
    )
}
