/*
 * Runs the unread-notification-count call synchronously as a no-argument function returning the
 * raw response.
 */
package kz.dalbera.data.repository

import kz.dalbera.data.network.model.notifications.UnreadNotificationsCountRemoteModel
import retrofit2.Call
import retrofit2.Response

private class NotificationCountExecutor(
    private val call: Call<UnreadNotificationsCountRemoteModel>
) : () -> Response<UnreadNotificationsCountRemoteModel> {
    override fun invoke(): Response<UnreadNotificationsCountRemoteModel> {
        // Retrofit lets each Call execute only once, so invoking this twice throws.
        return call.execute()
    }
}
