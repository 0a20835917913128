/*
 * Shows the user's notifications as a list that NotificationViewModel loads once a non-blank
 * device key is in preferences. On resume the fragment re-attaches its LiveData observers. It then
 * either requests the list at once or waits on a preference listener until a key appears, and that
 * listener is removed on pause. Three skeleton rows fill the list until data arrives. The list is
 * then sorted newest first and handed to NotificationsAdapter, whose item clicks go to
 * MainActivity. A connection error shows a retry stub, and on Android 13+ a denied notification
 * permission leads to a dialog.
 */
package kz.dalbera.presentation.screens.notifications

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.afollestad.assent.Permission
import kz.dalbera.R
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.common.extension.gone
import kz.dalbera.common.extension.visible
import kz.dalbera.common.util.DateTool
import kz.dalbera.core.BaseAppFragment
import kz.dalbera.data.network.model.notifications.NotificationRemoteModel
import kz.dalbera.data.tools.preference.AvailableDeviceKeyPrefChanged
import kz.dalbera.databinding.FragmentNotificationListBinding
import kz.dalbera.databinding.PartNoConnectionBinding
import kz.dalbera.presentation.adapters.NotificationsAdapter
import kz.dalbera.presentation.adapters.SkeletonAdapter
import kz.dalbera.presentation.model.error.ErrorModel
import kz.dalbera.presentation.screens.chat.ChatActivity
import kz.dalbera.presentation.screens.main.MainActivity
import kz.dalbera.utils.tools.PermissionTool
import kz.dalbera.utils.tools.StatisticsTool
import kz.dalbera.view.listeners.onSingleClick
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationListFragment :
    BaseAppFragment<FragmentNotificationListBinding>(FragmentNotificationListBinding::inflate) {

    private val viewModel: NotificationViewModel by viewModel()
    private val dateTool: DateTool by inject()
    private val permissionTool = PermissionTool(this)
    private val statisticsTool: StatisticsTool by inject()

    /**
     * The cast fails with a ClassCastException if the hosting activity is not MainActivity; it
     * runs on first use, which is an item click.
     */
    private val parentActivity by lazy { requireActivity() as MainActivity }

    /**
     * Checks the stored key once before registering, so a key saved before the listener exists is
     * not missed; a blank key does nothing here.
     */
    private fun registerDeviceKeyListener() {
        onDeviceKeyAvailable(htKzAppPreferences.getDeviceKeyValue())
        htKzAppPreferences.registerOnSharedPreferenceChangeListener(deviceKeyChangeListener)
    }

    /**
     * Only registered from onResume while the key is blank, and unregistered in onPause.
     */
    private val deviceKeyChangeListener =
        AvailableDeviceKeyPrefChanged(htKzAppPreferences) { deviceKey ->
            onDeviceKeyAvailable(deviceKey)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showSkeleton()

        // POST_NOTIFICATIONS exists only from API 33, so older devices skip the check; a false
        // result shows the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionTool
                .setPermissionsForCheck(Permission.POST_NOTIFICATIONS)
                .checkPermission {
                    if (!it) showDialogBeforeSystemAppDetailsPage(
                        idRef = R.string.permission_notification_start_string
                    )
                }
        }

        binding.chatButton.isVisible = isChatShowing
        binding.chatButton.onSingleClick {
            statisticsTool.logEventOpenChat(FromWhichCase.FROM_UNDEFINED.value, "notifications")
            statisticsTool.screenViewEvent("chat", NotificationListFragment::class.java.simpleName)
            ChatActivity.open(requireActivity(), FromWhichCase.FROM_UNDEFINED.value)
        }

        statisticsTool.logEventOpenNotification(NotificationListFragment::class.java.simpleName)
    }

    override fun hasUnreadMessage(hasUnreadMessage: Boolean) {
        binding.chatButton.changeButtonBadgeStatus(hasUnreadMessage)
    }

    /**
     * Blank keys are ignored. Only this path, not the onResume path with an already stored key,
     * also registers the chat message listener.
     */
    private fun onDeviceKeyAvailable(deviceKey: String) {
        if (deviceKey.isNotBlank()) {
            viewModel.getNotificationsList()
            registerChatMessageListener()
        }
    }

    /**
     * Observers are removed first because onResume runs this on every resume; without that,
     * handlers could run twice per update.
     */
    private fun initObservers() {
        viewModel.notificationListLiveData.removeObservers(viewLifecycleOwner)
        viewModel.failure.removeObservers(viewLifecycleOwner)
        viewModel.notificationListLiveData.observe(viewLifecycleOwner, this::handleNotificationList)
        viewModel.failure.observe(viewLifecycleOwner, this::handleFailure)
    }

    private fun showSkeleton() {
        binding.rvNotifications.adapter = SkeletonAdapter(SkeletonAdapter.SkeletonType.NOTIFICATION_ITEM, 3)
    }

    private fun handleNotificationList(dataList: List<NotificationRemoteModel>?) {
        // A null list leaves the current adapter, such as the skeleton, on screen.
        dataList ?: return

        // An empty list shows the empty view and returns without marking anything read.
        if (dataList.isEmpty()) {
            binding.llEmptyNotificationList.visible()
            binding.rvNotifications.gone()
            return
        } else {
            binding.llEmptyNotificationList.gone()
            binding.rvNotifications.visible()
            viewModel.markNotificationsAsRead()
        }

        // Newest notifications first
        val sortedList = dataList.sortedByDescending {
            // Sorts by parsed epoch milliseconds, so an item at 2000 ms comes before one at 1000
            // ms.
            dateTool.parseDateWithTimeSec(it.createdAt).time
        }
        // A new adapter is built on every delivery. Its click handler passes showProgress to
        // MainActivity, and the progress view is hidden again in onResume.
        binding.rvNotifications.adapter =
            NotificationsAdapter(
                requireContext(),
                sortedList,
                dateTool,
                onItemClick = { type, additional ->
                    statisticsTool.logEventOpenCurrentNotification(
                        NotificationListFragment::class.java.simpleName,
                        type
                    )
                    parentActivity.openNotification(type, additional, this::showProgress)
                }
            )
    }

    override fun onConnectionError(errorModel: ErrorModel) {
        val partBinding = PartNoConnectionBinding.bind(binding.partNoConnection.root)

        showStub(errorModel, partBinding, {
            // The refetch runs only while resumed, but the stub is hidden and the failure cleared
            // in any state. Setting the failure to null passes null to the failure observer.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                viewModel.getNotificationsList()
                showSkeleton()
            }
            hideStub()
            viewModel.failure.value = null
        })
    }

    override fun showProgress() {
        binding.progress.root.visible()
    }

    override fun hideProgress() {
        binding.progress.root.gone()
    }

    override fun onResume() {
        super.onResume()
        hideProgress()
        initObservers()

        if (htKzAppPreferences.getDeviceKeyValue().isBlank()) {
            registerDeviceKeyListener()
        } else {
            viewModel.getNotificationsList()
        }
    }

    override fun onPause() {
        htKzAppPreferences.unregisterOnSharedPreferenceChangeListener(deviceKeyChangeListener)
        super.onPause()
    }

}
