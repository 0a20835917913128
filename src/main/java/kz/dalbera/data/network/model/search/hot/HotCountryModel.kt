/*
 * Holds one country's id, code, name forms, alias, photo and visa type, and moves it across an
 * Android Parcel. The parcel constructor reads the fields in the same order that writeToParcel
 * writes them, so a change to either must be made to both. A presence marker comes before
 * visaType, so a null value comes back as null.
 */
package kz.dalbera.data.network.model.search.hot

import android.os.Parcel
import android.os.Parcelable

data class HotCountryModel(
    val id: Int,
    val code: String,
    val name: String?,
    val nameAccusative: String?,
    val nameGenitive: String?,
    val nameDative: String?,
    val aliasName: String?,
    val photo: String?,
    val visaType: Int?
) : Parcelable {

    /**
     * The non-null assertion on code throws if that slot reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a zero marker means visaType was written as null
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(nameAccusative)
        dest.writeString(nameGenitive)
        dest.writeString(nameDative)
        dest.writeString(aliasName)
        dest.writeString(photo)
        // For visaType 3 this writes 1 and then 3; for null it writes only 0, so the reader reads
        // a single int.
        dest.writeInt(if (visaType == null) 0 else 1)
        visaType?.let { dest.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HotCountryModel> {
        override fun createFromParcel(parcel: Parcel): HotCountryModel {
            return HotCountryModel(parcel)
        }

        override fun newArray(size: Int): Array<HotCountryModel?> {
            return arrayOfNulls(size)
        }
    }
}
