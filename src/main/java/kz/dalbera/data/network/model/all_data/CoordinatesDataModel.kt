/*
 * Latitude and longitude pair that can be passed through an Android Parcel as two doubles.
 */
package kz.dalbera.data.network.model.all_data

import android.os.Parcel
import android.os.Parcelable

data class CoordinatesDataModel(
    val lat: Double,
    val long: Double
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    /**
     * The secondary constructor reads lat and then long, so this write order must stay the same,
     * or the coordinates come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(long)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable creator through a static field named CREATOR, so the companion
     * keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<CoordinatesDataModel> {
        override fun createFromParcel(parcel: Parcel): CoordinatesDataModel {
            return CoordinatesDataModel(parcel)
        }

        override fun newArray(size: Int): Array<CoordinatesDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
