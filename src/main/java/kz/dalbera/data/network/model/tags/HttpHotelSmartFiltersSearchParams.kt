/*
 * Holds smart-filter search settings (a select mode, tag ids and a best-hotel flag) and parcels
 * them as ints in a fixed order that createFromParcel reads back the same way.
 */
package kz.dalbera.data.network.model.tags

import android.os.Parcel
import android.os.Parcelable

data class HttpHotelSmartFiltersSearchParams(
    val selectMode: Int = 0,
    val tagsIds: List<Int> = emptyList(),
    var bestHotelOnly: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpHotelSmartFiltersSearchParams> {
            override fun createFromParcel(parcel: Parcel) = HttpHotelSmartFiltersSearchParams(
                selectMode = parcel.readInt(),
                tagsIds = mutableListOf<Int>().apply {
                    // The list is length-prefixed: for tagsIds [3, 8] the parcel holds 2, 3, 8,
                    // and a size of 0 gives an empty list.
                    val size = parcel.readInt()

                    repeat(size) {
                        add(parcel.readInt())
                    }
                }
            ).apply {
                // This is read last because writeToParcel writes the flag after the list, and any
                // nonzero int counts as true.
                bestHotelOnly = parcel.readInt() != 0
            }

            override fun newArray(size: Int) = arrayOfNulls<HttpHotelSmartFiltersSearchParams>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectMode)
        dest.writeInt(tagsIds.size).also {
            tagsIds.onEach { dest.writeInt(it) }
        }
        dest.writeInt(if (bestHotelOnly) 1 else 0)
    }
}
