/*
 * Room entity for one cached tour search result, stored in the search_tours table and turned into
 * a presentation TourModel by convert. Nullable columns hold optional search data. The
 * defaultValue entries are SQL-level column defaults and can differ from the Kotlin defaults:
 * departure_date_from defaults to an empty string in the schema but to null in the constructor.
 */
package kz.dalbera.data.storage.database.entity.tours

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.type_converter.StringConverter
import kz.dalbera.presentation.model.price.SimplePriceModel
import kz.dalbera.presentation.model.tour.TourModel

/**
 * hash is the only key column, so two rows may share the same id as long as their hashes differ.
 */
@Entity(
    tableName = "search_tours",
    primaryKeys = ["hash"],
)
/**
 * airlines is a List<String>, which SQLite cannot store directly, so Room needs this class-level
 * converter to read and write that column; all other fields are plain column types.
 */
@TypeConverters(StringConverter::class)
data class TourDataEntity(
    val hash: String,
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "hotel_id")
    val hotelId: String,
    @ColumnInfo(name = "meal_id")
    val mealId: String?,
    @ColumnInfo(name = "date_from")
    val dateFromString: String?,
    @ColumnInfo(name = "date_from_long")
    val dateFromLong: Long?,
    @ColumnInfo(name = "departure_date_from", defaultValue = "")
    val dateFrom: String? = null,
    @ColumnInfo(name = "departure_date_to", defaultValue = "")
    val dateTo: String? = null,
    @ColumnInfo(name = "discount")
    val discount: Int?,
    @ColumnInfo(name = "hasSurcharges")
    val hasSurcharges: Boolean?,
    @ColumnInfo(name = "is_combined", defaultValue = "0")
    val isCombined: Boolean? = null,
    @ColumnInfo(name = "nights")
    val nights: Int?,
    @ColumnInfo(name = "nights_on_way", defaultValue = "0")
    val nightsOnWay: Int? = 0,
    @ColumnInfo(name = "price_currency")
    val priceCurrency: String?,
    @ColumnInfo(name = "combined_name", defaultValue = "")
    val combinedName: String? = null,
    @ColumnInfo(name = "price_value")
    val priceValue: Double?,
    @ColumnInfo(name = "return_to_another_city")
    val returnToAnotherCity: Int?,
    @ColumnInfo(name = "room")
    val room: String?,
    @ColumnInfo(name = "touristAdult")
    val touristAdult: Int?,
    @ColumnInfo(name = "touristChild")
    val touristChild: Int?,
    @ColumnInfo(name = "old_price_value", defaultValue = "NULL")
    val oldPriceValue: Double? = null,
    @ColumnInfo(name = "operator_key")
    val operatorKey: String?,
    @ColumnInfo(name = "airlines")
    var airlines: List<String>,
    @ColumnInfo(name = "time", defaultValue = "1689150562")
    var time: Long,
    @ColumnInfo(name = "forward_seat_availability", defaultValue = "")
    var forwardSeatAvailability: String? = null,
    @ColumnInfo(name = "backward_seat_availability", defaultValue = "")
    var backwardSeatAvailability: String? = null,
    @ColumnInfo(name = "instant_confirm", defaultValue = "0")
    val instantConfirm: Boolean = false,
    @ColumnInfo(name = "is_best_price", defaultValue = "0")
    val isBestPrice: Boolean = false,
) : Convertable<TourModel> {
    // Null price fields are filled with defaults: a null priceCurrency becomes "" and a null
    // priceValue becomes 0.0, while oldPriceValue stays null. returnToAnotherCity is true only
    // when the stored Int equals 1, so 0, 2 and null all give false. The stored time is passed on
    // as createTime.
    override fun convert(): TourModel = TourModel(
        id = id,
        hash = hash,
        operatorKey = operatorKey,
        hotelId = hotelId,
        tourType = when (isCombined) {
            // tourType is a three-way code taken from the nullable Boolean: null gives 0, so a row
            // with no value stays apart from an explicit false.
            null -> 0
            // true gives 1, and the else branch can only be false here, so it gives 2.
            true -> 1
            else -> 2
        },
        mealId = mealId,
        dateFromString = dateFromString,
        dateFromLong = dateFromLong,
        dateFrom = dateFrom,
        dateTo = dateTo,
        discount = discount,
        hasSurcharges = hasSurcharges,
        nights = nights,
        combinedName = combinedName,
        nightsOnWay = nightsOnWay,
        price = SimplePriceModel(
            currency = priceCurrency.orEmpty(),
            amount = priceValue ?: 0.0,
            amountWithoutDiscount = oldPriceValue
        ),
        returnToAnotherCity = returnToAnotherCity == 1,
        room = room,
        touristAdult = touristAdult,
        touristChild = touristChild,
        createTime = time,
        forwardSeatAvailability = forwardSeatAvailability,
        backwardSeatAvailability = backwardSeatAvailability,
        instantConfirm = instantConfirm,
        isBestPrice = isBestPrice,
    )
}
