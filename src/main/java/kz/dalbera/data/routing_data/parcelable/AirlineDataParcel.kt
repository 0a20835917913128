/*
 * Carries an airline name and code as nullable strings through an Android Parcel. The Parcel
 * constructor reads the two strings back in the order writeToParcel writes them, and CREATOR
 * rebuilds instances from that stream.
 */
package kz.dalbera.data.routing_data.parcelable

import android.os.Parcel
import android.os.Parcelable

data class AirlineDataParcel(
    val name: String? = null,
    val code: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Write order must match the Parcel constructor, name first and then code. Otherwise the two
     * values come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AirlineDataParcel> {
        override fun createFromParcel(parcel: Parcel): AirlineDataParcel {
            return AirlineDataParcel(parcel)
        }

        override fun newArray(size: Int): Array<AirlineDataParcel?> {
            return arrayOfNulls(size)
        }
    }
}
