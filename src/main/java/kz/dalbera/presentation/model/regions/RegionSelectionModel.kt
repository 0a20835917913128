/*
 * Pairs a RegionModel with a mutable checked flag and passes both through one Parcel.
 * writeToParcel writes the region's fields first and then the flag. CREATOR delegates to
 * RegionModel.CREATOR on the same parcel before reading the flag.
 */
package kz.dalbera.presentation.model.regions

import android.os.Parcel
import android.os.Parcelable

data class RegionSelectionModel(
    val regionModel: RegionModel,
    var isChecked: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        regionModel.writeToParcel(parcel, flags)
        // This must follow the region's fields, because createFromParcel reads the flag only after
        // RegionModel.CREATOR has consumed them.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionSelectionModel> {
        override fun createFromParcel(parcel: Parcel): RegionSelectionModel {
            return RegionSelectionModel(
                RegionModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RegionSelectionModel?> {
            return arrayOfNulls(size)
        }
    }
}
