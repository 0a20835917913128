/*
 * Carries the filters for a tour calendar request: Gson uses the listed field names, and Android
 * passes the object between components as a Parcelable. writeToParcel writes the fields in
 * declaration order as ints plus one string, and Creator.createFromParcel reads them back in
 * exactly that order, so both sides must change together.
 */
package kz.dalbera.data.network.model.calendar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ToursCalendarRequestModel(

    @SerializedName("alternativeDepartCityId")
    var alternativeDepartCityId: Int? = null,
    @SerializedName("byBestHotels")
    var byBestHotels: Boolean = false,
    @SerializedName("byBestTours")
    var byBestTours: Boolean = false,
    @SerializedName("countryId")
    var countryId: Int,
    @SerializedName("departCityId")
    var departCityId: Int?,
    @SerializedName("hotelIds")
    var hotelIds: List<Int>?,
    @SerializedName("ignoreDepartCityOnEmptyResult")
    var ignoreDepartCityOnEmptyResult: Boolean = false,
    @SerializedName("month")
    var month: Int? = null,
    @SerializedName("nightsFrom")
    var nightsFrom: Int?,
    @SerializedName("nightsTo")
    var nightsTo: Int?,
    @SerializedName("regionIds")
    var regionIds: List<Int>?,
    @SerializedName("currency")
    var currency: String? = null
) : Parcelable {

    /**
     * No file descriptors are held, so the content mask is zero.
     */
    override fun describeContents() = 0

    // Nullable values are written as a presence flag (0/1) followed by the value when present
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        alternativeDepartCityId?.let {
            writeInt(1)
            writeInt(it)
        } ?: kotlin.run {
            writeInt(0)
        }
        // Booleans are written as 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        writeInt(
            if (byBestHotels) 1
            else 0
        )

        writeInt(
            if (byBestTours) 1
            else 0
        )

        // countryId is non-null, so it is written without a presence flag and read back with a
        // single readInt.
        writeInt(countryId)
        departCityId?.let {
            writeInt(1)
            writeInt(it)
        } ?: kotlin.run {
            writeInt(0)
        }
        // An empty list writes 1 then a size of 0 and reads back as an empty list, while null
        // writes only 0; for example, listOf(5, 9) writes 1, 2, 5, 9.
        hotelIds?.let {
            writeInt(1)
            writeInt(it.size)
            for (id in it) {
                writeInt(id)
            }
        } ?: kotlin.run {
            writeInt(0)
        }

        writeInt(
            if (ignoreDepartCityOnEmptyResult) 1
            else 0
        )

        month?.let {
            writeInt(1)
            writeInt(it)
        } ?: kotlin.run {
            writeInt(0)
        }

        nightsFrom?.let {
            writeInt(1)
            writeInt(it)
        } ?: kotlin.run {
            writeInt(0)
        }

        nightsTo?.let {
            writeInt(1)
            writeInt(it)
        } ?: kotlin.run {
            writeInt(0)
        }

        regionIds?.let {
            writeInt(1)
            writeInt(it.size)
            for (id in it) {
                writeInt(id)
            }
        } ?: kotlin.run {
            writeInt(0)
        }
        // writeString accepts null, so currency needs no presence flag; it is the last value
        // written and must stay the last value read.
        writeString(currency)
    }

    class Creator : Parcelable.Creator<ToursCalendarRequestModel> {
        /**
         * Constructor arguments are evaluated left to right, so each readInt takes the next int in
         * the order writeToParcel wrote them; reordering either side shifts every later field.
         */
        override fun createFromParcel(source: Parcel): ToursCalendarRequestModel = ToursCalendarRequestModel(
            if (0 == source.readInt()) null else source.readInt(),
            0 != source.readInt(),
            0 != source.readInt(),
            source.readInt(),
            if (0 == source.readInt()) null else source.readInt(),
            if (0 == source.readInt()) null else {
                // n is the size written after the presence flag, and it also sets the starting
                // capacity of the list.
                val n = source.readInt()
                ArrayList<Int>(n).apply {
                    for (i in 0 until n) {
                        this.add(source.readInt())
                    }
                }
            },
            0 != source.readInt(),
            if (0 == source.readInt()) null else source.readInt(),
            if (0 == source.readInt()) null else source.readInt(),
            if (0 == source.readInt()) null else source.readInt(),
            if (0 == source.readInt()) null else {
                val n = source.readInt()
                ArrayList<Int>(n).apply {
                    for (i in 0 until n) {
                        this.add(source.readInt())
                    }
                }
            },
            source.readString(),
        )

        override fun newArray(size: Int): Array<ToursCalendarRequestModel?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ToursCalendarRequestModel> = Creator()
    }
}
