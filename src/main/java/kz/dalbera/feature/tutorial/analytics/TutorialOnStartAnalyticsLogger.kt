package kz.dalbera.feature.tutorial.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.utils.tools.StatisticsTool

/**
 * Sends "first_session_start" one time when the app is launched for the first time.
 * Checks IS_FIRST_LAUNCH in the prefs data store; if it is true, it updates IS_FIRST_LAUNCH to false and sends the event.
 * Never sends the event again on the device
 */
class TutorialOnStartAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val prefsDataStore: IPrefsDataStore,
) {
    fun logFirstLaunch() {
        // Runs in the app-wide scope, so the check and event outlive the caller; this function
        // returns at once.
        appScope.launch(dispatchers.default) {
            // A missing key reads as true, so a fresh install counts as the first launch.
            val isFirstNotLaunch = prefsDataStore.getFirstPreference(PrefsDataStoreKeys.IS_FIRST_LAUNCH, true)
            if (!isFirstNotLaunch) return@launch

            // The flag is cleared before logging, so if logging fails the event is not retried.
            prefsDataStore.putPreference(PrefsDataStoreKeys.IS_FIRST_LAUNCH, false)

            // Analytics log
            statisticsTool.logEvent(eventName = "first_session_start", params = bundleOf())
        }
    }
}
