/*
 * Holds a room option's id and name and passes them through an Android Parcel, id first, then
 * name.
 */
package kz.dalbera.presentation.model.tour_package

import android.os.Parcel
import android.os.Parcelable

data class PackageRoomModel(
    val id: Int,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PackageRoomModel> {
        override fun createFromParcel(parcel: Parcel) = PackageRoomModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PackageRoomModel>(size)
    }
}
