/*
 * Holds one tour offer from search results and turns it into a TourDataEntity for the database.
 * convert copies most fields across unchanged and fills a default wherever a nullable value could
 * be missing: an empty string for hash and currency, 0.0 for the price and an empty list for
 * airlines. The nested price is flattened into currency, amount and old price, and the tourist
 * pair is split into adult and child counts. time and both seat-availability fields are var, so
 * convert stores whatever values they hold when it is called.
 */
package kz.dalbera.data.network.model.search.default_search

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.tours.TourDataEntity

data class TourDataResponse(
    val id: String,
    val hash: String?,
    val hotelId: String = "",
    val mealId: String? = null,
    val dateFromString: String? = null,
    val dateFromLong: Long? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val discount: Int? = null,
    val hasSurcharges: Boolean? = null,
    val isCombined: Boolean? = null,
    val nightsOnWay: Int? = null,
    val nights: Int? = null,
    val operatorKey: String?,
    val price: TourPriceResponse? = null,
    val combinedName: String? = null,
    val returnToAnotherCity: Boolean? = null,
    val room: String? = null,
    val tourist: Pair<Int, Int>? = null,
    val airlines: List<String>? = null,
    var time: Long = 0L,
    var forwardSeatAvailability: String? = null,
    var backwardSeatAvailability: String? = null,
    val instantConfirm: Boolean = false,
    val isBestPrice: Boolean = false,
):Convertable<TourDataEntity> {
    override fun convert(): TourDataEntity {
        // The nullable returnToAnotherCity is stored as an integer flag. Only true gives 1, while
        // false and null both give 0. When price is null, priceValue becomes 0.0 and oldPriceValue
        // stays null. Likewise, a null tourist leaves both the adult and child counts null.
        return TourDataEntity(
            hash = hash ?: "",
            id = id,
            hotelId = hotelId,
            mealId = mealId,
            dateFromString = dateFromString,
            dateFromLong = dateFromLong,
            dateFrom = dateFrom,
            dateTo = dateTo,
            discount = discount,
            hasSurcharges = hasSurcharges,
            isCombined = isCombined,
            nights = nights,
            nightsOnWay = nightsOnWay,
            priceCurrency = price?.currency ?: "",
            combinedName = combinedName,
            priceValue = price?.amount ?: 0.0,
            returnToAnotherCity = if (returnToAnotherCity == true) 1 else 0,
            room = room,
            touristAdult = tourist?.first,
            touristChild = tourist?.second,
            oldPriceValue = price?.amountWithoutDiscount,
            operatorKey = operatorKey,
            airlines = airlines ?: emptyList(),
            time = time,
            forwardSeatAvailability = forwardSeatAvailability,
            backwardSeatAvailability = backwardSeatAvailability,
            instantConfirm = instantConfirm,
            isBestPrice = isBestPrice
        )
    }
}
