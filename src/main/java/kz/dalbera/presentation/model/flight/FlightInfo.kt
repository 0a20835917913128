/*
 * Holds a flight's segments, its transfers and an optional travel time pair, and serves as a
 * FlightAdapterV2 item. Parcelling writes each list's size before its elements, and the Parcel
 * constructor reads them back in that same order.
 */
package kz.dalbera.presentation.model.flight

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.presentation.adapters.FlightAdapterV2

data class FlightInfo(
    val transfersNumber: Int,
    val transfers: List<TransferInfoModel>,
    val segments: List<FlightInfoModel>,
    val travelTime: Pair<Int, Int>?
) : Parcelable, FlightAdapterV2.FlightDataItem {

    fun getDetails(): ArrayList<FlightAdapterV2.FlightDataItem> {
        val list = arrayListOf<FlightAdapterV2.FlightDataItem>()
        // Transfer i follows segment i, so 3 segments and 2 transfers give S0, T0, S1, T1, S2, and
        // transfers beyond the segment count are dropped.
        segments.forEachIndexed { i, segment ->
            list.add(segment)
            if (i < transfers.size) {
                list.add(transfers[i])
            }
        }
        return list
    }

    /**
     * Each size is read first so List(n) knows how many elements to create, and travelTime comes
     * last as a Serializable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        List(parcel.readInt()) { TransferInfoModel.CREATOR.createFromParcel(parcel) },
        List(parcel.readInt()) { FlightInfoModel.CREATOR.createFromParcel(parcel) },
        parcel.readSerializable() as Pair<Int, Int>?,
    ) {
    }

    fun getId(): String {
        // Returns "0" when there are no segments.
        return segments.firstOrNull()?.id ?: "0"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(transfersNumber)
            writeInt(transfers.size)
            transfers.forEach { it.writeToParcel(this, flags) }
            writeInt(segments.size)
            segments.forEach { it.writeToParcel(this, flags) }
            writeSerializable(travelTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FlightInfo> {
        override fun createFromParcel(parcel: Parcel): FlightInfo = FlightInfo(parcel)
        override fun newArray(size: Int): Array<FlightInfo?> = arrayOfNulls(size)
    }

    constructor() : this(
        -1,
        emptyList(),
        emptyList(),
        null
    )

}
