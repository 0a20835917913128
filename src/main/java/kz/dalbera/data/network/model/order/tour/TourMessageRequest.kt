package kz.dalbera.data.network.model.order.tour

import com.google.gson.annotations.SerializedName

/**
 * Body of the booking message request: the id of the tour the message is asked for.
 */
data class TourMessageRequest(
    @SerializedName("tourId")
    val tourId: String
)
