/*
 * Carries a room option's id and name, and copies both unchanged into a PackageRoomModel when
 * convert is called.
 */
package kz.dalbera.data.network.model.tour_package

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.tour_package.PackageRoomModel

data class PackageRoomResponse(
    val id: Int,
    val name: String,
) : Convertable<PackageRoomModel> {
    override fun convert(): PackageRoomModel {
        return PackageRoomModel(
            id = id,
            name = name,
        )
    }
}
