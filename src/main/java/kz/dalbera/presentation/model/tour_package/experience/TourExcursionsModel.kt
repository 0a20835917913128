/*
 * Carries one excursion's display fields and makes them Parcelable so the object can be passed
 * through an Android Parcel. writeToParcel and the CREATOR companion must walk the fields in the
 * same order. Nullable numbers and the Boolean get an int presence flag before their value, while
 * Strings go in directly.
 */
package kz.dalbera.presentation.model.tour_package.experience

import android.os.Parcel
import android.os.Parcelable

data class TourExcursionsModel(
    val discountPercent: Int?,
    val id: String?,
    val rating: Float?,
    val reviewCount: Int?,
    val summary: String?,
    val thumbnail: String?,
    val title: String?,
    val url: String?,
    val childFriendly: Boolean?
) : Parcelable {

    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (discountPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountPercent)
        }
        // Strings need no presence flag because Parcel.writeString records null itself and
        // readString returns it.
        parcel.writeString(id)
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rating)
        }
        if (reviewCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reviewCount)
        }
        parcel.writeString(summary)
        parcel.writeString(thumbnail)
        parcel.writeString(title)
        parcel.writeString(url)
        if (childFriendly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int after its flag, so childFriendly = false writes 1
            // then 0 and reads back as readInt() != 0, giving false.
            parcel.writeInt(if (childFriendly) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TourExcursionsModel> {
        override fun createFromParcel(parcel: Parcel): TourExcursionsModel {
            // Reads must follow the exact write order, since a Parcel has no field names and any
            // mismatch shifts every later value.
            return TourExcursionsModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TourExcursionsModel?> {
            return arrayOfNulls(size)
        }
    }

}
