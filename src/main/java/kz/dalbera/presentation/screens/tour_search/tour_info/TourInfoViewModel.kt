/*
 * Keeps the tour search parameters (a DefaultModel) for the tour info screen in a StateFlow and
 * copies every value of it into GlobalSharedParamsStore. loadDefaultData gets a database LiveData
 * through the use case, and handleDbResponse observes it without a lifecycle owner. Each model it
 * delivers is emitted into the flow, and while isLoad is false the observer is detached after the
 * first non-null model. Callers change fields or bump forceUpdateCounter so that the StateFlow
 * emits again. Other methods run repository calls for the personal offer, hunter lists,
 * destination switching and notifications, and hand results back through LiveData or callbacks.
 */
package kz.dalbera.presentation.screens.tour_search.tour_info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.core.util.shared_params.GlobalSharedParamsStore
import kz.dalbera.data.repository.HunterRepository
import kz.dalbera.data.repository.OrderRepository
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.DefaultDataUpdateUseCase
import kz.dalbera.interactor.DefaultValueUseCase
import kz.dalbera.presentation.model.DefaultModel
import kz.dalbera.presentation.model.RangeModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.departs.DepartSelectionModel
import kz.dalbera.presentation.model.tour.TourDetailsModel
import kz.dalbera.utils.SingleLiveEvent

class TourInfoViewModel(
    private val appScope: CoroutineScope,
    private val dispatchers: IDispatchersProvider,
    private val defaultValueUseCase: DefaultValueUseCase,
    private val updateUseCase: DefaultDataUpdateUseCase,
    private val repository: SearchStartRepository,
    private val orderRepository: OrderRepository,
    private val hunterRepository: HunterRepository,
    private val preferences: HtKzAppPreferences,
    private val globalSharedParamsStore: GlobalSharedParamsStore,
): BaseAppViewModel() {

    /**
     * Remembers the LiveData now being observed; observeForever has no owner, so removeObserver on
     * this reference is the only way to detach it.
     */
    private var dbLiveData: LiveData<DefaultModel>? = null

    /**
     * When false, handleDefaultData stops listening after the first non-null model; when true,
     * every database update reaches the state flow.
     */
    var isLoad = false

    private val _defaultValueState = MutableStateFlow<DefaultModel?>(null)

    /**
     * Runs on appScope rather than viewModelScope, so the reset is not tied to this ViewModel
     * being cleared.
     */
    fun resetDefaultValueState() {
        appScope.launch(dispatchers.default) {
            _defaultValueState.emit(null)
        }
    }

    /**
     * A null state stays null; otherwise raising the counter, for example from 3 to 4, yields a
     * value unequal to the old one, so StateFlow emits it instead of conflating it.
     */
    fun triggerUpdateDefaultValueState() {
        logUnlimited("---===TourInfoViewModel->triggerUpdateDefaultValueState->")
        _defaultValueState.update {  old ->
            old?.copy(forceUpdateCounter = old.forceUpdateCounter + 1)
        }
    }

    /**
     * The new range is written into the existing dateModel object in place, and the counter bump
     * is what makes the copied model compare as changed.
     */
    fun updateDateAndTriggerUpdateDefaultValueState(selectedDate: RangeModel) {
        _defaultValueState.update {  old ->
            old?.copy(forceUpdateCounter = old.forceUpdateCounter + 1,
                dateModel = old.dateModel?.apply {
                    this.selectedRange = selectedDate
                })
        }
    }

    val defaultValueState: StateFlow<DefaultModel?> = _defaultValueState.asStateFlow()

    /**
     * A failure goes to handleFailure, while a success carries the LiveData that handleDbResponse
     * starts observing.
     */
    fun loadDefaultData(departCityId: Int? = null, selectedCountryId: Int? = null) {
        val params = DefaultValueUseCase.RequestDefaultData(departCityId = departCityId, destinationCountryId = selectedCountryId)
        defaultValueUseCase.invoke(params = params) { response ->
            response.either(::handleFailure, ::handleDbResponse)
        }
    }

    fun needAuthorization(): Boolean {
        val token = preferences.getJwtToken()
        return token.isEmpty()
    }

    var personalOfferLiveData = SingleLiveEvent<TourDetailsModel?>()

    /**
     * Failures are dropped silently, and a response without an offer posts null.
     */
    fun loadPersonalOffer() {
        backgroundRequest({ repository.loadPersonalOffer() }) {
            it.either({}) { response ->
                personalOfferLiveData.value = response.offer?.convert()
            }
        }
    }

    /**
     * The callback gets the id from the response, which may be null, together with the tourId that
     * was passed in.
     */
    fun addHunter(tourId: String, oldTourHash: String, callback: (listId: Int?, tourId: String) -> Unit) {
        backgroundRequest(requestBody = { hunterRepository.addToHunter(tourId, oldTourHash) }) { listener ->
            listener.either(::handleFailure) {
                callback(it.id, tourId)
            }
        }
    }

    /**
     * Returns null when there is no model yet; otherwise it changes the current model in place and
     * returns what updateUseCase gives back. A null adultCount keeps the old count, but a null
     * childrenList clears the children.
     */
    fun updateDefaultTouristData(adultCount: Int?, childrenList: List<Int>?, isSplitRoom: Boolean = false): Any? {
        return defaultValueState.value?.run {
            adultCount?.let { touristsCount = it }
            touristChildren = childrenList
            this.isSplitRoom = isSplitRoom
            updateUseCase.invoke(this)
        }
    }

    /**
     * The old source is detached first, so only one LiveData feeds the shared observer at a time.
     */
    private fun handleDbResponse(defaultData: LiveData<DefaultModel>?) {
        dbLiveData?.removeObserver(defaultObserver)
        dbLiveData = defaultData
        defaultData?.observeForever(defaultObserver)
    }

    override fun onCleared() {
        dbLiveData?.removeObserver(defaultObserver)
        super.onCleared()
    }

    private val defaultObserver = Observer<DefaultModel?> { defaultData ->
        handleDefaultData(defaultData)
    }

    private fun handleDefaultData(defaultModel: DefaultModel?) {
        val nights = defaultModel?.dateModel?.selectedRange
        val nightRange = defaultModel?.dateModel?.nightRange
        val meals = defaultModel?.mealsList?.map { it.name }
        logUnlimited("---===TourInfoViewModel->handleDefaultData-> nights=${nights} nights=${nightRange} meals=${meals}")
        // Main.immediate runs the block straight away when the caller is already on the main
        // thread.
        appScope.launch(Dispatchers.Main.immediate) {
            if(!isLoad) {
                withContext(Dispatchers.Main) {
                    _defaultValueState.emit(defaultModel)
                    // once a non-null value has arrived, stop listening to the database
                    if (defaultModel!=null) {
                        dbLiveData?.removeObserver(defaultObserver)
                    }
                }
            }else{
                _defaultValueState.emit(defaultModel)
            }
        }
    }

    val tourInfoLiveData = SingleLiveEvent<TourDetailsModel>()

    val switchedDestinationViewModel =
        MutableLiveData<DestinationModel>()

    /**
     * The collector starts during construction, so the store also receives the initial null value
     * of the StateFlow.
     */
    init {
        viewModelScope.launch(dispatchers.default) {
            // Runs on viewModelScope, so the global store is updated for this ViewModel's
            // lifetime. collectLatest cancels an unfinished update when a newer state arrives.
            defaultValueState.collectLatest { updatedDefaultValueState ->
                logUnlimited("===TourInfoViewModel->defaultValueState.collectLatest->")
                globalSharedParamsStore.updateGlobalSelectedMainSearchParams(globalSelectedMainSearchParams = updatedDefaultValueState)
            }
        }
    }


    /**
     * Looks up the departure city on IO by exact name match against the stored list; if nothing
     * matches, nothing happens.
     */
    fun findCityByHotCityName(
        name: String?,
        globalDestination: DestinationModel?
    ) {
        appScope.launch(Dispatchers.IO) {
            val depart =
                repository.getDepartListFromDB()
                    .firstOrNull { depart ->
                        depart.departCityModel?.name == name
                    }
            depart?.let {
                loadDestination(
                    depart,
                    globalDestination
                )
            }
        }
    }

    private fun loadDestination(
        depart: DepartSelectionModel,
        destination: DestinationModel?,
    ) {
        val countryId =
            destination?.countryModel?.id
        val regionDefaultIds =
            destination?.countryModel?.regionList?.map { it.id }
        val departId = depart.departCityModel?.id
        // The destination is loaded only when both the depart city id and the country id are
        // known; the region ids may still be null.
        if(departId!=null && countryId!=null) {
            val storageDb = repository.getDepartDestinationFromDB(
                departId,
                countryId,
                regionDefaultIds
            )
            // postValue is used because this code runs on an IO coroutine, not on the main thread.
            switchedDestinationViewModel.postValue(storageDb)
        }
    }

    fun loadNotificationCount(onPushCountLoaded: (count: Int?) -> Unit) {

        // The request runs on IO, and the result is then handled on Main, so handleFailure and the
        // callback run on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.getNotificationCount()
            viewModelScope.launch(Dispatchers.Main) {
                response.either(
                    ::handleFailure) { value ->
                    onPushCountLoaded(value.count)
                }
            }
        }
    }

    fun markNotificationRead(pushUuid: String) {
        // The push is marked read on the server; the answer is not needed here.
        viewModelScope.launch(Dispatchers.IO) {
            repository.markNotificationRead(pushUuid)
        }
    }


}
