/*
 * Wraps one FlightModelV2 so it can be a FlightAdapterV2 item and be parcelled, and its parcel
 * form is only the wrapped flight's.
 */
package kz.dalbera.presentation.model.flight

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.presentation.adapters.FlightAdapterV2

data class ChooseFlightDataModel(
    val flight: FlightModelV2
) : Parcelable, FlightAdapterV2.FlightDataItem {

    /**
     * Uses FlightModelV2's creator because writeToParcel writes nothing but the flight, with no
     * header of its own.
     */
    constructor(parcel: Parcel) : this(
        FlightModelV2.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        flight.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseFlightDataModel> {
        override fun createFromParcel(parcel: Parcel): ChooseFlightDataModel {
            return ChooseFlightDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ChooseFlightDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
