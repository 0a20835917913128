/*
 * Sends passport-flow analytics events through StatisticsTool. Each public method launches a
 * coroutine on the injected scope using the default dispatcher and logs one named event with a
 * Bundle of parameters, so callers return at once and never wait for the logging to finish.
 */
package kz.dalbera.feature.passports.presentation.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.utils.tools.StatisticsTool

class PassportsAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val dateToolV2: DateToolV2
) {

    /**
     * The screen name goes under the firebase_screen key; a null fromWhichCase is still put into
     * the bundle as a null entry.
     */
    fun screenViewEvent(fromWhichCase: String?, screenName: String) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "screen_view",
                params = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "firebase_screen" to screenName
                )
            )
        }
    }

    fun orderManualClickConfirm(fromWhichCase: String?, isNeedToSave: Boolean) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_manual_click_confirm",
                params = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "is_need_to_save" to isNeedToSave
                )
            )
        }
    }

    /**
     * Any of the three parameters may be null; each key is added either way, so this event always
     * carries the same parameter set.
     */
    fun orderManualErrorValidationFailed(fromWhichCase: String?, errorCode: Int?, errorMessage: String?) {
        appScope.launch(dispatchers.default) {
            statisticsTool.logEvent(
                eventName = "order_manual_error_validation_failed",
                params = bundleOf(
                    "from_which_case" to fromWhichCase,
                    "error_code" to errorCode,
                    "error_message" to errorMessage
                )
            )
        }
    }
}
