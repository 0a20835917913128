/*
 * Loads the offices for an id and builds the item list for the map, marking which office is
 * selected. getOffices stores the use case result in officesLiveData. updateMap only derives
 * mapItemsLiveData from that stored result, so it does nothing until a load has succeeded.
 */
package kz.dalbera.presentation.screens.help.map

import androidx.lifecycle.MutableLiveData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.storage.database.entity.help.HelpDataModel
import kz.dalbera.data.storage.database.entity.help.HelpOfficeEntity
import kz.dalbera.interactor.GetHelpOfficesUseCase

class HelpOfficeMapViewModel(private val getHelpOfficesUseCase: GetHelpOfficesUseCase) : BaseAppViewModel() {

    val officesLiveData = MutableLiveData<HelpDataModel>()

    val mapItemsLiveData = MutableLiveData<List<MapOfficeItem>>()

    fun getOffices(id: Int) {
        getHelpOfficesUseCase(id) { result ->
            result.either(::handleFailure) {
                officesLiveData.value = it
            }
        }
    }

    fun updateMap(selectedPosition: Int) {
        // For three offices and selectedPosition 1, the flags are false, true, false. A position
        // outside the list, such as -1, leaves every item inactive. If helpOffices is null, the
        // safe calls post null.
        if (officesLiveData.value == null) return
        mapItemsLiveData.value = officesLiveData.value?.helpOffices?.mapIndexed { index, helpOfficeEntity ->
            MapOfficeItem(helpOfficeEntity, index == selectedPosition)
        }
    }

    data class MapOfficeItem(val officeModel: HelpOfficeEntity, var isActive: Boolean)
}
