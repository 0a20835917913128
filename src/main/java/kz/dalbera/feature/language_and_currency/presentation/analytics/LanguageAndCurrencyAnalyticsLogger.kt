/*
 * Sends analytics events for the language and currency chooser and for the profile settings flow.
 * Each method first builds a Bundle of parameters on the caller's thread. It then launches a
 * coroutine on the app-wide scope with the default dispatcher, which passes the event name and the
 * bundle to StatisticsTool. Callers therefore return without waiting for the event to be logged.
 * Currency codes are upper-cased before sending, and null values stay null in the bundle.
 */
package kz.dalbera.feature.language_and_currency.presentation.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.common.util.DateToolV2
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.utils.tools.StatisticsTool

class LanguageAndCurrencyAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool,
    private val preferences: HtKzAppPreferences,
    private val dateToolV2: DateToolV2,
) {

    /**
     * Logs that the chooser was shown, sending the given language under the system_language key.
     */
    fun settingsChooserStateOpened(language: String?) {
        val params = bundleOf(
            "system_language" to language
        )
        // The bundle is built before the launch, so the coroutine sends the values as they were at
        // the moment of the call.
        appScope.launch(dispatchers.default)
        {
            statisticsTool.logEvent(
                "settings_chooser_state_opened", params
            )
        }
    }

    /**
     * For example, language "ru" and currency "kzt" are sent as chosen_language=ru and
     * chosen_currency=KZT, and a null currency is sent as null.
     */
    fun settingsChooserClickApply(language: String?, currency: String?) {
        val params = bundleOf(
            "chosen_language" to language,
            "chosen_currency" to currency
                ?.uppercase()
        )
        appScope.launch(dispatchers.default)
        {
            statisticsTool.logEvent(
                "settings_chooser_click_apply", params
            )
        }
    }

    /**
     * Uses the same parameters and casing as settingsChooserClickApply; only the event name
     * differs.
     */
    fun profileClickSettings(language: String?, currency: String?) {
        val params = bundleOf(
            "chosen_language" to language,
            "chosen_currency" to currency
                ?.uppercase()
        )
        appScope.launch(dispatchers.default)
        {
            statisticsTool.logEvent(
                "profile_click_settings", params
            )
        }
    }

    fun profileStateLangChanged(language: String?) {
        val params = bundleOf(
            "chosen_language" to language
        )
        appScope.launch(dispatchers.default)
        {
            statisticsTool.logEvent(
                "profile_state_lang_changed", params
            )
        }
    }

    /**
     * Sends only chosen_currency, upper-cased the same way as in the apply events.
     */
    fun profileStateCurrencyChanged(currency: String?) {
        val params = bundleOf(
            "chosen_currency" to currency
                ?.uppercase(),
        )
        appScope.launch(dispatchers.default)
        {
            statisticsTool.logEvent(
                "profile_state_currency_changed", params
            )
        }
    }

    fun settingsLangCurrencyClickApply(language: String?, currency: String?) {
        val params = bundleOf(
            "chosen_language" to language,
            "chosen_currency" to currency
                ?.uppercase(),
        )
        appScope.launch(dispatchers.default)
        {
            statisticsTool.logEvent(
                "settings_lang_currency_click_apply", params
            )
        }
    }
}
