/*
 * Fetches the bonus operation history from ProfileRepository off the main thread and publishes the
 * outcome as LiveData, sending errors to the failure stream inherited from BaseAppViewModel.
 */
package kz.dalbera.presentation.screens.my_tour.profile.bonus_history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.network.model.bonuses.BonusOperationModel
import kz.dalbera.data.repository.ProfileRepository

class BonusHistoryViewModel(private val repository: ProfileRepository) : BaseAppViewModel() {

    val liveBonusHistory = MutableLiveData<List<BonusOperationModel>>()

    fun loadOperationHistory() {
        // Runs on the IO dispatcher, so results are delivered with postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            repository.loadBonusOperationHistory().either(
                { failure.postValue(it) },
                { liveBonusHistory.postValue(it) }
            )
        }
    }

}
