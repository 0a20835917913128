/*
 * Loads the selectable regions for a destination's country from the local database and publishes
 * them through regionListLiveData. loadRegionList records the destination in destinationModel
 * before querying, so that field always holds the most recently requested destination.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.destination.region_part

import androidx.lifecycle.MutableLiveData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.presentation.model.destination.DestinationModel
import kz.dalbera.presentation.model.regions.RegionSelectionModel

class DestinationRegionViewModel(private val searchStartRepository: SearchStartRepository) :
    BaseAppViewModel() {

    val regionListLiveData: MutableLiveData<List<RegionSelectionModel>> = MutableLiveData()

    var destinationModel: DestinationModel? = null

    fun loadRegionList(destination: DestinationModel) {
        destinationModel = destination
        // -1 means no direction is selected
        val departureId = destination.directionId.takeIf { it != -1 }
        // This is null when the country has no region list, and then the query gets null for
        // regionIds.
        val areaIdList = destination.countryModel.regionList?.map { it.id }
        backgroundRequest({
            searchStartRepository.getRegionsListFromDB(
                countryId = destination.countryModel.id,
                dirId = departureId,
                regionIds = areaIdList
            )
        }, {
            // The result is set with value rather than postValue, so this callback must be
            // delivered on the main thread.
            regionListLiveData.value = it
        })
    }

}
