/*
 * Holds one hotel's data for the presentation layer. An instance is built from a
 * HotelDetailsInfoModel or from a Parcel. It is turned into a HotelDataEntity for the database
 * through convert(), and into a SearchHotelInfo through toSearchHotelInfo(). Parcelling is written
 * by hand, so writeToParcel and the private Parcel constructor must handle the same fields in the
 * same order. Each nullable number is written after a 0/1 presence flag. CREATOR hands parcels to
 * that private constructor.
 */
package kz.dalbera.presentation.model.hotel

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity

data class HotelModel(
    val hotelId: String,
    val latitude: Double?,
    val longitude: Double?,
    val category: Int?,
    var name: String?,
    val photo: String?,
    val photosCount: Int?,
    val videoCount: Int? = null,
    val rating: Double?,
    val regionId: Int?,
    val alias: String?,
    val weightedRating: Double?,
    val isRecommended: Boolean? = false,
    val recommendations: List<HotelRecommendationModel>? = emptyList(),
    val reviewsCount: Int?,
    val salesCount: Int?,
    val hotelClass: String?,
    val starsNumber: Int?,
    val bookingReviewsCount: Int?,
    val sumReviewCount: Int?,
    val tempRegionId: Int? = null,
    var daysRange: Pair<Int, Int>? = null,
    var dateRange: Pair<String, String>? = null,
    val beachType: String? = null,
    val seaLine: Int? = null,
    val services: List<String> = emptyList(),
    val childServices: List<String> = emptyList(),
): Parcelable, Convertable<HotelDataEntity> {

    /**
     * This is computed once, at construction, from services. It is true when any entry contains
     * "pool" as a case-sensitive substring, so "indoor pool" counts but "Pool" does not. It is
     * declared in the class body, so it is left out of equals, hashCode, copy and the parcel.
     * After unparcelling it is derived again from the restored services.
     */
    val hasPool = services.any { it.contains("pool") }

    /**
     * starsNumber is parsed from hotelClass with toIntOrNull, so "4" gives 4 and a non-numeric
     * class gives null. sumReviewCount treats missing parts as 0. For example, 10 booking reviews
     * plus a reviews list of 3 gives 13. With this constructor it is never null. tempRegionId and
     * both ranges always start as null here.
     */
    constructor(model: HotelDetailsInfoModel?) : this(
        hotelId = model?.id.toString(),
        latitude = model?.coordinates?.lat,
        longitude = model?.coordinates?.long,
        category = model?.category,
        name = model?.name,
        photo = model?.photo,
        photosCount = model?.photosCount,
        videoCount = model?.videoCount,
        rating = model?.rating,
        regionId = model?.region?.id,
        alias = model?.alias,
        weightedRating = model?.weightedRating,
        isRecommended = model?.isRecommended,
        recommendations = model?.recommendations,
        reviewsCount = model?.reviewsCount,
        salesCount = model?.salesCount,
        hotelClass = model?.hotelClass,
        starsNumber = model?.hotelClass?.toIntOrNull(),
        bookingReviewsCount = model?.bookingReviewsCount,
        sumReviewCount = (model?.bookingReviewsCount?: 0) + (model?.reviews?.size ?: 0),
        tempRegionId = null,
        dateRange = null,
        daysRange = null,
        beachType = model?.beachType,
        seaLine = model?.seaLine,
        services = model?.services ?: emptyList(),
        childServices = model?.childServices ?: emptyList(),
    )

    /**
     * A null name becomes an empty string, so the result always has a non-null hotelName.
     */
    fun toSearchHotelInfo(): SearchHotelInfo {
        return SearchHotelInfo(
            hotelId = hotelId,
            hotelName = this.name ?: ""
        )
    }

    /**
     * Each read here mirrors a write in writeToParcel, in the same order. For flagged fields, a
     * leading int of 0 means null and skips the value read. hotelId, services and childServices
     * use !! because writeToParcel always writes them from non-null properties. A parcel written
     * in any other layout would shift every later read.
     */
    private constructor(parcel: Parcel) : this(
        hotelId = parcel.readString()!!,
        latitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
        longitude = if (parcel.readInt() == 0) null else parcel.readDouble(),
        category = if (parcel.readInt() == 0) null else parcel.readInt(),
        name = parcel.readString(),
        photo = parcel.readString(),
        photosCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        videoCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        rating = if (parcel.readInt() == 0) null else parcel.readDouble(),
        regionId = if (parcel.readInt() == 0) null else parcel.readInt(),
        alias = parcel.readString(),
        weightedRating = if (parcel.readInt() == 0) null else parcel.readDouble(),
        isRecommended = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        recommendations = if (parcel.readInt() == 0) null else ArrayList<HotelRecommendationModel>().apply {
            // The element count is read first, then that many items are rebuilt with
            // HotelRecommendationModel.CREATOR, matching the size and items written by
            // writeToParcel.
            repeat(parcel.readInt()) {
                add(HotelRecommendationModel.CREATOR.createFromParcel(parcel))
            }
        },
        reviewsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        salesCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        hotelClass = parcel.readString(),
        starsNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
        bookingReviewsCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        sumReviewCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        tempRegionId = if (parcel.readInt() == 0) null else parcel.readInt(),
        daysRange = parcel.readSerializable() as Pair<Int, Int>?,
        dateRange = parcel.readSerializable() as Pair<String, String>?,
        beachType = parcel.readString(),
        seaLine = if (parcel.readInt() == 0) null else parcel.readInt(),
        services = parcel.createStringArrayList()!!,
        childServices = parcel.createStringArrayList()!!,
    )

    /**
     * The write order must match the Parcel constructor field by field. A new property has to be
     * added at the same position in both places, or every field after it is read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotelId)
        if (latitude == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(latitude) }
        if (longitude == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(longitude) }
        if (category == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(category) }
        parcel.writeString(name)
        parcel.writeString(photo)
        if (photosCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(photosCount) }
        if (videoCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(videoCount) }
        if (rating == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(rating) }
        if (regionId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(regionId) }
        parcel.writeString(alias)
        if (weightedRating == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(weightedRating) }
        // The Boolean is stored as a presence flag followed by 1 for true or 0 for false.
        if (isRecommended == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isRecommended) 1 else 0) }
        if (recommendations == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(recommendations.size)
            // Each recommendation writes itself into the same parcel, right after the count.
            recommendations.forEach { it.writeToParcel(parcel, flags) }
        }
        if (reviewsCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(reviewsCount) }
        if (salesCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(salesCount) }
        parcel.writeString(hotelClass)
        if (starsNumber == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(starsNumber) }
        if (bookingReviewsCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(bookingReviewsCount) }
        if (sumReviewCount == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sumReviewCount) }
        if (tempRegionId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(tempRegionId) }
        // Kotlin's Pair is Serializable, so both ranges go through writeSerializable. A null range
        // is handled by writeSerializable itself, so no presence flag is needed. The constructor
        // casts them back without a check.
        parcel.writeSerializable(daysRange)
        parcel.writeSerializable(dateRange)
        parcel.writeString(beachType)
        if (seaLine == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(seaLine) }
        // Both lists are non-null properties, so createStringArrayList on the read side returns a
        // list, which the !! relies on.
        parcel.writeStringList(services)
        parcel.writeStringList(childServices)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel delegates to the private constructor. newArray returns an array of nulls of
     * the requested size, for the framework to fill.
     */
    class Creator : Parcelable.Creator<HotelModel> {

        override fun createFromParcel(parcel: Parcel): HotelModel {
            return HotelModel(parcel)
        }

        override fun newArray(size: Int): Array<HotelModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelModel> = Creator()
    }

    /**
     * isRecommended, sumReviewCount, daysRange and dateRange are not passed to the entity. Only
     * the listed fields reach HotelDataEntity.
     */
    override fun convert(): HotelDataEntity {
        return HotelDataEntity(
            hotelId = hotelId,
            regionId = regionId,
            name = name,
            photo = photo,
            rating = rating,
            weightedRating = weightedRating,
            starsNumber = starsNumber,
            reviewsCount = reviewsCount,
            salesCount = salesCount,
            alias = alias,
            latitude = latitude,
            longitude = longitude,
            photosCount = photosCount,
            videoCount = videoCount,
            tempRegionId = tempRegionId,
            bookingReviewsCount = bookingReviewsCount,
            category = category,
            recommendations = recommendations,
            hotelClass = hotelClass,
            beachType = beachType,
            seaLine = seaLine,
            services = services,
            childServices = childServices
        )
    }
}
