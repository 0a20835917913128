/*
 * Holds a from and to count of nights from JSON, defaulting to zero.
 */
package kz.dalbera.data.network.model.all_data.range

import com.google.gson.annotations.SerializedName

data class NightsRange(
    @SerializedName("from")
    val from: Int = 0,
    @SerializedName("to")
    val to: Int = 0
)
