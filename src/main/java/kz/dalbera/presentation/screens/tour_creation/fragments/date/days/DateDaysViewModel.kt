/*
 * Holds a date model and loads night counts for a direction on the IO dispatcher, publishing them
 * through nightsLiveData with postValue, so observers get the list asynchronously and a read right
 * after getNights may still see the old value.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.date.days

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.core.logUnlimited
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.presentation.model.DateModel
import kz.dalbera.presentation.model.RangeModel

class DateDaysViewModel(
    private val searchStartRepository: SearchStartRepository
) : BaseAppViewModel() {

    /**
     * Set by setModel or by direct assignment; getNights does not read it.
     */
    var dateModel: DateModel? = null

    val nightsLiveData = MutableLiveData<List<Int>>()

    fun setModel(dateModel: DateModel?){
        this.dateModel = dateModel
    }

    fun getNights(directionId: Int, nightsRange: RangeModel?) {
        viewModelScope.launch(Dispatchers.IO){
            // A repository list containing -1 becomes null, so the range or the defaults apply
            // instead; for example, a range of 5 to 8 then posts [5, 6, 7, 8].
            val nightsList = searchStartRepository.getNightsByDirectionId(directionId)?.takeIf { !it.contains(-1) }

            logUnlimited("---DateDaysViewModel->getNights-> nightsList=$nightsList in nightsRange=$nightsRange")
            // Without direction nights, fall back to the given range, or to 7..12 defaults when no range is given
            nightsLiveData.postValue(
                if (!nightsList.isNullOrEmpty() || nightsRange == null) nightsList ?: (7..12).toList()
                else (nightsRange.min..nightsRange.max).toList()
            )
        }
    }
}
