/*
 * Pairs a forward and a backward FlightInfo into one itinerary, reports whether it has both legs
 * or any transfer, and turns it into adapter rows. Parceling writes the two records back to back
 * with no count, so the CREATOR reads exactly two, forward first.
 */
package kz.dalbera.presentation.model.flight

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.presentation.adapters.FlightAdapterV2

data class FlightModelV2(
    var forward: FlightInfo,
    var backward: FlightInfo,
): Parcelable {

    /**
     * First segment ids 12 and 34 give "#12:34#".
     */
    fun getId() = "#${forward.segments.first().id}:${backward.segments.firstOrNull()?.id ?: ""}#"

    constructor() : this(
        FlightInfo(), FlightInfo()
    ) {
    }

    /**
     * Only directions with at least one segment become rows, so a one-way result with an empty
     * backward leg yields a single item.
     */
    fun convert(): ArrayList<FlightAdapterV2.FlightDataItem> {
        return ArrayList<FlightAdapterV2.FlightDataItem>().apply {
            if (forward.segments.isNotEmpty()) {
                add(forward)
            }
            if (backward.segments.isNotEmpty()) {
                add(backward)
            }
        }
    }

    fun hasFlights(): Boolean {
        // Needs segments in both directions, so a one-way pair returns false even though convert
        // still shows its forward leg.
        return forward.segments.isNotEmpty() && backward.segments.isNotEmpty()
    }

    fun hasTransfer(): Boolean {
        return forward.transfersNumber > 0 || backward.transfersNumber > 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        forward.writeToParcel(parcel, flags)
        backward.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightModelV2> {
        override fun createFromParcel(parcel: Parcel): FlightModelV2 {
            return FlightModelV2(
                FlightInfo.CREATOR.createFromParcel(parcel),
                FlightInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FlightModelV2?> {
            return arrayOfNulls(size)
        }
    }
}
