/*
 * Holds the outbound and return flight lists of one itinerary, usable as an adapter row. It
 * flattens both lists into a Parcel as a count followed by each item, and the CREATOR reads them
 * back in the same order.
 */
package kz.dalbera.presentation.model.flight

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.presentation.adapters.FlightAdapterV2

data class FlightModel(
    var forward: List<FlightInfoModel>,
    var backward: List<FlightInfoModel>
): Parcelable, FlightAdapterV2.FlightDataItem {

    constructor() : this(emptyList(), emptyList()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Each list is written after its size so createFromParcel knows how many
            // FlightInfoModel records to read; an empty list writes only 0.
            writeInt(forward.size)
            forward.forEach {
                it.writeToParcel(this, flags)
            }
            writeInt(backward.size)
            backward.forEach {
                it.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightModel> {
        override fun createFromParcel(parcel: Parcel): FlightModel {
            return FlightModel(
                mutableListOf<FlightInfoModel>().apply {
                    // Reads must mirror writeToParcel exactly: the forward count and items first,
                    // then the backward ones. For example, sizes 2 and 1 give five reads in turn:
                    // a count, two items, a count and one item.
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        add(FlightInfoModel.CREATOR.createFromParcel(parcel))
                },
                mutableListOf<FlightInfoModel>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size)
                        add(FlightInfoModel.CREATOR.createFromParcel(parcel))
                }
            )
        }

        override fun newArray(size: Int): Array<FlightModel?> {
            return arrayOfNulls(size)
        }
    }

}
