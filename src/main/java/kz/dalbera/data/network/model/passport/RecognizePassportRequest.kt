/*
 * Request body carrying a single passport string sent for recognition.
 */
package kz.dalbera.data.network.model.passport

data class RecognizePassportRequest(
    val passport: String,
)
