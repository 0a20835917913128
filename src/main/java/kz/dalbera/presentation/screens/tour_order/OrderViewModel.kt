/*
 * Backs the tour order screen by keeping the chosen tour, flight and service selections, counting
 * down how long a search result stays valid, and rerunning the tour search over a web socket when
 * that time runs out. resumeState either asks for a re-search at once or starts a one-second
 * CountDownTimer, which writes mm:ss text to timeLeftLiveData and signals researchLiveData when it
 * ends. runToursSearch reuses or opens the socket, authorizes with the stored device key and
 * starts the re-search. Each progress map goes through newTourUseCase, and a non-blank tour id
 * resets searchTime, which restarts the validity window. Airline data from three sources is merged
 * into one StateFlow.
 */
package kz.dalbera.presentation.screens.tour_order

import android.os.CountDownTimer
import android.text.format.DateUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.extention.toArrayList
import kz.dalbera.data.network.model.order.tour.CheckedTourId
import kz.dalbera.data.network.model.order.tour.RecommendationWithTagsResponse
import kz.dalbera.data.network.socket.HtWebSocketConnection
import kz.dalbera.data.routing_data.parcelable.AirlineDataParcel
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.SearchNewTourUseCase
import kz.dalbera.presentation.model.flight.AirlinesModel
import kz.dalbera.presentation.model.flight.FlightModelV2
import kz.dalbera.presentation.model.flight.FlightsModel
import kz.dalbera.presentation.model.hotel.HotelShortModel
import kz.dalbera.presentation.screens.tour_order.state.TourDetailsSelectedFlightSharedDataState
import timber.log.Timber

class OrderViewModel(
    private val dispatchers: IDispatchersProvider,
    private val appStorage: HtKzAppPreferences,
    private val htWebSocketConnection: HtWebSocketConnection,
    private val newTourUseCase: SearchNewTourUseCase
) : BaseAppViewModel() {

    val timeLeftLiveData = MutableLiveData<String>()
    var hotelDataLiveData = MutableLiveData<HotelShortModel>()
    var isFlightChange = false
    val tourIdLiveData = MutableLiveData<CheckedTourId?>()
    private var countDownTimer: CountDownTimer? = null
    val isErrorDuringSearch = MutableLiveData<Boolean>()
    val recommendationWithTagsLiveData = MutableLiveData<RecommendationWithTagsResponse>()
    private var tourRetrieved = false
    var searchTime: Long? = null
    var tourType = 0
    var airlineCode: String? = null
    var fromWhichCaseValue: String? = null
    /**
     * Each read returns the result of toArrayList on the stored ids with selectedTransferIds
     * appended, so transfers are included without being kept in this field; assigning the property
     * stores only the given list.
     */
    var selectedServicesIds = arrayListOf<String>()
        get() {
            val newList = field.toArrayList()
            selectedTransferIds?.let { newList.addAll(it) }
            return newList
        }
    var selectedTransferIds: List<String>? = null
    var flightID = ""
    var isNeedToResearch = true
    var tourIdTemp = ""
    var tourId: String? = null
    /**
     * Validity window of a search result: 15 minutes, that is 900000 ms.
     */
    private val maxTimeForResearch = TimeUnit.MINUTES.toMillis(15)
    val researchLiveData = MutableLiveData<Boolean?>()

    /**
     * Stays null until setSplitRoomState is first called, so collectors can tell "not yet known"
     * apart from false.
     */
    private val _tourDetailsIsSplitRoomState = MutableStateFlow<Boolean?>(null)
    val tourDetailsIsSplitRoomState = _tourDetailsIsSplitRoomState.asStateFlow()

    fun setSplitRoomState(isSplitRoom: Boolean) {
        _tourDetailsIsSplitRoomState.update { isSplitRoom }
    }

    private val _tourDetailsSelectedFlightDataState = MutableStateFlow(
        TourDetailsSelectedFlightSharedDataState()
    )
    val tourDetailsSelectedFlightModelState = _tourDetailsSelectedFlightDataState.asStateFlow()

    /**
     * Any argument left null keeps the source stored in the previous state, so callers can refresh
     * one source at a time while the resulting names are recomputed from all three.
     */
    fun updateTourDetailsSelectedFlightData(
        inAirlinesDataFromInputArgsOfPreviousFeature: List<AirlineDataParcel>? = null,
        inAirlinesDataFromTourViewApi: List<AirlinesModel>? = null,
        inAirlinesDataFromFlightsApi: FlightModelV2? = null
    ) {
        _tourDetailsSelectedFlightDataState.update { previousState ->
            val airlinesDataFromInputArgsOfPreviousFeature =
                (inAirlinesDataFromInputArgsOfPreviousFeature ?: previousState.airlinesDataFromInputArgsOfPreviousFeature)
            val airlinesDataFromTourViewApi =
                (inAirlinesDataFromTourViewApi ?: previousState.airlinesDataFromTourViewApi)
            val airlinesDataFromFlightsApi =
                (inAirlinesDataFromFlightsApi ?: previousState.airlinesDataFromFlightsApi)
            /**
             * Airline codes are taken from different sources of flight data,
             * in order of priority from highest to lowest:
             * 1st: airlinePricePanelLogoCodes extracted from the first segments of [FlightModelV2]
             * in airlinesDataFromFlightsApi
             * 2nd: names of the [AirlineDataParcel] items in airlinesDataFromInputArgsOfPreviousFeature
             * 3rd: names of the [AirlinesModel] items in airlinesDataFromTourViewApi
             */
            val airlinePricePanelLogoCodes: List<String>? =
                when (airlinesDataFromFlightsApi != null) {
                    // Codes go into a set, so if the first forward and first backward segments
                    // share an airline, only one code results. If neither segment has an airline,
                    // the set is empty and the result is null, which lets the next source take
                    // over.
                    true -> {
                        val airlineCodes = mutableSetOf<String>()

                        val taFlightsSegments1st =
                            airlinesDataFromFlightsApi?.forward?.segments?.firstOrNull()
                        taFlightsSegments1st?.airline?.let(airlineCodes::add)
                        val taFlightsSegments2nd =
                            airlinesDataFromFlightsApi?.backward?.segments?.firstOrNull()
                        taFlightsSegments2nd?.airline?.let(airlineCodes::add)

                        if (airlineCodes.isEmpty()) null
                        else airlineCodes.toList()
                    }
                    else -> null
                }

            val airlineLogoCodes: List<String?>? =
                airlinePricePanelLogoCodes
                    ?: airlinesDataFromInputArgsOfPreviousFeature?.map {
                        it.name
                    } ?: airlinesDataFromTourViewApi?.map {
                        it.name
                    }

            // Null names from the chosen source are dropped; if every source is null,
            // resultedSelectedAirlineNames becomes null.
            previousState.copy(
                resultedSelectedAirlineNames = airlineLogoCodes?.filterNotNull(),
                airlinesDataFromInputArgsOfPreviousFeature = airlinesDataFromInputArgsOfPreviousFeature,
                airlinesDataFromTourViewApi = airlinesDataFromTourViewApi,
                airlinesDataFromFlightsApi = airlinesDataFromFlightsApi
            )
        }
    }

    /**
     * Nothing happens when isNeedToResearch is false. Otherwise an expired or unset search time
     * asks for a re-search, and a still-valid one resumes the countdown from the time left.
     */
    fun resumeState() {
        if (isNeedToResearch) {
            if (isNeedResearch()) {
                researchLiveData.value = true
            } else {
                startTimer()
            }
        }
    }

    fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onCleared() {
        stopTimer()
        super.onCleared()
    }

    /**
     * True when the time left equals the full window, which getTourTimeForLiveLeft returns when
     * searchTime is null, not in the past, or at least 15 minutes old.
     */
    fun isNeedResearch(): Boolean {
        return getTourTimeForLiveLeft() >= maxTimeForResearch && isNeedToResearch
    }

    /**
     * Remaining validity in ms. With searchTime 5 minutes ago the difference is 300000 and the
     * result 600000. With searchTime null the difference is 0 and the full 900000 comes back, as
     * it also does once 15 minutes or more have passed.
     */
    private fun getTourTimeForLiveLeft(): Long {
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - (searchTime ?: currentTime)

        return if (timeDifference < maxTimeForResearch) {
            maxTimeForResearch - timeDifference
        } else maxTimeForResearch
    }

    fun startTimer() {
        val timer: Long
        timer = getTourTimeForLiveLeft()

        // Cancelling the earlier timer keeps repeated calls, such as one per resumeState, from
        // running two countdowns that both write timeLeftLiveData.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timer, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left are formatted as minutes and seconds, e.g. 125000 ms gives
                // 125 s and "02:05".
                val timeUntilFinished = formatTime(millisUntilFinished / DateUtils.SECOND_IN_MILLIS)
                timeLeftLiveData.value = timeUntilFinished
                Timber.tag("TIMER_TAG").v(timeUntilFinished)
            }

            // Calling stopTimer here clears the field, so a later startTimer begins fresh.
            override fun onFinish() {
                stopTimer()
                researchLiveData.value = true
                // Setting true then null delivers the signal once to active observers and leaves
                // null behind, so an observer attaching later does not receive true.
                researchLiveData.value = null
            }
        }.start()
    }

    /**
     * 605 seconds gives 10 minutes and 5 seconds, shown as "10:05".
     */
    private fun formatTime(seconds: Long): String {
        val minutes = seconds / 60
        val secs = seconds % 60
        return "${checkOneSymbol(minutes)}:${checkOneSymbol(secs)}"
    }

    /**
     * Pads values below 10 with a leading zero: 7 becomes "07", while 42 stays "42".
     */
    private fun checkOneSymbol(number: Long): String {
        var value = ""
        value += if (number < 10) {
            "0$number"
        } else number.toString()
        return value
    }

    /**
     * Uses tourId when set, otherwise tourIdTemp. When the socket is not ready, it opens a
     * connection first and starts the search only once the socket reports ready.
     */
    fun runToursSearch(onResearchError: () -> Unit = {}) {
        if (htWebSocketConnection.readyForDataTransfer())
            startSearch(tourId ?: tourIdTemp, onResearchError)
        else
            htWebSocketConnection.createConnection(object : HtWebSocketConnection.WebSocketStateListener {
                override fun onSocketReady(createdSessionId: Long?) {
                    startSearch(tourId ?: tourIdTemp, onResearchError)
                }

                // A connection error marks the search as failed and hands the failure to the base
                // view model.
                override fun onSocketError(sessionId: Long?, failure: Failure) {
                    isErrorDuringSearch.value = true
                    handleFailure(failure)
                }

                override fun onSocketDisconnect() {}
            })
    }

    /**
     * Returns the position of the saved flightID in model.flights. On the first call, with
     * flightID empty, it saves the first flight's id and returns 0; first() throws if flights is
     * empty. Later calls return the last matching position, or 0 when no id matches.
     */
    fun getFlightIndex(model: FlightsModel): Int {
        var index = 0

        // Initialize flight ID
        if (flightID.isEmpty()) {
            flightID = model.flights.first().getId()
        } else {
            model.flights.forEachIndexed { _index, flightsModel ->
                if (flightsModel.getId() == flightID) {
                    index = _index
                }
            }
        }

        return index
    }

    /**
     * Null progress data is ignored. Otherwise the map goes to newTourUseCase, whose Either result
     * goes to handleFailure on the left or to handleSearchProgress on the right.
     */
    private fun searchProgressHandler(data: Map<String, Any>?) {
        data?.let {
            newTourUseCase(it) { either ->
                either.either(::handleFailure, ::handleSearchProgress)
            }
        }
    }

    /**
     * Progress with a blank tour id is ignored.
     */
    private fun handleSearchProgress(checkedTourId: CheckedTourId) {
        if (checkedTourId.tourId.isNotBlank()) {
            // Restamping searchTime gives the new tour a fresh 15-minute window for the countdown
            // and for isNeedResearch.
            searchTime = System.currentTimeMillis()
            tourIdLiveData.value = checkedTourId
            // Reset to null right after emitting, the same one-shot pattern as researchLiveData.
            tourIdLiveData.value = null
            tourRetrieved = true
        }
    }

    /**
     * Runs on Dispatchers.IO and authorizes the socket with the stored device key. Only a
     * successful authorization starts the re-search for tourId; a failed one sets failure to
     * Failure.ServerErrorWithDescription with code 500 and the returned error data.
     */
    private fun startSearch(tourId: String, onResearchError: () -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            htWebSocketConnection.authorizeConnection(
                appStorage.getDeviceKeyValue(),
                null
            ) { state, errorData ->
                if (state)
                    htWebSocketConnection.startTourReSearch(
                        ::searchProgressHandler,
                        {
                            // The caller's callback runs before the error is logged.
                            onResearchError()
                            onReSearchError(it)
                        },
                        tourId
                    )
                else
                    failure.value = Failure.ServerErrorWithDescription(500, errorData)
            }
        }
    }

    private fun onReSearchError(error: String) {
        Log.e("onReSearchError: ", error)
    }

    companion object {
        private const val FIRST_ELEMENT_ID = 0
    }
}
