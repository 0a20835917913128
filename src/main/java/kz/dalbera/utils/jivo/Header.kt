/*
 * Holds the JWT header, which Gson serializes with its defaults as {"alg":"HS256","typ":"JWT"}.
 */
package kz.dalbera.utils.jivo

import com.google.gson.annotations.SerializedName

data class Header(
    @SerializedName("alg")
    val algorithm: String = "HS256",
    @SerializedName("typ")
    val type: String = "JWT"
)
