/*
 * Carries the display data for one story overlay (hotel, trip dates, airlines, prices, animation)
 * and writes it into an Android Parcel by hand. The writer and the Parcel constructor go through
 * the fields in the same fixed order, so each read takes exactly what the matching write produced.
 * Strings are written directly, and nested airline and animation records are written inline by
 * their own writeToParcel.
 */
package kz.dalbera.data.remote.mobile.stories.list_by_type.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class StoryOverlayDataModel(
    val title: String?,
    val description: String?,
    val hotelId: Int?,
    val hotelName: String?,
    val hotelStars: Int?,
    val bookingRating: String?,
    val bookingReviewsCount: Int?,
    val regionName: String?,
    val countryName: String?,
    val departDate: String?,
    val returnDate: String?,
    val nights: Int?,
    val meal: String?,
    val airlines: List<AirlinesModel>?,
    val discountPercent: Int?,
    val price: Double?,
    val oldPrice: Double?,
    val adults: Int?,
    val animation: AnimationIdModel?,
    val countryCode: String?,
    val lastUpdatedTime: Long = 0
) : Parcelable {
    // Nullable non-string values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The airlines list is stored as a flag, then a count, then each element with no flag
            // of its own; for two airlines the parcel holds 1, 2, then two airline records back to
            // back.
            val size = parcel.readInt()
            val list = ArrayList<AirlinesModel>(size)
            for (i in 0 until size) {
                // parcelableCreator fetches AirlinesModel's Parcelable creator, which must read
                // back exactly the bytes that airline.writeToParcel writes, or every field after
                // the list is misaligned.
                list.add(parcelableCreator<AirlinesModel>().createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcelableCreator<AnimationIdModel>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readLong()
    )

    /**
     * The field order here must match the Parcel constructor step for step; adding, dropping or
     * reordering a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // A null hotelId writes a single 0, while hotelId = 42 writes two ints, 1 then 42.
        if (hotelId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotelId)
        }
        parcel.writeString(hotelName)
        if (hotelStars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hotelStars)
        }
        parcel.writeString(bookingRating)
        if (bookingReviewsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bookingReviewsCount)
        }
        parcel.writeString(regionName)
        parcel.writeString(countryName)
        parcel.writeString(departDate)
        parcel.writeString(returnDate)
        if (nights == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nights)
        }
        parcel.writeString(meal)
        if (airlines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many records to decode;
            // an empty list writes 1 then 0.
            parcel.writeInt(airlines.size)
            for (airline in airlines) {
                airline.writeToParcel(parcel, flags)
            }
        }
        if (discountPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountPercent)
        }
        // Prices are written as doubles behind the same flag, so a null price takes one int and a
        // set price takes an int plus a double.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (oldPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(oldPrice)
        }
        if (adults == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adults)
        }
        if (animation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            animation.writeToParcel(parcel, flags)
        }
        parcel.writeString(countryCode)
        // lastUpdatedTime is a non-null Long that defaults to 0, so it has no flag and is always
        // the last value written.
        parcel.writeLong(lastUpdatedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup can find it; StoryOverlayModel
     * also calls it directly to read its nested overlayData.
     */
    companion object CREATOR : Parcelable.Creator<StoryOverlayDataModel> {
        override fun createFromParcel(parcel: Parcel): StoryOverlayDataModel {
            return StoryOverlayDataModel(parcel)
        }

        override fun newArray(size: Int): Array<StoryOverlayDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
