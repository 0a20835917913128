/*
 * Holds a meal option's id, name and short name and passes them through an Android Parcel in that
 * order.
 */
package kz.dalbera.presentation.model.tour_package

import android.os.Parcel
import android.os.Parcelable

data class PackageMealModel(
    val id: Int,
    val name: String,
    val shortName: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(shortName)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PackageMealModel> {
        override fun createFromParcel(parcel: Parcel) = PackageMealModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PackageMealModel>(size)
    }
}
