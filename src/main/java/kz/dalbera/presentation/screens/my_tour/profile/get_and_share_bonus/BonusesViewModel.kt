/*
 * Each method fetches a promo list from ProfileRepository on an IO coroutine, then starts a second
 * coroutine on the main thread that passes the result to either handleFailure or a LiveData
 * setter. Because both coroutines run in viewModelScope, clearing the view model cancels any
 * pending delivery.
 */
package kz.dalbera.presentation.screens.my_tour.profile.get_and_share_bonus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.network.model.promo_code.PromoByRegistration
import kz.dalbera.data.repository.ProfileRepository

class BonusesViewModel(
    private val profileRepository: ProfileRepository
) : BaseAppViewModel() {

    val promoByRegistrationLiveData = MutableLiveData<List<PromoByRegistration>>()
    /**
     * Both getPromoByTourPackagesSingle and getBonusesByTour write here, so whichever call
     * finishes last determines what observers see.
     */
    val promoByTourPackagesLiveData = MutableLiveData<List<PromoByRegistration>>()

    fun getPromoByRegistrationSingle() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = profileRepository.getPromoByRegistrationSingle()
            // LiveData.setValue must run on the main thread, which is why delivery is moved off
            // the IO dispatcher.
            viewModelScope.launch(Dispatchers.Main) {
                result.either(::handleFailure, promoByRegistrationLiveData::setValue)
            }
        }
    }

    fun getPromoByTourPackagesSingle() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = profileRepository.getPromoByTourPackagesSingle()
            viewModelScope.launch(Dispatchers.Main) {
                result.either(::handleFailure, promoByTourPackagesLiveData::setValue)
            }
        }
    }

    /**
     * tourId is passed to the repository unchanged.
     */
    fun getBonusesByTour(tourId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = profileRepository.getPromoByTour(tourId)
            viewModelScope.launch(Dispatchers.Main) {
                result.either(::handleFailure, promoByTourPackagesLiveData::setValue)
            }
        }
    }

}
