/*
 * Parcelable nationality value that converts to and from both its network model and its database
 * entity, copying id and name unchanged in every direction.
 */
package kz.dalbera.data.network.model.passport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.dalbera.data.storage.database.entity.all.NationalityEntity

@Parcelize
data class NationalityModel(
    val id: Int,
    val name: String
) : Parcelable {

    fun convertToEntity() = NationalityEntity(id,name)

    fun convertToRemote() = NationalityRemoteModel(
        id = id,
        name = name
    )

    /**
     * The companion factories let callers build a model from a network or database source without
     * an existing instance.
     */
    companion object{
        fun convertFromRemote(remoteModel: NationalityRemoteModel): NationalityModel {
            return NationalityModel(
                id = remoteModel.id,
                name = remoteModel.name
            )
        }

        fun convertFromEntity(entity: NationalityEntity): NationalityModel {
            return NationalityModel(
                id = entity.id,
                name = entity.name
            )
        }
    }
}
