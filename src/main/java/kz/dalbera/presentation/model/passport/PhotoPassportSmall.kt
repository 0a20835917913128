/*
 * A passport list entry of type 3 that carries only a file path string, parcelled as that single
 * string. createFromParcel reads it back with a non-null assertion, which holds because filePath
 * is a non-null String when written.
 */
package kz.dalbera.presentation.model.passport

import android.os.Parcel
import android.os.Parcelable

data class PhotoPassportSmall(val filePath: String) : PassportListItem(), Parcelable {

    override fun getType(): Int = 3

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(filePath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotoPassportSmall> {
        override fun createFromParcel(parcel: Parcel) =
            PhotoPassportSmall(parcel.readString()!!)

        override fun newArray(size: Int): Array<PhotoPassportSmall?> = arrayOfNulls(size)
    }
}
