/*
 * Min/max pair of Long values that can be passed through an Android Parcel and read back as a Pair
 * or a LongRange.
 */
package kz.dalbera.data.storage.database.entity.all

import android.os.Parcel
import android.os.Parcelable

data class LongRangeEntity(
    var max: Long = 0,
    var min: Long = 0
) : Parcelable {

    /**
     * Returns min first, even though max is declared first.
     */
    fun toPair() = Pair(min, max)
    fun toRange() = min..max

    companion object CREATOR : Parcelable.Creator<LongRangeEntity> {
        override fun createFromParcel(parcel: Parcel): LongRangeEntity {
            return LongRangeEntity(parcel)
        }

        override fun newArray(size: Int): Array<LongRangeEntity?> {
            return arrayOfNulls(size)
        }

    }

    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )

    /**
     * Writes max then min, the same order the Parcel constructor reads them into the primary
     * constructor, so both orders must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(max)
        parcel.writeLong(min)
    }

    override fun describeContents(): Int {
        return 0
    }

}
