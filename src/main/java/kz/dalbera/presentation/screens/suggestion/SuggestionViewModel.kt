/*
 * Keeps search suggestions for the suggestion screen, fed into searchResultsData from two sources:
 * a one-off intelligent search through SuggestSearchUseCase, and a LiveData from
 * SuggestHotelSearchUseCase that is watched with observeForever through one shared observer. Each
 * hotel-filter call detaches that observer from the previous LiveData before attaching it to the
 * new one, and onCleared detaches it as well. loadCountry loads a destination into
 * destinationLiveData on its own path.
 */
package kz.dalbera.presentation.screens.suggestion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.interactor.SuggestHotelSearchUseCase
import kz.dalbera.interactor.SuggestSearchUseCase
import kz.dalbera.presentation.model.destination.DestinationModel

class SuggestionViewModel(private val dispatchers: IDispatchersProvider,
						  private val suggestSearchUseCase: SuggestSearchUseCase,
						  private val suggestHotelSearchUseCase: SuggestHotelSearchUseCase,
						  private val startRepository: SearchStartRepository) : BaseAppViewModel() {

	var lastSearchQuery = ""


	val searchResultsData = MutableLiveData<List<IntelligentSearchHotel>>()
	val destinationLiveData = MutableLiveData<DestinationModel>()

	private var dbLiveData: LiveData<List<IntelligentSearchHotel>>? = null

	var lastLoadingState: Int = 0
	var selectedItem: IntelligentSearchHotel? = null

	/**
	 * Built once, so removeObserver can find the same instance that observeForever attached.
	 */
	private val observer: Observer<List<IntelligentSearchHotel>> = Observer(this::setResultValue)

	fun cancelObserve(){
		dbLiveData?.removeObserver(observer)
	}

	override fun onCleared() {
		cancelObserve()
		super.onCleared()
	}

	fun runSearchWithParams(searchString: String,
							countryId: Int?, departCityId: Int?,
							searchType: String){
		lastSearchQuery = searchString

		suggestSearchUseCase(SuggestSearchUseCase.IntelligentSearchParams(
			searchString, countryId, searchType, 50, departCityId
		)){
			it.either(this::handleFailure) { result -> handleSearchResultsData(result, countryId) }
		}
	}

	fun filterHotelsByQuery(searchString: String){
		lastSearchQuery = searchString
		suggestHotelSearchUseCase(searchString){
			it.either(this::handleFailure){
				// Detaching first keeps a single source feeding results, so an earlier query's
				// LiveData cannot overwrite newer results.
				dbLiveData?.removeObserver(observer)
				dbLiveData = it

				// When the use case returns null, nothing is observed and searchResultsData keeps
				// its last value.
				it?.observeForever(observer) ?: Unit

			}
		}
	}

	fun loadCountry(countryId: Int, regionIds: List<Int>?, departCityId: Int){
		backgroundRequest({
			startRepository.getDepartDestinationFromDB(departCityId, countryId, regionIds)
							  }, destinationLiveData::setValue)
	}

	private fun setResultValue(result: List<IntelligentSearchHotel>?){
		searchResultsData.value = result
	}

	// With a country selected, country-only results are not published
	private fun handleSearchResultsData(result: SuggestSearchUseCase.IntelligentSearchResults?,
										countryId: Int?){
		viewModelScope.launch(dispatchers.default) {
			// LiveData.value may only be set on the main thread, hence the switch.
			withContext(dispatchers.main){
				if(countryId == null) {
					this@SuggestionViewModel.searchResultsData.value = result?.result
				}
				else {
					// A null result still publishes null here, because null countriesOnly is not
					// true.
					if(result?.countriesOnly != true)
						this@SuggestionViewModel.searchResultsData.value = result?.result
				}
			}
		}
	}

}
