/*
 * Holds one authentication outcome: a success flag, optional error text and the channel used.
 */
package kz.dalbera.presentation.model.authorization

data class ClientsAuthenticationStateModel(

    val success: Boolean,

    val error: String?,

    val authChannel: AuthChannelsEnum

)
