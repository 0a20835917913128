/*
 * Holds one hotel recommendation for the presentation layer and writes it into a Parcel by hand.
 * It can be built from a network response. The CREATOR reads the fields back in exactly the order
 * writeToParcel writes them.
 */
package kz.dalbera.presentation.model.hotel

import android.os.Parcel
import android.os.Parcelable

import kz.dalbera.data.network.model.search.hotel.HotelRecommendationsResponse

data class HotelRecommendationModel(
    val id: Int,
    val autoType: String?,
    val isAuto: Boolean?,
    val text: String?
) : Parcelable {

    constructor(response: HotelRecommendationsResponse) : this(
        response.id,
        response.autoType,
        response.isAuto,
        response.text,
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelRecommendationModel> =
            object : Parcelable.Creator<HotelRecommendationModel> {
                override fun createFromParcel(parcel: Parcel): HotelRecommendationModel {
                    return HotelRecommendationModel(
                        parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<HotelRecommendationModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(autoType)
        // The block runs before the outer writeInt, so a non-null value writes the 1 marker first
        // and then the flag.
        dest.writeInt(
            if (isAuto == null) 0 else {
                dest.writeInt(1)
                if (isAuto) 1 else 0
            }
        )
        dest.writeString(text)
    }

}
