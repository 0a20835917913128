/*
 * Loads and holds the details of one tour for the tour-order screens, and tracks whether that tour
 * is followed by the "hunter" feature. A load first runs the deep-link setup use case, then
 * fetches the tour (with or without a hotel id) and posts the converted model to tourInfoLiveData.
 * It then fetches room variants, flights and optionally the profile. Hunter state is kept per tour
 * hash in hunterTrackMap, fed by a repository LiveData, by the stored tracking list and by
 * add/remove calls. Each of these ends in provideHunterAction, which publishes a Boolean on
 * isHunterDetectLiveData. recountTour later rewrites the prices of the already loaded model in
 * place.
 */
package kz.dalbera.presentation.screens.tour_order.tour_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn

import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.Resource
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.network.model.authorization.ProfileModel
import kz.dalbera.data.network.model.flynew.FlightNewResponse
import kz.dalbera.data.network.model.rooms.RoomVariantsModel
import kz.dalbera.data.repository.HunterRepository
import kz.dalbera.data.repository.OrderRepository
import kz.dalbera.data.storage.database.entity.hunter.HunterTourEntity
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.feature.tour_details.data.remote.model.TourDetailsSingleHotelRoomDataResponseModel
import kz.dalbera.feature.tour_details.data.repository.TourDetailsRepository
import kz.dalbera.interactor.DeepLinkSetupUseCase
import kz.dalbera.interactor.GetUserProfileUseCase
import kz.dalbera.interactor.RoomVariantsListUseCase
import kz.dalbera.presentation.model.flight.FlightsModel
import kz.dalbera.presentation.model.price.OfferPriceModel
import kz.dalbera.presentation.model.tour.PayerModel
import kz.dalbera.presentation.model.tour.TourDetailsModel

import timber.log.Timber

class TourDetailsViewModel(
    private val dispatchers: IDispatchersProvider,
    private val orderRepository: OrderRepository,
    private val hunterRepository: HunterRepository,
    private val htKzAppPreferences: HtKzAppPreferences,
    private val roomVariantsListUseCase: RoomVariantsListUseCase,
    private val deepLinkSetupUseCase: DeepLinkSetupUseCase,
    private val userProfileUseCase: GetUserProfileUseCase,
    private val tourDetailsRepository: TourDetailsRepository
): BaseAppViewModel() {
    //Hotel/room ID
    private var newBaseTourId: String? = null
    //Tour ID
    private var baseTourId: String? = null
    //Hotel/room Hash
    private var baseTourHash: String? = null
    /**
     * Set only by getHunterState and initHunter; getBaseTourHash and removeFromHunter read it, and
     * reading a lateinit property before it is set throws.
     */
    private lateinit var currentTourHash: String

    var payerModel: PayerModel? = null

    /**
     * Falls back to 0 while no tour model has been posted yet.
     */
    fun getTourPrice(): Int = tourInfoLiveData.value?.offerPriceItem?.forTour ?: 0
    fun getOfferPriceModel(): OfferPriceModel? = tourInfoLiveData.value?.offerPriceItem

    val tourInfoLiveData = MutableLiveData<TourDetailsModel>()
    /**
     * Starts collecting the LiveData only when first subscribed (SharingStarted.Lazily) and holds
     * null until the LiveData emits.
     */
    val tourInfoDataState: StateFlow<TourDetailsModel?> by lazy{
        tourInfoLiveData.asFlow().stateIn(viewModelScope + dispatchers.default, SharingStarted.Lazily, null)
    }
    fun getNewBaseTourId(): String? {
        return newBaseTourId
    }
    fun getBaseTourId(): String? {
        return baseTourId
    }
    fun setNewBaseTourId(tourId: String) {
        this.newBaseTourId = tourId
    }
    fun setBaseTourId(tourId: String) {
        this.baseTourId = tourId
    }

    val isHunterDetectLiveData = MutableLiveData<Boolean>()

    val roomInfoLiveData = MutableLiveData<RoomVariantsModel>()

    val flightInfoLiveData = MutableLiveData<FlightsModel>()

    val profileLiveData = MutableLiveData<ProfileModel>()

    internal var hunterLiveData: LiveData<HunterTourEntity>? = null

    val isBookingMessageLiveData = MutableLiveData<String?>()

    /**
     * The deep-link setup must succeed before any tour request is made; a failure goes to
     * handleFailure and nothing is loaded. A non-null hotelId selects the recommendation request.
     * The elvis branch runs only when hotelId is null, because the run block returns Unit, which
     * is not null.
     */
    fun getTourInfoSafe(
        id: String,
        flightId: String? = null,
        airlineCode: String? = null,
        hotelId: Int? = null,
        isNeedGetProfile: Boolean = false
    ) {
        deepLinkSetupUseCase.invoke(UseCase.None()) {
            it.either({ failure -> handleFailure(failure) }) {
                hotelId?.run {
                    loadTourInfoWithRecommendation(id, this, airlineCode, isNeedGetProfile)
                } ?: loadTourInfo(id, airlineCode, isNeedGetProfile)
            }
        }
    }

    fun getUserProfile() {
        userProfileUseCase.invoke(UseCase.None()) {
            it.either({}, profileLiveData::setValue)
        }
    }

    /**
     * In the hotel-order flow no request is made and an empty FlightsModel is posted. Otherwise a
     * null or empty flight list leaves flightInfoLiveData unchanged.
     */
    private fun loadFlightInfo(id: String) {
        if (isOrderHotelFlow) {
            flightInfoLiveData.postValue(FlightsModel())
        } else {
            viewModelScope.launch(dispatchers.io) {
                orderRepository.getFlightByTorId(id = id).either(::handleFailure) {
                    it?.run {
                        if (isNotEmpty()) {
                            flightInfoLiveData.postValue(FlightNewResponse.convertListToFlightsModel(this))
                        }
                    }
                }
            }
        }
    }

    /**
     * The use case reports back through onResult: failures go to handleFailure and a result is
     * posted with postValue, so it may arrive on any thread.
     */
    private fun loadRoomInfo(id: String, airlineCode: String?) {
        roomVariantsListUseCase.invoke(
            RoomVariantsListUseCase.RoomVariantsRequestModel(
                id = id,
                airlineCode = airlineCode
            ),
            onResult = { it.either(::handleFailure, roomInfoLiveData::postValue) }
        )
    }

    /**
     * Errors go to the failure LiveData rather than handleFailure. Only the first successful
     * response fills baseTourHash and newBaseTourId, so later reloads keep the original ids. Room
     * variants are fetched only when the response has no rooms or a single one; with three rooms
     * the request is skipped.
     */
    private fun loadTourInfo(id: String, airlineCode: String?, isNeedGetProfile: Boolean = false) {
        viewModelScope.launch(dispatchers.io) {
            orderRepository.getTourInfo(id).either(failure::postValue) {
                if (baseTourHash == null) baseTourHash = it.hash
                if(newBaseTourId == null) newBaseTourId = it.tourId
                baseTourHash?.run(::getHunterState)
                logUnlimited("===TourDetailsViewModel->loadTourInfo->tourInfoLiveData1")
                tourInfoLiveData.postValue(it.convert())
                if (it.rooms == null || it.rooms.size <= 1) {
                    loadRoomInfo(id = it.tourId, airlineCode = airlineCode)
                }
                loadFlightInfo(id = it.tourId)
                if (isNeedGetProfile) getUserProfile()
            }
        }
    }

    /**
     * Same steps as loadTourInfo, except that hotelId is passed along with the tour id.
     */
    private fun loadTourInfoWithRecommendation(id: String, hotelId: Int, airlineCode: String?, isNeedGetProfile: Boolean = false) {
        viewModelScope.launch(dispatchers.io) {
            orderRepository.getTourInfo(id, hotelId).either(failure::postValue) {
                if (baseTourHash == null) baseTourHash = it.hash
                if (newBaseTourId == null) newBaseTourId = it.tourId
                baseTourHash?.run(::getHunterState)
                logUnlimited("===TourDetailsViewModel->loadTourInfoWithRecommendation->tourInfoLiveData2")
                tourInfoLiveData.postValue(it.convert())
                if (it.rooms == null || it.rooms.size <= 1) {
                    loadRoomInfo(id = it.tourId, airlineCode = airlineCode)
                }
                loadFlightInfo(id = it.tourId)
                if(isNeedGetProfile) getUserProfile()
            }
        }
    }

    /**
     * Maps a tour hash to its hunter track id. A null value records that the hash was checked and
     * is not tracked.
     */
    private val hunterTrackMap = mutableMapOf<String, Int?>()
    /**
     * Returns -1 when the base hash has no entry or its entry is null.
     */
    fun getBaseTrackId(): Int = hunterTrackMap[baseTourHash] ?: -1

    fun getBaseTourHash(): String = currentTourHash

    /**
     * With no argument it reuses currentTourHash, and it returns silently if that was never set.
     * The first hash seen also becomes baseTourHash.
     */
    fun getHunterState(
        hash: String? = null
    ) {
        val currentHash = hash ?: if (::currentTourHash.isInitialized) currentTourHash else return
        if (baseTourHash == null) baseTourHash = currentHash
        currentTourHash = currentHash

        viewModelScope.launch(dispatchers.io) {
            val newHunterLiveData = hunterRepository.getHuntersUpdate(currentHash)
            // observeForever and removeObserver must run on the main thread. The old source is
            // detached first, so only one LiveData feeds the observer. This launch and
            // checkHunterState below run independently, so their results may arrive in either
            // order.
            viewModelScope.launch(dispatchers.main) {
                hunterLiveData?.removeObserver(observer)
                hunterLiveData = newHunterLiveData
                hunterLiveData?.observeForever(observer)
            }
            checkHunterState(currentHash)
        }
    }

    /**
     * A null hash is ignored. Unlike the load methods, this overwrites baseTourHash even when it
     * is already set.
     */
    fun initHunter(trackId: Int?, hash: String?) {
        hash?: return
        baseTourHash = hash
        currentTourHash = hash
        provideHunterAction(trackId, hash)
    }


    /**
     * The update is stored under the entity's oldTourHash; a null model posts nothing, because
     * provideHunterAction drops a null hash.
     */
    private fun handleHunterUpdate(model: HunterTourEntity?) {
        provideHunterAction(model?.trackId, model?.oldTourHash)
    }

    private val observer = Observer<HunterTourEntity?> { model ->
        handleHunterUpdate(model)
    }

    /**
     * Reads all stored tracking entries and matches the hash against either oldTourHash or
     * tourHash. With no match the trackId is null, so the hash is stored as untracked and false is
     * published.
     */
    private fun checkHunterState(hash: String): Job {
        return repositoryRequest(true, hunterRepository::getTrackingTourFromStorage) {
            viewModelScope.launch(dispatchers.main) {
                val model = it.find { entity ->
                    entity.oldTourHash == hash || entity.tourHash == hash
                }
                val trackId = model?.trackId
                provideHunterAction(trackId, hash)
            }
        }
    }

    /**
     * Defaults are taken from the current fields at call time. A null tourId makes the call do
     * nothing, and a null tourHash is sent as an empty string. successAction runs before the
     * failure or success handling. On success the returned id is stored under the hash the server
     * returned.
     */
    fun addToHunter(
        tourId: String? = newBaseTourId,
        tourHash: String? = baseTourHash,
        successAction: ((Boolean) -> Unit)? = null
    ) {
        Timber.tag("HUNTER_LOGIC").v("Add with id: $tourId(baseTourId: $newBaseTourId)")
        tourId?.run {
            repositoryRequest(
                this@run,
                { hunterRepository.addToHunter(id = it, oldTourHash = tourHash ?: "") }) {
                it.either({ failure ->
                    handleFailure(failure)
                }) { response ->
                    successAction?.invoke(response.success)
                    if (!response.success) {
                        // Turns an unsuccessful response into a failure with code 0, carrying the
                        // server's error text.
                        val fail = Failure.ServerErrorWithDescription(0, response.error)

                        handleFailure(fail)
                    } else {
                        provideHunterAction(hunterId = response.id, hash = response.tourHash)
                    }
                }
            }
        }
    }

    /**
     * Works only when the current hash maps to a non-null track id; otherwise nothing is sent and
     * successAction is never called. On success the hash is mapped to null, so false is published.
     */
    fun removeFromHunter(successAction: ((Boolean) -> Unit)? = null) {
        val hunterId = hunterTrackMap[currentTourHash]
        hunterId?.run {
            repositoryRequest(this, hunterRepository::removeFromHunter) {
                it.either(::handleFailure) { response ->
                    successAction?.invoke(response.success)
                    if (!response.success) {
                        val fail = Failure.ServerErrorWithDescription(0, response.error)
                        handleFailure(fail)
                    } else provideHunterAction(hunterId = null, hash = currentTourHash)
                }
            }
        }
    }


    /**
     * The value is published with postValue, so this may be called from any thread. It is true
     * only for a positive id: with id 5 it is true, and with 0, -1 or null it is false.
     */
    private fun provideHunterAction(hunterId: Int?, hash: String?) {
        hash?: return
        hunterTrackMap[hash] = hunterId
        val result = hunterId != null && hunterId > 0
        Timber.tag("HUNTER_LOGIC").v("\nBaseTourHash: ${baseTourHash}\n MapWithHash: ${hunterTrackMap}")

        isHunterDetectLiveData.postValue(result)
    }

    /**
     * Needs a non-null payer with first name, second name, phone and sex. With nationalityId 1,
     * the iin must also be filled; with any other nationalityId, including null, the number must
     * be filled instead.
     */
    fun isPayerModelFull(): Boolean {
        val isDataFull = (
            payerModel != null &&
                !payerModel?.firstName.isNullOrBlank() &&
                !payerModel?.secondName.isNullOrBlank() &&
                !payerModel?.phone.isNullOrBlank() &&
                payerModel?.sex != null &&
                (if (payerModel?.nationalityId == 1) !payerModel?.iin.isNullOrBlank() else !payerModel?.number.isNullOrBlank())
        )
        logUnlimited("---TourDetailsViewModel->isPayerModelFull->isDataFull=$isDataFull")
        logUnlimited("---TourDetailsViewModel->isPayerModelFull->payerModel=$payerModel")
        return isDataFull
    }

    /**
     * Runs only with a non-blank JWT token. A failed profile request leaves payerModel as it was.
     */
    fun loadPayerModel() {
        if(htKzAppPreferences.getJwtToken().isNotBlank()) {
            userProfileUseCase(UseCase.None()) {
                if (it is Either.Right)
                    payerModel = it.b.payerModel
            }
        }
    }

    fun getCurrency(): String = htKzAppPreferences.getCurrency()

    /**
     * True only when the stored token is an empty string.
     */
    fun needAuthorization(): Boolean {
        return htKzAppPreferences.getJwtToken().isEmpty()
    }

    /**
     * Runs the blocking request on the io dispatcher and hands its result to the callback on the
     * main dispatcher. The returned Job lets callers wait for or cancel it.
     */
    private fun <PARAM, RESULT> repositoryRequest(
        param: PARAM,
        request: (PARAM) -> RESULT,
        callback: (RESULT) -> Unit
    ): Job {
        return viewModelScope.launch(dispatchers.io) {
            val result = request(param)
            withContext(dispatchers.main) {
                callback(result)
            }
        }
    }

    /**
     * An observer added with observeForever is not bound to a lifecycle, so it has to be removed
     * here explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        hunterLiveData?.removeObserver(observer)
    }

    /**
     * Does nothing, not even onLoaded, when newBaseTourId is null; otherwise onLoaded runs on both
     * the failure and the success path. Missing prices in the response become -1. The current
     * model is mutated in place and then assigned again, so observers are notified; if no model is
     * held yet, null is assigned.
     */
    fun recountTour(
        selectedServicesIds: List<String>,
        flightIds: List<String>?,
        onLoaded: () -> Unit
    ) {
        newBaseTourId?.let { newBaseTourId ->
            viewModelScope.launch(dispatchers.io) {
                val either = orderRepository.recountTour(newBaseTourId, selectedServicesIds, flightIds)
                viewModelScope.launch(dispatchers.main) {
                    either.either({ failure ->
                        handleFailure(failure)
                        onLoaded()
                    }) {
                        onLoaded()
                        logUnlimited("===TourDetailsViewModel->recountTour->tourInfoLiveData3")
                        val model = tourInfoLiveData.value?.apply {
                            isActual = it.isActual
                            offerPriceItem.forTour = it.totalPrice?:-1
                            actualInformation = it.actualInformation
                            offerPriceItem.forTourWithBonuses = it.totalPriceWithBonuses?:-1
                            offerPriceItem.withoutDiscountForTour = it.withoutDiscountForTour?:-1
                            offerPriceItem.bonuses = it.bonusesForTour?:-1
                            priceIncreaseReason = it.priceIncreaseReason
                            discountPercent = it.discountPercent?:-1
                        }
                        tourInfoLiveData.value = model
                    }
                }
            }
        }
    }

    /**
     * Requests the message only for employee users. Failures are ignored, and a success posts the
     * message, which may be null.
     */
    fun getBookingMessage(id: String){
        if (htKzAppPreferences.getUserIsEmployee()) {
            viewModelScope.launch(dispatchers.io) {
                val bookingMessage = orderRepository.getBookingMessage(id)
                bookingMessage.either({

                }, {
                    isBookingMessageLiveData.postValue(it.message)
                })
            }
        }
    }

    /**
     * Starts in the caller's scope through the context receiver. Loading emissions are skipped,
     * and the first Success or Error completes the result; later completions have no effect on an
     * already completed deferred. The await runs only after the repository flow finishes
     * collecting.
     */
    context(CoroutineScope)
    fun getSingleRoomDataAsync(roomId: Int): Deferred<TourDetailsSingleHotelRoomDataResponseModel?> {
        return async(dispatchers.io) {
            val result = CompletableDeferred<TourDetailsSingleHotelRoomDataResponseModel?>()
            tourDetailsRepository.getSingleRoomData(roomId).collectLatest { apiResource ->
                apiResource.let { resource ->
                    when (resource) {
                        is Resource.Success<TourDetailsSingleHotelRoomDataResponseModel> -> {
                            result.complete(resource.data)
                        }
                        is Resource.Error<TourDetailsSingleHotelRoomDataResponseModel> -> {
                            result.complete(null)
                        }
                        is Resource.Loading<TourDetailsSingleHotelRoomDataResponseModel> -> {
                        }
                    }
                }
            }
            result.await()
        }
    }

    /**
     * Read by loadFlightInfo when a load runs, so it must be set before getTourInfoSafe to skip
     * the flight request.
     */
    var isOrderHotelFlow = false
}
