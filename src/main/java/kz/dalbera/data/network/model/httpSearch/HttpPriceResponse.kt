/*
 * Holds a price amount with its currency and moves both through a Parcel, writing value then
 * currency.
 */
package kz.dalbera.data.network.model.httpSearch

import android.os.Parcel
import android.os.Parcelable

data class HttpPriceResponse(
    var value: Double,
    val currency: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpPriceResponse> {
            override fun createFromParcel(source: Parcel): HttpPriceResponse = HttpPriceResponse(source)
            override fun newArray(size: Int): Array<HttpPriceResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads in the same order that writeToParcel writes. The !! throws if a null string sits in
     * the currency slot.
     */
    constructor(source: Parcel) : this(
        source.readDouble(),
        source.readString()!!,
    )

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeDouble(value)
        dest.writeString(currency)
    }
}
