/*
 * Maps one bonus operation from JSON: its type, active flag, amount and currency, three timestamps
 * kept as raw strings, and a category object.
 */
package kz.dalbera.data.network.model.bonuses

import com.google.gson.annotations.SerializedName

data class BonusOperationModel(
    @SerializedName("type") val type: String,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("amount") val amount: Int,
    @SerializedName("currency") val currency: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("activateAt") val activateAt: String,
    @SerializedName("expiredAt") val expiredAt: String,
    @SerializedName("category") val category: BonusOperationCategory
) {
    companion object {
        /**
         * Known values for type, which is a plain String, so other values still parse.
         */
        const val TYPE_RECEIPT = "receipt"
        const val TYPE_EXPENSE = "expense"
    }
}
