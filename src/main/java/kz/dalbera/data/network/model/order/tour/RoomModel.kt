/*
 * Holds a room id, name and accommodation text and makes it Parcelable, writing and reading the
 * fields in the same order. Equality and hash code use only the name, so rooms with different ids
 * but the same name are equal and collapse into one entry in sets and map keys.
 */
package kz.dalbera.data.network.model.order.tour

import android.os.Parcel
import android.os.Parcelable

data class RoomModel(val id: Int, val name: String, val accommodation: String) : Parcelable {


    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
    )

    /**
     * Anything that is not a RoomModel, including null, is unequal.
     */
    override fun equals(other: Any?): Boolean = (other as? RoomModel)?.let {
        this.name == it.name
    } ?: false

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(accommodation)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RoomModel> {
        override fun createFromParcel(parcel: Parcel): RoomModel = RoomModel(parcel)

        override fun newArray(size: Int): Array<RoomModel?> = arrayOfNulls(size)
    }
}
