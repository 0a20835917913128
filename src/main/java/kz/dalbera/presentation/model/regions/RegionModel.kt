/*
 * Holds a region for the presentation layer and can be built from either of two storage entities.
 * Instances can be passed through an Android Parcel. The companion's converters fill it from
 * TempRegionsEntity, which sets isTemp, or from RegionsEntity. CREATOR rebuilds the model by
 * reading fields in exactly the order writeToParcel writes them. Each nullable field is stored as
 * a presence int followed by its value.
 */
package kz.dalbera.presentation.model.regions

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.data.storage.database.entity.directions.RegionsEntity
import kz.dalbera.data.storage.database.entity.directions.TempRegionsEntity

data class RegionModel(
    val id: Int = -1,
    var name: String? = "",
    val alias: String? = "",
    val countyID: Int? = null,
    val isTemp: Boolean = false,
    val position: Int? = null,
    val isNeedVaccine: Boolean? = false,
    val showContactsWhenNotFound: Boolean = false
) : Parcelable {
    companion object {
        /**
         * This entity supplies no alias or position, so those keep their constructor defaults.
         */
        fun convertFromEntity(entity: TempRegionsEntity): RegionModel {
            return RegionModel(
                id = entity.id,
                name = entity.name.orEmpty(),
                countyID = entity.countryId,
                isTemp = true,
                isNeedVaccine = entity.isNeedVaccine,
                showContactsWhenNotFound = entity.showContactsWhenNotFound
            )
        }

        /**
         * isTemp keeps its false default here, and orEmpty keeps name non-null from both
         * converters.
         */
        fun convertFromEntity(entity: RegionsEntity): RegionModel {
            return RegionModel(
                id = entity.id,
                name = entity.name.orEmpty(),
                alias = entity.alias,
                countyID = entity.countryId,
                position = entity.position,
                isNeedVaccine = entity.isNeedVaccine,
                showContactsWhenNotFound = entity.showContactsWhenNotFound
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RegionModel> = object : Parcelable.Creator<RegionModel> {
            override fun createFromParcel(parcel: Parcel): RegionModel {
                // Arguments evaluate left to right, so the reads follow writeToParcel's order. A
                // nullable field reads its presence int first and reads a value only if that int
                // is nonzero; for example, ints 1,7 give countyID 7, and a lone 0 gives null.
                return RegionModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<RegionModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(alias)
        if (this.countyID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.countyID)
        }
        parcel.writeInt(if (this.isTemp) 1 else 0)
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.position)
        }
        // Here true is written as 1,1, false as 1,0 and null as a single 0.
        if (isNeedVaccine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isNeedVaccine) 1 else 0)
        }

        parcel.writeInt(if (showContactsWhenNotFound) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
