package kz.dalbera.data.network.model.all_data

import com.google.gson.annotations.SerializedName

/**
 * Booking message shown to employees on the tour details screen; null when the server sends none.
 */
data class TourMessageEmployeeResponse(
    @field:SerializedName("message")
    val message: String? = null
)
