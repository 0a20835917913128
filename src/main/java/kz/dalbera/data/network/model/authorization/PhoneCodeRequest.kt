/*
 * Pairs a phone number with a code in one request body.
 */
package kz.dalbera.data.network.model.authorization

data class PhoneCodeRequest(
    val phone: String,
    val code: String
)
