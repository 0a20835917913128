/*
 * Receives the phones block of the help payload from Gson, with JSON keys mapped by
 * SerializedName. Only the mobile list is non-null, and every other channel is an optional string.
 */
package kz.dalbera.data.network.model.help

import com.google.gson.annotations.SerializedName

class HelpPhonesModel(
    @SerializedName("phone") val cityNumber: String?,
    @SerializedName("mobile") val mobilePhones: List<String>,
    @SerializedName("quality_control") val qualityControl: String? = null,
    @SerializedName("whatsApp") val whatsApp: String?,
    @SerializedName("skype") val skype: String?,
    @SerializedName("mail") val email: String?,
    @SerializedName("telegram") val telegram: String?,
    @SerializedName("viber") val viber: String?,
    @SerializedName("online_department") val onlineDepartmentWhatsapp: String?
)
