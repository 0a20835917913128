/*
 * Holds a departure city for the presentation layer and converts it between forms: built from a
 * hot-city or remote network model, mapped to and from the database entity, and flattened into a
 * Parcel. The field order that writeToParcel uses must match the read order in CREATOR exactly.
 */
package kz.dalbera.presentation.model.destination.departs

import android.os.Parcel
import android.os.Parcelable
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.network.model.disrections.DepartRemoteModel
import kz.dalbera.data.network.model.search.hot.HotCityModel
import kz.dalbera.data.storage.database.entity.directions.DepartCitiesEntity

data class DepartCityModel (
    val id: Int,
    val countryId: Int? = -1,
    val alias: String? = "",
    val nameGenitive: String? = null,
    val name: String? = null,
    var countryCode: String? = null,
    val alternativeId: Int? = null
    ) : Parcelable, Convertable<DepartCitiesEntity> {

    /**
     * Hot-city data has no alias, country code or alternative id, so these are passed as explicit
     * null rather than the defaults.
     */
    constructor(hotModel : HotCityModel) :
            this(hotModel.id, hotModel.countryId, null, hotModel.nameGenitive, hotModel.name, null, null)

    companion object {

        fun convertFromEntity(entity : DepartCitiesEntity) : DepartCityModel {
            return DepartCityModel(entity.id, entity.countryId, entity.alias, entity.nameGenitive, entity.name,
            entity.countryCode, entity.alternativeId)
        }

        fun convertFromRemote(remote: DepartRemoteModel?) : DepartCityModel? {

            if(remote == null)
                return null

            return with(remote) {
                // A missing genitive name falls back to the remote model's nameFrom.
                DepartCityModel(id, countryId, alias, nameGenitive ?: nameFrom, name, countryCode, alternativeId)
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DepartCityModel> {
            override fun createFromParcel(parcel: Parcel) : DepartCityModel {
                // Arguments are evaluated left to right, so the reads follow the write order. A
                // presence flag of 0 means null, and the value int is then skipped.
                return DepartCityModel(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

            }
            override fun newArray(size: Int) = arrayOfNulls<DepartCityModel>(size)
        }
    }

    /**
     * The entity gets non-null values: a null name or alias becomes an empty string, and a null
     * countryId becomes -1.
     */
    override fun convert(): DepartCitiesEntity {
        return DepartCitiesEntity(
            id, name ?: "", alias ?: "", countryId ?: -1, nameGenitive, countryCode, alternativeId
        )

    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {

        writeInt(id)

        // A Parcel int cannot hold null, so each nullable int gets a presence flag first. For
        // example, countryId 7 writes 1 then 7, and null writes only 0.
        if(countryId == null){
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(countryId)
        }

        writeString(alias)
        writeString(nameGenitive)
        writeString(name)
        writeString(countryCode)

        if(alternativeId == null){
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(alternativeId)
        }
    }
}
