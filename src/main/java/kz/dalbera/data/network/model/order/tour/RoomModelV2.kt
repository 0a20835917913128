/*
 * Holds a room's id, name, photo count and photo links.
 */
package kz.dalbera.data.network.model.order.tour

data class RoomModelV2(
        val id: Int,
        val name: String,
        val photoCount: Int,
        val photoLinks: MutableList<String>
)
