/*
 * Carries a tour operator's id and name from a search response. convert() maps them into an
 * OperatorDataEntity, and the Parcelable members let the object be written to and rebuilt from an
 * Android Parcel.
 */
package kz.dalbera.data.network.model.search.default_search

import android.os.Parcel
import android.os.Parcelable

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.tours.OperatorDataEntity

data class OperatorDataResponse(
    val id: String,
    val name: String?
) : Parcelable, Convertable<OperatorDataEntity> {
    override fun convert(): OperatorDataEntity {
        return OperatorDataEntity(
            operatorId = id,
            name = name
        )
    }

    /**
     * Reads the fields in the order writeToParcel writes them, id then name. The !! throws if the
     * id read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperatorDataResponse> {
        override fun createFromParcel(parcel: Parcel): OperatorDataResponse {
            return OperatorDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<OperatorDataResponse?> {
            return arrayOfNulls(size)
        }
    }

}
