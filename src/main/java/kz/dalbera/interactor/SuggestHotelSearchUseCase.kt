/*
 * Turns a hotel search query into live suggestions: the process repository supplies LiveData of
 * matched hotel models, and each emitted list is converted into IntelligentSearchHotel entries
 * with region and country looked up in the start repository. The result is always a Right, so a
 * bad hotel is logged and dropped rather than failing the whole list.
 */
package kz.dalbera.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.dalbera.core.brander.exception.Failure
import kz.dalbera.core.brander.functional.Either
import kz.dalbera.core.brander.interactor.UseCase
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchCountry
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchHotel
import kz.dalbera.data.network.model.search.suggest.IntelligentSearchRegion
import kz.dalbera.data.repository.SearchProcessRepository
import kz.dalbera.data.repository.SearchStartRepository
import kz.dalbera.presentation.model.hotel.HotelModel
import timber.log.Timber

class SuggestHotelSearchUseCase(
        private val searchStartRepository: SearchStartRepository,
        private val searchProcessRepository: SearchProcessRepository,
) : UseCase<LiveData<List<IntelligentSearchHotel>>, String>() {

    /**
     * switchMap reruns the conversion for every list the listener emits, and each new liveData
     * builder replaces the previous one as the source.
     */
    override suspend fun run(params: String): Either<Failure, LiveData<List<IntelligentSearchHotel>>> =
            Either.Right(
                    searchProcessRepository.hotelsSearchListener(params).switchMap { data ->
                        liveData {
                            // Each list is converted on the IO dispatcher, with one region and
                            // country lookup per hotel.
                            withContext(Dispatchers.IO) {
                                emit(prepareSuggestSearchHotels(data))
                            }
                        }
                    }
            )

    private fun prepareSuggestSearchHotels(list: List<HotelModel>): List<IntelligentSearchHotel> {
        return mutableListOf<IntelligentSearchHotel>().also { newList ->
            list.forEach { model ->
                var region: IntelligentSearchRegion? = null
                var country: IntelligentSearchCountry? = null
                // When regionId is null, tempRegionId is looked up and the flag is true; if both
                // ids are null, 0 is looked up. For example, regionId null and tempRegionId 12
                // give the call (12, true).
                searchStartRepository.getRegionAndCountry(
                        model.regionId ?: model.tempRegionId ?: 0,
                        model.regionId == null,
                ).let {
                    // Country is built first because the region object embeds it; a missing name
                    // or code becomes an empty string.
                    country = it.second?.let {
                        IntelligentSearchCountry(
                                id = it.id.toLong(),
                                name = it.name ?: "",
                                code = it.countryCode ?: "",
                        )
                    }
                    region = it.first?.let {
                        IntelligentSearchRegion(
                                id = it.id.toLong(),
                                name = it.name ?: "",
                                country = country,
                        )
                    }
                }
                // A null name makes the !! throw, so that hotel is skipped, and return@forEach
                // only moves on to the next model.
                try {
                    Timber.tag("Suggest").v("${model.hotelId}")

                    // hotelClass falls back to starsNumber as text when it is null or empty, so an
                    // empty class with 4 stars gives "4".
                    newList.add(
                            IntelligentSearchHotel(
                                name = model.name!!,
                                hotelClass = model.hotelClass?.takeIf { it.isNotEmpty() }
                                    ?: model.starsNumber?.toString(),
                                id = model.hotelId.toLong(),
                                photo = model.photo ?: "",
                                region = region,
                                country = country
                            )
                    )
                } catch (e: Exception) {
                    Timber.tag("Suggest").e("$model")
                    return@forEach
                }
            }
        }
    }

}
