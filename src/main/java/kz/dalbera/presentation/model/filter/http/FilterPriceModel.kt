/*
 * Holds an optional maximum and minimum price read from JSON by Gson and passed between Android
 * components as a Parcelable. Each nullable nested PriceModel goes into the parcel after an int
 * flag, 0 for null and 1 for present. The parcel constructor then reads each flag and its value
 * back in the same order, max before min. Because of this, writeToParcel and the constructor must
 * change together.
 */
package kz.dalbera.presentation.model.filter.http

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FilterPriceModel(
    @SerializedName("max")
    val max: PriceModel?,
    @SerializedName("min")
    val min: PriceModel?
) : Parcelable {
    /**
     * The reads must match writeToParcel exactly: a flag of 0 consumes no PriceModel data, so the
     * next int is the min flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PriceModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PriceModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            max.writeToParcel(parcel, flags)
        }
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            min.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterPriceModel> {
        override fun createFromParcel(parcel: Parcel): FilterPriceModel {
            return FilterPriceModel(parcel)
        }

        override fun newArray(size: Int): Array<FilterPriceModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A currency and an optional amount that are parcelled in field order.
     */
    data class PriceModel(
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("value")
        val value: Int?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The currency comes first and may be null, because writeString and readString carry
            // null through.
            parcel.writeString(currency)
            if (value == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PriceModel> {
            override fun createFromParcel(parcel: Parcel): PriceModel {
                return PriceModel(parcel)
            }

            override fun newArray(size: Int): Array<PriceModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
