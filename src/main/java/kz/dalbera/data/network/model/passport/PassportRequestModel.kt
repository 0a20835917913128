/*
 * Holds one passport's fields for upload and flattens them into multipart form entries by
 * round-tripping the object through Gson JSON into a generic map, then renaming and normalising
 * each entry.
 */
package kz.dalbera.data.network.model.passport

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class PassportRequestModel(
    val id: Int? = null,
    val sex: Int?,
    val secondName: String?,
    val firstName: String?,
    val birthday: String?,
    val address: String?,
    val iin: String?,
    val series: String?,
    val number: String,
    val expirationDate: String?,
    val issuedDate: String?,
    val issued: String?,
    val nationalityId: Int?,
    val isVisible: Boolean = false,
) {
    // Flattens the model into "passports[index][field]" form fields; booleans become 1/0,
    // and numbers (parsed by Gson as Double) become integers.
    fun convertToMapForMultipart(index: Int): Map<String, String> {
        val gson = Gson()
        // Gson leaves null properties out of its JSON by default, so any null field produces no
        // form entry at all.
        val modelMap: Map<String, Any> = gson.fromJson(
            gson.toJson(this),
            object : TypeToken<Map<String, Any>>() {}.type
        )

        return modelMap
            .map { entry ->
                val key = "passports[$index][${entry.key}]"
                // Gson reads every JSON number back as a Double, so id 5 would otherwise be sent
                // as "5.0"; toInt turns it back into "5".
                val value = when (val value = entry.value) {
                    is Boolean -> if (value) 1 else 0
                    is Double -> value.toInt()
                    else -> value
                }

                key to value.toString()
            }
            .toMap()
    }
}
