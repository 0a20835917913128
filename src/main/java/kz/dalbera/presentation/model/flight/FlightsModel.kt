/*
 * Wraps a list of FlightModelV2 itineraries so the whole result can travel in a Parcel. The list
 * is written as a count followed by each itinerary, and the CREATOR rebuilds it in the same order.
 */
package kz.dalbera.presentation.model.flight

import android.os.Parcel
import android.os.Parcelable

data class FlightsModel(
    val flights: List<FlightModelV2>
): Parcelable {

    constructor() : this(listOf()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(flights.size)
            flights.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightsModel> {
        override fun createFromParcel(parcel: Parcel): FlightsModel {
            return FlightsModel(
                mutableListOf<FlightModelV2>().apply {
                    // This count is the one writeToParcel writes first, and it controls how many
                    // itineraries follow; a count of 0 yields an empty list.
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        add(FlightModelV2.CREATOR.createFromParcel(parcel))
                }
            )
        }

        override fun newArray(size: Int): Array<FlightsModel?> {
            return arrayOfNulls(size)
        }
    }
}
