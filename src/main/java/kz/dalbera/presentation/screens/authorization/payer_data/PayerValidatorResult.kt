/*
 * Outcome of PayerValidator: Success, or Error with field-key to error-code pairs.
 */
package kz.dalbera.presentation.screens.authorization.payer_data

sealed interface PayerValidatorResult {

    data object Success : PayerValidatorResult

    data class Error(val error: Map<String, String>) : PayerValidatorResult
}
