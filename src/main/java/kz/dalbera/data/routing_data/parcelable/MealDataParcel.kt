/*
 * Holds a meal's id, name and short name as nullable strings that travel through an Android
 * Parcel. The secondary constructor reads them back in the order writeToParcel writes them, and
 * CREATOR calls that constructor.
 */
package kz.dalbera.data.routing_data.parcelable

import android.os.Parcel
import android.os.Parcelable

data class MealDataParcel(
    val id: String? = null,
    val name: String? = null,
    val shortName: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Fields are written as id, name, shortName, and the Parcel constructor reads three strings by
     * position. Reordering either side silently mixes up the values rather than failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(shortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MealDataParcel> {
        override fun createFromParcel(parcel: Parcel): MealDataParcel {
            return MealDataParcel(parcel)
        }

        override fun newArray(size: Int): Array<MealDataParcel?> {
            return arrayOfNulls(size)
        }
    }
}
