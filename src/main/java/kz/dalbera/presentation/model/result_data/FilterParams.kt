/*
 * Holds three optional integer lists used as filter criteria and carries them across an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle stars, nights and regions in the
 * same order, because the parcel stores no field names. A null list and an empty list round-trip
 * as different values.
 */
package kz.dalbera.presentation.model.result_data

import android.os.Parcel
import android.os.Parcelable

data class FilterParams(
    var stars: MutableList<Int>? = null,
    var nights: MutableList<Int>? = null,
    var regions: MutableList<Int>? = null
) : Parcelable {

    /**
     * Returns true when at least one list has an item. Null and empty lists both count as unset,
     * so three null or empty lists give false.
     */
    fun isNotEmpty(): Boolean {
        return !stars.isNullOrEmpty() || !nights.isNullOrEmpty() || !regions.isNullOrEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence flag, then its size and items
        stars?.let { stars ->
            parcel.writeInt(1)
            parcel.writeInt(stars.size)

            stars.forEach {
                parcel.writeInt(it)
            }
        } ?: parcel.writeInt(0)
        nights?.let { nights ->
            parcel.writeInt(1)
            parcel.writeInt(nights.size)

            nights.forEach {
                parcel.writeInt(it)
            }
        } ?: parcel.writeInt(0)
        regions?.let { regions ->
            parcel.writeInt(1)
            parcel.writeInt(regions.size)

            regions.forEach {
                parcel.writeInt(it)
            }
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterParams> {
        override fun createFromParcel(parcel: Parcel): FilterParams {
            return FilterParams(
                stars = parcel.readInt().let {
                    // A zero flag means the list was null, and no size follows it. For example,
                    // stars = [3, 5] was written as 1, 2, 3, 5 and is read back here as a new list
                    // of two items.
                    if (it != 0) {
                        val size = parcel.readInt()

                        MutableList(size) { parcel.readInt() }
                    } else null
                },
                nights = parcel.readInt().let {
                    if (it != 0) {
                        val size = parcel.readInt()

                        MutableList(size) { parcel.readInt() }
                    } else null
                },
                regions = parcel.readInt().let {
                    if (it != 0) {
                        val size = parcel.readInt()

                        MutableList(size) { parcel.readInt() }
                    } else null
                }
            )
        }

        override fun newArray(size: Int): Array<FilterParams?> {
            return arrayOfNulls(size)
        }
    }
}
