/*
 * Drives the tour search screen by chaining application setup into a search data load and by
 * publishing hot offer stories per city. checkTokensData must run first: only a non-null setup
 * result goes on to loadMainData, whose success value is posted to isDataLoadingLiveData. Failures
 * at either step go to handleFailure. loadStories runs on its own and pushes each successful list
 * into recommendationStories.
 */
package kz.dalbera.presentation.screens.tour_search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.Resource
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.repository.SearchHotRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.ApplicationSetupUseCase
import kz.dalbera.interactor.SearchDataUseCase
import kz.dalbera.utils.tools.ABTestingConfig

class TourSearchViewModel(
    private val htKzAppPreferences: HtKzAppPreferences,
    private val searchDataUseCase: SearchDataUseCase,
    private val applicationSetupUseCase: ApplicationSetupUseCase,
    private val abConfig: ABTestingConfig,
    private val dispatchers: IDispatchersProvider,
    private val repositorySearch: SearchHotRepository
) : BaseAppViewModel() {
    /**
     * replay = 1 hands the latest list to collectors that subscribe late. With SUSPEND, emit waits
     * only once 8192 extra items are queued for a slow collector.
     */
    val recommendationStories = MutableSharedFlow<List<HotelStoryModel>>(
        replay = 1,
        extraBufferCapacity = 8192,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    var viewedRecommendationStories = mutableSetOf<Int>()
    /**
     * Holds whatever value the search use case returns on success, typed as Any.
     */
    val isDataLoadingLiveData = MutableLiveData<Any>()
    fun checkTokensData() {
        applicationSetupUseCase.invoke(UseCase.None()) {
            it.either(
                {
                    handleFailure(it)
                },
                { resData ->
                    handleDeviceRegistrationResult(resData)
                }
            )
        }
    }
    private fun handleDeviceRegistrationResult(data: Any?) {
        // A successful setup call that carries null is treated as a server error, so the main data
        // is never loaded in that case.
        if (data != null) {
            loadMainData()
        } else {
            handleFailure(Failure.ServerError)
        }
    }

    fun loadMainData() {
        searchDataUseCase.invoke(UseCase.None()) { outcome ->
            outcome.either(
                fnL = { it -> handleFailure(it) },
                fnR = {
                    viewModelScope.launch(dispatchers.io) {
                        isDataLoadingLiveData.postValue(it)
                    }
                },
            )
        }
    }

    fun loadStories(cityId: Int) {
        logUnlimited("---===TourSearchViewModel->loadStories->cityId=$cityId")
        viewModelScope.launch(dispatchers.io) {
            // collectLatest drops the handling of an older result when a newer one arrives. Error,
            // Loading and a null data list emit nothing, so collectors keep the last good list.
            repositorySearch.getHotOffers("hotOffer", cityId).collectLatest { result ->
                when (result) {
                    is Resource.Success -> {
                        result.data?.let {
                            recommendationStories.emit(it)
                        }
                    }
                    is Resource.Error, is Resource.Loading -> {
                    }
                }
            }
        }
    }
}
