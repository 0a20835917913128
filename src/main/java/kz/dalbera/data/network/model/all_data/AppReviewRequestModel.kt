/*
 * Request body sending a review's numeric rate and its comment text.
 */
package kz.dalbera.data.network.model.all_data

import com.google.gson.annotations.SerializedName

data class AppReviewRequestModel (
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("comment")
    val comment: String
)
