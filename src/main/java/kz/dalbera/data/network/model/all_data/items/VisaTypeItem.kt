/*
 * Holds a visa type parsed from JSON and copies its id and name unchanged into a VisaTypeEntity
 * through convert.
 */
package kz.dalbera.data.network.model.all_data.items

import com.google.gson.annotations.SerializedName

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.all.VisaTypeEntity

data class VisaTypeItem(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
) : Convertable<VisaTypeEntity> {

    override fun convert(): VisaTypeEntity {
        return VisaTypeEntity(
            id = id,
            name = name,
        )
    }
}
