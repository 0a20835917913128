/*
 * Parcelable models for a tour package's files, each with a name, a link, an extension and an
 * optional type record. writeToParcel and the Parcel constructor must agree on field order: three
 * strings, then an int presence flag, then the nested type's own fields written inline. The nested
 * TypeFileModel is read by calling its constructor directly on the same parcel rather than through
 * its CREATOR, so both classes advance one shared read position.
 */
package kz.dalbera.presentation.model.tour_package

import android.os.Parcel
import android.os.Parcelable

data class TourPackageFilesModel(
    val name: String,
    val link: String,
    val ext: String,
    val type: TypeFileModel?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else TypeFileModel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(link)
        parcel.writeString(ext)
        // The flag written here is what the constructor checks before reading a type. For type =
        // TypeFileModel(null, "pdf"), the parcel gets 1 and then 0 and "pdf", with the second 0
        // being the id's own null flag.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    data class TypeFileModel(
        val id: Int?,
        val name: String?,
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(name)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<TypeFileModel> {
            override fun createFromParcel(parcel: Parcel) = TypeFileModel(parcel)
            override fun newArray(size: Int): Array<TypeFileModel?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<TourPackageFilesModel> {
        override fun createFromParcel(parcel: Parcel): TourPackageFilesModel {
            return TourPackageFilesModel(parcel)
        }

        override fun newArray(size: Int): Array<TourPackageFilesModel?> {
            return arrayOfNulls(size)
        }
    }

}
