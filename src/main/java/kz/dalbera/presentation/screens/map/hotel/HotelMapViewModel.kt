/*
 * Checks connectivity on request. When the device is connected it posts true to
 * networkStateLiveData; when it is offline it reports Failure.NetworkConnection through the base
 * view model's failure stream.
 */
package kz.dalbera.presentation.screens.map.hotel

import androidx.lifecycle.MutableLiveData
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.utils.additional.NetworkHandler

class HotelMapViewModel(private val networkHandler: NetworkHandler) : BaseAppViewModel() {

    /**
     * Стейт подключения.
     */
    val networkStateLiveData = MutableLiveData<Any>()

    /**
     * Подключение к сети.
     */
    fun checkNetworkState() {
        if (networkHandler.isConnected) {
            // Setting value works only on the main thread; the fragment reacts to any posted
            // value, not only to true.
            networkStateLiveData.value = true
        } else {
            handleFailure(Failure.NetworkConnection)
        }
    }
}
