/*
 * Records analytics events for the authorization flow through StatisticsTool. Two setters store
 * the entry case and the country calling code, and each event method attaches the same three
 * parameters built from those stored values. Each event method launches a coroutine on the default
 * dispatcher of the supplied scope and returns without waiting for the log call. Callers should
 * set the case and the code before firing events, because the event methods take no arguments and
 * read whatever the fields hold.
 */
package kz.dalbera.presentation.screens.authorization.analytics

import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.dalbera.common.enums.FromWhichCase
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.presentation.screens.authorization.model.AuthOtpDirectionType
import kz.dalbera.utils.tools.StatisticsTool

/**
 * The coroutines run in the injected scope, so they are cancelled with that scope rather than with
 * this object.
 */
class AuthorizationAnalyticsLogger(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val statisticsTool: StatisticsTool
) {
    /**
     * Stays null until setFromWhichCase is called; until then events log a null "fromWhichCase"
     * value.
     */
    private var fromWhichCase: FromWhichCase? = null
    /**
     * Never null: a null input is stored as the empty string, which is still passed to
     * AuthOtpDirectionType.fromCode and logged as given.
     */
    private var countryCode: String = ""

    fun setFromWhichCase(fromWhichCase: FromWhichCase?) { this.fromWhichCase = fromWhichCase }
    fun setCountryCode(countryCode: String?) { this.countryCode = countryCode ?: "" }

    fun onLoginSuccess() {
        // The fields are read inside the launched block, not at call time, so a setter called
        // right after an event method can change the values that event logs.
        appScope.launch(dispatchers.default) {
            // The vendor is looked up again for every event, so "otp_flow_type" follows the
            // countryCode current at that moment.
            val vendor = AuthOtpDirectionType.fromCode(countryCode).vendor
            statisticsTool.logEvent(
                eventName = "auth_success",
                params = bundleOf(
                    "fromWhichCase" to fromWhichCase?.value,
                    "otp_flow_type" to vendor,
                    "country_calling_code" to countryCode
                )
            )
        }
    }

    fun onClickLoginContinue() {
        appScope.launch(dispatchers.default) {
            val vendor = AuthOtpDirectionType.fromCode(countryCode).vendor
            statisticsTool.logEvent(
                eventName = "login_continue",
                params = bundleOf(
                    "fromWhichCase" to fromWhichCase?.value,
                    "otp_flow_type" to vendor,
                    "country_calling_code" to countryCode
                )
            )
        }
    }

    fun onClickChangeNumber() {
        appScope.launch(dispatchers.default) {
            val vendor = AuthOtpDirectionType.fromCode(countryCode).vendor
            statisticsTool.logEvent(
                eventName = "other_number",
                params = bundleOf(
                    "fromWhichCase" to fromWhichCase?.value,
                    "otp_flow_type" to vendor,
                    "country_calling_code" to countryCode
                )
            )
        }
    }

    fun onClickResentCode() {
        appScope.launch(dispatchers.default) {
            val vendor = AuthOtpDirectionType.fromCode(countryCode).vendor
            statisticsTool.logEvent(
                eventName = "code_send_again",
                params = bundleOf(
                    "fromWhichCase" to fromWhichCase?.value,
                    "otp_flow_type" to vendor,
                    "country_calling_code" to countryCode
                )
            )
        }
    }

    fun onOtpInputted() {
        appScope.launch(dispatchers.default) {
            val vendor = AuthOtpDirectionType.fromCode(countryCode).vendor
            statisticsTool.logEvent(
                eventName = "auth_action_otp_inputted",
                params = bundleOf(
                    "fromWhichCase" to fromWhichCase?.value,
                    "otp_flow_type" to vendor,
                    "country_calling_code" to countryCode
                )
            )
        }
    }

    fun onOtpValidationFailed() {
        appScope.launch(dispatchers.default) {
            val vendor = AuthOtpDirectionType.fromCode(countryCode).vendor
            statisticsTool.logEvent(
                eventName = "auth_error_otp_validation_failed",
                params = bundleOf(
                    "fromWhichCase" to fromWhichCase?.value,
                    "otp_flow_type" to vendor,
                    "country_calling_code" to countryCode
                )
            )
        }
    }

    /**
     * Uses the same three parameter keys as every other event here; renaming a key in one method
     * alone would make its event differ from the rest.
     */
    fun onOtpRequestLimitReached() {
        appScope.launch(dispatchers.default) {
            val vendor = AuthOtpDirectionType.fromCode(countryCode).vendor
            statisticsTool.logEvent(
                eventName = "auth_error_request_limit_reached",
                params = bundleOf(
                    "fromWhichCase" to fromWhichCase?.value,
                    "otp_flow_type" to vendor,
                    "country_calling_code" to countryCode
                )
            )
        }
    }
}
