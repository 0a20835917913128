/*
 * Gson fills this from JSON: the "detail" object becomes roomDetails, and the other fields match
 * their property names.
 */
package kz.dalbera.data.network.model.rooms

import com.google.gson.annotations.SerializedName

data class FullRoomResponseModel(
    val tourId: String,
    val name: String?,
    val diff: Int = 0,
    val price: Int = 0,
    val currency: String?,
    @SerializedName("detail")
    val roomDetails: RoomDetailsResponseModel?
)
