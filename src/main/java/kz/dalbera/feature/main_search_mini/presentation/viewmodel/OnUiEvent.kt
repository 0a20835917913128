/*
 * Routes events from the mini search screen to state updates, analytics and the search handoff.
 * Each event runs in its own coroutine, and every branch except the selector-open clicks first
 * sets the initial-params flag to false. The main button takes the first value of selectedParams,
 * writes its default model through updateUseCase, recomputes split-room from the tourist counts,
 * updates tourInfoViewModel and then passes the default and the search params to the event's
 * callback. Selection events only log analytics, with date and nights logged only when they differ
 * from the current default.
 */
package kz.dalbera.feature.main_search_mini.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kz.dalbera.feature.main_search_mini.presentation.event.MainSearchMiniUIEvent

internal fun MainSearchMiniViewModel.processUiEvent(event: MainSearchMiniUIEvent) {
    // Every event gets a separate launch, so two quick events can interleave at their suspension
    // points rather than run strictly one after another.
    viewModelScope.launch {
        when (event) {
            is MainSearchMiniUIEvent.OnClickMainButton -> {
                // Первое что сделаем - проставим на состояние initialParamsData false
                _initialParamsDataState.update { it.copy(false) }
                // Only the first value of selectedParams is used; if the flow yields no value or
                // null, the click does nothing after resetting the flag.
                selectedParams.firstOrNull()?.let { preparedData ->
                    /*
                    * Берем данные дефолта из preparedData и обновляем ими слой данных.
                    * Дополнительно обновляем участников в TourInfoViewModel,
                    * после чего передаем дефолт и параметры поиска в actionOnSuccess.
                    * */
                    val defaultModelPreChecked = preparedData.defaultModel
                    // With a null default model nothing is updated and actionOnSuccess is never
                    // called.
                    if (defaultModelPreChecked != null) {
                        // The data layer gets the default before the tourist data and the
                        // callback, so the callback sees it already stored.
                        updateUseCase(defaultModelPreChecked)
                        val touristsCount = defaultModelPreChecked.touristsCount
                        // A null children list counts as zero children; for example, 3 tourists
                        // with 1 child passes (3, 1).
                        val isSplitNumber = getIsSplitRoom(touristsCount, defaultModelPreChecked.touristChildren?.size ?: 0)
                        tourInfoViewModel.updateDefaultTouristData(
                            defaultModelPreChecked.touristsCount,
                            defaultModelPreChecked.touristChildren,
                            isSplitNumber
                        )
                        // Only isSplitRoom is replaced; all other global search params are passed
                        // on unchanged.
                        val params = tourSearchGlobalViewModel.searchParamsData.copy(isSplitRoom = isSplitNumber)
                        event.actionOnSuccess(
                            defaultModelPreChecked, // Параметры для дефолта
                            params // Параметры поиска
                        )
                    }
                }
            }

            is MainSearchMiniUIEvent.OnClickOpenDepartCitySelector -> mainSearchMiniAnalyticsLogger.onClickOpenDepartCitySelector()
            is MainSearchMiniUIEvent.OnClickOpenDateSelector -> mainSearchMiniAnalyticsLogger.onClickOpenDateSelector()
            is MainSearchMiniUIEvent.OnClickOpenNightsSelector -> mainSearchMiniAnalyticsLogger.onClickOpenNightsSelector()
            is MainSearchMiniUIEvent.OnClickOpenTouristsSelector -> mainSearchMiniAnalyticsLogger.onClickOpenTouristsSelector()
            is MainSearchMiniUIEvent.OnNewDepartCitySelected -> {
                // Первое что сделаем - проставим на состояние initialParamsData false
                _initialParamsDataState.update { it.copy(false) }
                // Logged without comparing against the current default.
                mainSearchMiniAnalyticsLogger.onNewDepartCitySelected(
                    departCityName = event.departCityName,
                    departCityCountry = event.departCityCountry
                )
            }
            is MainSearchMiniUIEvent.OnNewDateSelected -> {
                // Первое что сделаем - проставим на состояние initialParamsData false
                _initialParamsDataState.update { it.copy(false) }
                // The let is not null-safe, so date may be null here; any non-null event date then
                // differs and is logged.
                selectedParams.firstOrNull()?.defaultModel?.dateModel?.date.let { date ->
                    if (event.date != date) {
                        mainSearchMiniAnalyticsLogger.onNewDateSelected(
                            date = event.date
                        )
                    }
                }
            }
            is MainSearchMiniUIEvent.OnNewNightsSelected -> {
                // Первое что сделаем - проставим на состояние initialParamsData false
                _initialParamsDataState.update { it.copy(false) }
                selectedParams.firstOrNull()?.defaultModel?.dateModel?.selectedRange.let { range ->
                    if (event.nightsFrom != range?.min || event.nightsTo != range?.max) {
                        mainSearchMiniAnalyticsLogger.onNewNightsSelected(
                            nightsFrom = event.nightsFrom,
                            nightsTo = event.nightsTo
                        )
                    }
                }
            }
            is MainSearchMiniUIEvent.OnNewTouristsAmountSelected -> {
                // Первое что сделаем - проставим на состояние initialParamsData false
                _initialParamsDataState.update { it.copy(false) }
                // Logged without comparing against the current default.
                mainSearchMiniAnalyticsLogger.onNewTouristsAmountSelected(
                    adults = event.adults,
                    children = event.children
                )
            }
        }
    }
}
