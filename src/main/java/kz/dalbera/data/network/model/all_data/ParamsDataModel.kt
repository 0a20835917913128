/*
 * Parcelable triple of nullable code, name and value strings, written to and read back from an
 * Android Parcel field by field.
 */
package kz.dalbera.data.network.model.all_data

import android.os.Parcel
import android.os.Parcelable

data class ParamsDataModel(
    val code: String?,
    val name: String?,
    val value: String?
) : Parcelable {

    /**
     * Parcel.readString may return null, which the nullable properties accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order code, name, value must match the constructor's read order, or values land in
     * the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParamsDataModel> {
        override fun createFromParcel(parcel: Parcel): ParamsDataModel {
            return ParamsDataModel(parcel)
        }

        override fun newArray(size: Int): Array<ParamsDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
