/*
 * Photo URL with pixel width and height from the network, converted one-to-one into the
 * presentation PhotoDataModel.
 */
package kz.dalbera.data.network.model.all_data

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.photo.PhotoDataModel

data class PhotoDataResponse(
    val url: String,
    val width: Int,
    val height: Int
) : Convertable<PhotoDataModel> {

    override fun convert(): PhotoDataModel {
        return PhotoDataModel(url, width, height)
    }

}
