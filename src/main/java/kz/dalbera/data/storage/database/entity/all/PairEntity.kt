/*
 * Pair of nullable Strings that can be written to and read from an Android Parcel and turned into
 * a Kotlin Pair.
 */
package kz.dalbera.data.storage.database.entity.all

import android.os.Parcel
import android.os.Parcelable

data class PairEntity(
    val first: String?,
    val second: String?
) : Parcelable {
    fun toPair() = Pair(first, second)

    companion object CREATOR : Parcelable.Creator<PairEntity> {
        override fun createFromParcel(parcel: Parcel): PairEntity {
            return PairEntity(parcel)
        }

        override fun newArray(size: Int): Array<PairEntity?> {
            return arrayOfNulls(size)
        }

    }


    /**
     * Reads first, then second, the same order writeToParcel writes them; nulls survive because
     * readString and writeString both accept null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(first)
        parcel.writeString(second)
    }

    override fun describeContents(): Int {
        return 0
    }

}
