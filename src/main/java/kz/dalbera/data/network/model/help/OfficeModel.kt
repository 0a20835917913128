/*
 * Holds one office's address, open flag and coordinates, carries it between Android components as
 * a Parcel, and maps it to a HelpOfficeEntity. The parcel constructor and writeToParcel must stay
 * in matching field order.
 */
package kz.dalbera.data.network.model.help

import android.os.Parcel
import android.os.Parcelable

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.all_data.CoordinatesDataModel
import kz.dalbera.data.storage.database.entity.help.HelpOfficeEntity

data class OfficeModel(
    val address: String?,
    val isOpen: Boolean,
    val coordinates: CoordinatesDataModel
) : Parcelable, Convertable<HelpOfficeEntity> {

    /**
     * Reads in the order writeToParcel writes: address, flag, then coordinates, which
     * CoordinatesDataModel's creator reads straight from this same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        CoordinatesDataModel.CREATOR.createFromParcel(parcel)
    )

    /**
     * Flattens the nested coordinates into separate latitude and longitude columns.
     */
    override fun convert(): HelpOfficeEntity =
        HelpOfficeEntity(
            address = this.address,
            latitude = this.coordinates.lat,
            longitude = this.coordinates.long,
            isOpen = this.isOpen
        )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // The boolean is stored as 1 or 0, and the constructor reads any nonzero value as true.
        parcel.writeInt(if (isOpen) 1 else 0)
        coordinates.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OfficeModel> {
        override fun createFromParcel(parcel: Parcel) = OfficeModel(parcel)
        override fun newArray(size: Int): Array<OfficeModel?> = arrayOfNulls(size)
    }
}
