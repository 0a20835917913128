/*
 * Parcelable visa type for the presentation layer, built from a VisaTypeEntity by copying its id
 * and name.
 */
package kz.dalbera.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import kz.dalbera.data.storage.database.entity.all.VisaTypeEntity

@Parcelize
data class VisaTypeModel(
    val id: Int,
    val name: String
) : Parcelable {

    companion object {

        fun convertFromEntity(entity: VisaTypeEntity): VisaTypeModel =
            VisaTypeModel(id = entity.id, name = entity.name)
    }

}
