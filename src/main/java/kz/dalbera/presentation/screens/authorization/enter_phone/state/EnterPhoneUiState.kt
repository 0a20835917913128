/*
 * Screen state for phone entry, holding just a loading flag.
 */
package kz.dalbera.presentation.screens.authorization.enter_phone.state

data class EnterPhoneUiState(
    val isLoading: Boolean,
)
