/*
 * Builds presentation room models from a network variants response by converting the base room and
 * each variant with FullRoomModel.convertFromNetwork.
 */
package kz.dalbera.data.network.model.rooms

import kz.dalbera.presentation.model.rooms.FullRoomModel

data class RoomVariantsModel(
    val baseRoom: FullRoomModel?,
    var variants: List<FullRoomModel> = emptyList(),
) {
    constructor(
        response: RoomVariantsResponse
    ) : this(
        baseRoom = response.baseRoom?.run { FullRoomModel.convertFromNetwork(this) },
        variants = response.variants.map { FullRoomModel.convertFromNetwork(it) }
    )
}
