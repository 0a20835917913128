/*
 * Loads country choices for a destination picker and merges them into the single
 * DestinationSelectionUiModel held by destinationInfoLiveData. loadDestinationsData starts two
 * background requests, one for alternative directions and one for the country list.
 * loadAlternativeDestinations(directionIds) then appends alternatives whose direction is missing
 * and publishes the merged list to countryLiveData. loadDestination turns one chosen country,
 * limited by selectedRegionsIds, into a DestinationModel.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.destination.country_part

import androidx.lifecycle.MutableLiveData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.presentation.model.DestinationSelectionUiModel
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.destination.country.CountrySelectionModel

class DestinationCountryViewModel(
    private val searchStartRepository: SearchStartRepository
): BaseAppViewModel() {
    /**
     * Read only when loadDestination runs; null is passed to the repository unchanged.
     */
    var selectedRegionsIds: List<Int>? = null
    val destinationLiveData = MutableLiveData<DestinationModel>()
    val destinationInfoLiveData = MutableLiveData(DestinationSelectionUiModel())
    var countryLiveData: MutableLiveData<List<CountrySelectionModel>> = MutableLiveData()

    /**
     * The test flag reaches loadCountryList as its isFromHotel parameter.
     */
    fun loadDestinationsData(countryId: Int, departID: Int?, test: Boolean = false) {
        loadAlternativeDestinations()
        loadCountryList(countryId, departID, test)
    }

    private fun loadCountryList(countryId: Int, departID: Int?, isFromHotel: Boolean = false) {
        backgroundRequest(
            requestBody = {
                searchStartRepository.getCountryListFromDB(countryId, departID, isFromHotel)},
            mainCallback =  {
                destinationInfoLiveData.value = destinationInfoLiveData.value?.apply {
                    // Copied into a mutable list so later alternatives can be appended to it in
                    // place; apply reassigns the same model instance, which notifies observers.
                    countrySelections = it.toMutableList()
                }
            }
        )
    }

    fun loadDestination(country: CountrySelectionModel) {
        backgroundRequest(
            requestBody = {
                searchStartRepository.getDestinationFromDB(
                    countryModel = country.countryModel,
                    regionIds = selectedRegionsIds
                )
            },
            mainCallback = destinationLiveData::setValue)
    }

    /**
     * Example: if the available countries have directions 1 and 2 and the alternatives have
     * directions 2 and 3, only the alternative with direction 3 is appended, giving three entries.
     */
    fun loadAlternativeDestinations(directionIds: List<Int>) {
        backgroundRequest(
            requestBody = { searchStartRepository.getDestinationByDirectionId(directionIds)
            },
            mainCallback = { list ->
                val selectedList = list.map { CountrySelectionModel(it.countryModel, alternativeDestination = it) }

                // Add alternatives whose direction is not already among the available countries
                selectedList.forEach { topList ->
                    val hasAvailableDestination =
                        destinationInfoLiveData.value?.countrySelections?.firstOrNull { regularCountry ->
                            regularCountry.countryModel.directionId == topList.alternativeDestination?.countryModel?.directionId
                        }
                    // If countrySelections is not a MutableList, the cast yields null and nothing
                    // is added. The list is changed without setting destinationInfoLiveData again.
                    if (hasAvailableDestination == null) {
                        (destinationInfoLiveData.value?.countrySelections as? MutableList<CountrySelectionModel>)?.add(topList)
                    }
                }

                destinationInfoLiveData.value?.countrySelections?.let {
                    // Only observers of countryLiveData learn about the appended alternatives.
                    countryLiveData.value = it
                }
            }
        )
    }

    /**
     * Publishes the current list, including any alternatives already appended, without a new
     * request.
     */
    fun setAvailableDestinations() {
        destinationInfoLiveData.value?.countrySelections?.let {
            countryLiveData.value = it
        }
    }

    private fun loadAlternativeDestinations() {
        backgroundRequest(
            requestBody = { searchStartRepository.getAlternativeDestinations() },
            { list ->
                destinationInfoLiveData.value = destinationInfoLiveData.value?.apply {
                    // Replaces the stored alternative directions on the shared model.
                    alternativeDirections = list
                }
            }
        )
    }
}
