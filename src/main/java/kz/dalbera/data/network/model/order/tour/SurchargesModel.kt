/*
 * Holds a surcharge code with an optional name and makes it Parcelable. The private Parcel
 * constructor is reached only through CREATOR.
 */
package kz.dalbera.data.network.model.order.tour

import android.os.Parcel
import android.os.Parcelable

data class SurchargesModel(val code: String, val name: String?) : Parcelable {

    /**
     * Reads code then name, the order writeToParcel uses. A null code throws here, while name may
     * be null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SurchargesModel> {
            override fun createFromParcel(parcel: Parcel): SurchargesModel = SurchargesModel(parcel)

            override fun newArray(size: Int): Array<SurchargesModel?> = arrayOfNulls(size)
        }
    }
}
