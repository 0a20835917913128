/*
 * Events the tutorial screen raises: a step forward, a step back, or a request to show or hide the
 * toolbar.
 */
package kz.dalbera.presentation.screens.http_hotel_list.tutorial.ui_event

sealed interface TutorialHowToBuyTourUIEvent {
    data object OnNextScreenClicked : TutorialHowToBuyTourUIEvent

    data object OnPreviouslyScreenClicked : TutorialHowToBuyTourUIEvent

    data class ChangeToolbarVisibility(
        val isVisible: Boolean,
    ) : TutorialHowToBuyTourUIEvent
}
