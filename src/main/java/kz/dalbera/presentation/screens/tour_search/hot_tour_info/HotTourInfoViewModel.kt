/*
 * Backs a hot-tour screen: it picks a departure city, loads visa types and publishes hot-tour
 * countries through LiveData. loadDefaultData looks the city up in the hot city list, then
 * handleDefaultData fetches visa types and only afterwards publishes the city. getHotCountries
 * fetches countries for a given city, and either handler loads visa types again before posting
 * them. The stories variant first collects hot offers into recommendationStories, using the
 * published city's id or the stored one. Preferences hold the onboarding flag, the currency and
 * the fallback city id.
 */
package kz.dalbera.presentation.screens.tour_search.hot_tour_info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.Resource
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.search.hot.HotTourCountryModel
import kz.dalbera.data.remote.mobile.stories.list_by_type.models.HotelStoryModel
import kz.dalbera.data.repository.SearchHotRepository
import kz.dalbera.data.storage.local.HtKzAppPreferences
import kz.dalbera.interactor.GetVisaTypesUseCase
import kz.dalbera.interactor.HotCityListUseCase
import kz.dalbera.interactor.HotCountriesUseCase
import kz.dalbera.presentation.model.VisaTypeModel
import kz.dalbera.presentation.model.destination.departs.DepartCityModel
import kz.dalbera.utils.tools.ABTestingConfig

class HotTourInfoViewModel(
    private val hotCityListUseCase: HotCityListUseCase,
    private val hotCountriesUseCase: HotCountriesUseCase,
    private val getVisaTypesUseCase: GetVisaTypesUseCase,
    internal val htKzAppPreferences: HtKzAppPreferences,
    private val abConfig: ABTestingConfig,
    private val dispatchers: IDispatchersProvider,
    internal val repositorySearch: SearchHotRepository,
) : BaseAppViewModel() {

    /**
     * Set only after visa types arrive; its id is read when requesting hot offers, with the stored
     * city id used while it is still unset.
     */
    val departModelLiveData = MutableLiveData<DepartCityModel>()
    var hotTourCountriesLiveData: MutableLiveData<List<HotTourCountryModel>> = MutableLiveData()
    var visaTypeList: MutableLiveData<List<VisaTypeModel>> = MutableLiveData()
    /**
     * Replaced only by a successful hot-offers result with non-null data, and always before
     * countries are posted on that path.
     */
    var recommendationStories: List<HotelStoryModel> = emptyList()

    fun setRecommendationStoriesOnBoardingShow(
        value: Boolean
    ) {
        // Persisted so that isRecommendationStoriesOnBoardingShow reads the same value back later.
        htKzAppPreferences.setRecommendationStoriesOnBoardingShowing(value)
    }

    fun isRecommendationStoriesOnBoardingShow() = htKzAppPreferences.getRecommendationStoriesOnBoardingShowing()

    fun loadDefaultData(
        selectedCity: String,
        defaultCity: String,
    ) {
        // With selectedCity "A" missing from the list and defaultCity "B" present, B is used; if
        // neither name matches, nothing is published and the current departure city stays as it
        // was.
        hotCityListUseCase.invoke(0) { response ->
            response.either(::handleFailure) { hotCityListDataModels ->
                val cityModels = hotCityListDataModels
                    .map { departSelection -> departSelection.departCityModel }

                // Prefer the selected city, fall back to the default one
                val departCityModel = cityModels
                    .find { city -> city?.name == selectedCity }
                    ?: cityModels
                        .find { city: DepartCityModel? -> city?.name == defaultCity }
                    ?: return@either Unit

                handleDefaultData(departCityModel)
            }
        }
    }

    fun getHotCountries(
        departCityModel: DepartCityModel,
        isNeedStories: Boolean = false
    ) {
        hotCountriesUseCase.invoke(departCityModel) {
            // On success, the countries go to the variant that loads hot offers before publishing
            // only when stories are needed.
            if (isNeedStories) it.either(::handleFailure, ::handleHotCountriesResponseWithStories)
            else it.either(::handleFailure, ::handleHotCountriesResponse)
        }
    }

    fun getAppCurrency(): String {
        return htKzAppPreferences.getCurrency()
    }

    private fun handleHotCountriesResponse(hotTourCountryModel: List<HotTourCountryModel>) {
        getVisaTypesUseCase.invoke(UseCase.None()) { response ->
            response.either(::handleFailure) { visaList ->
                visaTypeList.value = visaList
                // Visa types are assigned at once, while countries are posted from a background
                // coroutine with postValue after 400 ms, so observers get visa types first.
                viewModelScope.launch(Dispatchers.IO) {
                    delay(400)
                    hotTourCountriesLiveData.postValue(hotTourCountryModel)
                }
            }
        }
    }

    private fun handleHotCountriesResponseWithStories(hotTourCountryModel: List<HotTourCountryModel>) {
        getVisaTypesUseCase.invoke(UseCase.None()) { response ->
            response.either(::handleFailure) { visaList ->
                visaTypeList.value = visaList
                viewModelScope.launch(Dispatchers.IO) {
                    // collectLatest returns only when the flow completes, so the countries below
                    // are posted only after that.
                    repositorySearch.getHotOffers(
                        "hotTour",
                        departModelLiveData.value?.id ?: htKzAppPreferences.getCityId(),
                    ).collectLatest { resource ->
                        when (resource) {
                            is Resource.Success -> {
                                // A success with null data leaves the previous stories in place.
                                resource.data?.let {
                                    recommendationStories = it
                                }
                            }
                            is Resource.Error -> {

                            }
                            is Resource.Loading -> {

                            }
                        }
                    }
                    // Reached after collection ends whatever the last resource was, so countries
                    // are posted after Error results too.
                    hotTourCountriesLiveData.postValue(hotTourCountryModel)
                }
            }
        }
    }

    private fun handleDefaultData(departModel: DepartCityModel) {
        getVisaTypesUseCase.invoke(UseCase.None()) { response ->
            response.either(::handleFailure) { visaList ->
                visaTypeList.value = visaList
                // A visa-type failure goes to handleFailure instead, so the chosen city is then
                // never published.
                departModelLiveData.value = departModel
            }
        }
    }
}
