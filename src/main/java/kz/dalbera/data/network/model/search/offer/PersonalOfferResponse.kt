/*
 * Gson response that wraps the optional tour details sent under the offer key.
 */
package kz.dalbera.data.network.model.search.offer

import com.google.gson.annotations.SerializedName
import kz.dalbera.data.network.model.order.tour.TourDetailsResponse

data class PersonalOfferResponse(
    @SerializedName("offer") val offer: TourDetailsResponse?
)
