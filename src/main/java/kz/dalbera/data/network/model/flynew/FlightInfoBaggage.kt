/*
 * Gson model of a baggage allowance: JSON key "value" fills mount, next to measure.
 */
package kz.dalbera.data.network.model.flynew

import com.google.gson.annotations.SerializedName

data class FlightInfoBaggage(
    @SerializedName("value")
    val mount: String?,
    val measure: String?
)
