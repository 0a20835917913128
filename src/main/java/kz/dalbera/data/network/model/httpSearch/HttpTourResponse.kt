/*
 * Holds one tour offer as it arrives in an HTTP search response, with fields filled by Gson from
 * JSON keys of the same names. Price, room, airline and operator details are nested objects that
 * other classes describe.
 */
package kz.dalbera.data.network.model.httpSearch

import com.google.gson.annotations.SerializedName
import kz.dalbera.presentation.model.tour.HttpTourModel

/**
 * Operator and loan reuse nested types from the presentation-layer HttpTourModel rather than
 * separate network classes. Rooms, nightsOnWay and loan default to null when constructed in
 * Kotlin.
 */
data class HttpTourResponse(
    val id: String,
    val hotelId: Int,
    val room: String,
    val rooms: List<HttpRoomsResponse>?=null,
    val dateFrom: String,
    val dateTo: String,
    val nights: Int,
    val price: HttpPriceResponse,
    val priceWithoutDiscountForTour:HttpPriceResponse?,
    val meal: String,
    val airlines: List<HttpAirlineResponse>?,
    val adults: Int,
    val departCityFrom: String?,
    val discount: Int,
    val monthlyPayment: Int,
    val isBestPrice: Boolean,
    val flightSeats: String,
    val instantConfirm: Boolean,
    val hash: String,
    val hasSurcharges: Boolean,
    val operator: HttpTourModel.OperatorKeyModel?,
    val nightsOnWay: Int? = null,
    @SerializedName("loan")
    val loan: HttpTourModel.LoanModel? = null

)
