/*
 * Parcelable country reference. writeToParcel writes id, name and code, and CREATOR reads them
 * back in the same order, so the two must change together.
 */
package kz.dalbera.data.network.model.search.suggest

import android.os.Parcel
import android.os.Parcelable

data class IntelligentSearchCountry(
    val id: Long,
    val name: String,
    val code: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(code)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntelligentSearchCountry> = object : Parcelable.Creator<IntelligentSearchCountry> {
            // Reads the fields in write order. The !! checks match the non-null name and code,
            // which were written as non-null strings.
            override fun createFromParcel(parcel: Parcel): IntelligentSearchCountry = IntelligentSearchCountry(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<IntelligentSearchCountry?> = arrayOfNulls(size)
        }
    }
}
