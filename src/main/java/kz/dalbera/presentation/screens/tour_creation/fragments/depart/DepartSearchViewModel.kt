/*
 * Loads departure-city lists and a matching destination for tour creation, and publishes the
 * results through LiveData. loadDepartList picks its source from hotelCountryId: the value -1
 * reads the list from the database, and any other value asks the repository for departs that serve
 * that country, optionally narrowed to the chosen city. loadHotDepartList fills the same list
 * LiveData from the hot-search repository. loadDestination depends on currentDestination being set
 * first; if it is not, the method does nothing.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.depart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.IDispatchersProvider
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.repository.SearchHotRepository
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.departs.DepartSelectionModel

/**
 * Departure cities search view model
 */
class DepartSearchViewModel(
    private val dispatchers: IDispatchersProvider,
    private val searchStartRepository: SearchStartRepository,
    private val searchHotRepository: SearchHotRepository,
    private val hotelCountryId: Int
) : BaseAppViewModel() {

    val departSelectionListLiveData = MutableLiveData<List<DepartSelectionModel>>()
    val chosenDestinationLiveData = MutableLiveData<DestinationModel>()
    /**
     * Must hold a destination with a country id before loadDestination is called; otherwise no
     * request is made.
     */
    var currentDestination: DestinationModel? = null
    var isHotDepart: Boolean = false

    init {
        logUnlimited("---DepartSearchViewModel->Init()->hotelCountryId=$hotelCountryId")
    }

    fun loadDepartList(chosenId: Int, isShowOnlySelectedDepart: Boolean) {
        // A hotelCountryId of -1 takes the database path, which ignores isShowOnlySelectedDepart.
        if (hotelCountryId == -1)
            backgroundRequest({
                searchStartRepository.getDepartListFromDB(
                    chosenId
                )
            }) {
                departSelectionListLiveData.value = it
            }
        else {
            val hotelCountry = hotelCountryId
            logUnlimited("---DepartSearchViewModel->loadFilteredDepartList-> isShowOnlySelectedDepart=$isShowOnlySelectedDepart hotelCountry=$hotelCountry")
            viewModelScope.launch(dispatchers.main) {
                val departList =
                    searchStartRepository.getAllDepartsAvailableForDirectionCountry(
                        chosenId,
                        hotelCountry
                    )
                // With the flag set, this keeps at most two entries in order: first the entry
                // whose country code equals the chosen city's country code, then the chosen city's
                // own entry. Null lookups are dropped.
                val filteredDepartList =
                    if (isShowOnlySelectedDepart)
                        listOf(
                            // entry for the country of the selected depart city
                            departList.firstOrNull {
                                it.countryModel?.countryCode == departList.firstOrNull {
                                    it.departCityModel?.id == chosenId
                                }?.departCityModel?.countryCode
                            },
                            // the selected depart city itself
                            departList.firstOrNull {
                                it.departCityModel?.id == chosenId
                            },
                        ).filterNotNull()
                    else
                        departList
                // If the chosen id is not in departList, both lookups give null and the filtered
                // list is empty, so the full departList is published instead.
                departSelectionListLiveData.value =
                    if (filteredDepartList.size == 2) filteredDepartList else departList
            }
        }
    }

    /**
     * Failures go to handleFailure. On success the list is set on the same LiveData used by
     * loadDepartList, replacing its last value.
     */
    fun loadHotDepartList(chosenId: Int) {
        backgroundRequest({
            searchHotRepository.getHotCities(chosenId)
        }) { departList ->
            departList.either(
                this::handleFailure,
                departSelectionListLiveData::setValue
            )
        }
    }

    fun loadDestination(departId: Int) {
        // The region ids of the current country are sent with departId, or null when the country
        // has no region list.
        currentDestination?.countryModel?.id?.let { destinationCountryId ->
            val regionIds = currentDestination?.countryModel?.regionList?.map { it.id }
            backgroundRequest({
                searchStartRepository.getDepartDestinationFromDB(
                    departId,
                    destinationCountryId,
                    regionIds
                )
            }) {
                logUnlimited("---DepartSearchViewModel->loadDestination->$it")
                chosenDestinationLiveData.value = it
            }
        }
    }

}
