/*
 * Reads the bounds record from the default-data DAO on the IO dispatcher and publishes it through
 * liveBounds.
 */
package kz.dalbera.presentation.screens.tour_creation.fragments.tourists

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kz.dalbera.core.BaseAppViewModel
import kz.dalbera.data.storage.database.AppDataDatabase
import kz.dalbera.data.storage.database.entity.all.BoundsEntity

class TouristsViewModel(private val database: AppDataDatabase) : BaseAppViewModel() {

    val liveBounds = MutableLiveData<BoundsEntity>()

    fun loadBounds() {
        viewModelScope.launch(Dispatchers.IO) {
            database.getDefaultDataDao().getBoundsEntity()?.let {
                // postValue is needed because this runs off the main thread; a null entity skips
                // the post and leaves liveBounds unchanged.
                liveBounds.postValue(it)
            }
        }
    }

}
