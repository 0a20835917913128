/*
 * Logs an analytics event each time the enter-phone screen appears, tagged with the case that led
 * there. The logging runs in a coroutine, so callers never wait on it.
 */
package kz.dalbera.presentation.screens.authorization.enter_phone.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.utils.tools.StatisticsTool

class EnterPhoneAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val dateToolV2: DateToolV2,
) {

    fun logScreenAppeared(fromWhichCase: String) {
        // The app-wide scope keeps this launch alive after the screen goes away.
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName =  "auth_state_screen_opened",
                bundle = bundleOf(
                    "from_which_case" to fromWhichCase,
                )
            )
        }
    }
}
