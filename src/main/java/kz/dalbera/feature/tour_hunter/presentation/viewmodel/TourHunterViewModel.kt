/*
 * Holds the tour hunter's list of tracked tours and works out which state the screen should open
 * in. getTrackingTours clears the list, fetches it on IO, then converts it and publishes it on
 * Main through hunterToursListLiveData. hunterToursListDataState mirrors that LiveData as a
 * StateFlow. sendInitialUiOpenStateEvent waits briefly on that flow to choose an opening state,
 * then sends the result on the global shared events bus. onUiEvent logs analytics for each UI
 * event, and for removal hands off to removeTracking, which edits the held list in place.
 */
package kz.dalbera.feature.tour_hunter.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Deferred
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.core.util.shared_params.data.enums.SharedDataEvent
import kz.dalbera.data.global.enums.TourHunterOnOpenState
import kz.dalbera.data.repository.HunterRepository
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.tour_hunter.presentation.analytics.TourHunterAnalyticsLogger
import kz.dalbera.feature.tour_hunter.presentation.event.TourHunterUIEvent
import kz.dalbera.prefs_data_store_tool.IPrefsDataStore
import kz.dalbera.prefs_data_store_tool.PrefsDataStoreKeys
import kz.dalbera.presentation.model.hunter.TrackingTourModel
import kz.dalbera.utils.tools.StatisticsTool

/**
 * Both htKzAppPreferences and appStorage have the same preferences type: the currency is read
 * through the first, the tutorial flag through the second.
 */
class TourHunterViewModel(
    private val dispatchers: IDispatchersProvider,
    private val hunterRepository: HunterRepository,
    private val htKzAppPreferences: HtKzAppPreferences,
    private val searchStartRepository: SearchStartRepository,
    private val statisticsTool: StatisticsTool,
    private val appStorage: HtKzAppPreferences,
    private val globalSharedParamsStore: GlobalSharedParamsStore,
    private val prefsDataStore: IPrefsDataStore,
    private val tourHunterAnalyticsLogger: TourHunterAnalyticsLogger
) : BaseAppViewModel() {

    private companion object {
        @Deprecated("Вернуть все недоступные туры в показывать недоступные")
        const val IS_SET_ALL_TOURS_UNAVAILABLE = false
    }

    var tourCheckingMap: MutableMap<String, Boolean>? = null
    /**
     * Null means cleared or not yet loaded. removeTracking edits this list in place without
     * setting a new value, so observers are not notified of a removal; the caller learns of it
     * through removeAction.
     */
    val hunterToursListLiveData = MutableLiveData<MutableList<TrackingTourModel>?>()
    /**
     * Built on first access. stateIn starts collecting at the first subscriber, begins with null
     * and keeps running until viewModelScope is cancelled.
     */
    val hunterToursListDataState: StateFlow<List<TrackingTourModel>?> by lazy {
        hunterToursListLiveData.asFlow().stateIn(
            this@TourHunterViewModel.viewModelScope + dispatchers.default,
            SharingStarted.Lazily, null
        )
    }

    val currentCheckId = MutableLiveData<Pair<String, Boolean>?>()

    val tutorialShowLiveData = MutableLiveData<Boolean>()

    /**
     * Assigns value directly, so it must be called on the main thread.
     */
    fun isTutorialShown() {
        tutorialShowLiveData.value = appStorage.isHunterTutorialShown()
    }

    /**
     * The list is set to null first, so observers see an empty state before the new data arrives.
     * The work switches back to Main because LiveData.value may only be set there. On failure the
     * list stays null.
     */
    fun getTrackingTours() {
        clearData()
        viewModelScope.launch(Dispatchers.IO) {
            val either = hunterRepository.getHunterTours()
            viewModelScope.launch(Dispatchers.Main) {
                either.either(::handleFailure) { data ->
                    val newData = data.map {
                        it.convert()
                    }.toMutableList()

                    hunterToursListLiveData.value = newData
                }
            }
        }
    }

    /**
     * The list is edited and removeAction is called only when the server answers success; a failed
     * call or success=false goes to handleFailure instead.
     */
    fun removeTracking(trackId: Int, removeAction: (Int) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val either = hunterRepository.removeFromHunter(trackId)
            viewModelScope.launch(Dispatchers.Main) {
                either.either(::handleFailure) { response ->
                    if (response.success) {
                        hunterToursListLiveData.value?.removeIf {
                            it.trackingId == trackId
                        }
                        removeAction.invoke(trackId)
                    } else {
                        // The server's error text is wrapped with code 0 so that it takes the same
                        // failure path as a transport error.
                        handleFailure(Failure.ServerErrorWithDescription(0, response.error))
                    }
                }
            }
        }
    }

    fun getCurrency(): String {
        return htKzAppPreferences.getCurrency()
    }

    /**
     * Yields null when departCityId is null, when no departure matches the id, or when the match
     * has no country name.
     */
    fun getDepartCityCountryNameByDepartCityIdAsync(departCityId: Int?): Deferred<String?> {
        return viewModelScope.async(dispatchers.default) {
            departCityId?.let { departCityId ->
                searchStartRepository.getDepartsData().find {
                    it.departCityModel?.id == departCityId
                }?.countryModel?.name
            } ?: run {
                return@async null
            }
        }
    }

    /**
     * Checks the in-memory token only, with an empty default, so a missing or blank token counts
     * as not authorized.
     */
    fun isAuthorized(): Boolean {
        return prefsDataStore.getFirstPreferenceOnlyFromRAM(
            PrefsDataStoreKeys.JWT_TOKEN,
            ""
        ).isNotBlank()
    }

    fun sendInitialUiOpenStateEvent() {
        viewModelScope.launch(context = dispatchers.default) {
            // The checks run in order, so an unseen tutorial gives ONBOARDING even for a user who
            // is not signed in.
            val tourHunterOnOpenListener = if (appStorage.isHunterTutorialShown().not()) {
                TourHunterOnOpenState.ONBOARDING
            } else if (isAuthorized().not()) {
                TourHunterOnOpenState.NOT_AUTHORIZED
            } else {
                // Safety wait for tours stateflow initial data fetching
                val awaitTourData = withContext(dispatchers.default) {
                    // filterNotNull skips the initial and cleared null values, and subscribing
                    // here also starts the lazy stateIn. After two seconds the timeout throws
                    // TimeoutCancellationException, which catch swallows, so firstOrNull returns
                    // null. Any other exception is rethrown.
                    hunterToursListDataState
                        .filterNotNull()
                        .timeout(2.toDuration(DurationUnit.SECONDS))
                        .onCompletion { logUnlimited("---TourHunterViewModel->awaitTourData->completed->$it") }
                        .catch { if (it !is TimeoutCancellationException) throw it }
                        .firstOrNull()
                }
                // A timeout and a loaded but empty list both map to EMPTY.
                if (awaitTourData.isNullOrEmpty()) {
                    TourHunterOnOpenState.EMPTY
                } else {
                    TourHunterOnOpenState.NOT_EMPTY
                }
            }

            globalSharedParamsStore.sendEventToSharedEventsBus(
                SharedDataEvent.TourHunterDataEvent(tourHunterOnOpenListener)
            )

        }
    }

    /**
     * Each event is handled in its own coroutine on the default dispatcher.
     */
    fun onUiEvent(event: TourHunterUIEvent) {
        viewModelScope.launch(context = dispatchers.default) {
            when (event) {
                is TourHunterUIEvent.OnClickSkipOnboarding -> {
                    tourHunterAnalyticsLogger.logOnClickSkipOnboarding(isAuthorized())
                    // The tutorial is marked shown after logging, so the next
                    // sendInitialUiOpenStateEvent no longer returns ONBOARDING.
                    appStorage.setHunterTutorialShown()
                }

                is TourHunterUIEvent.OnClickOpenAuthorization -> {
                    tourHunterAnalyticsLogger.logOnClickAuthorize()
                }

                is TourHunterUIEvent.OnClickTour -> {
                    tourHunterAnalyticsLogger.logOnClickTour(
                        data = event.data,
                        priceStatus = event.priceStatus
                    )
                }

                is TourHunterUIEvent.OnRemoveTour -> {
                    tourHunterAnalyticsLogger.logOnClickRemoveTour(
                        data = event.data,
                        priceStatus = event.priceStatus
                    )
                    // removeTracking launches its own coroutines, so this branch finishes before
                    // the server call does.
                    removeTracking(trackId = event.trackId, removeAction = event.removeAction)
                }

                is TourHunterUIEvent.OnClickShowOtherTours -> {
                    tourHunterAnalyticsLogger.logOnClickShowOtherTours(
                        data = event.data,
                        priceStatus = event.priceStatus
                    )
                }
            }
        }
    }


    /**
     * Sets a LiveData value, so it must be called on the main thread, as getTrackingTours does
     * before launching.
     */
    private fun clearData() {
        tourCheckingMap = null
        hunterToursListLiveData.value = null
    }

}
