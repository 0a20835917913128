/*
 * Result of validating the payer form: an overall success flag plus one error message per input
 * field.
 */
package kz.dalbera.presentation.screens.authorization.payer_data.state

data class ValidationState(
    val isSuccessValidation: Boolean = false,
    val firstNameError: String = "",
    val secondNameError: String = "",
    val iinError: String = "",
    val passportError: String = ""
)
