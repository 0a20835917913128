/*
 * Holds a photo File and a base64 string as a passport list entry reporting type 3. It is
 * parcelled by writing the file as a Serializable and then the string. createFromParcel reads them
 * back in that same order, so both sequences must change together.
 */
package kz.dalbera.presentation.model.passport

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class PhotoPassportFull(
    val file: File,
    val base64: String
) : PassportListItem(), Parcelable {
    override fun getType(): Int = 3

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(file)
        writeString(base64)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PhotoPassportFull> {
        override fun createFromParcel(parcel: Parcel): PhotoPassportFull {
            return PhotoPassportFull(
                parcel.readSerializable() as File,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PhotoPassportFull?> {
            return arrayOfNulls(size)
        }
    }

}
