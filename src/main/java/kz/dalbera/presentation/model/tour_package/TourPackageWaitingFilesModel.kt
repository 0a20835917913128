/*
 * Parcelable holder for a single name string, written to and read from the parcel as one value.
 */
package kz.dalbera.presentation.model.tour_package

import android.os.Parcel
import android.os.Parcelable

data class TourPackageWaitingFilesModel (
    val name: String,
) : Parcelable {
    /**
     * The !! matches the non-null name property, and this reads exactly the one string
     * writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TourPackageWaitingFilesModel> {
        override fun createFromParcel(parcel: Parcel): TourPackageWaitingFilesModel =
            TourPackageWaitingFilesModel(parcel)
        override fun newArray(size: Int): Array<TourPackageWaitingFilesModel?> = arrayOfNulls(size)
    }

}
