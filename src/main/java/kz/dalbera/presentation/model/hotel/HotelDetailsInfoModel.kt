/*
 * Carries the details of one hotel for the presentation layer and flattens it into an Android
 * Parcel so it can pass between components. writeToParcel writes every field in declaration order,
 * and the Parcel constructor reads them back in exactly that order, so the two must change
 * together. Each nullable number and list is preceded by an int flag: 1 when a value follows and 0
 * when it is absent. Lists then add their size before the elements. Region, country, coordinates
 * and list elements use their own Parcelable writers and creators.
 */
package kz.dalbera.presentation.model.hotel

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.data.network.model.all_data.CoordinatesDataModel
import kz.dalbera.data.network.model.all_data.ParamsDataModel
import kz.dalbera.presentation.model.destination.country.CountryModel
import kz.dalbera.presentation.model.photo.PhotoDataModel
import kz.dalbera.presentation.model.regions.RegionModel
import kz.dalbera.presentation.model.reviews.ReviewEntity
import kotlinx.parcelize.parcelableCreator

/**
 * name is the only var, so it can change after construction; the defaults let callers omit
 * coordinates, recommendations and the trailing beach and service fields.
 */
data class HotelDetailsInfoModel(
    val id: Int,
    val hotelClass: String,
    var name: String,
    val description: String?,
    val address: String?,
    val region: RegionModel,
    val country: CountryModel,
    val photo: String,
    val rating: Double,
    val coordinates: CoordinatesDataModel? = null,
    val category: Int,
    val alias: String?,
    val popularity: Double,
    val weightedRating: Double?,
    val salesCount: Int,
    val reviewsCount: Int,
    val bookingReviewsCount: Int?,
    val photos: List<PhotoDataModel>?,
    val isRecommended: Boolean = false,
    val photosCount: Int,
    val videoCount: Int,
    val reviews: List<ReviewEntity>?,
    val params: List<ParamsDataModel>?,
    val recommendations: List<HotelRecommendationModel>? = emptyList(),
    val sumReviews: Int? = null,
    val beachType: String? = null,
    val seaLine: Int? = null,
    val services: List<String> = listOf(),
    val childServices: List<String> = listOf()
) : Parcelable {

    /**
     * Each `readInt() == 0` consumes the presence flag before deciding whether to read a value.
     * hotelClass, name and photo are non-null properties and are written that way, so the `!!`
     * holds for parcels produced by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        RegionModel.CREATOR.createFromParcel(parcel),
        parcelableCreator<CountryModel>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else CoordinatesDataModel.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else mutableListOf<PhotoDataModel>().apply {
            // The size int written before the elements drives repeat, so two photos are read as
            // flag 1, size 2, then two photo records.
            repeat(parcel.readInt()) { add(PhotoDataModel.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else mutableListOf<ReviewEntity>().apply {
            repeat(parcel.readInt()) { add(ReviewEntity.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else mutableListOf<ParamsDataModel>().apply {
            repeat(parcel.readInt()) { add(ParamsDataModel.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else mutableListOf<HotelRecommendationModel>().apply {
            repeat(parcel.readInt()) { add(HotelRecommendationModel.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
    )

    /**
     * An extra or missing write here shifts every later read in the constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(hotelClass)
            writeString(name)
            writeString(description)
            writeString(address)
            region.writeToParcel(dest, flags)
            country.writeToParcel(dest, flags)
            writeString(photo)
            writeDouble(rating)
            // A null coordinates writes only 0; otherwise it writes 1 and then the nested record,
            // matching the reader's flag check.
            coordinates?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            writeInt(category)
            writeString(alias)
            writeDouble(popularity)
            // A null weightedRating takes one int (0) and no double, so the reader skips
            // readDouble.
            weightedRating?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)
            writeInt(salesCount)
            writeInt(reviewsCount)
            bookingReviewsCount?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // Three photos write 1, 3 and three photo records, an empty list writes 1 then 0, and
            // null writes only 0.
            photos?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { photo -> photo.writeToParcel(dest, flags) }
            } ?: writeInt(0)
            // The boolean is stored as 1 or 0 and read back with `!= 0`.
            writeInt(if (isRecommended) 1 else 0)
            writeInt(photosCount)
            writeInt(videoCount)
            reviews?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { reviewEntity -> reviewEntity.writeToParcel(dest, flags) }
            } ?: writeInt(0)
            params?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { params -> params.writeToParcel(dest, flags) }
            } ?: writeInt(0)
            recommendations?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { hotel -> hotel.writeToParcel(dest, flags) }
            } ?: writeInt(0)
            sumReviews?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // writeString carries its own null marker, so beachType, like description, address and
            // alias, needs no flag.
            writeString(beachType)
            seaLine?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // Both service lists are non-null properties, so the reader's `!!` on
            // createStringArrayList matches what is written here.
            writeStringList(services)
            writeStringList(childServices)
        }
    }

    /**
     * Returns 0 because no special content, such as file descriptors, is written.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HotelDetailsInfoModel> {
            override fun createFromParcel(parcel: Parcel) = HotelDetailsInfoModel(parcel)

            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int) = arrayOfNulls<HotelDetailsInfoModel?>(size)
        }
    }
}
