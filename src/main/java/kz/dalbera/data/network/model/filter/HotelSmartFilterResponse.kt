/*
 * Carries a hotel's id, name and weighted rating between Android components by flattening them
 * into a Parcel and rebuilding them in the same field order through CREATOR.
 */
package kz.dalbera.data.network.model.filter

import android.os.Parcel
import android.os.Parcelable

data class HotelSmartFilterResponse(
    val id: Int,
    val name: String,
    val weightedRating: Double
) : Parcelable {

    /**
     * Declared outside the primary constructor, so equals, hashCode, copy and the parcel all skip
     * it; an unparceled copy starts at 0.0.
     */
    var minTourPrice: Double = 0.0

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeDouble(weightedRating)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelSmartFilterResponse> {


            override fun createFromParcel(parcel: Parcel): HotelSmartFilterResponse {
                return HotelSmartFilterResponse(parcel)
            }

            override fun newArray(size: Int): Array<HotelSmartFilterResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
