/*
 * Carries one notification from the network; showDate is a transient, mutable field that stays
 * null until set.
 */
package kz.dalbera.data.network.model.notifications

data class NotificationRemoteModel(
    val additional: String?,
    val text: String,
    val title: String,
    val type: Int,
    val isViewed: Boolean,
    val createdAt: String,
    val imageUrl: String?,
    @Transient
    var showDate: Boolean? = null
)
