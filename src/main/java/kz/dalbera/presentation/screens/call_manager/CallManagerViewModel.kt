/*
 * Loads help contacts grouped by city and a short id for a tour, and publishes the results through
 * LiveData for the screen to observe. getCityList, getPhoneList, changeHelpCity and
 * getCurrentCityId read only what getPhones has already stored, so before it succeeds they return
 * an empty list or null. getShortId sends no request unless tourId was set first. Failures from
 * both use cases go to handleFailure.
 */
package kz.dalbera.presentation.screens.call_manager

import androidx.lifecycle.MutableLiveData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.help.CityModel
import kz.dalbera.data.network.model.help.HelpModel
import kz.dalbera.data.network.model.order.short_id.TourShortIdRequest
import kz.dalbera.data.network.model.order.short_id.TourShortIdResponse
import kz.dalbera.data.storage.database.entity.help.HelpDataModel
import kz.dalbera.interactor.GetShortTourIdUseCase
import kz.dalbera.interactor.HelpContactUseCase

class CallManagerViewModel(
    private val getHelpContactUseCase: HelpContactUseCase,
    private val getShortTourIdUseCase: GetShortTourIdUseCase
) : BaseAppViewModel() {

    var tourId: String? = null
    val contactModelLiveData: MutableLiveData<List<HelpDataModel>> = MutableLiveData()
    val currentContactLiveData: MutableLiveData<HelpDataModel> = MutableLiveData()
    val shortIdLiveData: MutableLiveData<TourShortIdResponse> = MutableLiveData()
    /**
     * The city name to preselect. Set it before getPhones so the first load can match it.
     */
    var defCity = ""

    fun getShortId() {
        tourId?.let {
            getShortTourIdUseCase(TourShortIdRequest(it)) { res ->
                res.either(::handleFailure, ::shortIdCreated)
            }
        }
    }

    private fun shortIdCreated(shortId: TourShortIdResponse) {
        shortIdLiveData.value = shortId
    }

    fun getPhones() {
        getHelpContactUseCase(UseCase.None()) { it.either(::handleFailure, ::helpDataRetrieved) }
    }

    private fun helpDataRetrieved(list: List<HelpModel>) {
        val data = list.map { it.convert() }
        contactModelLiveData.value = data
        // Only the first successful load picks a city, so a later reload keeps the user's choice.
        // For example, if defCity names no loaded city, the first entry is used.
        if (currentContactLiveData.value == null) {
            currentContactLiveData.value =
                data.firstOrNull { it.helpContacts.city == defCity } ?: data.first()
        }
    }

    fun getCityList(): List<CityModel> {
        return contactModelLiveData.value?.map {
            CityModel(
                it.helpContacts.id, it.helpContacts.city ?: "", it.helpContacts.cityFrom,
                it.helpContacts.cityTo, it.helpContacts.cityIn, it.helpContacts.isCallbackAvailable
            )
        } ?: emptyList()
    }

    fun getPhoneList(): List<String> {
        val modelList = arrayListOf<String>()
        modelList.addAll(currentContactLiveData.value?.helpContacts?.mobilePhones ?: emptyList())
        return modelList.toList()
    }

    fun changeHelpCity(cityModel: CityModel) {
        // Matches by id rather than by name. If no loaded entry has the id, the current contact
        // becomes null and getPhoneList then returns an empty list.
        currentContactLiveData.value = contactModelLiveData.value?.firstOrNull { c ->
            c.helpContacts.id == cityModel.id
        }
    }

    fun getCurrentCityId() = currentContactLiveData.value?.helpContacts?.id

}
