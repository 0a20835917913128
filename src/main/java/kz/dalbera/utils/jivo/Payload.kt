package kz.dalbera.utils.jivo

import com.google.gson.annotations.SerializedName

/**
 * Serialized as the JWT payload: the id Jivo knows the user by, here the device key.
 */
data class Payload(
    @SerializedName("id")
    val id: String
)
