/*
 * Turns a client authentication response whose fields may each be null into a
 * ClientsAuthenticationStateModel: a null success becomes false, error passes through, and the
 * channel string is mapped to an AuthChannelsEnum entry.
 */
package kz.dalbera.data.network.model.authorization

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.presentation.model.authorization.AuthChannelsEnum
import kz.dalbera.presentation.model.authorization.ClientsAuthenticationStateModel

data class ClientsAuthenticationResponseDto(
    val success: Boolean?,
    val error: String?,
    val authChannel: String?
) : Convertable<ClientsAuthenticationStateModel> {
    override fun convert(): ClientsAuthenticationStateModel = ClientsAuthenticationStateModel(
        success = success ?: false,
        error = error,
        authChannel = resolveAuthChannel(authChannel)
    )

    // Unknown or blank channel names fall back to SMS
    private fun resolveAuthChannel(authChannel: String?): AuthChannelsEnum {
        val channelValue = authChannel.orEmpty().uppercase()
        // The name is uppercased before matching, so lower or mixed case input still matches, and
        // the any check keeps valueOf from throwing IllegalArgumentException on an unknown name.
        return if (channelValue.isNotBlank() && AuthChannelsEnum.entries.any { it.name == channelValue }) {
            AuthChannelsEnum.valueOf(channelValue)
        } else {
            AuthChannelsEnum.SMS
        }
    }
}
