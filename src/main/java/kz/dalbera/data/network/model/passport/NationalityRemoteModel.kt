/*
 * Nationality as received from the network, parcelable for passing between screens, and mapped
 * through Convertable straight into the database entity with id and name copied as-is.
 */
package kz.dalbera.data.network.model.passport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.all.NationalityEntity

@Parcelize
data class NationalityRemoteModel (
    val id:Int,
    val name:String
)  : Parcelable,Convertable<NationalityEntity>{
    override fun convert(): NationalityEntity {
        return NationalityEntity(
            id = id,
            name = name
        )
    }
}
