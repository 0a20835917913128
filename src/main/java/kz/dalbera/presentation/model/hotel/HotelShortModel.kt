/*
 * Carries a short hotel card for the presentation layer and writes it into a Parcel by hand.
 * Instances come from a network response, from hotel details, or from plain fields with a
 * region-and-country label. The day range, date range and combine flag are mutable. writeToParcel
 * and the CREATOR must keep the same field order. Each nullable list or number is preceded by an
 * int marker, 1 for present and 0 for null.
 */
package kz.dalbera.presentation.model.hotel

import android.os.Parcel
import android.os.Parcelable

import kz.dalbera.data.network.model.search.hotel.HotelShortResponse

data class HotelShortModel(
    val hotelClass: String,
    val id: Int,
    var name: String,
    val photo: String,
    val alias: String?,
    var regionAndCountry: String? = null,
    var daysRange: Pair<Int, Int>? = null,
    var dateRange: Pair<String, String>? = null,
    var isCombine: Boolean = false,
    val recommendations: List<HotelRecommendationModel>? = listOf(),
    val salesCount: Int? = null,
    val rating: Double? = null,
    val bookingReviewsCount: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelShortModel> =
            object : Parcelable.Creator<HotelShortModel> {
                // Reads must mirror writeToParcel step by step. The three !! reads rely on
                // hotelClass, name and photo having been written as non-null.
                override fun createFromParcel(parcel: Parcel): HotelShortModel {
                    return HotelShortModel(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as Pair<Int, Int>?,
                        parcel.readSerializable() as Pair<String, String>?,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else
                            List<HotelRecommendationModel>(parcel.readInt()) {
                                HotelRecommendationModel.CREATOR.createFromParcel(parcel)
                            },
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<HotelShortModel?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Leaves regionAndCountry, both ranges and isCombine at their defaults.
         */
        fun convertFromRemote(remote: HotelShortResponse): HotelShortModel {
            return HotelShortModel(
                hotelClass = remote.hotelClass,
                id = remote.id,
                alias = remote.alias,
                name = remote.name,
                photo = remote.photo,
                recommendations = remote.recommendations,
                salesCount = remote.salesCount,
                rating = remote.rating,
                bookingReviewsCount = remote.bookingReviewsCount,
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hotelClass)
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(photo)
        dest.writeString(alias)
        dest.writeString(regionAndCountry)
        dest.writeSerializable(daysRange)
        dest.writeSerializable(dateRange)
        dest.writeInt(if (isCombine) 1 else 0)
        recommendations?.let {
            dest.writeInt(1) // Indicate that the list is not null
            dest.writeInt(it.size) // Write the size of the list
            for (recommendation in it) {
                recommendation.writeToParcel(dest, flags) // Write each recommendation
            }
        } ?: dest.writeInt(0) // Indicate that the list is null
        // Example: a rating of 4.5 is written as int 1 then double 4.5, while a null rating is
        // written as int 0 only.
        salesCount?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        rating?.let { dest.writeInt(1); dest.writeDouble(it) } ?: dest.writeInt(0)
        bookingReviewsCount?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
    }

    /**
     * The label puts country before region, so country Kazakhstan and region Almaty give
     * "Kazakhstan, Almaty".
     */
    constructor(hotel: HotelDetailsInfoModel) : this(
        hotel.hotelClass,
        hotel.id,
        hotel.name,
        hotel.photo,
        hotel.alias,
        regionAndCountry = String.format("%s, %s", hotel.country.name, hotel.region.name),
        recommendations = hotel.recommendations,
        salesCount = hotel.salesCount,
        rating = hotel.rating,
        bookingReviewsCount = hotel.bookingReviewsCount
    )

    /**
     * Here region comes first, so region A and country B give "A, B". A null photo becomes an
     * empty string, and alias is set to null.
     */
    constructor(
        hotelClass: String, id: Int, name: String, photo: String?,
        region: String, country: String
    ) : this(
        hotelClass,
        id,
        name,
        photo ?: "",
        null,
        String.format("%s, %s", region, country),
    )

}
