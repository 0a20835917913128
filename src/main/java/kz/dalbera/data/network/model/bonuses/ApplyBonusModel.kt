/*
 * Pairs an integer amount with a currency string, mapped through Gson.
 */
package kz.dalbera.data.network.model.bonuses

import com.google.gson.annotations.SerializedName

data class ApplyBonusModel(
    @SerializedName("amount") val amount: Int,
    @SerializedName("currency") val currency: String
)
