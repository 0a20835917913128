package kz.dalbera.data.network.model.bonuses

import com.google.gson.annotations.SerializedName

/**
 * What a bonus operation was for; its name is shown in the bonus history.
 */
data class BonusOperationCategory(
    @SerializedName("name") val name: String
)
