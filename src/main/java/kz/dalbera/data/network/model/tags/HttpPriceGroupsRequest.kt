/*
 * Carries the tag ids and best-hotel flag for a price-groups request, and parcels them as a
 * length-prefixed int list followed by a 0 or 1 flag.
 */
package kz.dalbera.data.network.model.tags

import android.os.Parcel
import android.os.Parcelable

data class HttpPriceGroupsRequest(
    val tagsIds: List<Int>,
    var bestHotelOnly: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpPriceGroupsRequest> {
            override fun createFromParcel(parcel: Parcel): HttpPriceGroupsRequest {
                val tagsIds = mutableListOf<Int>()

                // The size is read first and sets how many ints follow; for example, the sequence
                // 1, 7 yields [7].
                parcel.readInt().also {
                    repeat(it) {
                        tagsIds.add(parcel.readInt())
                    }
                }

                return HttpPriceGroupsRequest(tagsIds).apply {
                    // The flag is set after construction, overriding the false default, and any
                    // nonzero int gives true.
                    bestHotelOnly = parcel.readInt() != 0
                }
            }
            override fun newArray(size: Int) = arrayOfNulls<HttpPriceGroupsRequest?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tagsIds.size).also { tagsIds.onEach { dest.writeInt(it) } }
        dest.writeInt(if (bestHotelOnly) 1 else 0)
    }
}
