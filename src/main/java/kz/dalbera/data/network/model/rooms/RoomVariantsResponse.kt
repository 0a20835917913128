/*
 * Network shape of an optional base room plus its variant rooms.
 */
package kz.dalbera.data.network.model.rooms

data class RoomVariantsResponse(
    val baseRoom: FullRoomResponseModel?,
    var variants: List<FullRoomResponseModel> = emptyList(),
)
