/*
 * Describes a hotel tag built from JSON through Gson field names, with two UI selection flags, and
 * parcels id, name, useCount and an optional usePercent in that order.
 */
package kz.dalbera.data.network.model.tags

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HttpHotelTag(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("useCount")
    val useCount: Int,
    var isSelected: Boolean = false,
    var isLastSelection: Boolean = false,
    @SerializedName("usePercent")
    val usePercent: Double? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpHotelTag> {
            override fun createFromParcel(parcel: Parcel) = HttpHotelTag(
                parcel.readInt(), parcel.readString(), parcel.readInt(), usePercent = parcel.readInt().let {
                    if (it == 0) null else parcel.readDouble()
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<HttpHotelTag?>(size)

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(useCount)
        // A leading 0 or 1 marks whether a double follows, so null survives the round trip; for
        // example, 42.5 is written as 1, then 42.5.
        if (usePercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(usePercent)
        }
    }
}
