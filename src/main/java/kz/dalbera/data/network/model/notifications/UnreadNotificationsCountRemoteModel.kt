/*
 * Holds the unread notification count received from the network.
 */
package kz.dalbera.data.network.model.notifications

data class UnreadNotificationsCountRemoteModel(
    val count: Int
)
