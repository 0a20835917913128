/*
 * Holds a minimum and maximum age read from JSON, both defaulting to zero.
 */
package kz.dalbera.data.network.model.all_data.range

import com.google.gson.annotations.SerializedName

data class AgeRange(
    @SerializedName("min")
    val min: Int = 0,
    @SerializedName("max")
    val max: Int = 0
)
