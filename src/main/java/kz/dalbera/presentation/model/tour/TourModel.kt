/*
 * Holds one tour offer for the presentation layer and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the constructor fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so any field added, removed or
 * reordered must change in both places together. Each nullable field is preceded by an int flag, 0
 * for null and 1 for present, and nested models are written and read by their own parcel code. The
 * vars declared in the class body are not parcelled, so after a round trip they return to their
 * defaults.
 */
package kz.dalbera.presentation.model.tour

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.flight.AirlinesModel
import kz.dalbera.presentation.model.hotel.HotelModel
import kz.dalbera.presentation.model.price.SimplePriceModel
import kz.dalbera.presentation.screens.filters.chat.BaseChatItem
import kotlinx.parcelize.parcelableCreator

/**
 * As a data class, equals, hashCode and copy cover only these constructor parameters; the var ones
 * (countryModel, hotelModel, mealModel, createTime and others) can be reassigned later, which
 * changes equality and hash for an instance already stored in a set or map.
 */
data class TourModel(
    val id: String,
    val hash: String,
    val operatorKey: String?,
    val hotelId: String = "",
    val tourType: Int,
    val mealId: String? = null,
    val dateFromString: String? = null,
    val dateFromLong: Long? = null,
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val discount: Int? = null,
    val hasSurcharges: Boolean? = null,
    val nights: Int? = null,
    val nightsOnWay: Int? = null,
    val combinedName: String? = null,
    val price: SimplePriceModel? = null,
    val returnToAnotherCity: Boolean? = null,
    val room: String? = null,
    var countryModel: CountryModel? = null,
    var hotelModel: HotelModel? = null,
    var mealModel: MealModel? = null,
    val touristAdult: Int? = null,
    val touristChild: Int? = null,
    var hunterTrackId: Int? = null,
    var airlineModelList: List<AirlinesModel>? = null,
    var createTime: Long = 0,
    var forwardSeatAvailability: String? = null,
    var backwardSeatAvailability: String? = null,
    val instantConfirm: Boolean = false,
    var isBestPrice: Boolean = false
) : BaseChatItem, Parcelable {

    /**
     * Builds a partial tour carrying only nights and a start-date string; id, hash, operatorKey
     * and hotelId become empty strings and tourType becomes 0.
     */
    constructor(nights: Int? = null, dateFromString: String? = null) : this(
            "",
            "",
            "",
            "",
            0,
            nights = nights,
            dateFromString = dateFromString
    )

    /**
     * Same as the nights-and-date constructor but also keeps an id and a price; hash, operatorKey
     * and hotelId are still empty and tourType is 0.
     */
    constructor(id: String, nights: Int, dateFromString: String, price: SimplePriceModel) : this(
            id,
            "",
            "",
            "",
            0,
            nights = nights,
            price = price,
            dateFromString = dateFromString
    )

    /**
     * Builds a hotel-centred tour with tourist counts. operatorKey is set to an empty string
     * rather than null, and no price or dates are set.
     */
    constructor(
            hotelId: String,
            hotelModel: HotelModel?,
            countryModel: CountryModel?,
            touristAdult: Int?,
            touristChild: Int?
    ) : this(
            "",
            "",
            "",
            hotelId = hotelId,
            tourType = 0,
            hotelModel = hotelModel,
            countryModel = countryModel,
            touristAdult = touristAdult,
            touristChild = touristChild
    )

    /**
     * This and the following body properties are outside the primary constructor, so equals,
     * hashCode, toString, copy and the parcel all ignore them; callers must set them again on
     * copies and on unparcelled instances.
     */
    var showRecommend = false

    var isRecommendationViewed = false

    var smartFilterTags: List<HotelTag>? = null

    var isTablePreselected: Boolean = false

    var isTableTourSelected: Boolean = false

    var isProfitablePrice: Boolean = false

    var tableCornerType: Int? = null

    var isTableFirstColumn: Boolean = false

    /**
     * The write order here defines the parcel layout that createFromParcel reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(hash)
        parcel.writeString(operatorKey)
        parcel.writeString(hotelId)
        parcel.writeInt(tourType)
        parcel.writeString(mealId)
        parcel.writeString(dateFromString)
        // Presence-flag pattern: a null dateFromLong writes only 0, a value writes 1 followed by
        // the long, and the reader reads the flag first to decide whether to read the value.
        if (dateFromLong == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dateFromLong)
        }
        parcel.writeString(dateFrom)
        parcel.writeString(dateTo)
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discount)
        }
        // Nullable Booleans take two ints, giving three states: null writes 0; false writes 1 then
        // 0; true writes 1 then 1.
        if (hasSurcharges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasSurcharges) 1 else 0)
        }
        if (nights == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nights)
        }
        if (nightsOnWay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nightsOnWay)
        }
        parcel.writeString(combinedName)
        // The price is written inline after its flag by its own writeToParcel, so the reader must
        // consume it with SimplePriceModel.CREATOR at the same position.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (returnToAnotherCity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (returnToAnotherCity) 1 else 0)
        }
        parcel.writeString(room)
        // countryModel is a mutable property, so Kotlin cannot smart-cast it after the null check;
        // the safe call is used instead, even though the flag has already recorded it as present.
        if (countryModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            countryModel?.writeToParcel(parcel, flags)
        }
        if (hotelModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hotelModel?.writeToParcel(parcel, flags)
        }
        if (mealModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mealModel?.writeToParcel(parcel, flags)
        }
        if (touristAdult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(touristAdult)
        }
        if (touristChild == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(touristChild)
        }
        if (hunterTrackId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // hunterTrackId is a var and cannot be smart-cast, so the non-null assertion relies on
            // the null check just above it.
            parcel.writeInt(hunterTrackId!!)
        }
        // A list is written as the flag, then its size, then each element. For example, two
        // airlines write 1, 2 and then two AirlinesModel payloads.
        if (airlineModelList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(airlineModelList!!.size)
            airlineModelList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // createTime, the seat strings, instantConfirm and isBestPrice are written with no
        // presence flag. The two Booleans are written as 1 or 0.
        parcel.writeLong(createTime)
        parcel.writeString(forwardSeatAvailability)
        parcel.writeString(backwardSeatAvailability)
        parcel.writeInt(if (instantConfirm) 1 else 0)
        parcel.writeInt(if (isBestPrice) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TourModel> {
            override fun createFromParcel(parcel: Parcel): TourModel {
                // Named arguments are evaluated in the order written, so this list must mirror
                // writeToParcel step by step. The readString()!! calls on id, hash and hotelId
                // throw if a null string was read. CountryModel and MealModel creators are
                // obtained with parcelableCreator, while the other nested models are read through
                // their CREATOR fields.
                return TourModel(
                    id = parcel.readString()!!,
                    hash = parcel.readString()!!,
                    operatorKey = parcel.readString(),
                    hotelId = parcel.readString()!!,
                    tourType = parcel.readInt(),
                    mealId = parcel.readString(),
                    dateFromString = parcel.readString(),
                    dateFromLong = if (parcel.readInt() == 0) null else parcel.readLong(),
                    dateFrom = parcel.readString(),
                    dateTo = parcel.readString(),
                    discount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    hasSurcharges = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    nights = if (parcel.readInt() == 0) null else parcel.readInt(),
                    nightsOnWay = if (parcel.readInt() == 0) null else parcel.readInt(),
                    combinedName = parcel.readString(),
                    price = if (parcel.readInt() == 0) null else SimplePriceModel.CREATOR.createFromParcel(
                            parcel
                    ),
                    returnToAnotherCity = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    room = parcel.readString(),
                    countryModel = if (parcel.readInt() == 0) null else parcelableCreator<CountryModel>().createFromParcel(
                            parcel
                    ),
                    hotelModel = if (parcel.readInt() == 0) null else HotelModel.CREATOR.createFromParcel(
                            parcel
                    ),
                    mealModel = if (parcel.readInt() == 0) null else parcelableCreator<MealModel>().createFromParcel(
                            parcel
                    ),
                    touristAdult = if (parcel.readInt() == 0) null else parcel.readInt(),
                    touristChild = if (parcel.readInt() == 0) null else parcel.readInt(),
                    hunterTrackId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    airlineModelList = if (parcel.readInt() == 0) null else {
                        // The size is read after the presence flag and before the elements, and it
                        // sets the list's initial capacity. A size of 0 yields an empty list, not
                        // null.
                        val size = parcel.readInt()
                        val tmpList = ArrayList<AirlinesModel>(size)
                        for (i in 0 until size) {
                            tmpList.add(AirlinesModel.CREATOR.createFromParcel(parcel))
                        }
                        tmpList
                    },
                    createTime = parcel.readLong(),
                    forwardSeatAvailability = parcel.readString(),
                    backwardSeatAvailability = parcel.readString(),
                    instantConfirm = parcel.readInt() != 0,
                    isBestPrice = parcel.readInt() != 0
                )
            }

            // Supplies typed arrays for Android when it unparcels arrays of TourModel; every slot
            // starts as null.
            override fun newArray(size: Int): Array<TourModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
