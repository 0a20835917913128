/*
 * Carries one hotel-class filter option with its hotel count and lowest price, and implements
 * Parcelable by hand. convertFromEntity builds the model from a stored FilterHotelClassEntity.
 */
package kz.dalbera.presentation.model.filter

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.data.storage.database.entity.filter.FilterHotelClassEntity

data class FilterHotelClassModel(
    val hotelClass: String,
    val hotelsCount: Int,
    val minPrice: Double
) : Parcelable {

    /**
     * The write order (string, int, double) must match the read order in createFromParcel, or the
     * fields are read back wrong.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hotelClass)
        parcel.writeInt(hotelsCount)
        parcel.writeDouble(minPrice)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterHotelClassModel> {
            // The !! on readString means that a parcel holding a null class string throws a
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): FilterHotelClassModel {
                return FilterHotelClassModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble()
                )
            }

            // Returns an all-null array of the requested size, which the caller fills.
            override fun newArray(size: Int): Array<FilterHotelClassModel?> {
                return arrayOfNulls(size)
            }
        }

        fun convertFromEntity(entity: FilterHotelClassEntity): FilterHotelClassModel {
            return FilterHotelClassModel(entity.hotelClass, entity.hotelsCount, entity.minPrice)
        }
    }
}
