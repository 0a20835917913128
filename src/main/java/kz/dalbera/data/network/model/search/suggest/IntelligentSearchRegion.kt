/*
 * Parcelable region with an optional country. The country follows a 1 or 0 presence flag, which
 * createFromParcel checks before it parses a country.
 */
package kz.dalbera.data.network.model.search.suggest

import android.os.Parcel
import android.os.Parcelable

data class IntelligentSearchRegion(
    val id: Long,
    val name: String,
    val country: IntelligentSearchCountry?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        country?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntelligentSearchRegion> = object : Parcelable.Creator<IntelligentSearchRegion> {
            // The read order must match writeToParcel: id, name, then the flag and the country.
            // For example, a region with no country writes the long, the string and then 0, so the
            // reader returns a null country.
            override fun createFromParcel(parcel: Parcel): IntelligentSearchRegion
                    = IntelligentSearchRegion(
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else IntelligentSearchCountry.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<IntelligentSearchRegion?> = arrayOfNulls(size)
        }
    }
}
