/*
 * Relays tutorial UI events unchanged into one flow that the screen collects. The view model keeps
 * no page index itself, so the collector decides what each event does.
 */
package kz.dalbera.presentation.screens.http_hotel_list.tutorial.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.brander.viewmodel.BaseViewModel
import kz.dalbera.presentation.screens.http_hotel_list.tutorial.ui_event.TutorialHowToBuyTourUIEvent

class TutorialHowToBuyTourViewModel(
    private val dispatchers: IDispatchersProvider,
) : BaseViewModel() {
    // Conflated: only the latest navigation event is kept
    private val _navigationScreenTrigger: Channel<TutorialHowToBuyTourUIEvent> = Channel(Channel.CONFLATED)
    /**
     * receiveAsFlow hands each event to a single collector. An event sent while nothing collects
     * is overwritten by any newer one.
     */
    val navigationScreenTrigger: Flow<TutorialHowToBuyTourUIEvent> = _navigationScreenTrigger.receiveAsFlow()

    fun uiEvent(event: TutorialHowToBuyTourUIEvent) {
        // Each event is sent from its own coroutine on the default dispatcher inside
        // viewModelScope. Pending sends are cancelled when the view model is cleared.
        viewModelScope.launch(dispatchers.default) { _navigationScreenTrigger.send(event) }
    }
}
