/*
 * Emits the captured SelectableButton into the fragment's _selectorButtonState, so emit must run
 * inside a coroutine.
 */
package kz.dalbera.presentation.screens.tour_search

import kz.dalbera.view.widgets.selector_view.SelectableButton

class TourSearchSelectorEmitter(
    private val fragment: TourSearchFragment,
    private val button: SelectableButton,
) {
    suspend fun emit() {
        fragment._selectorButtonState.emit(button)
    }
}
