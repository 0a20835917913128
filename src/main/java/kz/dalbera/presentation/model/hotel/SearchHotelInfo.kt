/*
 * Passes a hotel id and name between Android components as a Parcelable; writeToParcel and CREATOR
 * must keep the same field order, id then name.
 */
package kz.dalbera.presentation.model.hotel

import android.os.Parcel
import android.os.Parcelable

data class SearchHotelInfo(
    val hotelId: String,
    val hotelName: String
) : Parcelable {
    companion object {
        fun empty(): SearchHotelInfo {
            return SearchHotelInfo("", "")
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchHotelInfo> {
            override fun createFromParcel(parcel: Parcel) =
                SearchHotelInfo(parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<SearchHotelInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * True when either string has length zero, so a partly filled instance also counts as empty.
     */
    fun isEmpty(): Boolean {
        return hotelId.isEmpty() || hotelName.isEmpty()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hotelId)
        dest.writeString(hotelName)
    }
}
