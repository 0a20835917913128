/*
 * Forwards a SelectableButton action to the TourSearchFragment it holds, suspending until
 * handleSelectableButtonAction finishes.
 */
package kz.dalbera.presentation.screens.tour_search

import kz.dalbera.view.widgets.selector_view.SelectableButton

internal class SelectableButtonActionHandler(
    private val fragment: TourSearchFragment
) {
    suspend fun handle(selectableButton: SelectableButton) {
        fragment.handleSelectableButtonAction(selectableButton)
    }
}
