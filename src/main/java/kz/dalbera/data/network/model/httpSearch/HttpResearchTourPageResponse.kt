/*
 * Holds one page of tour search results and maps it to presentation tour models. toListTourModel
 * applies toTourModel to every tour in order, and toTourModel copies fields across, converting
 * each room with toModel.
 */
package kz.dalbera.data.network.model.httpSearch

import kz.dalbera.presentation.model.tour.HttpTourModel

data class HttpResearchTourPageResponse(
    val searchIsDone: Boolean,
    val total: Int,
    val pages: Int,
    val tours: List<HttpTourResponse>
)

/**
 * A null rooms list stays null rather than becoming empty, and the response's nightsOnWay is
 * stored in the model's nightOnWay.
 */
fun HttpTourResponse.toTourModel(): HttpTourModel {
    return HttpTourModel(
        id = id,
        hash = hash,
        operator = operator,
        hotelId = hotelId,
        room = room,
        rooms = rooms?.map {
            it.toModel()
        },
        dateFrom = dateFrom,
        dateTo = dateTo,
        nights = nights,
        price = price,
        priceWithoutDiscountForTour = priceWithoutDiscountForTour,
        meal = meal,
        airlines = airlines,
        adults = adults,
        departCityFrom = departCityFrom,
        discount = discount,
        monthlyPayment = monthlyPayment,
        isBestPrice = isBestPrice,
        flightSeats = flightSeats,
        instantConfirm = instantConfirm,
        hasSurcharges = hasSurcharges,
        nightOnWay = nightsOnWay,
        loan = loan,
    )
}

fun HttpResearchTourPageResponse.toListTourModel(): List<HttpTourModel> = this.tours.map { it.toTourModel() }
