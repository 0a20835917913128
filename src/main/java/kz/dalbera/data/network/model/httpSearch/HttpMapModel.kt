/*
 * Carries a hotel map point with coordinates, stay details and price, and lets Android parcels
 * pass it between components. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so the two must change together.
 * The nested price is written and read through HttpPriceResponse's own parcel methods.
 */
package kz.dalbera.data.network.model.httpSearch

import android.os.Parcel
import android.os.Parcelable

data class HttpMapModel(
    val id: String,
    val hotelId: Int,
    val date: String,
    val nights: Int,
    val adults: Int,
    val children: Int?,
    val hotel: String,
    val region: String,
    val lat: Double,
    val long: Double,
    val photo: String?,
    val stars: Int,
    val rating: Double?,
    val price: HttpPriceResponse
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(hotelId)
        parcel.writeString(date)
        parcel.writeInt(nights)
        parcel.writeInt(adults)
        // Nullable values are preceded by a presence flag
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children)
        }
        parcel.writeString(hotel)
        parcel.writeString(region)
        parcel.writeDouble(lat)
        parcel.writeDouble(long)
        // Photo needs no presence flag because writeString accepts null and readString returns it
        // as null.
        parcel.writeString(photo)
        parcel.writeInt(stars)
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rating)
        }
        // Price is written last, so the creator reads it after the rating flag and its value.
        price.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HttpMapModel> {
        override fun createFromParcel(parcel: Parcel): HttpMapModel {
            // Reads mirror the write order: a children flag of 0 yields null, and a flag of 1
            // consumes a second int as the count.
            return HttpMapModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                HttpPriceResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<HttpMapModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android parcel framework requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HttpMapModel> = Creator()
    }
}
