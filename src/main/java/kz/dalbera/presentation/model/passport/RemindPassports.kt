/*
 * A passport list entry of type 5 with no data of its own. writeToParcel puts one int, which
 * createFromParcel reads and discards, so the written and read lengths stay equal.
 */
package kz.dalbera.presentation.model.passport

import android.os.Parcel
import android.os.Parcelable

class RemindPassports : PassportListItem(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(1)
    }

    override fun getType(): Int = 5

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RemindPassports> {
        override fun createFromParcel(parcel: Parcel) =
            RemindPassports().apply {
                parcel.readInt()
            }

        override fun newArray(size: Int): Array<RemindPassports?> = arrayOfNulls(size)
    }
}
