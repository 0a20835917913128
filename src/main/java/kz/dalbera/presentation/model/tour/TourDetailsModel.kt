/*
 * Holds the details of one tour offer for the presentation layer and carries them across Android
 * Parcel boundaries with hand-written code. writeToParcel emits fields in a fixed sequence, and
 * Creator.createFromParcel reads them back in that same sequence, so both sides must change
 * together. A field added, removed or reordered on only one side shifts every later read. Nullable
 * nested objects, lists and boxed primitives are framed by a leading int flag, 1 when present and
 * 0 when null, while nullable strings rely on Parcel's own null handling. Equality and hashing use
 * only nights and the check-in and check-out dates, and getNightText turns the night counts into a
 * localized plural phrase.
 */
package kz.dalbera.presentation.model.tour

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.R
import kz.dalbera.data.network.model.order.tour.PaymentMethodsModelV2
import kz.dalbera.data.network.model.order.tour.RecommendationWithTagsResponse
import kz.dalbera.data.network.model.order.tour.RoomModel
import kz.dalbera.data.network.model.order.tour.SurchargesModel
import kz.dalbera.data.network.model.order.tour.TouristModel
import kz.dalbera.data.network.model.search.default_search.OperatorDataResponse
import kz.dalbera.data.network.model.tour_services.TourServicesModel
import kz.dalbera.presentation.model.MealModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.presentation.model.flight.AirlinesModel
import kz.dalbera.presentation.model.flight.FlightInfoModel
import kz.dalbera.presentation.model.flight.FlightsModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.model.price.OfferPriceModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.rooms.FullRoomModel
import kotlinx.parcelize.parcelableCreator

/**
 * Because equals and hashCode are overridden below, two instances that differ only in price, hotel
 * or flights count as one key in hash-based sets and maps. The generated copy and toString still
 * cover every property. Several properties are var, and a parcel keeps the values they had when it
 * was written.
 */
data class TourDetailsModel(
    val tourId: String,
    val offerId: String?,
    val type: String,
    val country: CountryModel,
    val region: RegionModel,
    val nights: Int,
    val totalNights: Int,
    val nightsOnWay: Int,
    val days: Int,
    val totalDays: Int,
    val checkInDate: String,
    val checkOutDate: String,
    val departDate: String,
    val returnDate: String,
    var hash: String,
    val departCityCity: DepartCityModel?,
    val operator: OperatorDataResponse,
    val isBestPrice: Boolean,
    val isCombined: Boolean,
    val combinedName: String? = null,
    val surcharges: List<SurchargesModel>?,
    val tourist: TouristModel,
    val meal: MealModel,
    val room: RoomModel,
    val rooms: List<HttpTourModel.HttpRoomsModel>?,
    var hotel: HotelShortModel,
    val offerPriceItem: OfferPriceModel,
    var discountPercent: Int,
    val currentFlight: Pair<FlightInfoModel, FlightInfoModel>? = null,
    var flights: FlightsModel?,
    val airlines: List<AirlinesModel>?,
    val includes: List<TourIncludeModel>?,
    val bookingDocuments: TourBookingDocumentsModel?,
    val baseFullRoom: FullRoomModel? = null,
    val fullRoomList: List<FullRoomModel> = emptyList(),
    val tourInsurances: List<TourServicesModel>? = null,
    val tourOwnManagers: List<TourServicesModel>? = null,
    val additionalTransfers: List<TourServicesModel>? = null,
    var hunterTrackId: Int? = null,
    var isActual: Boolean?,
    var actualInformation: String?,
    val isArriveToAnotherCity: Boolean,
    val isAllowBookingByOperator: Boolean = true,
    val isFewPlacesLeft: Boolean = false,
    val isGoodChoice: Boolean = false,
    val recommendationWithTagsResponse: RecommendationWithTagsResponse? = null,
    val payments: List<PaymentMethodsModelV2>? = null,
    val needWaitFlightsRequest: Boolean? = false,
    val needWaitServicesRequest: Boolean? = false,
    val monthlyPaymentRate: Float? = null,
    var priceIncreaseReason: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TourDetailsModel> = Creator()
    }

    class Creator : Parcelable.Creator<TourDetailsModel> {
        override fun createFromParcel(parcel: Parcel): TourDetailsModel {
            // Kotlin evaluates named arguments in the order they are written at the call site, so
            // the order of this list is the read order of the stream. Reordering these arguments
            // still compiles but misreads every later field. Non-null string slots use !!, so a
            // null there throws NullPointerException instead of building a partial object.
            return TourDetailsModel(
                tourId = parcel.readString()!!,
                offerId = parcel.readString(),
                type = parcel.readString()!!,
                country = parcelableCreator<CountryModel>().createFromParcel(parcel),
                region = RegionModel.CREATOR.createFromParcel(parcel),
                nights = parcel.readInt(),
                totalNights = parcel.readInt(),
                nightsOnWay = parcel.readInt(),
                days = parcel.readInt(),
                totalDays = parcel.readInt(),
                checkInDate = parcel.readString()!!,
                checkOutDate = parcel.readString()!!,
                departDate = parcel.readString()!!,
                returnDate = parcel.readString()!!,
                hash = parcel.readString()!!,
                departCityCity = if (parcel.readInt() == 0) {
                    // A flag of 0 means the writer found departCityCity null; any nonzero flag is
                    // treated as present, although the writer only emits 1.
                    null
                } else {
                    DepartCityModel.CREATOR.createFromParcel(parcel)
                },
                operator = OperatorDataResponse.CREATOR.createFromParcel(parcel),
                isBestPrice = parcel.readInt() != 0,
                isCombined = parcel.readInt() != 0,
                combinedName = parcel.readString(),
                surcharges = if (parcel.readInt() == 0) {
                    null
                } else {
                    // A present list carries its size right after the flag. For example, two
                    // surcharges are read as flag 1, size 2, then two SurchargesModel records,
                    // while a null list takes a single 0. Flag 1 followed by size 0 gives an empty
                    // list, which stays distinct from null.
                    val surchargesSize = parcel.readInt()
                    (0 until surchargesSize).map {
                        SurchargesModel.CREATOR.createFromParcel(parcel)
                    }
                },
                tourist = TouristModel.CREATOR.createFromParcel(parcel),
                meal = parcelableCreator<MealModel>().createFromParcel(parcel),
                room = RoomModel.CREATOR.createFromParcel(parcel),
                rooms = if (parcel.readInt() == 0) {
                    null
                } else {
                    val httpTourModelSize = parcel.readInt()
                    (0 until httpTourModelSize).map {
                        HttpTourModel.HttpRoomsModel.CREATOR.createFromParcel(parcel)
                    }
                },
                hotel = HotelShortModel.CREATOR.createFromParcel(parcel),
                offerPriceItem = OfferPriceModel.CREATOR.createFromParcel(parcel),
                discountPercent = parcel.readInt(),
                currentFlight = parcel.readSerializable() as Pair<FlightInfoModel, FlightInfoModel>?,
                flights = if (parcel.readInt() == 0) {
                    null
                } else {
                    FlightsModel.CREATOR.createFromParcel(parcel)
                },
                airlines = if (parcel.readInt() == 0) {
                    null
                } else {
                    val airlineSize = parcel.readInt()
                    (0 until airlineSize).map {
                        AirlinesModel.CREATOR.createFromParcel(parcel)
                    }
                },
                includes = if (parcel.readInt() == 0) {
                    null
                } else {
                    val includeSize = parcel.readInt()
                    (0 until includeSize).map {
                        // parcelableCreator from kotlinx.parcelize looks up the creator for the
                        // named Parcelable type. Items are still read inline with no class tag, so
                        // this element type must match what the writer's elements actually are.
                        parcelableCreator<TourIncludeModel>().createFromParcel(parcel)
                    }
                },
                bookingDocuments = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<TourBookingDocumentsModel>().createFromParcel(parcel)
                },
                baseFullRoom = if (parcel.readInt() == 0) {
                    null
                } else {
                    FullRoomModel.CREATOR.createFromParcel(parcel)
                },
                fullRoomList = run {
                    // fullRoomList is non-null and has no presence flag, so its first int is the
                    // size itself; an empty list is written and read as a single 0.
                    val size = parcel.readInt()
                    (0 until size).map {
                        FullRoomModel.CREATOR.createFromParcel(parcel)
                    }
                },
                tourInsurances = if (parcel.readInt() == 0) {
                    null
                } else {
                    val tourInsuranceSize = parcel.readInt()
                    (0 until tourInsuranceSize).map {
                        TourServicesModel.CREATOR.createFromParcel(parcel)
                    }
                },
                tourOwnManagers = if (parcel.readInt() == 0) {
                    null
                } else {
                    val tourOwnManagersSize = parcel.readInt()
                    (0 until tourOwnManagersSize).map {
                        TourServicesModel.CREATOR.createFromParcel(parcel)
                    }
                },
                additionalTransfers = if (parcel.readInt() == 0) {
                    null
                } else {
                    val additionalTransfersSize = parcel.readInt()
                    (0 until additionalTransfersSize).map {
                        TourServicesModel.CREATOR.createFromParcel(parcel)
                    }
                },
                hunterTrackId = if (parcel.readInt() == 0) {
                    // A present hunterTrackId takes two ints, the flag and then the value, so a
                    // stored id of 0 reads back as 0 and not as null.
                    null
                } else {
                    parcel.readInt()
                },
                isActual = if (parcel.readInt() == 0) {
                    // Nullable Booleans take a flag and then 1 or 0, which gives three states:
                    // null is a single 0, false is 1 then 0, and true is 1 then 1.
                    null
                } else {
                    parcel.readInt() != 0
                },
                actualInformation = parcel.readString(),
                isArriveToAnotherCity = parcel.readInt() != 0,
                isAllowBookingByOperator = parcel.readInt() != 0,
                isFewPlacesLeft = parcel.readInt() != 0,
                isGoodChoice = parcel.readInt() != 0,
                recommendationWithTagsResponse = if (parcel.readInt() == 0) {
                    null
                } else {
                    RecommendationWithTagsResponse.CREATOR.createFromParcel(parcel)
                },
                payments = if (parcel.readInt() == 0) {
                    null
                } else {
                    val listSize = parcel.readInt()
                    (0 until listSize).map {
                        PaymentMethodsModelV2.CREATOR.createFromParcel(parcel)
                    }
                },
                needWaitFlightsRequest = if (parcel.readInt() == 0) {
                    // needWaitFlightsRequest defaults to false in the constructor, but the parcel
                    // always supplies a value here, so a null written by the sender comes back as
                    // null rather than as the default.
                    null
                } else {
                    parcel.readInt() != 0
                },
                needWaitServicesRequest = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                monthlyPaymentRate = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The float is read only after a nonzero flag; a null rate consumed nothing
                    // beyond the 0 flag.
                    parcel.readFloat()
                },
                priceIncreaseReason = parcel.readString()
            )
        }

        /**
         * The framework calls this to allocate typed arrays when unparcelling arrays of this
         * model; entries start as null and are filled through createFromParcel.
         */
        override fun newArray(size: Int): Array<TourDetailsModel?> {
            return arrayOfNulls(size)
        }
    }

    // Tours are considered equal when their nights and check-in/check-out dates match.
    override fun equals(other: Any?): Boolean {
        // tourId, offerId, hash, price and every other property are ignored here, so two different
        // offers with the same night count and dates are equal.
        return other is TourDetailsModel &&
                this.nights == other.nights &&
                this.checkInDate == other.checkInDate &&
                this.checkOutDate == other.checkOutDate
    }

    override fun hashCode(): Int {
        // This is built from the same three fields as equals, so equal objects always share a
        // hash. With nights = 7, the result starts at 7 and becomes 31 * 7 +
        // checkInDate.hashCode(), that is 217 plus that hash; the check-out hash is folded in the
        // same way, and Int overflow simply wraps.
        var result = nights
        result = 31 * result + checkInDate.hashCode()
        result = 31 * result + checkOutDate.hashCode()
        return result
    }

    fun getNightText(context: Context): String {
        return if (nightsOnWay > 0) {
            // nights selects the plural form and is the first format argument, and nightsOnWay is
            // the second. For nights = 7 and nightsOnWay = 1, the text comes from
            // night_count_string_with_way with arguments 7 and 1. When nightsOnWay is 0 or
            // negative, night_count_string receives only 7.
            context.resources.getQuantityString(
                R.plurals.night_count_string_with_way, nights, nights, nightsOnWay
            )
        } else {
            context.resources.getQuantityString(R.plurals.night_count_string, nights, nights)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 declares that the parcel holds no file descriptors needing special handling.
        return 0
    }

    // This must mirror createFromParcel field for field. flags is passed unchanged to every nested
    // writeToParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tourId)
        parcel.writeString(offerId)
        parcel.writeString(type)
        // Nested models write their fields inline with no type tag, which is why the reader must
        // call the matching concrete creator at the same position.
        country.writeToParcel(parcel, flags)
        region.writeToParcel(parcel, flags)
        parcel.writeInt(nights)
        parcel.writeInt(totalNights)
        parcel.writeInt(nightsOnWay)
        parcel.writeInt(days)
        parcel.writeInt(totalDays)
        parcel.writeString(checkInDate)
        parcel.writeString(checkOutDate)
        parcel.writeString(departDate)
        parcel.writeString(returnDate)
        parcel.writeString(hash)
        // The elvis branch runs only when departCityCity is null, because the let block ends in a
        // Unit-returning call and never yields null. Exactly one flag int is written either way.
        departCityCity?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        operator.writeToParcel(parcel, flags)
        parcel.writeInt(if (isBestPrice) 1 else 0)
        parcel.writeInt(if (isCombined) 1 else 0)
        // writeString accepts null and readString returns it, so nullable strings need no separate
        // presence flag.
        parcel.writeString(combinedName)
        surcharges?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        tourist.writeToParcel(parcel, flags)
        meal.writeToParcel(parcel, flags)
        room.writeToParcel(parcel, flags)

        rooms?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)

        hotel.writeToParcel(parcel, flags)
        offerPriceItem.writeToParcel(parcel, flags)
        parcel.writeInt(discountPercent)
        // currentFlight goes through Java serialization rather than Parcelable. Both
        // FlightInfoModel values must be Serializable for this write to succeed, and the reader
        // casts the deserialized object back to the Pair type.
        parcel.writeSerializable(currentFlight)
        flights?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        airlines?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        includes?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        bookingDocuments?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        baseFullRoom?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The size is written without a presence flag, which matches the reader's run block for
        // fullRoomList.
        fullRoomList.size.let { size ->
            parcel.writeInt(size)
            fullRoomList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        tourInsurances?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        tourOwnManagers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        additionalTransfers?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        // A present id is written as flag 1 followed by the value; a null id writes only 0.
        hunterTrackId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        isActual?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(actualInformation)
        parcel.writeInt(if (isArriveToAnotherCity) 1 else 0)
        parcel.writeInt(if (isAllowBookingByOperator) 1 else 0)
        parcel.writeInt(if (isFewPlacesLeft) 1 else 0)
        parcel.writeInt(if (isGoodChoice) 1 else 0)
        recommendationWithTagsResponse?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        payments?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        needWaitFlightsRequest?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        needWaitServicesRequest?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // writeFloat follows the flag only when a rate exists; the reader relies on this to decide
        // whether to call readFloat.
        monthlyPaymentRate?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        // This is the last field in the stream, so any field appended after it must also be read
        // after priceIncreaseReason in createFromParcel.
        parcel.writeString(priceIncreaseReason)
    }
}
