/*
 * Parcelable invoice record holding an id, a state string and an amount, so it can be passed
 * between Android components.
 */
package kz.dalbera.presentation.model.tour_package

import android.os.Parcel
import android.os.Parcelable

data class TourPackageInvoiceModel (
    val id: Int,
    val state: String,
    val amount: Int,
) : Parcelable {
    /**
     * Reads back in the order writeToParcel writes (int, string, int); changing one side alone
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(state)
        parcel.writeInt(amount)
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TourPackageInvoiceModel> {
        override fun createFromParcel(parcel: Parcel): TourPackageInvoiceModel =
            TourPackageInvoiceModel(parcel)
        override fun newArray(size: Int): Array<TourPackageInvoiceModel?> = arrayOfNulls(size)
    }
}
