package kz.dalbera.data.repository

import androidx.lifecycle.LiveDataScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kz.dalbera.core.brander.repository.Convertable
import kz.dalbera.data.storage.database.entity.tours.HotelDataEntity
import kz.dalbera.presentation.model.hotel.HotelModel

// Converts the stored hotels on the IO dispatcher and emits them to the live data.
private suspend fun LiveDataScope<List<HotelModel>>.emitHotels(data: List<HotelDataEntity>) {
    // Conversion runs on IO, while LiveDataScope.emit still hands the value to the LiveData on the
    // main thread.
    withContext(Dispatchers.IO) {
        emit(Convertable.convert(data))
    }
}
