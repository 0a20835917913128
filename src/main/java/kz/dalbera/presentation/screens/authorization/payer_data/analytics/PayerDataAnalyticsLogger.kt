/*
 * Logs an analytics event when the payer screen appears, passing the caller's case string as a
 * parameter through StatisticsTool.
 */
package kz.dalbera.presentation.screens.authorization.payer_data.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.utils.tools.StatisticsTool

class PayerDataAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    @Suppress("UnusedPrivateProperty")
    private val dateToolV2: DateToolV2,
) {
    fun logScreenAppeared(fromWhichCase: String) {
        // The event is launched in the injected appScope on the default dispatcher, so this call
        // returns before the event is logged.
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "payer_state_screen_opened",
                params = bundleOf("from_which_case" to fromWhichCase),
            )
        }
    }
}
