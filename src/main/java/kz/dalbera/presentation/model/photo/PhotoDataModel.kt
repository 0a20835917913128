/*
 * An image URL with an optional width and height, parcelled as the URL followed by a 0/1 presence
 * flag before each dimension.
 */
package kz.dalbera.presentation.model.photo

import android.os.Parcel
import android.os.Parcelable

data class PhotoDataModel(var url: String,
                          val width: Int? = null,
                          val height: Int? = null)
    : Parcelable {

    /**
     * Each nullable int gets a flag first because an int slot cannot hold null. For width 640 and
     * no height, the parcel holds url, 1, 640, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(if (width == null) 0 else 1)
        width?.let { parcel.writeInt(it) }
        parcel.writeInt(if (height == null) 0 else 1)
        height?.let { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoDataModel> {
        override fun createFromParcel(parcel: Parcel): PhotoDataModel {
            // Arguments evaluate left to right, so each flag is read just before its optional
            // value, matching writeToParcel.
            return PhotoDataModel(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PhotoDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
