/*
 * Sends a promo code to the profile repository on an IO coroutine. A failure goes to the inherited
 * failure stream, and a successful ApplyBonusModel goes to applyResponse.
 */
package kz.dalbera.presentation.screens.my_tour.profile.promo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.network.model.bonuses.ApplyBonusModel
import kz.dalbera.data.repository.ProfileRepository

class EnterPromoViewModel(private val profileRepository: ProfileRepository) : BaseAppViewModel() {

    val applyResponse = MutableLiveData<ApplyBonusModel>()

    fun applyPromoCode(promoCode: String, onAppliedSuccessfully: () -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            profileRepository.applyPromoCode(promoCode).either(
                failure::postValue,
                {
                    // postValue is used because this coroutine runs on Dispatchers.IO rather than
                    // the main thread.
                    applyResponse.postValue(it)
                    // Runs right after posting, so observers of applyResponse may not have
                    // received the value yet.
                    onAppliedSuccessfully()
                }
            )
        }
    }
}
