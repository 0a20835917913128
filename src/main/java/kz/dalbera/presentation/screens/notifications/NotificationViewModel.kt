/*
 * Fetches notifications from ProfileRepository off the main thread, then on Main either routes a
 * failure to handleFailure or publishes the list through notificationListLiveData. Marking
 * notifications as read runs on IO and ignores whatever the repository returns.
 */
package kz.dalbera.presentation.screens.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.core.brander.viewmodel.BaseViewModel
import kz.dalbera.data.network.model.notifications.NotificationRemoteModel
import kz.dalbera.data.repository.ProfileRepository

class NotificationViewModel(private val repository: ProfileRepository) : BaseViewModel() {
    val notificationListLiveData = MutableLiveData<List<NotificationRemoteModel>>()

    fun getNotificationsList() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getNotificationsList()
            // LiveData.value may only be set on the main thread, which is why the result is handed
            // to a Main coroutine.
            viewModelScope.launch(Dispatchers.Main) {
                response.either(::handleFailure) { list ->
                    notificationListLiveData.value = list
                }
            }
        }
    }

    fun markNotificationsAsRead() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.markNotificationsAllRead()
        }
    }
}
