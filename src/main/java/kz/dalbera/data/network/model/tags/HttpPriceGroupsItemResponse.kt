/*
 * Holds one price group of two view-price ints and two nested HttpFilterPriceResponse values, and
 * parcels them in declaration order.
 */
package kz.dalbera.data.network.model.tags

import android.os.Parcel
import android.os.Parcelable

data class HttpPriceGroupsItemResponse(
    val minViewPrice: Int,
    val maxViewPrice: Int,
    val minFilterPrice: HttpFilterPriceResponse,
    val maxFilterPrice: HttpFilterPriceResponse
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpPriceGroupsItemResponse> {
            // The nested objects are read through their own CREATOR right after the two ints, so
            // this order must match writeToParcel.
            override fun createFromParcel(parcel: Parcel) = HttpPriceGroupsItemResponse(
                parcel.readInt(),
                parcel.readInt(),
                HttpFilterPriceResponse.CREATOR.createFromParcel(parcel),
                HttpFilterPriceResponse.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<HttpPriceGroupsItemResponse>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minViewPrice)
        dest.writeInt(maxViewPrice)
        // Each nested value writes into the same parcel, min before max, with the caller's flags
        // passed through.
        minFilterPrice.writeToParcel(dest, flags)
        maxFilterPrice.writeToParcel(dest, flags)
    }
}
