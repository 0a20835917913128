/*
 * A hotel suggestion from intelligent search that can be parcelled and converted to and from
 * presentation models. The nullable region and country are each parcelled behind a 1 or 0 presence
 * flag, and createFromParcel reads the flags back in the same order. toHotelModel maps the
 * suggestion to a HotelModel and fills fields the suggestion lacks with fixed zero, -1 or null
 * values. fromTourModel builds a suggestion from a TourModel.
 */
package kz.dalbera.data.network.model.search.suggest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kz.dalbera.presentation.model.hotel.HotelModel
import kz.dalbera.presentation.model.tour.TourModel

data class IntelligentSearchHotel(
    val id: Long,
    val name: String,
    @SerializedName("class")
    val hotelClass: String? = null,
    val photo: String,
    val region: IntelligentSearchRegion?,
    val country: IntelligentSearchCountry?,
) : Parcelable {

    /**
     * These flags are body properties, so they are left out of the parcel and of equals and
     * hashCode. They are false again after unparcelling.
     */
    var isHotelSelected = false
    var isHotelShowInSelection = false

    fun toHotelModel(): HotelModel? {
        // Ids of zero or less give no model. This covers the -1 that fromTourModel uses when
        // hotelId is not a number.
        if (id <= 0) {
            return null
        }
        // Numeric hotel class, or -1 when it is missing or not a number
        val stars = hotelClass?.toIntOrNull() ?: -1
        return HotelModel(
            id.toString(),
            0.0,
            0.0,
            -1,
            name,
            photo,
            0,
            null,
            0.0,
            region?.id?.toInt(),
            null,
            null,
            null,
            null,
            0,
            0,
            hotelClass,
            stars,
            0,
            0,
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(hotelClass)
        dest.writeString(photo)
        // The flag is written before the nested region so the reader knows whether a region
        // follows.
        region?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        country?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntelligentSearchHotel> = object : Parcelable.Creator<IntelligentSearchHotel> {
            override fun createFromParcel(parcel: Parcel) = IntelligentSearchHotel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else IntelligentSearchRegion.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else IntelligentSearchCountry.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<IntelligentSearchHotel?> = arrayOfNulls(size)
        }

        /**
         * Missing tour data falls back to -1 ids and empty strings, so a tour without a numeric
         * hotelId gives a suggestion that toHotelModel rejects. The country is built twice with
         * the same values: once inside the region and once at top level. The region name is taken
         * from the country's first region.
         */
        fun fromTourModel(tour: TourModel): IntelligentSearchHotel {
            return IntelligentSearchHotel(
                id = tour.hotelId.toLongOrNull() ?: -1L,
                name = tour.hotelModel?.name ?: "",
                hotelClass = tour.hotelModel?.hotelClass,
                photo = tour.hotelModel?.photo ?: "",
                region = IntelligentSearchRegion(
                    id = tour.hotelModel?.regionId?.toLong() ?: -1L,
                    name = tour.countryModel?.regionList?.firstOrNull()?.name ?: "",
                    country = IntelligentSearchCountry(
                        id = tour.countryModel?.id?.toLong() ?: -1L,
                        name = tour.countryModel?.name ?: "",
                        code = tour.countryModel?.countryCode ?: "",
                    )
                ),
                country = IntelligentSearchCountry(
                    id = tour.countryModel?.id?.toLong() ?: -1L,
                    name = tour.countryModel?.name ?: "",
                    code = tour.countryModel?.countryCode ?: ""
                )
            )
        }
    }
}
