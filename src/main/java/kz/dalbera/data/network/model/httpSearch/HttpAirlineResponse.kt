/*
 * Carries an airline's code, name and icon flag and lets it travel between Android components
 * through a Parcel.
 */
package kz.dalbera.data.network.model.httpSearch

import android.os.Parcel
import android.os.Parcelable

data class HttpAirlineResponse(
    val code: String,
    val name: String,
    val hasIcon: Boolean
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes; the !! makes a null code or name in the parcel
     * throw instead of building a half-empty object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeInt(if (hasIcon) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HttpAirlineResponse> {
        override fun createFromParcel(parcel: Parcel): HttpAirlineResponse {
            return HttpAirlineResponse(parcel)
        }

        override fun newArray(size: Int): Array<HttpAirlineResponse?> {
            return arrayOfNulls(size)
        }
    }
}
