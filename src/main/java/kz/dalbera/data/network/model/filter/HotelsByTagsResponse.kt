/*
 * Pairs an optional hotel with its tags and their weight, flattening them into a Parcel and
 * rebuilding them through the companion CREATOR.
 */
package kz.dalbera.data.network.model.filter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kz.dalbera.data.network.model.tags.HotelTag

data class HotelsByTagsResponse(
    @SerializedName("hotel") val hotelTagResponse: HotelSmartFilterResponse?,
    val tags: List<HotelTag>,
    val tagsWeight: Double
): Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: with a hotel and two tags the parcel holds
     * 1, id, name, rating, 2, both tags' fields, then the weight; a leading 0 skips the hotel
     * fields.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HotelSmartFilterResponse.CREATOR.createFromParcel(parcel),
        mutableListOf<HotelTag>().apply {
            repeat(parcel.readInt()) {
                add(HotelTag.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hotelTagResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hotelTagResponse.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(tagsWeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<HotelsByTagsResponse> {
        override fun createFromParcel(parcel: Parcel): HotelsByTagsResponse {
            return HotelsByTagsResponse(parcel)
        }

        override fun newArray(size: Int): Array<HotelsByTagsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
