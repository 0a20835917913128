/*
 * Immutable snapshot of the payer-data form: entered names, selected nationality, IIN or passport
 * text, visible field group and per-field error flags.
 */
package kz.dalbera.presentation.screens.authorization.payer_data.state

data class UiState(
    val firstName: String = "",
    val secondName: String = "",
    val nationality: Int = 1,
    val iin: String = "",
    val passport: String = "",
    val isShowFieldsForKazakhstan: Boolean = true,
    val isShowFieldsForOtherCountries: Boolean = false,
    val isShowFirstNameError: Boolean = false,
    val isShowSecondNameError: Boolean = false,
    val isShowIinError: Boolean = false,
    val isShowPassportNumberError: Boolean = false
)
