/*
 * Request body holding a single language string for a change-language call.
 */
package kz.dalbera.data.network.model.all_data

data class ChangeLanguageRequestModel(
    val language: String
)
