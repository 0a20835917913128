/*
 * Describes a stop between flights, made of a city plus an hour and a minute; it is shown as an
 * adapter row and parceled field by field.
 */
package kz.dalbera.presentation.model.flight

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.presentation.adapters.FlightAdapterV2

data class TransferInfoModel(
    val city: String,
    val hour: Int,
    val minute: Int
): Parcelable, FlightAdapterV2.FlightDataItem {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(city)
            writeInt(hour)
            writeInt(minute)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransferInfoModel> {
        override fun createFromParcel(parcel: Parcel): TransferInfoModel {
            // Reads the city, hour and minute in write order; the !! throws NullPointerException
            // if the parcel holds a null string there.
            return TransferInfoModel(parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TransferInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
