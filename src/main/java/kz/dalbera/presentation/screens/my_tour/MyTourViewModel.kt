/*
 * Loads the signed-in user's tour packages, the bonuses tied to a tour and a per-package
 * excursions map, and runs a one-second discount countdown. Repository calls run on the io
 * dispatcher. Tour lists are handed back through LiveData on the main thread. Bonuses and
 * excursions go into StateFlows that the screen collects. The countdown timer is cancelled before
 * each restart and when the ViewModel is cleared.
 */
package kz.dalbera.presentation.screens.my_tour

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.collectLatest
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.Resource
import kz.dalbera.data.network.model.promo_code.PromoByRegistration
import kz.dalbera.data.network.model.tour_package.TourPackageResponse
import kz.dalbera.data.repository.OrderRepository
import kz.dalbera.data.repository.ProfileRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.presentation.model.tour_package.TourPackageModel
import kz.dalbera.presentation.model.tour_package.experience.TourExcursionsStateModel

class MyTourViewModel(
    private val dispatchers: IDispatchersProvider,
    private val orderRepository: OrderRepository,
    private val profileRepository: ProfileRepository,
    private val htKzAppPreferences: HtKzAppPreferences,
) : BaseAppViewModel() {
    val tourPackagesLiveData = MutableLiveData<List<TourPackageModel>>()

    private val _bonusesDataState = MutableStateFlow<List<PromoByRegistration>?>(null)
    val bonusesDataState: StateFlow<List<PromoByRegistration>?> = _bonusesDataState.asStateFlow()

    private val _excursionsDataState =
        MutableStateFlow<Map<Int, TourExcursionsStateModel>?>(HashMap())
    val excursionsDataState: StateFlow<Map<Int, TourExcursionsStateModel>?> =
        _excursionsDataState.asStateFlow()

    var currentTourPackageId: Int? = null
    var errorTourPackageId: Int? = null

    var discountTimerLiveData: MutableLiveData<Long> = MutableLiveData()
    var discountCountDownTimer: CountDownTimer? = null

    /**
     * Treats the user as authorized whenever a non-empty JWT token is stored in preferences.
     */
    val isAuthorized: Boolean
        get() = htKzAppPreferences.getJwtToken().isNotEmpty()

    val currency: String
        get() = htKzAppPreferences.getCurrency()
    fun getTours() {
        // Setting the value to null first lets observers tell a reload in progress from the
        // previous result.
        tourPackagesLiveData.value = null
        viewModelScope.launch(dispatchers.io) {
            orderRepository.getUserTour().apply {
                // LiveData.value may only be set on the main thread, so the result is passed to
                // either on the main dispatcher.
                viewModelScope.launch(dispatchers.main) {
                    either(::handleFailure, ::userToursRetrieved)
                }
            }
        }
    }

    private fun userToursRetrieved(tourPackages: List<TourPackageResponse>) {
        tourPackagesLiveData.value = distinctReviewedList(tourPackages).map { it.convert() }
    }

    // Drops packages without tours or whose tours are all reviewed; newest id first.
    private fun distinctReviewedList(tourPackages: List<TourPackageResponse>): List<TourPackageResponse> {
        val mutableList = tourPackages.toMutableList()
        mutableList.removeIf { tp ->
            tp.tours.all { it.isReviewExist } || tp.tours.isEmpty()
        }
        // Example: packages with ids 3, 7 and 5 that still have unreviewed tours come out in the
        // order 7, 5, 3.
        if (mutableList.size > 1) {
            mutableList.sortByDescending { it.id }
        }
        return mutableList
    }

    fun startDiscountTimer(millisInFuture: Long) {
        // Cancels any running timer first, so only one countdown writes to discountTimerLiveData
        // at a time.
        stopTimer()
        // CountDownTimer posts its callbacks through the calling thread's looper, and both
        // callbacks set LiveData.value, so this must be called from the main thread.
        discountCountDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(leftTime: Long) {
                discountTimerLiveData.value = leftTime
            }

            override fun onFinish() {
                // The value -1 tells observers the countdown has ended, as distinct from a
                // remaining time in milliseconds.
                discountTimerLiveData.value = -1
            }

        }
        discountCountDownTimer?.start()
    }

    fun stopTimer() {
        // Only cancels the timer and keeps the reference, so a later startDiscountTimer replaces
        // it.
        discountCountDownTimer?.cancel()
    }

    override fun onCleared() {
        // Cancelling here keeps the timer from writing to LiveData after the ViewModel is gone.
        stopTimer()
        super.onCleared()
    }

    fun getBonusesByTour(tourId: Int) {
        viewModelScope.launch(dispatchers.io) {
            profileRepository.getPromoByTour(tourId).apply {
                either(::handleFailure) { bonuses ->
                    _bonusesDataState.value = bonuses
                }
            }
        }
    }

    fun getExcursionsForTour(tourPackageId: Int, isAllowExcursions: Boolean) {
        viewModelScope.launch(dispatchers.io) {
            val currentExcursionsMapModel = _excursionsDataState.value
            val currentExcursionsStateModelOfTour = currentExcursionsMapModel?.get(tourPackageId)

            // Disallowed tours get an empty, non-loading state. Otherwise the network is used only
            // when the cached entry has no experiences, and a cached entry with experiences is
            // reused as is.
            if (!isAllowExcursions) {
                handleExcursions(
                    tourPackageId = tourPackageId,
                    excursionState = TourExcursionsStateModel(null, null, false)
                )
            } else if (currentExcursionsStateModelOfTour?.experiences.isNullOrEmpty()) {
                // Each emission replaces the tour's entry, so Loading shows a loading state that a
                // later Success or Error overwrites.
                orderRepository.getExcursionsForTour(tourPackageId).collectLatest { result ->
                    when (result) {
                        is Resource.Success -> handleExcursions(
                            tourPackageId = tourPackageId,
                            excursionState = result.data ?: TourExcursionsStateModel(null, null, false)
                        )

                        is Resource.Error -> handleExcursions(
                            tourPackageId = tourPackageId,
                            excursionState = TourExcursionsStateModel(null, null, false)
                        )

                        is Resource.Loading -> handleExcursions(
                            tourPackageId = tourPackageId,
                            excursionState = TourExcursionsStateModel(null, null, true)
                        )
                    }
                }
            } else {
                handleExcursions(
                    tourPackageId = tourPackageId,
                    excursionState = currentExcursionsStateModelOfTour
                )
            }
        }
    }

    private fun handleExcursions(
        tourPackageId: Int,
        excursionState: TourExcursionsStateModel
    ) {
        // The map is copied and the entry replaced inside update, so collectors get a new map
        // instance. If the state is null, it stays null.
        _excursionsDataState.update { current ->
            current?.toMutableMap()?.apply {
                this[tourPackageId] = excursionState
            }
        }
    }
}
