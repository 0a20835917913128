/*
 * Converts hotel entities into hotel models and emits them from a liveData builder block.
 */
package kz.dalbera.data.repository

import androidx.lifecycle.LiveDataScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity
import kz.dalbera.presentation.model.hotel.HotelModel

suspend inline fun LiveDataScope<List<HotelModel>>.hotelsSearchListenerEmit(data: List<HotelDataEntity>) {
    // The conversion runs on the IO dispatcher, so it does not run on the builder's own
    // dispatcher.
    withContext(Dispatchers.IO) {
        emit(Convertable.convert(data))
    }
}
