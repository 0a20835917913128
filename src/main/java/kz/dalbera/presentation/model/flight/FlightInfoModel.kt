/*
 * Holds one flight segment's carrier, route, timing, price and baggage details, and lets it pass
 * between Android components as a Parcelable and show as an item of FlightAdapterV2. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so adding, removing or
 * reordering a field means changing both places together. Nullable numbers, booleans and baggage
 * objects are preceded by an int flag, 0 for null and 1 for present. The baggageType getter
 * derives a display category from the measure text of luggage and handLuggage.
 */
package kz.dalbera.presentation.model.flight

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.presentation.adapters.FlightAdapterV2

data class FlightInfoModel(
    val id: String?,
    val airline: String?,
    val airlineCode: String?,
    val aircraft: String?,
    val number: String,
    val departure: String?,
    val departureCity: String?,
    val departureAirport: String?,
    val arrival: String?,
    val arrivalCity: String?,
    val arrivalAirport: String?,
    val travelTime: Pair<Int, Int>?,
    val type: String?,
    val markup: Int?,
    val currency: String?,
    val baggage: FlightBaggageModel?,
    val handLuggage: FlightBaggageModel?,
    val luggage: FlightBaggageModel?,
    val hasAirlineLogo: Boolean? = false,
    var transfersNumber: Int = 0
) : Parcelable, FlightAdapterV2.FlightDataItem {

    /**
     * Reads in writeToParcel's order. If number was written as null, the !! assertion throws
     * NullPointerException here. Each if-readInt pair reads the presence flag first and reads the
     * value only when that flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Pair<Int, Int>?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else FlightBaggageModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FlightBaggageModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else FlightBaggageModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(airline)
        parcel.writeString(airlineCode)
        parcel.writeString(aircraft)
        parcel.writeString(number)
        parcel.writeString(departure)
        parcel.writeString(departureCity)
        parcel.writeString(departureAirport)
        parcel.writeString(arrival)
        parcel.writeString(arrivalCity)
        parcel.writeString(arrivalAirport)
        // Kotlin's Pair is Serializable, so travelTime is written with Java serialization rather
        // than as two ints.
        parcel.writeSerializable(travelTime)
        parcel.writeString(type)
        if (markup == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(markup)
        }
        parcel.writeString(currency)
        if (baggage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            baggage.writeToParcel(parcel, flags)
        }
        if (handLuggage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            handLuggage.writeToParcel(parcel, flags)
        }
        if (luggage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            luggage.writeToParcel(parcel, flags)
        }
        // A Boolean takes two ints: the presence flag, then 1 for true or 0 for false. For
        // example, false is written as 1, 0, and null as a single 0.
        if (hasAirlineLogo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasAirlineLogo) 1 else 0)
        }
        // transfersNumber is a var, so the receiver gets whatever value it holds at the moment the
        // object is parcelled.
        parcel.writeInt(transfersNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel consumers build instances through this creator, and newArray returns an all-null
     * array for them to fill.
     */
    companion object CREATOR : Parcelable.Creator<FlightInfoModel> {
        override fun createFromParcel(parcel: Parcel): FlightInfoModel {
            return FlightInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<FlightInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Rules are tested top to bottom and the first match wins. The 'кг' checks ignore case, and a
     * null baggage object or measure fails every contains check. For example, luggage '20 кг' with
     * hand luggage '5 кг' gives DEFAULT, and luggage '20 кг' with null hand luggage gives
     * ONLY_BAGGAGE.
     */
    val baggageType: BaggageType
        get() {
            //1. Checked baggage present
            //kg // kg -- > DEFAULT
            if (luggage?.measure?.contains("кг", true) == true && handLuggage?.measure?.contains("кг", true) == true) {
                return BaggageType.DEFAULT
            }
            //kg // null -- > ONLY_BAGGAGE
            if (luggage?.measure?.contains("кг", true) == true && handLuggage?.measure.isNullOrBlank()) {
                return BaggageType.ONLY_BAGGAGE
            }
            //kg // 0 -- > ONLY_BAGGAGE
            if (handLuggage?.measure?.contains("0", true) == true && (luggage?.measure?.contains("кг", true) == true || luggage?.measure?.contains("0", true) == false)) {
                return BaggageType.ONLY_BAGGAGE
            }

            //2. Only hand luggage
            //null // kg -- > ONLY_HAND
            if (handLuggage?.measure?.contains("кг", true) == true && luggage?.measure.isNullOrBlank()) {
                return BaggageType.ONLY_HAND
            }
            //0 // kg -- > ONLY_HAND
            if (luggage?.measure?.contains("0", true) == true && (handLuggage?.measure?.contains("кг", true) == true || handLuggage?.measure?.contains("0", true) == false)) {
                return BaggageType.ONLY_HAND
            }

            //3. Anything else
            //0 // 0 -- > NONE
            //-- -- > NONE

            return BaggageType.NONE
        }

    enum class BaggageType {
        DEFAULT,
        ONLY_HAND,
        ONLY_BAGGAGE,
        NONE
    }

}
