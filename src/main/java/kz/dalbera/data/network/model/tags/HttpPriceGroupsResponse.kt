/*
 * Wraps a nullable list of price groups and parcels it as a presence flag, then a count, then each
 * group written by HttpPriceGroupsItemResponse in sequence.
 */
package kz.dalbera.data.network.model.tags

import android.os.Parcel
import android.os.Parcelable

data class HttpPriceGroupsResponse(
    val pricesGroups: List<HttpPriceGroupsItemResponse>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpPriceGroupsResponse> {
            override fun createFromParcel(parcel: Parcel) = HttpPriceGroupsResponse(
                if (parcel.readInt() != 0) {
                    parcel.run {
                        val size = readInt()
                        val pricesGroups = mutableListOf<HttpPriceGroupsItemResponse>()

                        // Items are read back in the order forEach wrote them, each through its
                        // own CREATOR from the same parcel.
                        repeat(size) {
                            pricesGroups.add(
                                HttpPriceGroupsItemResponse.CREATOR.createFromParcel(parcel)
                            )
                        }

                        pricesGroups
                    }
                } else {
                    null
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<HttpPriceGroupsResponse?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing 0 alone makes createFromParcel skip both the size and the items.
        if (pricesGroups == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pricesGroups.size)
            pricesGroups.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
