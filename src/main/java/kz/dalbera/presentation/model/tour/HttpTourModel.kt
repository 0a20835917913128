/*
 * Holds one tour offer as a data class and copies it through an Android Parcel with hand-written
 * code. The nested operator, loan, room and accommodation types do the same for their own fields.
 * writeToParcel and each createFromParcel must touch fields in exactly the same order, because a
 * Parcel is read back in sequence. Each nullable non-string value is preceded by an int flag: 0
 * for null, or 1 followed by the value. Nullable lists also write their size and then each
 * element. The mutable UI flags declared in the class body are never written, so a copy rebuilt
 * from a Parcel starts with their defaults.
 */
package kz.dalbera.presentation.model.tour

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kz.dalbera.R
import kz.dalbera.data.network.model.httpSearch.HttpAirlineResponse
import kz.dalbera.data.network.model.httpSearch.HttpPriceResponse
import kz.dalbera.data.network.model.tags.HotelTag
import kz.dalbera.presentation.screens.filters.chat.BaseChatItem

/**
 * Only constructor parameters take part in the generated equals, hashCode and copy. The body
 * properties below are excluded, so two tours that differ only in selection or recommendation
 * state compare equal.
 */
data class HttpTourModel(
    val id: String,
    val hash: String,
    val operator: OperatorKeyModel?,
    val hotelId: Int = -1,
    val room: String,
    val rooms: List<HttpRoomsModel>? = null,
    val dateFrom: String,
    val dateTo: String,
    val nights: Int,
    val price: HttpPriceResponse,
    val priceWithoutDiscountForTour: HttpPriceResponse?,
    val meal: String,
    val airlines: List<HttpAirlineResponse>?,
    val adults: Int,
    val departCityFrom: String?,
    val discount: Int,
    val monthlyPayment: Int,
    val isBestPrice: Boolean,
    val flightSeats: String,
    val instantConfirm: Boolean,
    val hasSurcharges: Boolean? = null,
    var hunterTrackId: Int? = null,
    val nightOnWay: Int? = null,

    @SerializedName("loan") val loan: LoanModel? = null
) : Parcelable, BaseChatItem {

    /**
     * The writeToParcel below does not write this or any of the following body properties, so
     * after a Parcel round trip they are back to false or null.
     */
    @IgnoredOnParcel
    var showRecommend = false

    @IgnoredOnParcel
    var isRecommendationViewed = false

    @IgnoredOnParcel
    var smartFilterTags: List<HotelTag>? = null

    @IgnoredOnParcel
    var isTablePreselected = false

    @IgnoredOnParcel
    var isTableTourSelected = false

    @IgnoredOnParcel
    var tableCornerType: Int? = null

    @IgnoredOnParcel
    var isTableFirstColumn = false

    /**
     * Uses the "with way" plural only when nightOnWay is present and greater than zero. For
     * example, nights = 7 and nightOnWay = 1 format that plural with 7 and 1. A nightOnWay of null
     * or 0 falls back to the plain plural formatted with 7. In both cases the plural form is
     * chosen by nights.
     */
    fun getNightText(context: Context): String = nightOnWay?.takeIf { it > 0 }?.let {
        context.resources.getQuantityString(
            R.plurals.night_count_string_with_way,
            nights,
            nights,
            nightOnWay
        )
    } ?: run {
        context.resources.getQuantityString(R.plurals.night_count_string, nights, nights)
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added, removed or reordered here must be changed identically in
     * CREATOR.createFromParcel, or every later read will be misaligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(hash)
        // The 0/1 int is a presence flag, so readers can tell a missing operator from a written
        // one.
        if (operator == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            operator.writeToParcel(dest, flags)
        }
        dest.writeInt(hotelId)
        dest.writeString(room)
        // A nullable list is written as a presence flag, then its size, then each element in
        // order. Reading follows the same steps and produces an ArrayList of that size.
        if (rooms == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rooms.size)
            for (rooms in rooms) {
                rooms.writeToParcel(dest, flags)
            }
        }
        dest.writeString(dateFrom)
        dest.writeString(dateTo)
        dest.writeInt(nights)
        // price is non-null, so it is written with no presence flag, and the reader parses it
        // unconditionally.
        price.writeToParcel(dest, flags)
        if (priceWithoutDiscountForTour == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceWithoutDiscountForTour.writeToParcel(dest, flags)
        }
        dest.writeString(meal)
        if (airlines == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(airlines.size)
            for (airlines in airlines) {
                airlines.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(adults)
        // writeString accepts null, so this nullable string needs no separate flag. The reader
        // keeps the result nullable instead of asserting it.
        dest.writeString(departCityFrom)
        dest.writeInt(discount)
        dest.writeInt(monthlyPayment)
        // Booleans are stored as ints 1 or 0 and read back as "not equal to 0".
        dest.writeInt(if (isBestPrice) 1 else 0)
        dest.writeString(flightSeats)
        dest.writeInt(if (instantConfirm) 1 else 0)
        // A nullable Boolean needs two ints, the flag and the value, so null, false and true all
        // survive the round trip.
        if (hasSurcharges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasSurcharges) 1 else 0)
        }
        if (hunterTrackId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // hunterTrackId is a var, so Kotlin cannot smart-cast it after the null check, and the
            // value is asserted non-null here instead.
            dest.writeInt(hunterTrackId!!)
        }
        if (nightOnWay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nightOnWay)
        }
        if (loan == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loan.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HttpTourModel> = object : Parcelable.Creator<HttpTourModel> {
            // Each readString()!! matches a non-null field written with writeString. The inline
            // "if flag == 0 then null" reads consume the flag before the value, mirroring
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): HttpTourModel {
                return HttpTourModel(
                    id = parcel.readString()!!,
                    hash = parcel.readString()!!,
                    operator = if (parcel.readInt() == 0) null else OperatorKeyModel.CREATOR.createFromParcel(parcel),
                    hotelId = parcel.readInt(),
                    room = parcel.readString()!!,
                    rooms = if (parcel.readInt() == 0) null else run {
                        val size = parcel.readInt()
                        val rooms = ArrayList<HttpRoomsModel>(size)
                        repeat(size) {
                            rooms.add(HttpRoomsModel.CREATOR.createFromParcel(parcel))
                        }
                        rooms
                    },
                    dateFrom = parcel.readString()!!,
                    dateTo = parcel.readString()!!,
                    nights = parcel.readInt(),
                    price = HttpPriceResponse.CREATOR.createFromParcel(parcel),
                    priceWithoutDiscountForTour = if (parcel.readInt() == 0) null else HttpPriceResponse.CREATOR.createFromParcel(
                        parcel
                    ),
                    meal = parcel.readString()!!,
                    airlines = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val airlines = ArrayList<HttpAirlineResponse>(size)
                        repeat(size) {
                            airlines.add(HttpAirlineResponse.CREATOR.createFromParcel(parcel))
                        }
                        airlines
                    },
                    adults = parcel.readInt(),
                    departCityFrom = parcel.readString(),
                    discount = parcel.readInt(),
                    monthlyPayment = parcel.readInt(),
                    isBestPrice = parcel.readInt() != 0,
                    flightSeats = parcel.readString()!!,
                    instantConfirm = parcel.readInt() != 0,
                    hasSurcharges = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    hunterTrackId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    nightOnWay = if (parcel.readInt() == 0) null else parcel.readInt(),
                    loan = if (parcel.readInt() == 0) null else LoanModel.createFromParcel(
                        parcel
                    )
                )
            }

            // Lets Android allocate typed arrays of this Parcelable, with every slot null.
            override fun newArray(size: Int): Array<HttpTourModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Written as id then logo, with no flags because both are non-null. HttpTourModel adds its own
     * presence flag around the whole object.
     */
    data class OperatorKeyModel(
        val id: Int,
        val logo: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(logo)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OperatorKeyModel> =
                object : Parcelable.Creator<OperatorKeyModel> {
                    override fun createFromParcel(parcel: Parcel): OperatorKeyModel {
                        return OperatorKeyModel(
                            parcel.readInt(),
                            parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<OperatorKeyModel?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Both fields are optional, so each gets its own 0/1 presence flag. amount is delegated to
     * LoanAmountModel's own writer.
     */
    data class LoanModel(
        val amount: LoanAmountModel?,
        val period: Int?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (amount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                amount.writeToParcel(dest, flags)
            }
            if (period == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(period)
            }
        }

        /**
         * A companion named CREATOR compiles to the static CREATOR field Android looks up. It also
         * lets callers write LoanModel.createFromParcel directly, as HttpTourModel does.
         */
        companion object CREATOR : Parcelable.Creator<LoanModel> {
            override fun createFromParcel(parcel: Parcel): LoanModel {
                return LoanModel(
                    amount = if (parcel.readInt() == 0) null else LoanAmountModel.createFromParcel(
                        parcel
                    ),
                    period = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LoanModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * name is a var, so it can be replaced after construction. The change shows in equals and in
     * what writeToParcel writes.
     */
    data class HttpRoomsModel(
        val id: Int?,
        var name: String?,
        val photoCount: Int?,
        val photoLinks: List<String>?,
        val accommodation: HttpRoomAccommodationModel?
    ) : Parcelable {

        /**
         * Declared in the body, so it is excluded from equals and copy and is not written to the
         * Parcel. A room rebuilt from a Parcel has it null.
         */
        var roomNameResult: SpannableStringBuilder? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (id == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(id)
            }
            dest.writeString(name)
            if (photoCount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(photoCount)
            }
            // writeStringList handles a null list itself, and createStringArrayList returns null
            // in that case, so no presence flag is needed.
            dest.writeStringList(photoLinks)
            if (accommodation == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                accommodation.writeToParcel(dest, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<HttpRoomsModel> {
            override fun createFromParcel(parcel: Parcel): HttpRoomsModel {
                return HttpRoomsModel(
                    id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    name = parcel.readString(),
                    photoCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                    photoLinks = parcel.createStringArrayList(),
                    accommodation = if (parcel.readInt() == 0) null else HttpRoomAccommodationModel.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<HttpRoomsModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * name is the only required field. Every other field is optional and written with a presence
     * flag, so it reads back as null when absent.
     */
    data class HttpRoomAccommodationModel(
        val name: String,
        val adults: Int?,
        val child: Int?,
        val childAges: List<Int>?,
        val sharing: Boolean?,
        val withExb: Boolean?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            if (adults == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(adults)
            }
            if (child == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(child)
            }
            // Child ages are written as flag, count and then one int per age. For example, [3, 7]
            // becomes 1, 2, 3, 7, while null becomes a single 0.
            if (childAges == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(childAges.size)
                for (childAges in childAges) {
                    dest.writeInt(childAges)
                }
            }
            if (sharing == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (sharing) 1 else 0)
            }
            if (withExb == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (withExb) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<HttpRoomAccommodationModel> {
            override fun createFromParcel(parcel: Parcel): HttpRoomAccommodationModel {
                return HttpRoomAccommodationModel(
                    name = parcel.readString()!!,
                    adults = if (parcel.readInt() == 0) null else parcel.readInt(),
                    child = if (parcel.readInt() == 0) null else parcel.readInt(),
                    childAges = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        val elements = ArrayList<Int>(size)
                        repeat(size) {
                            elements.add(parcel.readInt())
                        }
                        elements
                    },
                    sharing = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    withExb = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<HttpRoomAccommodationModel?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * The SerializedName annotations map the JSON keys "value" and "currency" onto amount and
     * currency. currency needs no flag because writeString accepts null.
     */
    data class LoanAmountModel(
        @SerializedName(value = "value") val amount: Int?,
        @SerializedName(value = "currency") val currency: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (amount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(amount)
            }
            dest.writeString(currency)
        }

        companion object CREATOR : Parcelable.Creator<LoanAmountModel> {
            override fun createFromParcel(parcel: Parcel): LoanAmountModel {
                // The presence flag is read into a local first, then the amount, then the
                // currency, which matches the order writeToParcel wrote them.
                val i = parcel.readInt()
                return LoanAmountModel(
                    amount = if(i == 0) null else parcel.readInt(),
                    currency = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LoanAmountModel?> {
                return arrayOfNulls(size)
            }
        }

    }
}
