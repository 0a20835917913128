/*
 * Holds adult and child counts plus child ages and implements Parcelable by hand. writeToParcel
 * writes adults, child, the number of ages and then each age, and Creator reads them back in
 * exactly that order.
 */
package kz.dalbera.data.network.model.order.tour

import android.os.Parcel
import android.os.Parcelable

data class TouristModel(
    val adults: Int,
    val child: Int,
    val childAges: List<Int>
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(adults)
        dest.writeInt(child)
        dest.writeInt(childAges.size)

        childAges.forEach {
            dest.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TouristModel> {
        override fun createFromParcel(parcel: Parcel): TouristModel {
            val adults = parcel.readInt()
            val child = parcel.readInt()
            // The stored age count tells how many ints follow; reading fields in another order
            // would misread every later value.
            val size = parcel.readInt()
            val childAges = ArrayList<Int>(size).apply {
                repeat(size) {
                    add(parcel.readInt())
                }
            }
            return TouristModel(adults, child, childAges)
        }

        override fun newArray(size: Int): Array<TouristModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TouristModel> = Creator()
    }
}
