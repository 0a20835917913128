/*
 * Holds a date selection with its ranges and price-display flag, and passes it between Android
 * components as a Parcel; the constructor reads fields in exactly the order writeToParcel writes
 * them.
 */
package kz.dalbera.presentation.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DateModel(
    var date: String,
    var selectedRange: RangeModel,
    var datePair: Pair<String, String>? = null,
    var nightRange: RangeModel? = null,
    var minDateString: String? = null,
    var isShowPrice: Boolean = true,
): Parcelable {
    /**
     * Reads mirror writeToParcel's order, so reordering either side shifts every later read; the
     * cast is unchecked because readSerializable returns an untyped value.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcelableCreator<RangeModel>().createFromParcel(parcel),
        parcel.readSerializable() as Pair<String, String>?,
        if (parcel.readInt() == 0) null else parcelableCreator<RangeModel>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        selectedRange.writeToParcel(parcel, flags)
        parcel.writeSerializable(datePair)
        val nightRange = this.nightRange
        // A leading 0 or 1 tells the reader whether a RangeModel follows or null is restored.
        if (nightRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            nightRange.writeToParcel(parcel, flags)
        }
        parcel.writeString(minDateString)
        // Stored as an int; the reader treats any nonzero value as true.
        parcel.writeInt(if (isShowPrice) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val DEFAULT_MIN_DATE = 7
        const val DEFAULT_MAX_DATE = 12

        @JvmField
        val CREATOR = object : Parcelable.Creator<DateModel> {
            override fun createFromParcel(parcel: Parcel): DateModel {
                return DateModel(parcel)
            }

            override fun newArray(size: Int): Array<DateModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
