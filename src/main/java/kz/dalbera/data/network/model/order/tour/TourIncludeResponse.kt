/*
 * Holds an include code with an optional name, converts it to TourIncludeModel by passing both
 * values straight through, and makes it Parcelable.
 */
package kz.dalbera.data.network.model.order.tour

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.tour.TourIncludeModel

data class TourIncludeResponse(val code: String, val name: String?) : Parcelable,
    Convertable<TourIncludeModel> {

    override fun convert() = TourIncludeModel(this.code, this.name)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Private so that only CREATOR builds from a Parcel. It reads code then name, the order
     * writeToParcel uses, and a null code throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    companion object {

        // @JvmField makes CREATOR a plain static field, which Android's Parcelable lookup
        // requires.
        @JvmField
        val CREATOR = object : Parcelable.Creator<TourIncludeResponse> {
            override fun createFromParcel(parcel: Parcel): TourIncludeResponse =
                TourIncludeResponse(parcel)

            override fun newArray(size: Int): Array<TourIncludeResponse?> = arrayOfNulls(size)
        }
    }
}
