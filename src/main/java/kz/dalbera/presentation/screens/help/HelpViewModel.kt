/*
 * Loads help contacts for each city through HelpContactUseCase, keeps the converted list and
 * tracks the selected city's contacts in currentHelpModelLiveData. getHelp must run first, because
 * its success callback fills both LiveData values; until then the getters return null or an empty
 * list. changeHelpCity switches the selection, and checkEmpty posts whether the selected city
 * lacks every messenger and email contact.
 */
package kz.dalbera.presentation.screens.help

import androidx.lifecycle.MutableLiveData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.help.CityModel
import kz.dalbera.data.network.model.help.HelpModel
import kz.dalbera.data.storage.database.entity.help.HelpDataModel
import kz.dalbera.interactor.HelpContactUseCase

class HelpViewModel(private val helpContactUseCase: HelpContactUseCase) : BaseAppViewModel() {

    val currentHelpModelLiveData: MutableLiveData<HelpDataModel> = MutableLiveData()
    /**
     * All converted city entries; isDataRetrieved and getCityList read it, and changeHelpCity
     * searches it.
     */
    private val availableHelpLiveData: MutableLiveData<List<HelpDataModel>> = MutableLiveData()

    val emptyWriteUsBlockLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Stored by getHelp before the request, so helpDataReceived can prefer the city with this
     * name.
     */
    private var defCity: String = ""

    fun getHelp(defaultCity: String) {
        defCity = defaultCity
        // Failures go to the inherited handleFailure, success to helpDataReceived.
        helpContactUseCase.invoke(UseCase.None()) { it.either(::handleFailure, ::helpDataReceived) }
    }

    /**
     * True once any response arrived, even an empty list.
     */
    fun isDataRetrieved(): Boolean = availableHelpLiveData.value != null

    /**
     * A null city name becomes an empty name; with no data loaded the result is an empty list.
     */
    fun getCityList(): List<CityModel> = availableHelpLiveData.value?.map {
        CityModel(
            it.helpContacts.id,
            it.helpContacts.city ?: "",
            it.helpContacts.cityFrom,
            it.helpContacts.cityTo,
            it.helpContacts.cityIn,
            it.helpContacts.isCallbackAvailable
        )
    } ?: emptyList()

    private fun helpDataReceived(helpList: List<HelpModel>) {
        with(helpList.map { it.convert() }) {
            // Each response replaces the list but keeps an existing selection, so a repeated
            // getHelp does not reset a chosen city.
            availableHelpLiveData.value = this
            if (null == currentHelpModelLiveData.value) { // При первой инициализации, если город ещё не
                // выбран, задаем текущий город из всех возможных
                currentHelpModelLiveData.value =
                        firstOrNull { it.helpContacts.city == defCity } // По дефолту выбираем переданный город, если он есть
                                ?: firstOrNull { !it.helpContacts.telegram.isNullOrEmpty() } // Если нет, то город с телеграмом
                                ?: firstOrNull()
            }
        }
    }

    /**
     * Mobile phones win when non-empty; otherwise the list holds only the city number, e.g. no
     * mobiles and a null cityNumber give [""].
     */
    fun getPhoneList(): List<String> = mutableListOf<String>().apply {
        val helpContats = currentHelpModelLiveData.value?.helpContacts
        helpContats?.mobilePhones?.takeIf { it.isNotEmpty() }?.let { mobilePhones ->
            addAll(mobilePhones)
        }
                ?: add(helpContats?.cityNumber ?: "")
    }.toList()

    fun getWatsappId(): String? = currentHelpModelLiveData.value?.helpContacts?.whatsApp

    fun getSkypeId(): String? = currentHelpModelLiveData.value?.helpContacts?.skype

    fun getEmail(): String? = currentHelpModelLiveData.value?.helpContacts?.email


    fun getTelegram(): String? = currentHelpModelLiveData.value?.helpContacts?.telegram

    fun getViber(): String? = currentHelpModelLiveData.value?.helpContacts?.viber

    fun getWatsappOnline(): String? = currentHelpModelLiveData.value?.helpContacts?.onlineDepartmentWhatsapp

    /**
     * Matches by id or by name; with no match or no data the current value is set again, which
     * still notifies observers.
     */
    fun changeHelpCity(cityModel: CityModel) {
        currentHelpModelLiveData.value = availableHelpLiveData.value
                ?.find { it.helpContacts.id == cityModel.id || it.helpContacts.city == cityModel.name }
                ?: currentHelpModelLiveData.value
    }

    fun getCurrentCityId(): Int? = currentHelpModelLiveData.value?.helpContacts?.id

    /**
     * Does nothing when no city is selected; postValue delivers the result to observers later on
     * the main thread.
     */
    fun checkEmpty() {
        currentHelpModelLiveData.value?.helpContacts?.let { helpContacts ->
            emptyWriteUsBlockLiveData.postValue(
                    helpContacts.email.isNullOrEmpty() &&
                            helpContacts.whatsApp.isNullOrEmpty() &&
                            helpContacts.skype.isNullOrEmpty() &&
                            helpContacts.telegram.isNullOrEmpty() &&
                            helpContacts.viber.isNullOrEmpty()
            )
        }
    }

}
